/*
 * Robolectric tests drive the selfie camera activity and its preview activity through their views,
 * as a user would. setUp grants the permissions and registers a back and a front camera with the
 * camera shadow. It also points the global folder at external storage and hands
 * ShadowPictureCamera a JPEG whose top half is red and whose bottom half is blue. Helpers start
 * the camera from its launcher entry, reach its open Camera by reflection through
 * cameraLoaders.myCamera, and run a capture up to the autofocus callback. The tests then check the
 * layout, timer, filters, switching, gallery picks, rotation and the files saved. The switch
 * value, the folder paths and the picture are static, so setUp resets them before every test and
 * tearDown clears the picture.
 */
package com.dravanix.makeupcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.host.ShadowPictureCamera;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.selfie.best_Act_Camera;
import com.dravanix.makeupcamera.name.selfie.best_Act_Camera_Preview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The selfie camera (best_Act_Camera) and its preview (best_Act_Camera_Preview). */
@RunWith(RobolectricTestRunner.class)
public class SelfieCameraTest {

    /**
     * Expected labels of the 21 filter strip items in child order, with NONE at index 0; the
     * filter test checks each child's overlay text and the name label against the entry at the
     * same index.
     */
    private static final String[] NAMES = {"NONE", "1977", "AMARO", "BRANNAN", "EARLYBIRD", "HEFE",
            "HUDSON", "INKWELL", "LOMO", "LORD KELVIN", "NASHVILLE", "RISE", "SIERRA", "SUTRO",
            "TOASTER", "VALENCIAL", "XPROLL", "MONOCHROME", "VIGNETTE", "GRAYSCALE", "SEPIA"};

    @Before
    public void setUp() {
        // Granted before the activity starts so its permission check passes; the denial test
        // revokes CAMERA again after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Id 0 faces back and id 1 faces front; with the switch value at 0,
        // opensWithPreviewAndNameNone expects id 1 to be the camera opened.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Static, so a value left by an earlier test would carry over into the next start; it is
        // reset to 0 for each test.
        best_Act_Camera.valueSwitchCamera = 0;
        // saved() and the temp.jpg check read FOLDER_NAME, and TEMP_FOLDER_NAME is built under it,
        // so both must point into the shadow's external storage.
        best_by_Global.FOLDER_NAME = Environment.getExternalStorageDirectory() + "/Selfie Beauty Camera/";
        best_by_Global.TEMP_FOLDER_NAME = best_by_Global.FOLDER_NAME + "temp/";
        // the sensor's landscape shot: top half red, bottom half blue
        Bitmap shot = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // First fills the whole 80x60 bitmap blue; a second canvas clipped to rows 0 to 29 then
        // paints red, leaving 30 red rows above 30 blue rows.
        new Canvas(shot).drawColor(Color.BLUE);
        Canvas top = new Canvas(shot);
        top.clipRect(0, 0, 80, 30);
        top.drawColor(Color.RED);
        // The capture returns these JPEG bytes; red() and blue() allow for the colour shift that
        // JPEG encoding can cause.
        ShadowPictureCamera.setPicture(jpeg(shot));
        // Makes AsyncTask work run inline on the calling thread, so the preview's background step
        // has finished by the time capture() returns from idle(0).
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // The picture is held statically by the shadow, so clearing it stops one test's shot
        // reaching another.
        ShadowPictureCamera.setPicture(null);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // Registering the info lets the shadowed Camera report this facing for the id;
        // oneCameraHidesSwitch clears the list and adds one camera.
        ShadowCamera.addCameraInfo(id, info);
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the colours close to the source, so the red and blue thresholds still
        // hold after decoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Starts the camera from its launcher entry in the manifest. */
    private static best_Act_Camera start() {
        // Resolves MAIN/LAUNCHER within this app's package and fails unless best_Act_Camera is
        // among the matches, so a lost manifest entry fails every test that calls start().
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        boolean listed = false;
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // The OR keeps listed true once any entry matches, whatever order the package manager
            // returns.
            listed |= entry.activityInfo.name.equals(best_Act_Camera.class.getName());
        }
        assertTrue("no launcher entry", listed);
        launcher.setClass(RuntimeEnvironment.getApplication(), best_Act_Camera.class);
        // setup() takes the activity through create, start and resume, so the camera is already
        // open when start() returns.
        return Robolectric.buildActivity(best_Act_Camera.class, launcher).setup().get();
    }

    private static void idle(long ms) {
        // Advances the paused main looper clock by ms and runs the posts that fall due; idle(0)
        // runs only what is already due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String name(best_Act_Camera camera) {
        // txtCameraGPU is the label that shows the current filter name.
        return ((TextView) view(camera, R.id.txtCameraGPU)).getText().toString();
    }

    /** Taps capture, lets the camera take the shot and opens the preview it starts. */
    private static best_Act_Camera_Preview capture(best_Act_Camera camera) {
        // The looper runs before focus(), because focus() asserts that autofocus was requested;
        // the preview is only started once the callback has fired.
        view(camera, R.id.ibCapture).performClick();
        idle(0);
        focus(camera);
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertNotNull("capture started nothing", next);
        assertEquals(best_Act_Camera_Preview.class.getName(), next.getComponent().getClassName());
        // The preview is built from the very intent the camera started, so its extras arrive
        // unchanged.
        best_Act_Camera_Preview preview = Robolectric.buildActivity(best_Act_Camera_Preview.class, next).setup().get();
        idle(0); // the preview's AsyncTask runs on the looper (see setUp)
        return preview;
    }

    /** The camera has no continuous focus: the shot waits for one autofocus pass. */
    private static void focus(best_Act_Camera camera) {
        Camera open = openCamera(camera);
        // Fails if the shot goes ahead without an autofocus request; the callback is then fired
        // with success true so the capture continues.
        assertTrue(shadowOf(open).hasRequestedAutoFocus());
        shadowOf(open).invokeAutoFocusCallback(true, open);
    }

    private static Bitmap shown(best_Act_Camera_Preview preview) {
        // Returns null when the image view has no drawable yet.
        BitmapDrawable d = (BitmapDrawable) ((ImageView) view(preview, R.id.imgCameraPreview)).getDrawable();
        return d == null ? null : d.getBitmap();
    }

    /** Red at one side and blue at the other, along x (across) or y (down). */
    private static void assertHalves(Bitmap b, boolean across) {
        int w = b.getWidth(), h = b.getHeight();
        // Samples the midline at the quarter and three-quarter points of the chosen axis; for an
        // 80-wide image across, these are x = 20 and x = 60 at y = h/2.
        int first = across ? b.getPixel(w / 4, h / 2) : b.getPixel(w / 2, h / 4);
        int second = across ? b.getPixel(3 * w / 4, h / 2) : b.getPixel(w / 2, 3 * h / 4);
        // Either colour may come first, so a mirrored image passes as well.
        assertTrue(Integer.toHexString(first) + " " + Integer.toHexString(second),
                red(first) && blue(second) || blue(first) && red(second));
    }

    private static boolean red(int c) {
        // The margins of 200 and 60 absorb JPEG rounding while still telling red from blue.
        return Color.red(c) > 200 && Color.blue(c) < 60;
    }

    private static boolean blue(int c) {
        return Color.blue(c) > 200 && Color.red(c) < 60;
    }

    private static File[] saved() {
        // Lists only the .jpg files directly in FOLDER_NAME, leaving out temp.jpg; File.listFiles
        // returns null if the folder does not exist.
        return new File(best_by_Global.FOLDER_NAME).listFiles((dir, n) -> n.endsWith(".jpg") && !n.equals("temp.jpg"));
    }

    @Test
    public void opensWithPreviewAndNameNone() {
        best_Act_Camera camera = start();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertFalse(shadowOf(openCamera(camera)).isReleased());
        assertEquals("NONE", name(camera));
        assertEquals(View.VISIBLE, view(camera, R.id.txtCameraGPU).getVisibility());
        assertEquals(View.VISIBLE, view(camera, R.id.mViewBack).getVisibility());
        // After 1 s the back cover hides and the GL surface shows; after 4 s more, 5 s in all, the
        // name label hides.
        idle(1000);
        assertEquals(View.INVISIBLE, view(camera, R.id.mViewBack).getVisibility());
        assertEquals(View.VISIBLE, view(camera, R.id.cameraGLSurfaceView1).getVisibility());
        idle(4000);
        assertEquals(View.INVISIBLE, view(camera, R.id.txtCameraGPU).getVisibility());
    }

    @Test
    public void deniedCameraPermissionClosesTheScreen() {
        // Revokes CAMERA after setUp's grant; the result is then fed back by hand with request
        // code 111.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        best_Act_Camera camera = start();
        assertNotNull(shadowOf(camera).getLastRequestedPermission());
        camera.onRequestPermissionsResult(111, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(camera.isFinishing());
    }

    @Test
    public void filterStripListsTheFiltersAndShowsTheTappedName() throws Exception {
        best_Act_Camera camera = start();
        // Opening the filter strip disables capture until the down arrow closes it again.
        view(camera, R.id.ibEdit).performClick();
        assertEquals(View.VISIBLE, view(camera, R.id.linHSCFilter).getVisibility());
        assertFalse(view(camera, R.id.ibCapture).isEnabled());
        LinearLayout strip = view(camera, R.id.hscLinGPU);
        assertEquals(21, strip.getChildCount());
        Object before = filter(camera);
        Set<Class<?>> classes = new HashSet<>();
        for (int i = 1; i <= 21; i++) {
            // i runs from 1 to 21, so index goes 1 to 20 and then 0; the last tap returns from
            // SEPIA to NONE and checks that NONE also installs a new filter.
            int index = i % 21; // ends on NONE, back from SEPIA
            View item = strip.getChildAt(index);
            assertEquals(NAMES[index], ((TextView) item.findViewById(R.id.txtOverlay)).getText().toString());
            // The filter image views carry the ids 0 to 20, which equal their strip positions.
            ImageView tap = view(camera, index);
            // 48 dp in pixels; at density 1 this is 48 px, at density 2 it is 96 px.
            int touch = Math.round(48 * camera.getResources().getDisplayMetrics().density);
            assertTrue("tap target too small", tap.getWidth() >= touch && tap.getHeight() >= touch);
            tap.performClick();
            assertEquals(NAMES[index], name(camera));
            assertEquals(Color.BLACK, ((ColorDrawable) tap.getBackground()).getColor());
            // the preview's filter (GPUImage cannot render on the host)
            assertTrue("filter " + NAMES[index] + " did not change the preview", filter(camera) != before);
            before = filter(camera);
            classes.add(before.getClass());
        }
        // 21 distinct classes means no two strip items share a filter type.
        assertEquals(21, classes.size());
        idle(5000);
        assertEquals(View.INVISIBLE, view(camera, R.id.txtCameraGPU).getVisibility());

        view(camera, R.id.inDownArrow).performClick();
        assertEquals(View.INVISIBLE, view(camera, R.id.linHSCFilter).getVisibility());
        assertEquals(View.VISIBLE, view(camera, R.id.linCameraUpper).getVisibility());
        assertTrue(view(camera, R.id.ibCapture).isEnabled());

        // ibFilter selects some filter; the name shown must be in NAMES, and only that item's
        // background is black while every other one is white.
        view(camera, R.id.ibFilter).performClick();
        String picked = name(camera);
        int index = Arrays.asList(NAMES).indexOf(picked);
        assertTrue(picked, index >= 0);
        for (int i = 0; i < 21; i++) {
            int colour = ((ColorDrawable) ((View) view(camera, i)).getBackground()).getColor();
            assertEquals(i == index ? Color.BLACK : Color.WHITE, colour);
        }
    }

    private static Object filter(best_Act_Camera camera) throws Exception {
        // mFilter is read by reflection because the test has no other way to observe which filter
        // the preview uses.
        java.lang.reflect.Field f = best_Act_Camera.class.getDeclaredField("mFilter");
        f.setAccessible(true);
        return f.get(camera);
    }

    @Test
    public void timerCountsDownBeforeCapture() {
        best_Act_Camera camera = start();
        view(camera, R.id.ibTimer).performClick();
        assertEquals(View.VISIBLE, view(camera, R.id.linSeekBarTime).getVisibility());
        ((SeekBar) view(camera, R.id.seekBarCameraTime)).setProgress(3);
        TextView count = view(camera, R.id.txtCameraCountDown);
        assertEquals("3", count.getText().toString());
        // the host runs each one-second fade at once, so the steps are recorded as they show
        List<String> steps = new ArrayList<>();
        count.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable e) {
                // Records each text change together with whether autofocus had been requested; the
                // expected list shows the request happens only when the countdown text is cleared
                // after "1".
                steps.add(e + (shadowOf(openCamera(camera)).hasRequestedAutoFocus() ? " shot" : ""));
            }
        });
        view(camera, R.id.ibCapture).performClick();
        // Pressing capture hides the seek bar row before the countdown runs.
        assertEquals(View.GONE, view(camera, R.id.linSeekBarTime).getVisibility());
        idle(3000);
        assertEquals(Arrays.asList("3", "2", "1", " shot"), steps);
        focus(camera);
        assertEquals(best_Act_Camera_Preview.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void squareShowsTheMasksAndRectangleHidesThem() {
        best_Act_Camera camera = start();
        View frame = view(camera, R.id.relativeCamera);
        View mask1 = view(camera, R.id.mView1);
        View mask2 = view(camera, R.id.mView2);
        // The rectangle button switches to square mode, showing both masks and the square button.
        view(camera, R.id.ibPhotoRectangle).performClick();
        idle(0);
        assertEquals(View.VISIBLE, mask1.getVisibility());
        assertEquals(View.VISIBLE, mask2.getVisibility());
        assertEquals(View.VISIBLE, view(camera, R.id.ibPhotoSquare).getVisibility());
        // the window left between the masks is square
        assertEquals(frame.getWidth(), mask2.getTop() - mask1.getBottom());
        assertEquals(0, mask1.getTop());
        assertEquals(frame.getHeight(), mask2.getBottom());
        view(camera, R.id.ibPhotoSquare).performClick();
        assertEquals(View.INVISIBLE, mask1.getVisibility());
        assertEquals(View.INVISIBLE, mask2.getVisibility());
        assertEquals(View.VISIBLE, view(camera, R.id.ibPhotoRectangle).getVisibility());
    }

    @Test
    public void switchChangesTheCamera() throws Exception {
        best_Act_Camera camera = start();
        Camera front = openCamera(camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Without this, the first tap would fall inside the 2.5 s guard measured from near time
        // zero and be ignored.
        idle(3000); // the host clock starts near 0, inside the switch's 2.5 s guard
        view(camera, R.id.ibSwitchCamera).performClick();
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Camera back = openCamera(camera);
        // a second tap within 2.5 s is ignored
        view(camera, R.id.ibSwitchCamera).performClick();
        // The back camera is not released, so the second tap neither closed it nor reopened the
        // front one.
        assertFalse(shadowOf(back).isReleased());
        assertEquals(View.VISIBLE, view(camera, R.id.ibSwitchCamera).getVisibility());
    }

    @Test
    public void oneCameraHidesSwitch() {
        // With only a back camera registered, the switch button is gone and id 0 is opened.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        best_Act_Camera camera = start();
        assertEquals(View.GONE, view(camera, R.id.ibSwitchCamera).getVisibility());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    private static Camera openCamera(best_Act_Camera camera) {
        try {
            Object loader = camera.cameraLoaders;
            // getField finds only public fields, so myCamera must be public on the loader's class.
            java.lang.reflect.Field f = loader.getClass().getField("myCamera");
            f.setAccessible(true);
            return (Camera) f.get(loader);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent pick(best_Act_Camera camera, String name, Bitmap image) {
        view(camera, R.id.ibGallery).performClick();
        Intent chooser = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The last path segment carries the file name; the gif test relies on the name alone,
        // since the bytes are always JPEG.
        Uri uri = Uri.parse("content://gallery/" + name);
        // The shadow resolver serves these JPEG bytes when the activity opens the uri.
        shadowOf(camera.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(image)));
        shadowOf(camera).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle(0);
        // Returns the activity started after the result, or null when nothing was started, as in
        // the gif case.
        return shadowOf(camera).getNextStartedActivity();
    }

    @Test
    public void galleryOpensCropWithThePickedImage() {
        best_Act_Camera camera = start();
        Intent crop = pick(camera, "photo.jpg", Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888));
        assertEquals(best_CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen receives a file path extra; decoding that file must give back the picked
        // image's 50x40 size.
        Bitmap picked = BitmapFactory.decodeFile(crop.getStringExtra("imagePath"));
        assertEquals(50, picked.getWidth());
        assertEquals(40, picked.getHeight());
    }

    @Test
    public void galleryRefusesAGif() {
        best_Act_Camera camera = start();
        assertNull(pick(camera, "anim.gif", Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888)));
        // The bytes are a valid JPEG, so the refusal and its toast come from the .gif name.
        assertEquals("Image format not supported..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captureOpensThePreviewAndSavesThePhoto() {
        best_Act_Camera camera = start();
        // Switches to square mode, so the shown photo must have equal width and height.
        view(camera, R.id.ibPhotoRectangle).performClick(); // square
        best_Act_Camera_Preview preview = capture(camera);
        // Capturing finishes the camera screen once the preview has been started.
        assertTrue(camera.isFinishing());
        Bitmap photo = shown(preview);
        assertNotNull(photo);
        assertEquals(photo.getWidth(), photo.getHeight());
        assertHalves(photo, true);
        assertEquals(View.VISIBLE, view(preview, R.id.linCameraBottom).getVisibility());
        File[] files = saved();
        assertEquals(1, files.length);
        // The saved file's width matches the shown bitmap, so the file holds the square version.
        assertEquals(photo.getWidth(), BitmapFactory.decodeFile(files[0].getPath()).getWidth());
    }

    @Test
    public void previewRotateTurnsThePhotoAndEditOpensCrop() {
        best_Act_Camera_Preview preview = capture(start());
        Bitmap photo = shown(preview);
        // the landscape shot is shown upright: its top and bottom halves lie side by side
        int w = photo.getWidth(), h = photo.getHeight();
        // The 80x60 landscape shot is shown in portrait, so its red and blue halves lie side by
        // side along x.
        assertTrue(h > w);
        assertHalves(photo, true);
        // Rotating swaps width and height, stacks the halves along y, and rewrites the saved file
        // with width h.
        view(preview, R.id.linCameraRotate).performClick();
        Bitmap turned = shown(preview);
        assertEquals(h, turned.getWidth());
        assertEquals(w, turned.getHeight());
        assertHalves(turned, false);
        File file = saved()[0];
        assertEquals(h, BitmapFactory.decodeFile(file.getPath()).getWidth());

        view(preview, R.id.linCameraEdit).performClick();
        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertEquals(best_CropActivity.class.getName(), crop.getComponent().getClassName());
        // Edit hands the crop screen the saved file's path and keeps the file in place.
        assertEquals(file.getPath(), crop.getStringExtra("imagePath"));
        assertTrue(file.exists());
    }

    @Test
    public void previewDeleteAndBackRemoveThePhotoAndReturnToCamera() {
        // Both exits run from a fresh camera; each must delete the saved photo and temp.jpg and
        // start the camera again.
        for (boolean back : new boolean[]{false, true}) {
            best_Act_Camera_Preview preview = capture(start());
            assertEquals(1, saved().length);
            if (back) {
                preview.onBackPressed();
            } else {
                view(preview, R.id.linCameraDelete).performClick();
            }
            assertEquals(0, saved().length);
            assertFalse(new File(best_by_Global.FOLDER_NAME + "temp.jpg").exists());
            assertTrue(preview.isFinishing());
            assertEquals(best_Act_Camera.class.getName(),
                    shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
