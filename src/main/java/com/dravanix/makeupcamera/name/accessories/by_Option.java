/*
 * An activity that serves as a start menu. Each of its four click handlers first passes a runtime
 * permission check, then opens camera capture, a gallery pick, or the creations screen. A captured
 * or picked image is decoded into the static bitmap bit, and best_CropActivity is started to use
 * it. Static flags such as pickForBeauty and pickForMakeup are set before each pick so later
 * screens can read which path was taken. When the device is online at creation, a progress dialog
 * is shown and a Facebook interstitial is loaded after a delay. Pressing back deletes the chooser
 * folder before leaving.
 */
package com.dravanix.makeupcamera.name.accessories;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.activities.best_by_MyCreationActivity;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.selfie.best_Act_Camera_Preview;
import com.dravanix.makeupcamera.utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class by_Option extends AppCompatActivity implements ImageChooserListener {

    /**
     * Stays 0 until deleteRecursive stores Build.VERSION.SDK_INT in it; deleteFromGallery then
     * passes it to ScanFile.refreshAlbum.
     */
    int sdkVersion;

    /**
     * Shared by both gallery pickers, Beauty and Makeup, so onActivityResult cannot tell them
     * apart by request code; the static flags carry that difference.
     */
    private static final int RE_GALLERY = 1;
    /**
     * Holds the content Uri of the most recent gallery pick and is overwritten on every successful
     * RE_GALLERY result.
     */
    public static Uri imageUri;
    /**
     * Set by Beauty and Makeup before picking; Beauty Camera and Makeup clear pickForBeauty, which
     * sends the crop to by_Beauty.
     */
    public static boolean pickForBeauty = false;
    /**
     * Set to true only by Makeup. Nothing in this class sets it back to false, so it stays true
     * through later Beauty or camera picks in the same process.
     */
    public static boolean pickForMakeup = false;
    /**
     * The bitmap handed to best_CropActivity. The gallery, camera and GetImagePath paths each
     * write it just before starting that activity.
     */
    public static Bitmap bit;
    private static final int CAMERA_PIC_REQUEST = 101;
    private ProgressDialog progressDialog1;
    private ImageChooserManager bitmapChooser;
    private int chooserType;
    private String strPath;
    ProgressDialog progressDialog;
    public String selectBitmapPath;
    public static final String name = "grand";
    public Context myContex;

    /**
     * Display width minus 4 dp and height minus 109 dp, in pixels, computed in onCreate. They are
     * static so other screens can read them without an instance.
     */
    public static int bitmapWidth, bitmapHeight;
    float deviceWidth;
    float deviceHeight;
    private int screenWidth, screenHeight;

    public boolean boolMakeUp = false;
    private InterstitialAd interstitialAd;

    /**
     * Malformed input makes decode throw IllegalArgumentException; bytes
     * that are not an image give a null bitmap.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    public RelativeLayout mainOptionCamera;
    public RelativeLayout mainOptionBeautys;
    public RelativeLayout mainOPtionMakeup;
    public RelativeLayout linMyCreation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are applied before setContentView so the first layout pass already
        // covers the status bar area.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.best_activity_slash2);

        // An instance exists from the start, so loadintestial and onDestroy can call destroy on it
        // without a null check.
        interstitialAd = new InterstitialAd(by_Option.this, getString(R.string.fb_interstitial));
        // When offline, no dialog is shown and no ad is requested.
        if (isOnline()) {
            progress();
        }

        // Saved as a Context for GetImagePath and showDialog, which build intents and dialogs from
        // it.
        myContex = by_Option.this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The same width and height values are computed again into bitmapWidth and bitmapHeight
        // below.
        deviceWidth = displaymetrics.widthPixels
                - best_by_Global.dpToPx(this, 4);
        deviceHeight = displaymetrics.heightPixels
                - best_by_Global.dpToPx(this, 109);

        DisplayMetrics displaymetrics2 = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics2);

        bitmapWidth = displaymetrics2.widthPixels
                - best_by_Global.dpToPx(this, 4);
        bitmapHeight = displaymetrics2.heightPixels
                - best_by_Global.dpToPx(this, 109);
        // The raw display size with no dp margins, unlike the four values above.
        Display mdisp = ((WindowManager) (this.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        DisplayMetrics mdispDm = new DisplayMetrics();
        mdisp.getMetrics(mdispDm);

        screenWidth = mdispDm.widthPixels;
        screenHeight = mdispDm.heightPixels;

        mainOptionCamera = findViewById(R.id.mainOptionCamera);
        mainOptionBeautys = findViewById(R.id.mainOptionBeautys);
        mainOPtionMakeup = findViewById(R.id.mainOPtionMakeup);
        linMyCreation = findViewById(R.id.linMyCreation);
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null.
     * A network that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
            return true;
        return false;
    }

    /**
     * If any permission is missing, the request is sent and this tap does nothing, so the user
     * must tap again after granting. Otherwise it clears pickForBeauty and starts a capture whose
     * result arrives under CAMERA_PIC_REQUEST.
     */
    public void BeautyCamera(View view) {
        boolean isOpen = getCheckPermission();
        if (isOpen) {
            best_Act_Camera_Preview.flag_camera_crop = true;
            pickForBeauty = false;
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * Sets only pickForBeauty and leaves pickForMakeup as it was.
     */
    public void Beauty(View view) {
        boolean isOpen = getCheckPermission();
        if (isOpen) {
            pickForBeauty = true;
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, RE_GALLERY);
        }
    }

    public void Makeup(View view) {
        boolean isOpen = getCheckPermission();
        if (isOpen) {
            pickForMakeup = true;
            pickForBeauty = false;
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, RE_GALLERY);
        }
    }

    /**
     * Opening the creations screen goes through the same four-permission check as the pickers.
     */
    public void Creation(View view) {
        boolean isOpen = getCheckPermission();
        if (isOpen) {
            startActivity(new Intent(this, best_by_MyCreationActivity.class));
        }
    }

    /**
     * Checks run in order: a null path shows a toast, a GIF path shows the same toast, and a path
     * with readable dimensions opens the crop screen. A path that fails the dimension check
     * produces no message at all. Each outcome goes through runOnUiThread, so toasts and activity
     * starts run on the main thread whichever thread calls this.
     */
    private void verifyImagePath(String path) {
        if (path == null) {
            runOnUiThread(
                    new GetMessage());
        } else if (dontaccept(path)) {
            runOnUiThread(
                    new ImageChooseError());
        } else if (verifyImageHeightAndWidth(path))
            runOnUiThread(
                    new GetImagePath(path));
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Only the exact endings ".GIF" and ".gif" are rejected, so a path ending in ".Gif" passes.
     */
    public boolean dontaccept(String path) {
        return path.endsWith(".GIF") || path.endsWith(".gif");
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated. If the file
     * cannot be opened, the decode is never reached, outWidth stays at its default of 0, and the
     * method returns false.
     */
    private boolean verifyImageHeightAndWidth(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (FileInputStream inputStream = new FileInputStream(path)) {
            BitmapFactory.decodeStream(
                    inputStream, null, o);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return o.outWidth != 0 && o.outHeight != 0;
    }

    /**
     * Results from picking several images are ignored; only the single-image callback is handled.
     */
    @Override
    public void onImagesChosen(ChosenImages images) {
    }

    class GetMessage implements Runnable {
        @Override
        public void run() {
            showToast("Image format not supported..");
        }
    }

    /**
     * Decodes the whole file at full resolution into bit, then starts the crop screen from
     * myContex.
     */
    class GetImagePath implements Runnable {
        final String imagePath;

        GetImagePath(final String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public void run() {
            if (boolMakeUp) {
                bit = BitmapFactory.decodeFile(imagePath);
                startIntent(new Intent(myContex, best_CropActivity.class));
            } else {
                bit = BitmapFactory.decodeFile(imagePath);
                startIntent(new Intent(myContex, best_CropActivity.class));
            }
        }
    }

    class ImageChooseError implements Runnable {
        @Override
        public void run() {
            showToast("Image format not supported..");
        }
    }

    /**
     * Closes the "Photo Selection" dialog first. The stored path is also what GetError uses to
     * choose its message.
     */
    @Override
    public void onImageChosen(final ChosenImage image) {
        dismissDialog();
        selectBitmapPath = image.getFilePathOriginal();
        verifyImagePath(selectBitmapPath);
    }

    /**
     * reason is not shown. The toast text depends only on whether an earlier pick left
     * selectBitmapPath set.
     */
    @Override
    public void onError(final String reason) {
        by_Option.this.runOnUiThread(
                new GetError());
    }

    /**
     * Any exception is caught, including a NullPointerException when no dialog has been created
     * yet, so callers need not check the field.
     */
    public void dismissDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new manager and registers this activity as listener, so a result submitted after
     * the manager was lost still reaches onImageChosen or onError.
     */
    private void reinitializeImageChooser() {
        bitmapChooser = new ImageChooserManager(this, chooserType, true);
        bitmapChooser.setImageChooserListener(this);
        bitmapChooser.reinitialize(strPath);
    }

    class GetError implements Runnable {
        @Override
        public void run() {
            dismissDialog();
            if (selectBitmapPath == null) {
                showToast("Please select the image");
            } else {
                showToast("Image not supported");
            }
        }
    }

    /**
     * Replaces the progressDialog field, which the ad-loading dialog also uses. The dialog cannot
     * be cancelled, so it stays until onImageChosen or GetError dismisses it.
     */
    private void showDialog() {
        progressDialog = new ProgressDialog(myContex, android.R.style.Theme_Holo_Light_Dialog);
        progressDialog.setTitle("Photo Selection");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RE_GALLERY is shared by Beauty and Makeup; pickForBeauty or pickForMakeup was set before
        // launch. If getBitmap throws, the crop screen does not open.
        if (resultCode == RESULT_OK && requestCode == RE_GALLERY) {
            imageUri = data.getData();

            try {
                // Loads the full-size image from the content Uri and stores the same bitmap in
                // both Utils.selectedBitmap and bit.
                Bitmap selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                Utils.selectedBitmap = selectedBitmap;
                bit = selectedBitmap;
                startActivity(new Intent(this, best_CropActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                showToast("Image not supported");
            }
        }
        // resultCode is not checked here. When the capture is cancelled and data or its extras are
        // null, the exception is caught and the crop screen does not open. Without an output Uri,
        // the "data" extra of ACTION_IMAGE_CAPTURE is a small thumbnail bitmap.
        if (requestCode == CAMERA_PIC_REQUEST) {
            try {
                bit = (Bitmap) data.getExtras().get("data");
                startActivity(new Intent(this, best_CropActivity.class));
            } catch (Exception ex) {
            }
        }
        // Result code 291 is passed to ImageChooserManager. The wait dialog shown here is closed
        // by onImageChosen or by GetError.
        if (resultCode == RESULT_OK && requestCode == 291) {
            if (bitmapChooser == null) {
                reinitializeImageChooser();
            }
            showDialog();
            bitmapChooser.submit(requestCode, data);
        }
    }

    /**
     * A single static toast, shared across instances, so each new message cancels the one showing
     * instead of queueing behind it.
     */
    private static Toast toast;

    public void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            permission_Dialog();
        }
    }

    /**
     * "Later" only closes the dialog. "Done" opens this package's app-details settings page, where
     * permissions can be granted by hand.
     */
    private void permission_Dialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.best_dialog_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        Button btnLater = dialog.findViewById(R.id.btnLater);
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnDone = dialog.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * On API 23 and up, it collects whichever of the four permissions are missing and requests
     * them together with code 555, then returns false because the answer arrives later in
     * onRequestPermissionsResult. For example, if only CAMERA is missing, the list is [CAMERA] and
     * the result is false. Below API 23 it returns true.
     */
    private boolean getCheckPermission() {
        boolean isOpen = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheckRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheckCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permissionCheckSetWallpaper = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);

            List<String> listPermissionsNeeded = new ArrayList<>();

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionCheckRead != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            if (permissionCheckSetWallpaper != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
            }

            if (listPermissionsNeeded.isEmpty()) {
                isOpen = true;

            } else {
                ActivityCompat.requestPermissions(this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        555);
            }
        } else {
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the path and deletes the first match
     * through its content Uri. If no row matches, it deletes the file directly and asks ScanFile
     * to refresh the album.
     */
    private void deleteFromGallery(String SourceFilePath) {
        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = getContentResolver();
        Cursor c = resolver.query(externalUri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + " = ?", new String[]{SourceFilePath}, null);
        if (c.moveToFirst()) {
            long id = c.getLong(
                    c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            resolver.delete(deleteUri, null, null);
        } else {
            File mediaFile = new File(SourceFilePath);
            mediaFile.delete();

            ScanFile scanFile = new ScanFile(getApplicationContext());
            scanFile.refreshAlbum(by_Option.this, SourceFilePath, sdkVersion);
        }
        c.close();
    }

    /**
     * Depth first: children are deleted before their parent, since File.delete does not remove a
     * non-empty directory. Each child also has its gallery entry removed by path. sdkVersion is
     * set here first because deleteFromGallery reads it.
     */
    public void deleteRecursive(File fileOrDirectory) {
        sdkVersion = Build.VERSION.SDK_INT;
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
                deleteFromGallery(child.getPath());
            }
        }
        fileOrDirectory.delete();
    }

    @Override
    public void onBackPressed() {
        // The chooser folder is cleared before super.onBackPressed finishes the activity.
        deleteRecursive(new File(best_by_Global.BICHOOSER_FOLDER));
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The dialog is cancellable. After 3000 ms connectivity is checked again; if still online, the
     * dialog stays up until the ad loads or fails to load.
     */
    public void progress() {
        progressDialog = new ProgressDialog(by_Option.this);
        progressDialog.setMessage("Please Wait Ad Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The Handler is created on the main thread in onCreate, so the delayed check runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isOnline()) {
                    loadintestial();
                } else {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Destroys the previous ad instance and creates a fresh one. The listener closes the dialog
     * whether loading succeeds or fails, and shows the ad only on success. It closes whatever
     * dialog progressDialog holds at callback time, which may be the photo dialog if showDialog
     * replaced it.
     */
    private void loadintestial() {
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(by_Option.this, getString(R.string.fb_interstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressDialog.cancel();
                progressDialog.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial when the activity is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
