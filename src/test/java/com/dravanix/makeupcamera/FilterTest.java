/*
 * Tests best_by_FilterActivity under Robolectric on a 200 x 200 photo of four flat-coloured
 * quadrants, so that turns, flips and crops show up as a reordering of colours. start writes the
 * photo as a PNG under FOLDER_NAME and launches the screen with its path in "imagePath". The
 * helpers drive views with clicks and synthetic touches, each followed by a 50 ms idle of the main
 * looper. quads samples the middle of each quadrant of a rendering, fitted and centred as the
 * screen shows it. The saving tests read the Edit_Folder_name directory through saved, and the
 * crop tests pass results between the two activities with receiveResult.
 */
package com.dravanix.makeupcamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravanix.makeupcamera.activities.best_by_ShareActivity;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.Filter.TextDemo_New.Act_TextEffect;
import com.dravanix.makeupcamera.name.Filter.best_by_FilterActivity;
import com.dravanix.makeupcamera.utils.best_Glob;
import com.dravanix.makeupcamera.view.best_StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The filter screen, started as the makeup screen's Done starts it: the photo saved under
 * best_by_Global.FOLDER_NAME and its path in the "imagePath" extra. The photo has four coloured
 * quadrants, so turns and flips show where each one lands.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * Quadrant q has column q % 2 and row q / 2.
     */
    private static final int[] QUADS = {Color.rgb(200, 120, 80), Color.rgb(60, 90, 160),
            Color.rgb(90, 170, 70), Color.rgb(220, 200, 60)}; // TL, TR, BL, BR
    private Bitmap photo;
    private best_by_FilterActivity a;
    private Intent cropIntent;

    @Before
    public void setUp() throws Exception {
        // FOLDER_NAME must be set before start writes the photo there.
        best_by_Global.FOLDER_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Selfie Beauty Camera/";
        photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        Paint p = new Paint();
        for (int q = 0; q < 4; q++) {
            p.setColor(QUADS[q]);
            // For example, q = 3 fills (100, 100)-(200, 200), the bottom right quarter.
            c.drawRect(q % 2 * 100, q / 2 * 100, q % 2 * 100 + 100, q / 2 * 100 + 100, p);
        }
    }

    private void start() throws Exception {
        // The name comes from the current time, and mkdirs creates the folder the first time it is
        // needed.
        File file = new File(best_by_Global.FOLDER_NAME + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out); // as by_MakeUp saves it
        }
        Context app = RuntimeEnvironment.getApplication();
        a = Robolectric.buildActivity(best_by_FilterActivity.class,
                new Intent(app, best_by_FilterActivity.class).putExtra("imagePath", file.getPath())).setup().get();
        // Runs the work the screen posts while it is created, before any test step.
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 50 ms.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void touch(View v, int action, float x, float y, long t) {
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A slow drag, which ends at rest, so it never flings. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, x0, y0, t);
        // The move and the up are at the same point 300 ms apart, so the velocity at release is
        // zero.
        touch(v, MotionEvent.ACTION_MOVE, x1, y1, t + 300);
        touch(v, MotionEvent.ACTION_UP, x1, y1, t + 600);
        idle();
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, x, y, t);
        touch(v, MotionEvent.ACTION_UP, x, y, t + 50);
        idle();
    }

    /** Scrolls the filter strip until item p shows, then taps it. */
    private void tapFilter(int p) {
        ViewGroup strip = a.findViewById(R.id.hlv_effect);
        View item = strip.getChildAt(p);
        float y = strip.getHeight() / 2f;
        // Only an item cut off by either edge is dragged to the middle; tap then reads the item's
        // new position after the scroll.
        if (item.getLeft() < 0 || item.getRight() > strip.getWidth()) {
            drag(strip, (item.getLeft() + item.getRight()) / 2f, y, strip.getWidth() / 2f, y);
        }
        tap(strip, (item.getLeft() + item.getRight()) / 2f, y);
    }

    private ViewGroup frame() {
        return a.findViewById(R.id.main_frm);
    }

    private static Bitmap shot(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The colours at the middle of the four quadrants of the photo as shown (fit to the frame). */
    private int[] quads(Bitmap b) {
        // s fits the 200 px square to the shorter side, and the offsets centre it. For a 400 x 300
        // shot, s = 1.5, the x offset is 50, and the TL sample is at (125, 75).
        float s = Math.min(b.getWidth(), b.getHeight()) / 200f;
        int[] out = new int[4];
        for (int q = 0; q < 4; q++) {
            out[q] = b.getPixel((int) ((b.getWidth() - 200 * s) / 2 + (q % 2 * 100 + 50) * s),
                    (int) ((b.getHeight() - 200 * s) / 2 + (q / 2 * 100 + 50) * s));
        }
        return out;
    }

    private Bitmap shown() {
        // This cast only works while the image view holds a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.display_image)).getDrawable()).getBitmap();
    }

    private int visibility(int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void assertNear(String what, int expected, int actual, int tolerance) {
        // Shifts of 0, 8 and 16 compare blue, green and red, each within tolerance; alpha is not
        // checked.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(String.format("%s: expected %08x, got %08x", what, expected, actual),
                    Math.abs((expected >> shift & 255) - (actual >> shift & 255)) <= tolerance);
        }
    }

    /**
     * Drawing one pixel through the filter gives the colour that filter makes from the input
     * colour.
     */
    private static int through(ColorFilter filter, int colour) {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColor(colour);
        p.setColorFilter(filter);
        new Canvas(b).drawPaint(p);
        return b.getPixel(0, 0);
    }

    // The strip shows 17 thumbnails; each filter changes the photo, from the photo itself,
    // so filters never stack; Original restores it.
    @Test
    public void eachFilterOfTheStripChangesThePhotoAndOriginalRestoresIt() throws Exception {
        start();
        ViewGroup strip = a.findViewById(R.id.hlv_effect);
        // Child 0 is Original, so 1 to 16 are the filters.
        assertEquals(17, strip.getChildCount());
        assertEquals("StarLit", ((TextView) strip.getChildAt(16).findViewById(R.id.txt_name)).getText().toString());
        int accent = a.getResources().getColor(R.color.colorAccent);
        int[] plain = quads(photo);
        int[] firstFilter = null;
        for (int p = 1; p <= 16; p++) {
            tapFilter(p);
            // The progress view shows at once and is gone after 1000 ms of looper time.
            assertEquals(View.VISIBLE, visibility(R.id.llProgress));
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertEquals(View.GONE, visibility(R.id.llProgress));
            int[] now = quads(shown());
            assertTrue("filter " + p, !java.util.Arrays.equals(plain, now));
            // The tapped item's background turns to the accent colour.
            assertEquals(accent, ((ColorDrawable) strip.getChildAt(p).getBackground()).getColor());
            if (p == 1) firstFilter = now;
        }
        // Filter 1 after filter 16 must give the same colours as the first time, which shows each
        // filter starts from the unfiltered photo.
        tapFilter(1);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertArrayEquals(firstFilter, quads(shown()));
        tapFilter(0);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertArrayEquals(plain, quads(shown()));
    }

    // The effect tool shows the tint list again after another tool hid it; each tint
    // recolours the photo as its thumbnail previews it; None clears it.
    @Test
    public void eachTintRecoloursThePhotoAsItsThumbnailShowsAndNoneClearsIt() throws Exception {
        start();
        // Stickers hides the tint list so that the effect tool has to show it again.
        click(R.id.stricker);
        assertEquals(View.GONE, visibility(R.id.effect_list));
        click(R.id.effect);
        assertEquals(View.VISIBLE, visibility(R.id.effect_list));
        assertEquals(View.VISIBLE, visibility(R.id.hlv_effect));
        assertEquals(View.GONE, visibility(R.id.stickerHoriZontalView));
        assertEquals(View.VISIBLE, visibility(R.id.view1));
        assertEquals(View.GONE, visibility(R.id.view3));

        int plain = quads(shot(frame()))[0];
        // A shot of the frame renders the photo itself, so the TL centre is exactly QUADS[0].
        assertEquals(QUADS[0], plain);
        for (int k = 1; k <= 22; k++) {
            // The ids ef1 to ef22 are looked up by name.
            ImageView thumb = a.findViewById(a.getResources().getIdentifier("ef" + k, "id", a.getPackageName()));
            click(thumb.getId());
            int tinted = quads(shot(frame()))[0];
            assertNotEquals("tint " + k, plain, tinted);
            // The thumbnail's own colour filter applied to the plain colour must match the frame
            // within 1 per channel.
            assertNear("tint " + k, through(thumb.getColorFilter(), plain), tinted, 1);
        }
        click(R.id.ef_original);
        assertNull(((ImageView) a.findViewById(R.id.display_image)).getColorFilter());
        assertEquals(plain, quads(shot(frame()))[0]);
    }

    // A sticker tile adds a sticker over the photo that moves, and its delete handle removes it.
    @Test
    public void stickerTileAddsAStickerThatMovesAndDeletes() throws Exception {
        start();
        click(R.id.stricker);
        assertEquals(View.VISIBLE, visibility(R.id.stickerHoriZontalView));
        assertEquals(View.GONE, visibility(R.id.hlv_effect));
        assertEquals(View.VISIBLE, visibility(R.id.view3));
        ViewGroup row = a.findViewById(R.id.id_sticker);
        assertEquals(25, row.getChildCount());
        Bitmap before = shot(frame());

        row.getChildAt(0).findViewById(R.id.stickerImageView).performClick();
        idle();
        // The frame gains a second child, the sticker drawn over the image.
        assertEquals(2, frame().getChildCount());
        assertTrue(frame().getChildAt(1) instanceof best_StickerView);
        Bitmap tile = BitmapFactory.decodeResource(a.getResources(), R.drawable.e_1);
        // The sticker side is half the frame's shorter side, centred, and the sample point sits 8
        // px above the frame centre.
        int w = frame().getWidth(), h = frame().getHeight(), side = Math.min(w, h) / 2;
        int cx = w / 2, cy = h / 2 - 8;
        assertEquals(tile.getPixel(24, 24), shot(frame()).getPixel(cx, cy));

        drag(frame(), cx, cy, cx + 60, cy);
        Bitmap moved = shot(frame());
        // 10 px inside the sticker's old left edge, the photo shows again after the 60 px move.
        assertEquals(before.getPixel(cx - side / 2 + 10, cy), moved.getPixel(cx - side / 2 + 10, cy));
        assertEquals(tile.getPixel(24, 24), moved.getPixel(cx + 60, cy));

        // The sticker has moved 60 px right, so its top-left corner is now at x = (w - side) / 2 +
        // 60.
        tap(frame(), (w - side) / 2f + 60, (h - side) / 2f); // the delete handle, at the top-left corner
        assertEquals(1, frame().getChildCount());
    }

    // Text opens the text screen for request 200; the text it returns (RESULT_OK) becomes a
    // movable sticker; a cancelled text screen adds nothing.
    @Test
    public void returnedTextBecomesAMovableSticker() throws Exception {
        start();
        click(R.id.text);
        assertEquals(View.VISIBLE, visibility(R.id.view2));
        // The text screen is started for a result, with request code 200.
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Act_TextEffect.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(200, opened.requestCode);

        Bitmap before = shot(frame());
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(1, frame().getChildCount());

        Bitmap text = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.MAGENTA);
        // The screen reads the returned text from this static field on RESULT_OK.
        Act_TextEffect.finalBitmapText = text;
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, frame().getChildCount());
        int cx = frame().getWidth() / 2, cy = frame().getHeight() / 2 - 8;
        assertEquals(Color.MAGENTA, shot(frame()).getPixel(cx, cy));

        drag(frame(), cx, cy, cx + 80, cy);
        Bitmap moved = shot(frame());
        // 30 px left of the old centre, the photo shows again once the text has moved 80 px right.
        assertEquals(before.getPixel(cx - 30, cy), moved.getPixel(cx - 30, cy));
        assertEquals(Color.MAGENTA, moved.getPixel(cx + 80, cy));

        // A tile sticker added after the text, and dragged off it, leaves the text movable.
        click(R.id.stricker);
        ((ViewGroup) a.findViewById(R.id.id_sticker)).getChildAt(0).findViewById(R.id.stickerImageView).performClick();
        idle();
        int side = Math.min(frame().getWidth(), frame().getHeight()) / 2;
        // The tile is grabbed a quarter-side left of centre and pulled one side down, off the
        // text.
        drag(frame(), cx - side / 4, cy, cx - side / 4, cy + side);
        drag(frame(), cx + 80, cy, cx + 80, cy - 30);
        // The text now centred at cy - 30 still covers the point 15 px above that centre.
        assertEquals(Color.MAGENTA, shot(frame()).getPixel(cx + 80, cy - 45));
    }

    // Rotate left turns the photo anticlockwise, rotate right clockwise; the flips mirror it
    // left-right and top-bottom, and a second tap undoes a flip.
    @Test
    public void rotateAndFlipsTurnThePhoto() throws Exception {
        start();
        int[] q = quads(shot(frame())); // TL, TR, BL, BR
        assertArrayEquals(QUADS, q);
        click(R.id.rotate_left);
        // After rotating left, TL holds the old TR, TR the old BR, BL the old TL and BR the old
        // BL, which is anticlockwise.
        assertArrayEquals(new int[]{q[1], q[3], q[0], q[2]}, quads(shot(frame())));
        click(R.id.rotate_right);
        click(R.id.rotate_right);
        // One left and then two rights is a net quarter turn clockwise.
        assertArrayEquals(new int[]{q[2], q[0], q[3], q[1]}, quads(shot(frame())));
        click(R.id.rotate_left);
        assertArrayEquals(q, quads(shot(frame())));

        click(R.id.image_flip);
        assertEquals(View.VISIBLE, visibility(R.id.view4));
        // The horizontal flip swaps the columns.
        assertArrayEquals(new int[]{q[1], q[0], q[3], q[2]}, quads(shot(frame())));
        click(R.id.image_flip);
        click(R.id.image_flip2);
        assertEquals(View.VISIBLE, visibility(R.id.view5));
        // The vertical flip swaps the rows.
        assertArrayEquals(new int[]{q[2], q[3], q[0], q[1]}, quads(shot(frame())));
    }

    private File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), best_Glob.Edit_Folder_name).listFiles();
        // listFiles returns null when the folder is missing or is not a directory, and that case
        // counts as no files.
        return files == null ? new File[0] : files;
    }

    /** The JPEG saved holds the photo as shown, turned; the share screen opens on it. */
    private void assertSavedAndShared(int[] expectedQuads) throws Exception {
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpeg"));
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read()); // JPEG start marker
        }
        // The share path is left in best_Glob.shareuri.
        assertEquals(files[0].getPath(), best_Glob.shareuri);
        int[] got = quads(BitmapFactory.decodeFile(files[0].getPath()));
        for (int i = 0; i < 4; i++) {
            // A tolerance of 4 per channel allows for JPEG's loss.
            assertNear("quadrant " + i, expectedQuads[i], got[i], 4);
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(best_by_ShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // Save shows the progress dialog; when the bar is full its close button saves the photo
    // (here flipped) as a JPEG in Edit_Folder_name and opens the share screen.
    @Test
    public void saveShowsProgressThenCloseSavesJpegAndShares() throws Exception {
        start();
        click(R.id.image_flip);
        click(R.id.save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView close = dialog.findViewById(R.id.icClose);
        ProgressBar bar = dialog.findViewById(R.id.progressBar);
        assertEquals(View.GONE, close.getVisibility());
        // This polls in real time, up to 150 times 100 ms, which is 15 s, running looper work each
        // time until the close button shows.
        for (int i = 0; i < 150 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("Save Image Successfully", ShadowToast.getTextOfLatestToast());
        // Nothing has been written yet; the file appears only when close is tapped.
        assertEquals(0, saved().length);

        close.performClick();
        idle();
        assertTrue(!dialog.isShowing());
        // The saved image keeps the horizontal flip, so the columns are swapped.
        assertSavedAndShared(new int[]{QUADS[1], QUADS[0], QUADS[3], QUADS[2]});
    }

    private best_CropActivity cropScreen() {
        click(R.id.crop);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(21, started.requestCode);
        cropIntent = started.intent;
        // The same intent also heads the started list; reading it here keeps it from being seen
        // later as another screen.
        assertEquals(cropIntent, shadowOf(a).getNextStartedActivity());
        ActivityController<best_CropActivity> crop = Robolectric.buildActivity(best_CropActivity.class, cropIntent);
        shadowOf(crop.get()).setCallingActivity(a.getComponentName()); // as the system does for a result
        return crop.setup().get();
    }

    private void returnFrom(best_CropActivity crop) {
        assertTrue(crop.isFinishing());
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
    }

    // The crop tool crops the photo the filters start from (request 21). Back there leaves the photo;
    // Done hands the crop back without opening another screen, and a filter then works on the crop.
    @Test
    public void cropToolCropsThePhotoTheFiltersStartFrom() throws Exception {
        start();
        best_CropActivity crop = cropScreen();
        crop.findViewById(R.id.btnCropBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        returnFrom(crop);
        assertArrayEquals(QUADS, quads(shown()));

        crop = cropScreen();
        View frame = ((ViewGroup) crop.findViewById(R.id.frameCrop)).getChildAt(0);
        // The crop square is inset by half of 24 dp on each side.
        float margin = best_by_Global.dpToPx(crop, 24) / 2f;
        float size = Math.min(frame.getWidth(), frame.getHeight()) - 2 * margin;
        float left = (frame.getWidth() - size) / 2, top = (frame.getHeight() - size) / 2;
        drag(frame, left, top, left + size / 2, top + size / 2); // leaves the bottom right quarter
        crop.findViewById(R.id.btnCropDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertNull(shadowOf(crop).getNextStartedActivity());
        returnFrom(crop);
        Bitmap cropped = shown();
        // The crop keeps half of the 200 px width, within 1 px, and (50, 50) falls in the bottom
        // right quadrant's colour.
        assertEquals(100, cropped.getWidth(), 1);
        assertEquals(QUADS[3], cropped.getPixel(50, 50));

        tapFilter(1);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The filter works on the cropped photo, so the shown width stays that of the crop.
        assertEquals(cropped.getWidth(), shown().getWidth());
        assertNotEquals(QUADS[3], shown().getPixel(50, 50));
    }

    // Online the ad wait dialog shows, and closes when the ad load answers with an error.
    @Test
    public void adWaitDialogClosesWhenTheAdFails() throws Exception {
        start();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Three seconds of looper time give the ad load time to answer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(!wait.isShowing());
    }

    // Offline there is no ad dialog and save writes and shares at once, without the progress dialog.
    // A save that can't be written says so and stays on the screen.
    @Test
    public void offlineSaveWritesAtOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means offline for the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // A plain file with the folder's name keeps the save from writing.
        File notAFolder = new File(Environment.getExternalStorageDirectory(), best_Glob.Edit_Folder_name);
        assertTrue(notAFolder.createNewFile());
        click(R.id.save);
        assertEquals("Could not save image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(!a.isFinishing());
        // With the file removed, the next save can create the folder and write.
        assertTrue(notAFolder.delete());
        click(R.id.save);
        assertNull(ShadowDialog.getLatestDialog());
        assertSavedAndShared(QUADS);
    }

    // Back leaves the screen, saving and opening nothing.
    @Test
    public void backLeavesTheScreen() throws Exception {
        start();
        click(R.id.iv_back_filter);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, saved().length);
    }
}
