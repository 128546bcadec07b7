/*
 * Tests the eye-editing screen under Robolectric by painting a 640 x 800 skin-toned photo with two
 * drawn eyes, saving it as a JPEG, opening by_Beauty on it and keeping the intent by_Beauty starts
 * for by_Beauty_Eye. Each test calls openEye, which opens that screen and records its rendered
 * pixels as before, then clicks modes and renders the view again with shown. The checks compare
 * elliptical regions around each eye through region, iris, dark, meanLum and distance.
 * changedOutsideEyes then confirms that pixels away from the eyes did not move. The steps must run
 * in order: setup, then openEye, then clicks, each followed by settle so that posted work has run.
 */
package com.dravanix.makeupcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.adapter.best_Landmark;
import com.dravanix.makeupcamera.adapter.best_by_BeautyHelper;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Filter.best_by_FilterActivity;
import com.dravanix.makeupcamera.name.accessories.by_Beauty;
import com.dravanix.makeupcamera.name.accessories.by_Beauty_Eye;
import com.dravanix.makeupcamera.name.accessories.by_Option;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Beauty tile after crop: by_Beauty finds the face and opens the eye screen, whose four modes
 * change the eyes only. The photo is drawn where the detector stand-in puts the face: on the
 * 320 px wide screen a 640 x 800 photo is shown at 320 x 400, and the face box is 192 px square at
 * (64, 104); its eyes are centred at 0.272 and 0.727 of the box across, 0.222 down.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyEyeTest {
    /**
     * All values are display pixels. For example, the left eye centre is at x = 64 + 0.272 * 192 =
     * 116.2 and y = 104 + 0.222 * 192 = 146.6, and the right eye is at x = 64 + 0.727 * 192 =
     * 203.6.
     */
    static final int W = 320, H = 400, S = 192, L = 64, T = 104;
    static final float[] EYE_X = {0.272f, 0.727f};
    static final float EYE_Y = 0.222f;

    by_Beauty beauty;
    Intent eyeIntent;
    by_Beauty_Eye eye;
    int[] before;

    // as the crop screen leaves it: the crop in by_Option.bit and in a JPEG, by_Beauty opened on it
    @Before
    public void cropDone() throws Exception {
        // Running AsyncTask work synchronously on the calling thread means settle only has to
        // drain the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        best_by_Global.TEMP_FOLDER_NAME = Environment.getExternalStorageDirectory() + "/Selfie Beauty Camera/temp/";
        new File(best_by_Global.TEMP_FOLDER_NAME).mkdirs();
        Bitmap photo = Bitmap.createBitmap(2 * W, 2 * H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        // Doubling the canvas lets every shape be drawn in display coordinates, so the eyes land
        // where L, T, S and EYE_X say once the screen halves the photo.
        c.scale(2, 2);
        c.drawColor(Color.rgb(225, 185, 160));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (float ex : EYE_X) {
            float x = L + ex * S, y = T + EYE_Y * S;
            // The dark circle sits 0.08 * 192 = 15.4 px below the eye centre and spans 10.6 to
            // 20.2 px down. That puts it below the eye white, which reaches only 5.8 px down, and
            // outside the 8.6 px tall region the dark counts use.
            oval(c, p, Color.rgb(160, 120, 110), x, y + 0.08f * S, 0.08f * S, 0.025f * S); // dark circle
            oval(c, p, Color.rgb(230, 225, 220), x, y, 0.085f * S, 0.03f * S);             // eye white
            oval(c, p, Color.rgb(110, 120, 110), x, y, 0.034f * S, 0.034f * S);            // iris
            oval(c, p, Color.BLACK, x, y, 0.012f * S, 0.012f * S);                         // pupil
        }
        File jpeg = new File(best_by_Global.TEMP_FOLDER_NAME, "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The same bitmap is kept in memory here, while the JPEG path travels in the intent extra.
        by_Option.bit = photo;
        beauty = Robolectric.buildActivity(by_Beauty.class, new Intent().putExtra("imagePath", jpeg.getPath())).setup().get();
        // by_Beauty's posted work has to run before getNextStartedActivity can return the eye
        // intent.
        settle();
        // This intent is reused by openEye and is the request handed back to by_Beauty in
        // receiveResult.
        eyeIntent = shadowOf(beauty).getNextStartedActivity();
        assertEquals(by_Beauty_Eye.class.getName(), eyeIntent.getComponent().getClassName());
        assertEquals(jpeg.getPath(), eyeIntent.getStringExtra("imagePath"));
    }

    /**
     * The paint is shared across calls, so the colour is set on every call before the oval is
     * drawn.
     */
    static void oval(Canvas c, Paint p, int colour, float x, float y, float rx, float ry) {
        p.setColor(colour);
        c.drawOval(new RectF(x - rx, y - ry, x + rx, y + ry), p);
    }

    /**
     * The before snapshot is taken after settle, so it shows the photo as loaded and before any
     * mode.
     */
    void openEye() throws Exception {
        eye = Robolectric.buildActivity(by_Beauty_Eye.class, eyeIntent).setup().get();
        settle();
        before = shown();
    }

    // the AsyncTasks run at once; what they post to the main thread runs here
    static void settle() {
        // Advances the paused main looper 100 ms, running everything due in that span, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void click(int id) throws Exception {
        eye.findViewById(id).performClick();
        settle();
    }

    /**
     * Returns the pixels row-major, with index y * W + x, matching the indexing in region and
     * changedOutsideEyes.
     */
    int[] shown() {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        eye.eyeByMakeUpView.draw(new Canvas(b));
        int[] px = new int[W * H];
        b.getPixels(px, 0, W, 0, 0, W, H);
        return px;
    }

    static void touch(View v, int action, float x) {
        // Down time and event time are both now, and the touch is vertically centred so only x
        // chooses the seek bar position.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    // pixels of eye e inside the ellipse centred dy below the eye centre, with radii rx, ry (times S)
    static List<Integer> region(int[] px, int e, float dy, float rx, float ry) {
        List<Integer> out = new ArrayList<>();
        // dy and the radii are fractions of S. For example, 0.032 gives an iris radius of 6.1 px.
        float cx = L + EYE_X[e] * S, cy = T + (EYE_Y + dy) * S;
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Each pixel centre (x + 0.5) is tested against the normalised ellipse u² + v² ≤
                // 1. The scan is row-major, so lists taken from two images line up pixel for
                // pixel, which the equals check in darkCirclesLightensUnderBothEyes relies on.
                float u = (x + 0.5f - cx) / (rx * S), v = (y + 0.5f - cy) / (ry * S);
                if (u * u + v * v <= 1) out.add(px[y * W + x]);
            }
        }
        return out;
    }

    static List<Integer> iris(int[] px, int e) {
        // The ring keeps pixels between radii of 6.1 px and 3.8 px, which leaves out the 2.3 px
        // pupil and the iris nearest it.
        List<Integer> out = region(px, e, 0, 0.032f, 0.032f);
        out.removeAll(region(px, e, 0, 0.02f, 0.02f));
        return out;
    }

    static float lum(int c) {
        // Weighted luminance. Skin (225, 185, 160) gives 194.3, the iris (110, 120, 110) gives
        // 115.9, the eye white gives 226.0 and the dark circle gives 130.9.
        return 0.3f * Color.red(c) + 0.59f * Color.green(c) + 0.11f * Color.blue(c);
    }

    static float meanLum(List<Integer> px) {
        float sum = 0;
        for (int c : px) sum += lum(c);
        // An empty list gives NaN here, and any comparison with NaN makes the caller's assertTrue
        // fail.
        return sum / px.size();
    }

    /**
     * Returns the Euclidean distance between the mean RGB of the pixels and the given colour.
     */
    static float distance(List<Integer> px, int colour) {
        float r = 0, g = 0, b = 0;
        for (int c : px) { r += Color.red(c); g += Color.green(c); b += Color.blue(c); }
        int n = px.size();
        return (float) Math.sqrt(Math.pow(r / n - Color.red(colour), 2) + Math.pow(g / n - Color.green(colour), 2)
                + Math.pow(b / n - Color.blue(colour), 2));
    }

    static int dark(List<Integer> px) {
        int n = 0;
        // With a threshold of 150, the iris and pupil count as dark, while the eye white and skin
        // do not.
        for (int c : px) if (lum(c) < 150) n++;
        return n;
    }

    // changed pixels outside the two eye areas (the eye, and the cheek under it)
    static int changedOutsideEyes(int[] a, int[] b) {
        int n = 0;
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean inEye = false;
                for (float ex : EYE_X) {
                    // Each eye box is 30.7 px either side of the eye's x, running from y 127.4 to
                    // 181.2 with exclusive bounds, so it covers the eye and the dark circle under
                    // it.
                    inEye |= Math.abs(x - (L + ex * S)) < 0.16f * S && y > T + (EYE_Y - 0.1f) * S && y < T + (EYE_Y + 0.18f) * S;
                }
                int p = a[y * W + x], q = b[y * W + x];
                // A pixel counts as changed when its summed absolute RGB difference exceeds 3;
                // alpha is ignored.
                if (!inEye && Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 3) n++;
            }
        }
        return n;
    }

    @Test
    public void eyeColourTintsBothIrisesWithTheTappedColourAtTheSeekBarStrength() throws Exception {
        openEye();
        // The 640 x 800 photo must be loaded at the display size, 320 x 400, for the eye
        // coordinates to hold.
        assertEquals(W, eye.mainBitmap.getWidth());
        assertEquals(H, eye.mainBitmap.getHeight());
        int[] palette = best_by_BeautyHelper.colorPaletteEyeColor;
        click(R.id.linEyeColor);
        int[] first = shown();
        RecyclerView colours = eye.findViewById(R.id.eyeRecycleView);
        View swatch = colours.findViewHolderForAdapterPosition(0).itemView;
        float x = swatch.getLeft() + swatch.getWidth() / 2f, y = swatch.getTop() + swatch.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the list, so the tap is dispatched to the list at the
        // swatch centre, with the up 50 ms after the down.
        colours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        colours.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        int[] tapped = shown();
        View seekBar = eye.findViewById(R.id.eyeSeekBar);
        // Pressing and releasing at the bar's full width drives it to its maximum.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth());
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth());
        settle();
        int[] strong = shown();
        for (int e = 0; e < 2; e++) {
            // opens on colour 5
            assertTrue(distance(iris(first, e), palette[5]) < distance(iris(before, e), palette[5]) - 20);
            // Each step must bring the mean iris colour more than 20 units closer to its target
            // than the previous shot was.
            assertTrue(distance(iris(tapped, e), palette[0]) < distance(iris(first, e), palette[0]) - 20);
            assertTrue(distance(iris(strong, e), palette[0]) < distance(iris(tapped, e), palette[0]) - 20);
        }
        assertEquals(0, changedOutsideEyes(before, strong));
    }

    @Test
    public void enlargeMakesBothEyesBigger() throws Exception {
        openEye();
        click(R.id.linEyeLarge);
        int[] after = shown();
        for (int e = 0; e < 2; e++) {
            // the iris and pupil, within the eye's height
            int was = dark(region(before, e, 0, 0.1f, 0.045f)), is = dark(region(after, e, 0, 0.1f, 0.045f));
            // At least 20% more dark pixels are required, for example 100 before must become over
            // 120, and the message shows both counts.
            assertTrue(was + " -> " + is, is > was * 1.2f);
        }
        assertEquals(0, changedOutsideEyes(before, after));
    }

    @Test
    public void brightenLightensBothEyes() throws Exception {
        openEye();
        click(R.id.linEyeBright);
        int[] after = shown();
        for (int e = 0; e < 2; e++) {
            // The ellipse is 11.5 by 3.8 px over the eye centre, and its mean luminance must rise
            // by more than 5.
            assertTrue(meanLum(region(after, e, 0, 0.06f, 0.02f)) > meanLum(region(before, e, 0, 0.06f, 0.02f)) + 5);
        }
        assertEquals(0, changedOutsideEyes(before, after));
    }

    @Test
    public void darkCirclesLightensUnderBothEyes() throws Exception {
        openEye();
        click(R.id.linEyeDarkCircle);
        int[] after = shown();
        for (int e = 0; e < 2; e++) {
            // Centred 15.4 px below the eye, with radii of 11.5 by 2.9 px, this ellipse lies
            // inside the drawn dark circle, and its mean must rise by more than 10.
            assertTrue(meanLum(region(after, e, 0.08f, 0.06f, 0.015f)) > meanLum(region(before, e, 0.08f, 0.06f, 0.015f)) + 10);
            // the eye's upper half, and the skin beside it, above the bag
            assertTrue(region(before, e, -0.01f, 0.14f, 0.01f).equals(region(after, e, -0.01f, 0.14f, 0.01f)));
        }
        assertEquals(0, changedOutsideEyes(before, after));
    }

    @Test
    public void tickKeepsAModeAndCrossGoesBackToBeforeIt() throws Exception {
        openEye();
        click(R.id.linEyeColor);
        // The cross inside a mode returns to the main bar and restores the image as it was before
        // the mode.
        click(R.id.linIbClose);
        assertEquals(View.VISIBLE, eye.findViewById(R.id.linEyeBottomMain).getVisibility());
        assertTrue(Arrays.equals(before, shown()));

        click(R.id.linEyeColor);
        int[] colour = shown();
        // The tick keeps the colour and swaps the bars: main visible, mode bar invisible.
        click(R.id.linIbDone);
        assertEquals(View.VISIBLE, eye.findViewById(R.id.linEyeBottomMain).getVisibility());
        assertEquals(View.INVISIBLE, eye.findViewById(R.id.linEyeBottom).getVisibility());
        // Enlarge is applied on top of the kept colour, so it is measured against the colour shot.
        click(R.id.linEyeLarge);
        int[] both = shown();
        for (int e = 0; e < 2; e++) {
            assertTrue(dark(region(both, e, 0, 0.1f, 0.045f)) > dark(region(colour, e, 0, 0.1f, 0.045f)) * 1.2f);
        }
        // This cross undoes only the enlarge and leaves the kept colour.
        click(R.id.linIbClose);
        assertTrue(Arrays.equals(colour, shown()));

        // A cross on the main bar leaves the screen with RESULT_CANCELED.
        click(R.id.linIbClose);
        assertTrue(eye.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(eye).getResultCode());
    }

    @Test
    public void holdingCompareShowsThePhotoBeforeTheChange() throws Exception {
        openEye();
        View compare = eye.findViewById(R.id.imgEyeCompare);
        click(R.id.linEyeBright);
        assertEquals(View.VISIBLE, compare.getVisibility());
        int[] bright = shown();
        // Only x matters to touch; holding down shows the unchanged photo and releasing shows the
        // change again.
        touch(compare, MotionEvent.ACTION_DOWN, 1);
        assertTrue(Arrays.equals(before, shown()));
        touch(compare, MotionEvent.ACTION_UP, 1);
        assertTrue(Arrays.equals(bright, shown()));

        // kept: back on the modes, compare shows the photo as it came
        click(R.id.linIbDone);
        // Even after the tick, compare shows the photo as the screen opened with it, not as it was
        // before the last mode.
        touch(compare, MotionEvent.ACTION_DOWN, 1);
        assertTrue(Arrays.equals(before, shown()));
        touch(compare, MotionEvent.ACTION_UP, 1);
        assertTrue(Arrays.equals(bright, shown()));
    }

    @Test
    public void doneOpensTheFilterScreenWithTheResult() throws Exception {
        openEye();
        click(R.id.linEyeDarkCircle);
        click(R.id.linIbDone);
        int[] result = shown();
        click(R.id.linEyeDone);
        assertTrue(eye.isFinishing());
        // Result code 100 carries the saved file's URI, and the decoded file must match the view
        // pixel for pixel.
        assertEquals(100, shadowOf(eye).getResultCode());
        Intent data = shadowOf(eye).getResultIntent();
        int[] saved = new int[W * H];
        BitmapFactory.decodeFile(data.getData().getPath()).getPixels(saved, 0, W, 0, 0, W, H);
        assertTrue(Arrays.equals(result, saved));

        // Handing that result back with the eye intent makes by_Beauty start the filter screen on
        // the saved path and then finish.
        shadowOf(beauty).receiveResult(eyeIntent, 100, data);
        Intent filter = shadowOf(beauty).getNextStartedActivity();
        assertEquals(best_by_FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(data.getData().getPath(), filter.getStringExtra("imagePath"));
        assertTrue(beauty.isFinishing());
    }

    // a strip too small for a face: by_Beauty finds none, and the eye screen says so
    @Test
    public void withoutAFaceTheEyeScreenSaysSoAndByBeautyCloses() throws Exception {
        File strip = new File(best_by_Global.TEMP_FOLDER_NAME, "strip.jpg");
        try (FileOutputStream out = new FileOutputStream(strip)) {
            // A 600 x 3 strip is too short to hold a face.
            Bitmap.createBitmap(600, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        beauty = Robolectric.buildActivity(by_Beauty.class, new Intent().putExtra("imagePath", strip.getPath())).setup().get();
        settle();
        eyeIntent = shadowOf(beauty).getNextStartedActivity();
        assertEquals(0, by_Beauty.mFaceRects.length);
        openEye();
        assertEquals("Could not find eyes...", ShadowToast.getTextOfLatestToast());
        assertTrue(eye.isFinishing());

        // Whatever result the eye screen set is handed back; by_Beauty then starts nothing and
        // finishes.
        shadowOf(beauty).receiveResult(eyeIntent, shadowOf(eye).getResultCode(), shadowOf(eye).getResultIntent());
        assertNull(shadowOf(beauty).getNextStartedActivity());
        assertTrue(beauty.isFinishing());
    }

    // with two faces (each numbered from 0, as by_Beauty lists them) the larger one is used
    @Test
    public void withTwoFacesTheLargerOneIsChanged() throws Exception {
        List<best_Landmark> small = new ArrayList<>();
        // The 68 landmarks of the detected face, scaled by 0.3 toward the origin, form a second,
        // smaller face numbered 0 to 67.
        for (int i = 0; i < 68; i++) {
            PointF p = by_Beauty.faceLandPoints.get(i).getPosition();
            small.add(new best_Landmark(new PointF(p.x * 0.3f, p.y * 0.3f), i));
        }
        // The small face comes first in the list, so taking the first face would pick the wrong
        // one.
        small.addAll(by_Beauty.faceLandPoints);
        by_Beauty.faceLandPoints = small;
        int[] r = by_Beauty.mFaceRects;
        // Each face takes four values. The values 19, 31, 77, 89 are the display box (64,
        // 104)-(256, 296) times 0.3, giving a side of 58 px against 192.
        by_Beauty.mFaceRects = new int[]{19, 31, 77, 89, r[0], r[1], r[2], r[3]};
        openEye();
        click(R.id.linEyeLarge);
        int[] after = shown();
        for (int e = 0; e < 2; e++) {
            // The eyes of the larger face must grow, and nothing outside them may change.
            assertTrue(dark(region(after, e, 0, 0.1f, 0.045f)) > dark(region(before, e, 0, 0.1f, 0.045f)) * 1.2f);
        }
        assertEquals(0, changedOutsideEyes(before, after));
    }
}
