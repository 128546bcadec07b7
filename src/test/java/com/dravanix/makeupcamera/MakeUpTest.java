package com.dravanix.makeupcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.adapter.StickerImageView;
import com.dravanix.makeupcamera.adapter.best_Landmark;
import com.dravanix.makeupcamera.adapter.best_by_BeautyHelper;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Filter.best_by_FilterActivity;
import com.dravanix.makeupcamera.name.accessories.by_MakeUp;
import com.dravanix.makeupcamera.name.accessories.by_Option;
import com.dravanix.makeupcamera.view.best_StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The makeup screen, started as the crop screen starts it: the photo in by_Option.bit,
 * no extras. The photo is plain grey, so every pixel a sticker covers shows as changed.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeUpTest {
    private static final int GREY = 0xFF808080;
    private static final int RED_HANDLE = Color.rgb(229, 57, 53);

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        by_Option.bit = photo;
        best_by_Global.FOLDER_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Selfie Beauty Camera/";
        // face detection runs at once instead of on a pool thread; its result is posted as usual
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private by_MakeUp start() {
        by_MakeUp activity = Robolectric.buildActivity(by_MakeUp.class,
                new Intent(RuntimeEnvironment.getApplication(), by_MakeUp.class)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }

    private static void tap(View v, float x, float y) {
        drag(v, x, y, x, y);
    }

    private static void click(by_MakeUp a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps the face panel's list item at the adapter position. */
    private static void tapItem(by_MakeUp a, int position) {
        RecyclerView list = a.findViewById(R.id.recycleMakeUpBottom);
        View item = list.getLayoutManager().findViewByPosition(position);
        tap(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }

    private static Bitmap shot(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int centreColour(int drawableId) {
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int faceStickers(by_MakeUp a) {
        int n = 0;
        for (int i = 0; i < a.photoFrame.getChildCount(); i++) {
            if (a.photoFrame.getChildAt(i) instanceof StickerImageView) n++;
        }
        return n;
    }

    private static float[] centre(List<best_Landmark> points) {
        float x = 0, y = 0;
        for (best_Landmark p : points) {
            x += p.getPosition().x / points.size();
            y += p.getPosition().y / points.size();
        }
        return new float[]{x, y};
    }

    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            int e = (expected >> shift) & 0xFF, g = (actual >> shift) & 0xFF;
            assertTrue(String.format("expected %08x, got %08x", expected, actual), Math.abs(e - g) <= 3);
        }
    }

    private static void closeFacePanel(by_MakeUp a) {
        click(a, R.id.linMakeUpClose);
    }

    // Each tab shows its own gallery and indicator; a thumbnail adds a sticker that can be
    // dragged and that its delete handle removes.
    @Test
    public void eachTabShowsItsGalleryAndItsStickerMovesAndDeletes() {
        by_MakeUp a = start();
        closeFacePanel(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hscMakeUpBottom).getVisibility());

        int[] tabs = {R.id.linMakeUpGoggles, R.id.linMakeupHairRing, R.id.linMakeUpEyeBrow, R.id.linMakeUpEaring,
                R.id.linMakeUpHairFashion, R.id.linMakeUpHairCrown, R.id.linMakeUpNecklace, R.id.linMakeUpBindi};
        int[] indicators = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6, R.id.view7, R.id.view8};
        int[] galleries = {R.id.stickerHoriZontalView, R.id.hairBand, R.id.EyeBrow, R.id.earRing, R.id.hair,
                R.id.crown, R.id.necklace, R.id.bindi};
        int[] rows = {R.id.id_sticker, R.id.hairBandlayout, R.id.EyeBrowlayout, R.id.earRingLayout, R.id.hairLayout,
                R.id.crownLayout, R.id.necklaceLayout, R.id.bindiLayout};
        for (int t = 0; t < tabs.length; t++) {
            click(a, tabs[t]);
            for (int o = 0; o < tabs.length; o++) {
                int shown = o == t ? View.VISIBLE : View.GONE;
                assertEquals("tab " + t + " indicator " + o, shown, a.findViewById(indicators[o]).getVisibility());
                assertEquals("tab " + t + " gallery " + o, shown, a.findViewById(galleries[o]).getVisibility());
            }

            ViewGroup row = a.findViewById(rows[t]);
            ImageView thumb = row.getChildAt(0).findViewById(R.id.stickerImageView);
            thumb.performClick();
            idle();
            assertEquals(2, a.photoFrame.getChildCount());
            View sticker = a.photoFrame.getChildAt(1);
            assertTrue(sticker instanceof best_StickerView);
            int colour = ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(24, 24);
            // a 48 px image shown at 100 px in the middle of the 200 px photo
            assertEquals(colour, shot(a.photoFrame).getPixel(100, 100));

            drag(a.photoFrame, 100, 100, 160, 100);
            Bitmap moved = shot(a.photoFrame);
            assertEquals("tab " + t, GREY, moved.getPixel(100, 100));
            assertEquals("tab " + t, colour, moved.getPixel(160, 100));

            tap(a.photoFrame, 110, 50); // the delete handle, moved with the image's top-left corner
            assertEquals("tab " + t, 1, a.photoFrame.getChildCount());
        }
    }

    // A sticker lets touches outside its image through: to a sticker below it and to the photo,
    // whose tap hides the borders. Its corner handle scales and rotates it.
    @Test
    public void stickersPassOnTouchesOutsideTheirImageAndScaleAndRotate() {
        by_MakeUp a = start();
        closeFacePanel(a);
        ViewGroup glasses = a.findViewById(R.id.id_sticker);
        glasses.getChildAt(0).findViewById(R.id.stickerImageView).performClick();
        idle();
        drag(a.photoFrame, 100, 100, 50, 100); // glasses now span x 0-100
        click(a, R.id.linMakeupHairRing);
        ViewGroup rings = a.findViewById(R.id.hairBandlayout);
        rings.getChildAt(0).findViewById(R.id.stickerImageView).performClick();
        idle();
        // the ring, on top, is in edit: its delete handle shows at (50,50)
        assertEquals(RED_HANDLE, shot(a.photoFrame).getPixel(58, 50));

        tap(a.photoFrame, 20, 100); // on the glasses only
        Bitmap b = shot(a.photoFrame);
        assertEquals(RED_HANDLE, b.getPixel(8, 50));
        assertNotEquals(RED_HANDLE, b.getPixel(58, 50));

        tap(a.photoFrame, 190, 190); // on the photo only
        assertNotEquals(RED_HANDLE, shot(a.photoFrame).getPixel(8, 50));

        tap(a.photoFrame, 100, 100); // the ring again
        // scale handle from (150,150) to (50,190): a quarter turn, and 1.8 times the size
        drag(a.photoFrame, 150, 150, 10, 190);
        int ring = shot(a.photoFrame).getPixel(100, 165);
        assertEquals(centreColour(R.drawable.make_ring_00001), ring);
        // the delete handle turned with the image from top-left to top-right, 90 px from the centre
        tap(a.photoFrame, 190, 10);
        assertEquals(2, a.photoFrame.getChildCount());
    }

    private static float[] eyes(by_MakeUp a) {
        float[] l = centre(a.pointLeftEye), r = centre(a.pointRightEye);
        return new float[]{l[0], l[1], r[0], r[1]};
    }

    // With the face found on opening, glasses from the panel land over both eyes.
    @Test
    public void panelGlassesLandOverTheEyes() {
        by_MakeUp a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.relMakeUpBottom).getVisibility());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        tapItem(a, 0);
        assertEquals(1, faceStickers(a));
        click(a, R.id.relMakeUpBitmap); // hides the sticker's handles

        Bitmap b = shot(a.photoFrame);
        int glasses = centreColour(best_by_Global.goggles[0]);
        float[] e = eyes(a);
        assertEquals(glasses, b.getPixel((int) e[0], (int) e[1]));
        assertEquals(glasses, b.getPixel((int) e[2], (int) e[3]));
        assertEquals(GREY, b.getPixel(100, 130)); // the mouth stays bare
    }

    // Hair pattern lays a style over the head; hair colour then tints it. Hair colour before a
    // pattern, or after a pick from the glasses list, only asks for a pattern.
    @Test
    public void hairPatternCoversTheHeadAndHairColourTintsIt() {
        by_MakeUp a = start();
        RecyclerView list = a.findViewById(R.id.recycleMakeUpBottom);
        click(a, R.id.linMakeUpHairColor);
        assertEquals("select hair pattern first", ShadowToast.getTextOfLatestToast());
        tapItem(a, 0);
        ShadowToast.reset();
        click(a, R.id.linMakeUpHairColor);
        assertEquals("select hair pattern first", ShadowToast.getTextOfLatestToast());

        click(a, R.id.linMakeUpHair1);
        assertEquals(best_by_Global.hairThumb.length, list.getAdapter().getItemCount());
        tapItem(a, 0);
        assertEquals(1, faceStickers(a)); // the glasses gave way
        int hair = centreColour(best_by_Global.hairStyle[0]);
        // the face box of the photo starts 40 px down; the style reaches above it
        assertEquals(hair, shot(a.photoFrame).getPixel(100, 20));

        ShadowToast.reset();
        click(a, R.id.linMakeUpHairColor);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(best_by_BeautyHelper.colorPaletteHairColor.length, list.getAdapter().getItemCount());
        tapItem(a, 4);
        int c = best_by_BeautyHelper.colorPaletteHairColor[4];
        int tinted = Color.argb(255, Color.red(hair) * Color.red(c) / 255, Color.green(hair) * Color.green(c) / 255,
                Color.blue(hair) * Color.blue(c) / 255 + 1);
        assertNear(tinted, shot(a.photoFrame).getPixel(100, 20));
    }

    // Close takes the face stickers away; Done1 bakes them, without handles, into the photo.
    @Test
    public void closeDropsFaceStickersAndApplyBakesThem() {
        by_MakeUp a = start();
        tapItem(a, 0);
        closeFacePanel(a);
        assertEquals(0, faceStickers(a));
        assertEquals(View.GONE, a.findViewById(R.id.relMakeUpBottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.hscMakeUpBottom).getVisibility());
        float[] e = eyes(a);
        assertEquals(GREY, shot(a.photoFrame).getPixel((int) e[0], (int) e[1]));

        a = start();
        tapItem(a, 0);
        click(a, R.id.linMakeUpDone1);
        assertEquals(0, faceStickers(a));
        assertEquals(View.GONE, a.findViewById(R.id.relMakeUpBottom).getVisibility());
        Bitmap photo = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgMakeUpBitmap)).getDrawable()).getBitmap();
        assertEquals(centreColour(best_by_Global.goggles[0]), photo.getPixel((int) e[0], (int) e[1]));
        // the sticker's border ran 60 px below the glasses, at y 153
        assertEquals(GREY, photo.getPixel(100, 153));
    }

    // A photo too small for a face: the screen says so, and a pick from the face panel then says so too.
    @Test
    public void withoutAFaceThePanelSaysSoInsteadOfCrashing() {
        by_Option.bit = Bitmap.createBitmap(600, 3, Bitmap.Config.ARGB_8888);
        by_MakeUp a = start();
        assertEquals("Could not find face...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tapItem(a, 0);
        assertEquals("Could not find face...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, faceStickers(a));
    }

    // Done saves the flattened photo, without the sticker's border, and opens the filter
    // screen on it.
    @Test
    public void doneSavesTheFlatPhotoAndOpensTheFilterScreen() {
        by_MakeUp a = start();
        closeFacePanel(a);
        ((ViewGroup) a.findViewById(R.id.id_sticker)).getChildAt(0).findViewById(R.id.stickerImageView).performClick();
        idle();
        click(a, R.id.linMakeUpDone);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(best_by_FilterActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("imagePath");
        assertTrue(path.startsWith(best_by_Global.FOLDER_NAME));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(200, saved.getWidth());
        assertEquals(centreColour(R.drawable.make_glasses_00001), saved.getPixel(100, 100));
        assertEquals(GREY, saved.getPixel(58, 50)); // no delete handle
    }

    // A crop as tall as the room by_Option keeps for it (screen less 4 dp across, 109 dp down) shows at
    // its own size with the face panel and with the galleries, and Done saves it at that size.
    @Test
    public void aPhotoFittedToItsRoomShowsAndSavesAtItsOwnSize() {
        int w = 289, h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels
                - best_by_Global.dpToPx(RuntimeEnvironment.getApplication(), 109);
        by_Option.bit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        by_MakeUp a = start();
        View photo = a.findViewById(R.id.imgMakeUpBitmap);
        assertEquals(w + "x" + h, photo.getWidth() + "x" + photo.getHeight());
        closeFacePanel(a);
        assertEquals(w + "x" + h, photo.getWidth() + "x" + photo.getHeight());
        click(a, R.id.linMakeUpDone);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(a).getNextStartedActivity().getStringExtra("imagePath"));
        assertEquals(w + "x" + h, saved.getWidth() + "x" + saved.getHeight());
    }

    // Done: a failed save asks to try again and opens nothing; taps within a second of the last
    // are ignored.
    @Test
    public void doneReportsAFailedSaveAndIgnoresQuickRepeats() throws Exception {
        by_MakeUp a = start();
        File notAFolder = new File(Environment.getExternalStorageDirectory(), "file");
        assertTrue(notAFolder.createNewFile());
        best_by_Global.FOLDER_NAME = notAFolder.getPath() + "/";
        click(a, R.id.linMakeUpDone);
        assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        best_by_Global.FOLDER_NAME = Environment.getExternalStorageDirectory().getPath() + "/saved/";
        click(a, R.id.linMakeUpDone);
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        click(a, R.id.linMakeUpDone);
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }
}
