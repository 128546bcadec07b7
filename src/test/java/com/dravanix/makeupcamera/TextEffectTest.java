/*
 * Tests the text editor screen through the path a user takes to reach it. Each test first builds
 * the filter screen on a grey 120 by 120 photo and taps its text tool. It then builds the text
 * screen from the intent the filter screen asked to start, and types "Hi". The tests drive tabs,
 * swatches and sliders through helpers that drain the main looper after every input. They judge
 * results by drawing the text frame into a bitmap and measuring its pixels, or by handing the
 * filter screen a result and counting its sticker views.
 */
package com.dravanix.makeupcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.dravanix.makeupcamera.name.Filter.TextDemo_New.Act_TextEffect;
import com.dravanix.makeupcamera.name.Filter.best_by_FilterActivity;
import com.dravanix.makeupcamera.view.best_StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The text screen, opened from the filter screen's text tool as the app does (request 200). */
@RunWith(RobolectricTestRunner.class)
public class TextEffectTest {

    /**
     * Kept so that results from the text screen can be fed back to it and its sticker views
     * counted.
     */
    private best_by_FilterActivity filter;
    /**
     * The start request recorded by Robolectric; its intent both builds the text screen and keys
     * the result handed back with receiveResult.
     */
    private ShadowActivity.IntentForResult started;
    private Act_TextEffect text;
    /**
     * The text field all style assertions read, such as colour, typeface, shader, shadow and paint
     * flags.
     */
    private EditText et;

    @Before
    public void openTextScreenFromFilterScreen() throws Exception {
        // The filter screen loads its photo from the "imagePath" extra, so a real file has to
        // exist before it is built.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        filter = Robolectric.buildActivity(best_by_FilterActivity.class,
                new Intent().putExtra("imagePath", photo.getPath())).setup().get();
        filter.findViewById(R.id.text).performClick();
        // Robolectric only records the start request and does not launch the activity, so the text
        // screen is built by hand from the recorded intent below.
        started = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals(Act_TextEffect.class.getName(), started.intent.getComponent().getClassName());
        text = Robolectric.buildActivity(Act_TextEffect.class, started.intent).setup().get();
        idle();
        et = text.findViewById(R.id.texteffect_tabtxt_demo);
        et.setText("Hi");
        et.clearFocus(); // no blinking cursor in the pictures
        idle();
    }

    // ---- helpers ----

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due by then, so short
        // delayed posts also take effect before the next assertion.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void click(int id) {
        text.findViewById(id).performClick();
        idle();
    }

    private View view(int id) {
        return text.findViewById(id);
    }

    /**
     * A down and an up at the same time and point, with no modifier keys, which views treat as a
     * tap at that spot.
     */
    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A user's tap on a laid-out slider at the given progress. */
    private void slide(int id, int progress) {
        SeekBar s = text.findViewById(id);
        assertTrue("slider laid out", s.getWidth() > 0);
        // The thumb's travel excludes padding, so a tap lands at paddingLeft + track × progress /
        // max. For example, width 300 with 20 padding on each side gives a track of 260; with max
        // 100, progress 60 lands at x = 176.
        int track = s.getWidth() - s.getPaddingLeft() - s.getPaddingRight();
        // The float cast keeps the division fractional; integer division could land the tap one
        // step short, which the progress check below would catch.
        touch(s, s.getPaddingLeft() + track * (float) progress / s.getMax(), s.getHeight() / 2f);
        assertEquals(progress, s.getProgress());
    }

    /** Picks a colour in the open AmbilWarna dialog by touching its saturation/value square, then OK. */
    private void pickInDialog(float sat, float val) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View square = d.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Saturation runs left to right and value runs bottom to top, so y is flipped. sat 0 and
        // val 1 give the top-left corner, and sat 1 and val 1 give the top-right.
        touch(square, sat * square.getWidth(), (1 - val) * square.getHeight());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Draws only the text frame, at its laid-out size, so shots taken before and after an input
     * can be compared pixel for pixel.
     */
    private Bitmap shot() {
        View v = view(R.id.FLText);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** {minX, minY, maxX, maxY, count} of the visible pixels. */
    private static int[] ink(Bitmap b) {
        // The minimums start past the far edge and the maximums start at -1. A bitmap with no
        // visible pixel therefore returns min greater than max and a count of 0. A lone pixel at
        // (3, 5) gives {3, 5, 3, 5, 1}.
        int[] r = {b.getWidth(), b.getHeight(), -1, -1, 0};
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (Color.alpha(b.getPixel(x, y)) > 0) {
                    r[0] = Math.min(r[0], x); r[1] = Math.min(r[1], y);
                    r[2] = Math.max(r[2], x); r[3] = Math.max(r[3], y); r[4]++;
                }
        return r;
    }

    /**
     * Matches the exact ARGB value, so anti-aliased or translucent pixels of the same hue are not
     * counted.
     */
    private static int count(Bitmap b, int colour) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) == colour) n++;
        return n;
    }

    /**
     * Counts only direct children of main_frm; a sticker nested deeper would not be seen.
     */
    private int stickers() {
        ViewGroup frame = filter.findViewById(R.id.main_frm);
        int n = 0;
        for (int i = 0; i < frame.getChildCount(); i++)
            if (frame.getChildAt(i) instanceof best_StickerView) n++;
        return n;
    }

    // ---- tests ----

    @Test
    public void savedTextReturnsTrimmedToFilterScreenAsSticker() {
        // Clearing the static field first proves that this save is what filled it.
        Act_TextEffect.finalBitmapText = null;
        int fl = view(R.id.FLText).getWidth();
        click(R.id.ivSave);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap t = Act_TextEffect.finalBitmapText;
        assertNotNull(t);
        // the transparent field leaves only the text: trimmed well inside the frame, ink on every edge
        assertTrue(t.getWidth() < fl / 2);
        int[] k = ink(t);
        assertEquals(0, k[0]); assertEquals(0, k[1]);
        assertEquals(t.getWidth() - 1, k[2]); assertEquals(t.getHeight() - 1, k[3]);
        assertTrue(count(t, Color.WHITE) > 20);

        int before = stickers();
        // Feeds RESULT_OK with null data to the filter screen's result handling under the same
        // request, which must add exactly one sticker view.
        shadowOf(filter).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(before + 1, stickers());
    }

    @Test
    public void emptyTextIsRefusedAndBackReturnsNothing() {
        et.setText("");
        click(R.id.ivSave);
        // getError returns a CharSequence that may not equal a String, and String.valueOf turns a
        // missing error into "null", so the comparison works in both cases.
        assertEquals("Please Enter Text", String.valueOf(et.getError()));
        assertFalse(text.isFinishing());

        click(R.id.ivBack);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        int before = stickers();
        // A cancelled result must leave the sticker count unchanged.
        shadowOf(filter).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, stickers());
    }

    @Test
    public void fontSpinnerSetsEachOfTheEighteenFonts() {
        Spinner sp = (Spinner) view(R.id.spinnerFont);
        assertEquals(18, sp.getAdapter().getCount());
        java.util.Set<Integer> looks = new java.util.HashSet<>();
        for (int i = 17; i >= 0; i--) { // font 1 is set at start, so go down from font 18
            Typeface before = et.getTypeface();
            sp.setSelection(i);
            idle();
            // Compares by identity, so every selection must install a different Typeface object on
            // the field.
            assertNotSame("font " + (i + 1), before, et.getTypeface());
            Bitmap b = shot();
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            // The hash of all pixels acts as a fingerprint of the drawn text; 18 distinct
            // fingerprints mean each font renders differently, though a rare hash collision would
            // also fail this.
            looks.add(java.util.Arrays.hashCode(px));
        }
        assertEquals("the text drawn differently in each font", 18, looks.size());
    }

    @Test
    public void sizeTabOpensSliderThatResizesText() {
        // Text size is held in pixels, so the starting 30 sp is checked as 30 × scaledDensity,
        // within 0.01.
        assertEquals(30 * text.getResources().getDisplayMetrics().scaledDensity, et.getTextSize(), 0.01);
        int[] small = ink(shot());
        click(R.id.la_size);
        assertEquals(View.VISIBLE, view(R.id.top_option).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.opacity_rel).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.view1).getVisibility());
        slide(R.id.size_seek, 60);
        // The slider's progress is used directly as the size in sp, so 60 becomes 60 ×
        // scaledDensity pixels.
        assertEquals(60 * text.getResources().getDisplayMetrics().scaledDensity, et.getTextSize(), 0.01);
        int[] big = ink(shot());
        // The height of the ink box must grow by more than half. With integer maths, a small
        // height of 20 requires more than 30.
        assertTrue(big[3] - big[1] > (small[3] - small[1]) * 3 / 2);

        click(R.id.la_size); // second tap closes the row and the opacity slider together
        assertEquals(View.GONE, view(R.id.top_option).getVisibility());
        assertEquals(View.GONE, view(R.id.opacity_rel).getVisibility());
    }

    @Test
    public void swatchesPickerAndOpacityColourTheText() {
        click(R.id.la_color);
        assertEquals(View.VISIBLE, view(R.id.color_rel).getVisibility());
        // Each row holds the swatch to tap, the check mark that must then be the only one shown,
        // and the text colour it must set.
        int[][] swatches = {
                {R.id.c1, R.id.cv3, Color.RED}, {R.id.c2, R.id.cv4, Color.GREEN}, {R.id.c3, R.id.cv5, Color.BLUE},
                {R.id.c4, R.id.cv6, Color.YELLOW}, {R.id.c5, R.id.cv1, Color.WHITE}, {R.id.c6, R.id.cv2, Color.BLACK},
                {R.id.c11, R.id.cv7, 0xffe6046e}, {R.id.c12, R.id.cv8, 0xfffc9822},
                {R.id.c13, R.id.cv9, 0xffae1b98}, {R.id.c14, R.id.cv10, 0xff083975}};
        int[] marks = {R.id.cv1, R.id.cv2, R.id.cv3, R.id.cv4, R.id.cv5, R.id.cv6, R.id.cv7, R.id.cv8, R.id.cv9, R.id.cv10};
        for (int[] s : swatches) {
            click(s[0]);
            assertEquals(s[2], et.getCurrentTextColor());
            for (int m : marks)
                assertEquals(m == s[1] ? View.VISIBLE : View.GONE, view(m).getVisibility());
        }
        click(R.id.c1);
        // Drawing is checked as well as the field's colour, by requiring more than 20 pure red
        // pixels.
        assertTrue(count(shot(), Color.RED) > 20);

        click(R.id.la_size); // the opacity slider fades the chosen colour
        slide(R.id.opacity_seek, 128);
        // Progress 128 becomes the alpha of the chosen colour while red, green and blue are kept.
        assertEquals(Color.argb(128, 255, 0, 0), et.getCurrentTextColor());

        click(R.id.la_color);
        click(R.id.colorpicker);
        pickInDialog(0, 1); // top-left of the square: white
        assertEquals(Color.WHITE, et.getCurrentTextColor());
        // A colour from the picker is fully opaque and moves the opacity slider back to 255.
        assertEquals(255, ((SeekBar) view(R.id.opacity_seek)).getProgress());
    }

    @Test
    public void texturesAndGradientPaintTheTextAndShRemovesThem() {
        click(R.id.la_shader);
        assertEquals(View.VISIBLE, view(R.id.shader_rel).getVisibility());
        Bitmap plain = shot();
        // The plain text's white pixel count is the baseline that shading must cut by half and
        // clearing must restore exactly.
        int white = count(plain, Color.WHITE);
        Paint paint = et.getPaint();
        for (int i = 1; i <= 36; i++) {
            android.graphics.Shader before = paint.getShader();
            // The swatches sh1 to sh36 are found by resource name; a missing name yields id 0, so
            // findViewById returns null and the click fails.
            click(text.getResources().getIdentifier("sh" + i, "id", text.getPackageName()));
            assertNotNull(paint.getShader());
            // Each swatch must put a new shader object on the paint, not reuse the previous one.
            assertNotSame(before, paint.getShader());
            for (int j = 1; j <= 36; j++) {
                int mark = text.getResources().getIdentifier("shader" + j, "id", text.getPackageName());
                assertEquals(i == j ? View.VISIBLE : View.GONE, view(mark).getVisibility());
            }
        }
        assertTrue(count(shot(), Color.WHITE) < white / 2);

        click(R.id.sh);
        assertNull(paint.getShader());
        // Removing the shader must bring the drawing back to the same white pixel count as before.
        assertEquals(white, count(shot(), Color.WHITE));

        click(R.id.gradiend_color);
        assertNotNull(paint.getShader());
        assertTrue(count(shot(), Color.WHITE) < white / 2);
    }

    @Test
    public void shadowSliderAndShadowColourDrawAShadow() {
        click(R.id.la_shadow);
        assertEquals(View.VISIBLE, view(R.id.shadow_rel).getVisibility());
        int[] plain = ink(shot());
        // Shadow radius and x offset are both half the progress, so 20 gives 10 and 10, with black
        // as the default colour.
        slide(R.id.shadow_seekBar, 20);
        assertEquals(10f, et.getShadowRadius(), 0);
        assertEquals(10f, et.getShadowDx(), 0);
        assertEquals(Color.BLACK, et.getShadowColor());
        int[] shadowed = ink(shot());
        assertTrue(shadowed[4] > plain[4]);
        // A larger bottom edge shows the shadow is drawn offset below the text, not just around
        // it.
        assertTrue(shadowed[3] > plain[3]); // reaches further down

        click(R.id.sd_color);
        pickInDialog(1, 1); // from black: full saturation and value at hue 0, red
        assertEquals(Color.RED, et.getShadowColor());
        assertEquals(10f, et.getShadowRadius(), 0);
    }

    @Test
    public void alignmentAndStylesApply() {
        // la_size shows top_option, as the size test checks, before the alignment and style
        // buttons are tapped.
        click(R.id.la_size);
        int w = view(R.id.FLText).getWidth();
        click(R.id.g1);
        assertTrue(ink(shot())[2] < w / 2);
        click(R.id.g3);
        assertTrue(ink(shot())[0] > w / 2);
        click(R.id.g2);
        int[] c = ink(shot());
        // Centred text has its ink midpoint within a twentieth of the width from the centre. For
        // example, a width of 400 allows 200 ± 20.
        assertEquals(w / 2f, (c[0] + c[2]) / 2f, w / 20f);

        int plain = ink(shot())[4];
        click(R.id.bold);
        assertTrue(et.getTypeface().isBold());
        assertTrue(ink(shot())[4] > plain);
        click(R.id.bold);
        assertFalse(et.getTypeface().isBold());
        Bitmap upright = shot();
        click(R.id.italic);
        assertTrue(et.getTypeface().isItalic());
        // sameAs compares pixels, so italic must change the drawing and not only the typeface
        // flag.
        assertFalse(shot().sameAs(upright));
        click(R.id.italic);
        assertFalse(et.getTypeface().isItalic());

        // Pairs each button with the paint flag it must toggle; a second tap must clear the flag.
        for (int[] f : new int[][]{{R.id.underline, Paint.UNDERLINE_TEXT_FLAG}, {R.id.strike, Paint.STRIKE_THRU_TEXT_FLAG}}) {
            click(f[0]);
            assertTrue((et.getPaintFlags() & f[1]) != 0);
            assertTrue(ink(shot())[4] > plain);
            click(f[0]);
            assertEquals(0, et.getPaintFlags() & f[1]);
        }
    }

    @Test
    public void partSelectedThenColourTextureAndShadowDoNotCrash() {
        et.setText("Hello");
        // The selection range set next is applied to the focused field, so focus must be granted
        // first.
        assertTrue(et.requestFocus());
        // Selects characters 1 to 3 of "Hello", so colour, texture and shadow are applied with a
        // part selected rather than the whole text.
        et.setSelection(1, 3);
        click(R.id.la_color);
        click(R.id.c1);
        assertEquals(Color.RED, et.getCurrentTextColor());
        click(R.id.c1); // the same range again: already recorded
        click(R.id.la_shader);
        click(R.id.sh2);
        assertNotNull(et.getPaint().getShader());
        et.setSelection(2, 4);
        click(R.id.la_shadow);
        slide(R.id.shadow_seekBar, 8);
        // The halving rule also holds with a selection: progress 8 gives radius 4.
        assertEquals(4f, et.getShadowRadius(), 0);
        click(R.id.ivSave);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // After part-range styling, saving must still return RESULT_OK and produce a bitmap.
        assertNotNull(Act_TextEffect.finalBitmapText);
    }
}
