/*
 * Robolectric tests that drive the home screen, the crop screen, My Creation and the share screen
 * through real clicks, touches and activity results, then check which activity each screen starts
 * and what it leaves in static fields such as by_Option.bit and best_Glob. A class-wide shadow
 * sends MediaStore bitmap reads to the framework's own code, so a PNG registered for a uri decodes
 * to its real pixels. The helpers build plain or four-colour bitmaps, encode them as PNG and write
 * them to files. Before each test, reset points the static folder paths at that test's storage and
 * clears the static pick flags. A typical test calls home(granted), clicks a tile, feeds back a
 * result, builds the next screen with start and checks where Done leads.
 */
package com.dravanix.makeupcamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanix.makeupcamera.activities.best_by_MyCreationActivity;
import com.dravanix.makeupcamera.activities.best_by_ShareActivity;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.accessories.by_Beauty;
import com.dravanix.makeupcamera.name.accessories.by_MakeUp;
import com.dravanix.makeupcamera.name.accessories.by_Option;
import com.dravanix.makeupcamera.name.selfie.best_Act_Camera_Preview;
import com.dravanix.makeupcamera.utils.best_Glob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Home screen, photo intake, crop, My Creation and share screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenTest.GalleryRead.class)
public class HomeScreenTest {

    /** Robolectric's MediaStore hands back a blank 100x100 picture; the framework's own code reads the uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryRead {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) {
            // The @Direct call runs the framework method itself, which opens the uri through the
            // resolver and decodes the stream, so bytes a test registers with registerInputStream
            // come back as their real pixels.
            return reflector(Real.class).getBitmap(cr, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Real {
            @Static @Direct Bitmap getBitmap(ContentResolver cr, Uri uri);
        }
    }

    /**
     * Order matters: the permission test compares the requested array to this one element by
     * element and reuses it for the grant result it feeds back.
     */
    static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER};
    /**
     * Uri the fake gallery answers with; pickFromGallery registers a PNG stream under it before
     * handing it back.
     */
    static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    @Before
    public void reset() {
        // the folder fields are fixed at class load; external storage is a new folder per test
        String ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        best_by_Global.FOLDER_NAME = ext + "/Selfie Beauty Camera/";
        best_by_Global.TEMP_FOLDER_NAME = best_by_Global.FOLDER_NAME + "temp/";
        best_by_Global.BICHOOSER_FOLDER = ext + "/bichooser/";
        // These statics outlive an activity and a test, so a pick flag, photo or crop flag left by
        // one test could steer which screen opens in the next.
        by_Option.pickForBeauty = by_Option.pickForMakeup = false;
        by_Option.bit = null;
        best_Act_Camera_Preview.flag_camera_crop = false;
    }

    static by_Option home(boolean granted) {
        // Grants go to the application before launch, so the home screen finds them already held;
        // with false nothing is granted and a tile has to ask.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), by_Option.class.getName());
        // setup() runs create, start and resume and makes the window visible, so tiles can be
        // clicked at once.
        return Robolectric.buildActivity(by_Option.class, launcher).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early when a screen started some other activity, before the wrong one is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Four colour quadrants: red, green / blue, yellow. */
    static Bitmap quadrants(int size) {
        // With size 200, h is 100, so (10,10) is red, (150,10) green, (10,150) blue and (150,150)
        // yellow; with an odd size the extra row and column fall in the lower and right halves.
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        int h = size / 2;
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                b.setPixel(x, y, y < h ? (x < h ? Color.RED : Color.GREEN) : (x < h ? Color.BLUE : Color.YELLOW));
        return b;
    }

    static Bitmap plain(int color, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static byte[] png(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so decoded pixels match the colours exactly; the quality of 100 has no
        // effect for this format.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static File write(File file, byte[] bytes) throws Exception {
        // Parent folders are made first because each test starts on empty external storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Returned so a caller can chain setLastModified or keep the path.
        return file;
    }

    static void assertAll(int color, Bitmap b) {
        // w and h are the last pixel indices: for a 200 by 200 bitmap the probes are (1,1),
        // (198,1), (99,99), (1,198) and (198,198), which are the centre and points one pixel in
        // from each edge.
        int w = b.getWidth() - 1, h = b.getHeight() - 1;
        // Comparing hex strings makes a failure read as two ARGB values, such as ff0000ff against
        // ffff0000.
        for (int[] p : new int[][]{{1, 1}, {w - 1, 1}, {w / 2, h / 2}, {1, h - 1}, {w - 1, h - 1}})
            assertEquals(Integer.toHexString(color), Integer.toHexString(b.getPixel(p[0], p[1])));
    }

    /** A gallery tile: the picker is started, and the gallery answers with a picture. */
    static Intent pickFromGallery(by_Option home, int tile, Bitmap photo) {
        home.findViewById(tile).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        // The tile must start a gallery pick before anything is fed back.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The stream is registered before the result is delivered, so reading the uri while the
        // result is handled finds these bytes through the real getBitmap.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(PICKED, new ByteArrayInputStream(png(photo)));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        // Whatever the home screen starts next, normally the crop screen, which callers then check
        // through start.
        return shadowOf(home).getNextStartedActivity();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and the meta state is 0, so each call
        // sends one single-pointer event at the given view coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void homeOpensWithItsFourTiles() {
        by_Option home = home(false);
        // The wait dialog is already open right after setup, before the looper has run.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the ad load answers with an error
        assertFalse("the ad wait dialog closes on the error", wait.isShowing());
        // Tiles and labels pair up by index, and each tile's first child must be its label
        // TextView.
        int[] tiles = {R.id.mainOptionCamera, R.id.mainOptionBeautys, R.id.mainOPtionMakeup, R.id.linMyCreation};
        String[] labels = {"Beauty Camera", "Beauty", "Makeup", "My Creation"};
        for (int i = 0; i < tiles.length; i++) {
            ViewGroup tile = home.findViewById(tiles[i]);
            assertTrue(tile.isShown() && tile.hasOnClickListeners());
            assertEquals(labels[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void missingPermissionIsAskedAndADenialShowsTheDialog() {
        by_Option home = home(false);
        home.findViewById(R.id.mainOptionCamera).performClick();
        assertArrayEquals(PERMS, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity, so it is taken off the
        // queue here before checking that no camera intent followed.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity()); // no camera

        // Only the first permission is denied, since 0 is PERMISSION_GRANTED; one denial is enough
        // to bring up the dialog.
        int[] denied = {PackageManager.PERMISSION_DENIED, 0, 0, 0};
        home.onRequestPermissionsResult(555, PERMS, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later only closes the dialog and starts nothing.
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onRequestPermissionsResult(555, PERMS, denied);
        dialog = ShadowDialog.getLatestDialog();
        // Done opens the app's details page in system settings, addressed by a package uri, and
        // shows a toast.
        dialog.findViewById(R.id.btnDone).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.dravanix.makeupcamera", settings.getDataString());
        assertEquals("Please Give Permission First !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beautyCameraPhotoIsCroppedByTheUserForTheMakeupScreen() {
        by_Option home = home(true);
        home.findViewById(R.id.mainOptionCamera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers with a bitmap under the data extra: a 200 px picture with red, green,
        // blue and yellow quarters.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", quadrants(200)));

        best_CropActivity crop = start(best_CropActivity.class, shadowOf(home).getNextStartedActivity());
        View frame = ((ViewGroup) crop.findViewById(R.id.frameCrop)).getChildAt(0);
        // The crop frame is taken to be the largest square that fits the view, less half of 24 dp
        // on each side, and centred; for a 300 by 400 view with a 12 px margin, size is 276, left
        // 12, top 62 and the centre (150,200).
        float margin = best_by_Global.dpToPx(crop, 24) / 2f;
        float size = Math.min(frame.getWidth(), frame.getHeight()) - 2 * margin;
        float left = (frame.getWidth() - size) / 2, top = (frame.getHeight() - size) / 2;
        float cx = left + size / 2, cy = top + size / 2;
        // resize: the top left corner goes to the middle, leaving the yellow quarter
        touch(frame, MotionEvent.ACTION_DOWN, left, top);
        touch(frame, MotionEvent.ACTION_MOVE, cx, cy);
        touch(frame, MotionEvent.ACTION_UP, cx, cy);
        // move: dragged far to the left, the frame stops at the photo's edge, on the blue quarter
        float in = cx + size / 4;
        touch(frame, MotionEvent.ACTION_DOWN, in, in - cx + cy);
        touch(frame, MotionEvent.ACTION_MOVE, in - 1000, in - cx + cy);
        touch(frame, MotionEvent.ACTION_UP, in - 1000, in - cx + cy);
        crop.findViewById(R.id.btnCropDone).performClick();

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(by_MakeUp.class.getName(), next.getComponent().getClassName());
        // Blue at every probe means both steps held: the resize kept only the lower right quarter,
        // and the move shifted it onto the lower left one.
        assertAll(Color.BLUE, by_Option.bit);
        assertFalse(best_Act_Camera_Preview.flag_camera_crop);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void beautyGalleryPhotoGoesThroughCropToBeauty() {
        by_Option home = home(true);
        // A 150 by 100 green picture through the Beauty tile, with the crop frame left as it
        // opened.
        best_CropActivity crop = start(best_CropActivity.class, pickFromGallery(home, R.id.mainOptionBeautys,
                plain(Color.GREEN, 150, 100)));
        crop.findViewById(R.id.btnCropDone).performClick();

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(by_Beauty.class.getName(), next.getComponent().getClassName());
        // The Beauty screen receives a saved file path in imagePath rather than the shared bitmap.
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("imagePath"));
        assertEquals(by_Option.bit.getWidth(), saved.getWidth());
        // An untouched frame keeps the photo's 3:2 shape; the 0.02 allows for rounding, so 301 by
        // 200 (1.505) still passes.
        assertEquals(150f / 100, (float) saved.getWidth() / saved.getHeight(), 0.02f);
        int mid = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2); // a JPEG: near green
        assertTrue(Color.red(mid) < 16 && Color.green(mid) > 240 && Color.blue(mid) < 16);
        assertFalse(by_Option.pickForBeauty);
    }

    @Test
    public void makeupGalleryPhotoGoesThroughCropToTheMakeupScreen() {
        by_Option home = home(true);
        best_CropActivity crop = start(best_CropActivity.class, pickFromGallery(home, R.id.mainOPtionMakeup,
                plain(Color.RED, 80, 120)));
        crop.findViewById(R.id.btnCropDone).performClick();

        assertEquals(by_MakeUp.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertAll(Color.RED, by_Option.bit);
        // fitted into the room the makeup screen has
        assertTrue(by_Option.bit.getWidth() <= by_Option.bitmapWidth && by_Option.bit.getHeight() <= by_Option.bitmapHeight);
        // The tall photo is scaled until its height fills the room; an 800 px high room gives
        // about 533 by 800.
        assertEquals(by_Option.bitmapHeight, by_Option.bit.getHeight());
        assertFalse(by_Option.pickForMakeup);
    }

    @Test
    public void anUnfinishedBeautyPickDoesNotSendTheNextCameraOrMakeupPhotoToBeauty() {
        by_Option home = home(true);
        best_CropActivity crop = start(best_CropActivity.class, pickFromGallery(home, R.id.mainOptionBeautys,
                plain(Color.GREEN, 100, 100)));
        // Back leaves the crop without opening a screen, so the Beauty pick is left unfinished.
        crop.findViewById(R.id.btnCropBack).performClick();
        assertTrue(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());

        home.findViewById(R.id.mainOptionCamera).performClick();
        // A camera photo taken after that must still reach the makeup screen, not Beauty.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", plain(Color.RED, 100, 100)));
        crop = start(best_CropActivity.class, shadowOf(home).getNextStartedActivity());
        crop.findViewById(R.id.btnCropDone).performClick();
        assertEquals(by_MakeUp.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.mainOptionBeautys).performClick();
        // A cancelled Beauty pick starts nothing, and the Makeup pick that follows must not be
        // sent to Beauty because of it.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        crop = start(best_CropActivity.class, pickFromGallery(home, R.id.mainOPtionMakeup, plain(Color.RED, 100, 100)));
        crop.findViewById(R.id.btnCropDone).performClick();
        assertEquals(by_MakeUp.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    // a photo handed back through the image chooser (request 291) opens the crop on that photo
    @Test
    public void aChooserPickOpensTheCropOnThePickedPhoto() {
        by_Option home = home(true);
        Uri picked = Uri.parse("content://picker/photo.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(png(plain(Color.BLUE, 60, 60))));
        // Request code 291 is delivered straight to the home screen, with no picker started first.
        home.onActivityResult(291, Activity.RESULT_OK, new Intent().setData(picked));
        start(best_CropActivity.class, shadowOf(home).getNextStartedActivity());
        assertAll(Color.BLUE, by_Option.bit);
    }

    @Test
    public void cropOpensTheFileItIsGiven() throws Exception {
        // The photo goes to the temp folder and is passed only as an imagePath extra, with no home
        // screen involved; with the pick flags cleared, Done leads to the makeup screen.
        File photo = write(new File(best_by_Global.TEMP_FOLDER_NAME, "p.png"), png(plain(Color.BLUE, 60, 60)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), best_CropActivity.class)
                .putExtra("imagePath", photo.getPath());
        best_CropActivity crop = start(best_CropActivity.class, intent);
        crop.findViewById(R.id.btnCropDone).performClick();
        assertEquals(by_MakeUp.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertAll(Color.BLUE, by_Option.bit);
    }

    @Test
    public void myCreationListsNewestFirstAndATapIsShared() throws Exception {
        by_Option home = home(true);
        home.findViewById(R.id.linMyCreation).performClick();
        // The intent is taken before the files exist, so the files written next are already there
        // when the list activity is built.
        Intent open = shadowOf(home).getNextStartedActivity();
        File folder = new File(Environment.getExternalStorageDirectory(), best_Glob.Edit_Folder_name);
        // a.jpg holds PNG bytes, and the decoder goes by content rather than extension; its time
        // of 1,000,000 ms is older than b.png's 2,000,000, so b.png must be listed first.
        write(new File(folder, "a.jpg"), png(plain(Color.RED, 40, 40))).setLastModified(1_000_000L);
        File newest = write(new File(folder, "b.png"), png(plain(Color.GREEN, 40, 40)));
        newest.setLastModified(2_000_000L);

        best_by_MyCreationActivity list = start(best_by_MyCreationActivity.class, open);
        GridView grid = list.findViewById(R.id.gridMyCreation);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.txtMyCreationEmpty).getVisibility());
        // Position 0 is the newest file: the tap loads it into best_Glob.finalBitmap and keeps its
        // path in shareuri.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(Color.GREEN, best_Glob.finalBitmap.getPixel(20, 20));
        assertEquals(newest.getAbsolutePath(), best_Glob.shareuri);

        best_by_ShareActivity share = start(best_by_ShareActivity.class, shadowOf(list).getNextStartedActivity());
        ImageView shown = share.findViewById(R.id.imgShare);
        // The share screen shows the same bitmap object the list loaded, not a fresh decode.
        assertSame(best_Glob.finalBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and its stream is a file uri for the
        // tapped path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(newest), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anEmptyMyCreationSaysSo() {
        // Nothing is written first, and external storage is empty at the start of each test.
        best_by_MyCreationActivity list = start(best_by_MyCreationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), best_by_MyCreationActivity.class));
        TextView empty = list.findViewById(R.id.txtMyCreationEmpty);
        assertTrue(empty.isShown());
        assertEquals("Nothing saved yet.", empty.getText().toString());
    }

    /** The media store stand-in: it has a row (id 42) for one path. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Path that has a media store row; it is static so the provider instance Robolectric
         * builds can read the value the test sets.
         */
        static String indexed;
        /**
         * Last uri passed to delete; the test clears it first because static values carry over
         * between tests.
         */
        static Uri deleted;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            // Only the first selection argument is compared with the indexed path: a match gives
            // one row with id 42, and anything else gives an empty cursor.
            if (args[0].equals(indexed)) c.addRow(new Object[]{42L});
            return c;
        }
        /**
         * Records the uri and reports one row deleted.
         */
        @Override public int delete(Uri uri, String s, String[] a) { deleted = uri; return 1; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void backOnHomeClearsTheChooserFolder() throws Exception {
        // Registered under the media store authority, so the app's media store queries and deletes
        // reach this class.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        File inGallery = write(new File(best_by_Global.BICHOOSER_FOLDER, "IMG_1.jpg"), png(plain(Color.RED, 4, 4)));
        File notInGallery = write(new File(best_by_Global.BICHOOSER_FOLDER, "IMG_2.png"), png(plain(Color.RED, 4, 4)));
        // Only IMG_1 is indexed, so the back press has two cases: delete IMG_1's gallery row, and
        // hand IMG_2 to the media scanner.
        MediaStoreRows.indexed = inGallery.getPath();
        MediaStoreRows.deleted = null;

        by_Option home = home(true);
        home.onBackPressed();

        // The whole chooser folder is gone, not only its files.
        assertFalse(new File(best_by_Global.BICHOOSER_FOLDER).exists());
        // The row is deleted through the content uri built from id 42.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42"), MediaStoreRows.deleted);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(notInGallery.getPath()));
        assertTrue(home.isFinishing());
    }
}
