/*
 * Sets up one emulated device, then launches each activity that the package manager resolves for
 * the app's launcher intent, one after another. The camera permission and the two cameras (back as
 * id 0, front as id 1) are registered once, before any activity starts. Each activity is then
 * built and brought to resumed state, the main looper is drained, and its window is drawn into a
 * bitmap that is saved as a PNG.
 */
package com.dravanix.makeupcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app on its host, Robolectric: each launcher activity of the manifest is launched as the
 * system launcher would, on a device with a front and a back camera, and its first screen is written
 * to target/first-screen-NAME.png. Run with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startEachLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Without this check, a manifest with no launcher entry would let the loop run zero times
        // and the run would pass while writing nothing.
        if (entries.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        for (ResolveInfo entry : entries) {
            // Copying the launcher intent keeps ACTION_MAIN and CATEGORY_LAUNCHER, so the activity
            // sees the same intent a home-screen launch gives it; the explicit component pins it
            // to this entry.
            Intent intent = new Intent(launcher).setComponent(new ComponentName(app, entry.activityInfo.name))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // asSubclass throws ClassCastException if the manifest names a class that is not an
            // Activity, which stops the run at that entry.
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs work the activity posted to the main thread during creation, so the screenshot
            // shows the screen after those posts rather than before them.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws for a zero width or height, so a decor view that was
            // never laid out fails here instead of saving an empty file.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws if that directory has no target folder.
            File png = new File("target/first-screen-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("started " + entry.activityInfo.name + ", first screen: " + png);
        }
    }
}
