/*
 * Shows a just-captured photo, or lets the user pick one from the gallery, and hands the result to
 * best_CropActivity. When the launching intent carries a "file_cap" path, onCreate loads a bitmap
 * scaled to screen width. ClassCamera then rotates it, optionally crops it to a square and mirrors
 * it in the background, applies best_Act_Camera.gpuImageFilter, shows it and saves it as a JPEG
 * named after mFileName. Without that path, chooseAlbum starts ImageChooserManager,
 * onActivityResult passes the reply back to it, and onImageChosen checks the picked file before
 * opening the crop screen. Delete and back both remove the temporary files and their MediaStore
 * rows, then return to best_Act_Camera.
 */
package com.dravanix.makeupcamera.name.selfie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.best_ResizeImage;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.accessories.ScanFile;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class best_Act_Camera_Preview extends Activity implements
        ImageChooserListener,View.OnClickListener {

    // Items Variables
    private LinearLayout linRemove, linRotate, linEditor;
    private ImageView imgRemove, imgRotate, imgEditor;
    private TextView txtRemove, txtRotate, txtEditor;
    /**
     * Static, so the toast currently showing can be found and cancelled; showToast replaces it
     * instead of letting messages queue up.
     */
    private static Toast mToast;
    private ImageChooserManager bitmapChooser;
    /**
     * selectType and strPathFile are kept after chooseAlbum so reinitializeImageChooser can
     * rebuild the chooser with the same request code and output path.
     */
    private int selectType;
    private String strPathFile;
    ProgressDialog progressDialog;
    /**
     * Stays null until onImageChosen runs; onError uses that to choose between its two messages.
     */
    public String strSelectBitmapPath;
    LinearLayout linShare;

    public static boolean flag_camera_crop = false;

    Bitmap bitmapRotate = null;
    Intent myIntent;
    public Context myContex;
    /**
     * Debounce flag for the delete and edit buttons: set on the first tap, cleared 2000 ms later
     * by ClassBoolClick1 or ClassBoolClick2.
     */
    public boolean boolClick = false;
    ImageView myImageView;
    /**
     * flip with no_flip returns its input, so flipBitmap can be the same object as
     * mBitmapFilterFinal.
     */
    Bitmap finalFlipBitmap = null, flipBitmap = null;
    int cameraId = 0;
    Bitmap mBitmapFilterFinal = null;
    DisplayMetrics displayMetrics;
    /**
     * One random name per activity instance; saveImage, shareImagePath and deleteImage all build
     * FOLDER_NAME + mFileName + ".jpg" from it, so each save, including every rotation, overwrites
     * the same file.
     */
    String mFileName = UUID.randomUUID().toString();
    /**
     * The filtered bitmap shown on screen and turned by the rotate button; saveImage leaves it out
     * of the bitmaps it recycles.
     */
    Bitmap mBitmapEffects;

    Bitmap myBitmap = null;
    int myCount = 0;
    /**
     * rotateValue, selectFlags and cameraId come from intent extras and stay 0 when an extra is
     * missing.
     */
    int rotateValue = 0;
    int selectFlags = 0;

    /**
     * Written by DeleteRecursive before it calls deleteFromGallery, which passes it on to
     * ScanFile.refreshAlbum.
     */
    int indexVertion;

    /**
     * strEditorPath is only assigned inside deleteImage, so editImage and rotateImage skip its
     * deletion until then.
     */
    String strCamera = null, strEditorPath = null;

    public enum Direction {
        no_flip, HORIZONTAL;
    }

    /**
     * Returns a new bitmap with the same pixels by staging them in a memory-mapped temp file. The
     * map is rowBytes × height long; for example, a 1000×1000 ARGB_8888 bitmap has 4000 row bytes,
     * giving 4,000,000 bytes. On success the input b has been recycled and must not be used again.
     * If a FileNotFoundException or IOException is caught, b is returned instead.
     */
    public static Bitmap getBitmapFileAddress(Bitmap b) {
        try {
            File dir = new File(best_by_Global.TEMP_FOLDER_NAME);
            if (!dir.exists())
                dir.mkdirs();

            File temp = new File(best_by_Global.TEMP_FOLDER_NAME + "temp.tmp");

            RandomAccessFile f = new RandomAccessFile(temp, "rw");
            int width = b.getWidth();
            int height = b.getHeight();
            // Width, height and config are read here, before b is recycled below, because the copy
            // is created with them afterwards.
            Bitmap.Config type = b.getConfig();

            FileChannel channel = f.getChannel();
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE,
                    0, b.getRowBytes() * height);

            b.copyPixelsToBuffer(map);
            // Releasing the original's pixels before allocating the copy means both bitmaps need
            // not be held in memory at once; the data survives in the mapped file.
            b.recycle();
            System.gc();
            Bitmap copy = Bitmap.createBitmap(width, height, type);
            // copyPixelsToBuffer left the position at the end, and copyPixelsFromBuffer reads from
            // the current position, so without this rewind there would be no bytes left to copy
            // back.
            map.position(0);
            copy.copyPixelsFromBuffer(map);
            channel.close();
            f.close();
            // The copy now owns the pixels in memory, so the staging file can be removed.
            temp.delete();
            return copy;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_selfie_camera_activity_shown);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        myContex = best_Act_Camera_Preview.this;

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        best_ResizeImage mImageResizes = new best_ResizeImage();

        findViewByIds_();

        myImageView = findViewById(R.id.imgCameraPreview);
        linShare = findViewById(R.id.linCameraBottom);

        myIntent = getIntent();
        // Each extra is read with a default of 0 and assigned only when nonzero, so an absent
        // extra leaves the field at its initial 0.
        if (myIntent.getIntExtra("flag", 0) != 0) {
            selectFlags = myIntent.getIntExtra("flag", 0);
        }
        if (myIntent.getIntExtra("rotation", 0) != 0) {
            rotateValue = myIntent.getIntExtra("rotation", 0);
        }
        if (myIntent.getIntExtra("cameraId", 0) != 0) {
            cameraId = myIntent.getIntExtra("cameraId", 0);
        }

        if (myIntent.getStringExtra("file_cap") != null) {
            strCamera = myIntent.getStringExtra("file_cap");
        }

        // A capture path means a camera photo is processed here; otherwise the user is sent to the
        // gallery picker.
        if (strCamera != null) {
            linShare.setVisibility(View.VISIBLE);

            // Scaling to the screen width before processing keeps the bitmaps that ClassCamera
            // creates close to display size.
            myBitmap = mImageResizes.getScaledBitamp(strCamera, displayMetrics.widthPixels);

            new ClassCamera().execute();
        } else {
            chooseAlbum();
        }
    }

    private void shareImagePath() {
        Intent intent = new Intent(best_Act_Camera_Preview.this,
                best_CropActivity.class);
        // The same path that saveImage writes, so the crop screen opens the saved, filtered and
        // possibly rotated JPEG.
        intent.putExtra("imagePath", best_by_Global.FOLDER_NAME + mFileName + ".jpg");
        startActivity(intent);
        System.gc();
    }

    private void findViewByIds_() {
        linRemove = findViewById(R.id.linCameraDelete);
        linRotate = findViewById(R.id.linCameraRotate);
        linEditor = findViewById(R.id.linCameraEdit);
        imgRemove = findViewById(R.id.imgCameraDelete);
        imgRotate = findViewById(R.id.imgCameraRotate);
        imgEditor = findViewById(R.id.imgCameraEdit);

        txtRemove = findViewById(R.id.txtCameraDelete);
        txtRotate = findViewById(R.id.txtCameraRotate);
        txtEditor = findViewById(R.id.txtCameraEdit);

        linRemove.setOnClickListener(this);
        linRotate.setOnClickListener(this);
        linEditor.setOnClickListener(this);

    }

    class ClassBoolClick1 implements Runnable {
        @Override
        public void run() {
            boolClick = false;
        }
    }

    class ClassBoolClick2 implements Runnable {
        @Override
        public void run() {
            boolClick = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linCameraDelete:
                if(boolClick==false){
                    boolClick = true;
                    // A second tap within 2 seconds finds boolClick still true and is ignored.
                    v.postDelayed(new ClassBoolClick1(),2000);
                    deleteImage();
                }
                break;

            case R.id.linCameraRotate:
                // Rotate has no debounce: each tap turns the image another 90 degrees and saves it
                // again.
                rotateImage();
                break;
            case R.id.linCameraEdit:
                if(boolClick==false){
                    boolClick = true;
                    v.postDelayed(new ClassBoolClick2(),2000);
                    editImage();
                }
                break;
        }
    }

    /**
     * Clears the app's files directory and the raw capture, then opens the crop screen on the
     * saved JPEG. A deletion error is only printed, so the crop screen still opens.
     */
    private void editImage() {
        try{
            DeleteRecursive(new File(myContex.getFilesDir().getPath()));
            if (strCamera != null)
                DeleteRecursive(new File(strCamera));
            if(strEditorPath !=null){
                DeleteRecursive(new File(strEditorPath));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        shareImagePath();
    }

    private void rotateImage() {
        myCount = 1;
        // Positive degrees turn the image clockwise on screen; a 1200×900 image becomes 900×1200.
        mBitmapEffects = rotateImage(mBitmapEffects, 90);
        myImageView.setImageBitmap(mBitmapEffects);
        // Overwrites the JPEG at the mFileName path, so a later edit crops the rotated version.
        saveImage(mBitmapEffects);
        if(strEditorPath!=null){
            DeleteRecursive(new File(strEditorPath));
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // deleteImage starts best_Act_Camera and finishes this activity, after the default back
        // handling.
        deleteImage();
    }

    /**
     * Deletes depth-first: each child is handled (and its MediaStore row removed) before its
     * parent directory is deleted. Finally it asks the media scanner to rescan the removed path,
     * with ClassBoolClick3 as a callback that does nothing.
     */
    public void DeleteRecursive(File fileOrDirectory) {
        // Must be set before any deleteFromGallery call below, which passes it to
        // ScanFile.refreshAlbum.
        indexVertion = Build.VERSION.SDK_INT;
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
                deleteFromGallery(child.getPath());
            }
        fileOrDirectory.delete();
        deleteFromGallery(fileOrDirectory.getPath());
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{fileOrDirectory.getPath().toString()},
                null, new ClassBoolClick3());
    }

    /**
     * Empty completion listener; scanFile is called only for its effect on the media index.
     */
    class ClassBoolClick3 implements MediaScannerConnection.OnScanCompletedListener{

        @Override
        public void onScanCompleted(String s, Uri uri) {

        }
    }


    /**
     * Finds the MediaStore image row whose DATA column equals the path exactly; if one exists, the
     * row is deleted through its content URI.
     */
    private void deleteFromGallery(String path) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = getContentResolver();
        Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null);
        if (c.moveToFirst()) {
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            resolver.delete(deleteUri, null, null);
        } else {
            File file = new File(path);
            file.delete();
            new ScanFile(getApplicationContext()).refreshAlbum(getApplicationContext(), path, indexVertion);
        }
        c.close();
    }

    /**
     * Returns a new bitmap turned by the matrix; the final true enables filtering, which smooths
     * the resampled pixels.
     */
    public Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
    }

    public void saveImage(Bitmap finalBitmap) {
        String root = best_by_Global.FOLDER_NAME;
        File myDir = new File(root);
        myDir.mkdirs();
        String fname = mFileName + ".jpg";
        // The name is fixed per instance, so this overwrites any earlier save.
        File file = new File(root + fname);

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;

            FileOutputStream out = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(out);

            // JPEG at quality 100, the maximum, so saving does not reduce the quality of the
            // filtered image.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            // Scanning makes the new or overwritten file visible to the gallery; ClassScan ignores
            // the result.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                    null, new ClassScan());

        } catch (IOException e) {
            showToast("Could not save image");
        }
        // Frees the intermediate bitmaps from ClassCamera. After the first save they are already
        // recycled, and recycleBitmap skips them on later calls such as each rotation.
        recycleBitmap(myBitmap);
        recycleBitmap(bitmapRotate);
        recycleBitmap(flipBitmap);
        recycleBitmap(finalFlipBitmap);
        recycleBitmap(mBitmapFilterFinal);
    }

    class ClassScan implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {

        }
    }

    /**
     * no_flip returns src itself without copying. HORIZONTAL mirrors left to right, because
     * preScale(-1, 1) negates x.
     */
    public Bitmap flip(Bitmap src, Direction type) {
        Matrix matrix = new Matrix();

		/* Inverts the image. */
        if (type == Direction.no_flip)
            return src;
        else if (type == Direction.HORIZONTAL)
            matrix.preScale(-1.0f, 1.0f); // HORIZONTAL

        // Image inverted by above positioning.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            // 291 is the request code chooseAlbum uses as its chooser type.
            if (requestCode == 291) {
                // The chooser can be null if this activity instance was recreated while the
                // gallery was open. It is then rebuilt from selectType and strPathFile before the
                // reply is submitted.
                if (bitmapChooser == null) {
                    reinitializeImageChooser();
                }
                // The dialog stays up until onImageChosen or onError dismisses it.
                showDialog();
                bitmapChooser.submit(requestCode, imageReturnedIntent);
            }
        }

        if (resultCode == RESULT_CANCELED) {
            // A cancelled pick sends the user back to the camera screen, except for request code
            // 3.
            if (requestCode != 3) {
                startActivity(new Intent(best_Act_Camera_Preview.this, best_Act_Camera.class));
                finish();
            }
        }

    }


    /**
     * Only a non-null path that does not end in a GIF suffix and passes the bounds check opens the
     * crop screen. A failed bounds check shows no message. Work goes through runOnUiThread so
     * toasts and activity starts run on the UI thread, whichever thread delivers the chooser
     * callback.
     */
    private void verifyImagePath(String imagePath) {
        if (imagePath == null) {
            runOnUiThread(new ImageNotSupporteds());
        } else if (dontaccept(imagePath)) {
            runOnUiThread(new ImageNotSupported());
        } else {
            if (verifyImageHeightAndWidth(imagePath)) {
                runOnUiThread(new RunFile(imagePath));
            }

        }

    }

    public void showToast(String strMsg) {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        mToast = Toast.makeText(getApplicationContext(), strMsg,
                Toast.LENGTH_SHORT);
        mToast.show();
    }

    class ImageNotSupporteds implements Runnable {
        @Override
        public void run() {
            showToast("Image format not supported..");
        }
    }

    class ImageNotSupported implements Runnable {
        @Override
        public void run() {
            showToast("Image format not supported..");
        }
    }

    /**
     * Matches only the exact suffixes ".GIF" and ".gif"; a mixed-case name such as "a.Gif" returns
     * false.
     */
    public boolean dontaccept(String type) {
        if (type.endsWith(".GIF") || type.endsWith(".gif")) {
            return true;
        }
        return false;
    }

    private boolean verifyImageHeightAndWidth(String imagePath) {
        // Get stored bitmap attribute without allocating the memory
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read, so outWidth and outHeight are filled
        // without decoding pixels.
        o.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(imagePath)) {
            BitmapFactory.decodeStream(in, null, o);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // get image values
        if (o.outWidth == 0 || o.outHeight == 0) {
            return false;

        } else {
            return true;
        }

    }

    class RunFile implements Runnable {
        final String strPaths;

        RunFile(String strPaths) {
            this.strPaths = strPaths;
        }

        @Override
        public void run() {
            Intent intent = new Intent(myContex,best_CropActivity.class);
            intent.putExtra("imagePath", strPaths);
            startActivity(intent);
            // Finishing after starting the crop screen means back from there does not return to
            // this preview.
            finish();
            System.gc();
        }
    }

    @Override
    public void onImageChosen(final ChosenImage image) {
        // Closes the progress dialog that onActivityResult opened before submitting to the
        // chooser.
        dismissDialog();
        strSelectBitmapPath = image.getFilePathOriginal();
        verifyImagePath(strSelectBitmapPath);
    }

    @Override
    public void onImagesChosen(ChosenImages images) {

    }

    @Override
    public void onError(String error) {
        // Posted to the UI thread because the dialog and the toast must be touched there.
        runOnUiThread(new Runnable() {
            public void run() {
                dismissDialog();
                if (strSelectBitmapPath == null)
                    showToast("Please select the image");
                else
                    showToast("Image not supported");
            }
        });
    }

    public void dismissDialog() {
        // Any exception is swallowed, including the NullPointerException thrown when
        // progressDialog was never created.
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {

        }
    }

    private void reinitializeImageChooser() {
        bitmapChooser = new ImageChooserManager(best_Act_Camera_Preview.this,
                selectType, true);
        bitmapChooser.setImageChooserListener(best_Act_Camera_Preview.this);
        bitmapChooser.reinitialize(strPathFile);
    }

    private void showDialog() {
        progressDialog = new ProgressDialog(myContex);
        progressDialog.setTitle("Downloading file");
        progressDialog.setMessage("please wait.");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        // Not cancelable by back or outside taps, so only dismissDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    private void chooseAlbum() {
        // 291 doubles as the request code that onActivityResult checks.
        selectType = 291;
        bitmapChooser = new ImageChooserManager(best_Act_Camera_Preview.this,
                selectType, true);
        bitmapChooser.setImageChooserListener(best_Act_Camera_Preview.this);
        bitmapChooser.clearOldFiles();
        try {
            // choose returns a path that is stored for reinitializeImageChooser; failures are only
            // printed.
            strPathFile = bitmapChooser.choose();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // AsyncTask ::

    private class ClassCamera extends AsyncTask<Void, Void, Bitmap> {

        ProgressDialog progressDialogs;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialogs = new ProgressDialog(best_Act_Camera_Preview.this);
            progressDialogs.setMessage("Please wait..");
            progressDialogs.setCanceledOnTouchOutside(false);
            progressDialogs.setIndeterminate(false);
            // A blocking, non-cancelable dialog that covers the background work until
            // onPostExecute dismisses it.
            progressDialogs.setCancelable(false);
            progressDialogs.show();
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Maps the device rotation to a turn. 46–135 gives 180 (for example, 90 → 180),
            // 136–225 gives 270, and 226–315 gives 0. Any other value gives 270 for cameraId 1 and
            // 90 otherwise.
            if (rotateValue <= 315 && rotateValue > 45) {
                if (rotateValue > 45 && rotateValue <= 135) {
                    bitmapRotate = rotateImage(myBitmap, 180);
                } else if (rotateValue > 135 && rotateValue <= 225) {
                    bitmapRotate = rotateImage(myBitmap, 270);
                } else if (rotateValue > 225 && rotateValue <= 315) {
                    bitmapRotate = rotateImage(myBitmap, 0);
                }
            } else if (cameraId == 1) {
                bitmapRotate = rotateImage(myBitmap, 270);
            } else {
                bitmapRotate = rotateImage(myBitmap, 90);
            }

            // The bitmap is not rescaled for screen density when drawn.
            bitmapRotate.setDensity(Bitmap.DENSITY_NONE);

            // Flag 1 crops a centred square. For example, 1200×900 gives x = (1200 − 900) / 2 =
            // 150 and width 1200 − 300 = 900, so the result is 900×900.
            if (selectFlags == 1) {
                if (bitmapRotate.getWidth() > bitmapRotate.getHeight()) {

                    mBitmapFilterFinal = Bitmap.createBitmap(bitmapRotate,
                            (bitmapRotate.getWidth() - bitmapRotate
                                    .getHeight()) / 2,
                            0,
                            bitmapRotate.getWidth()
                                    - ((bitmapRotate.getWidth() - bitmapRotate
                                    .getHeight())),
                            bitmapRotate.getHeight());

                } else {

                    // For a portrait image the offset is on y: 900×1200 gives y = 150 and height
                    // 900.
                    mBitmapFilterFinal = Bitmap.createBitmap(bitmapRotate,
                            0,
                            (bitmapRotate.getHeight() - bitmapRotate
                                    .getWidth()) / 2,
                            bitmapRotate.getWidth(),
                            bitmapRotate.getHeight()
                                    - ((bitmapRotate.getHeight() - bitmapRotate
                                    .getWidth())));
                }
            } else if (selectFlags == 0) {
                // Flag 0 keeps the full rotated frame.
                mBitmapFilterFinal = Bitmap.createBitmap(bitmapRotate, 0, 0,
                        bitmapRotate.getWidth(), bitmapRotate.getHeight());
            }

            // Camera 1 is mirrored horizontally; any other camera id is left unflipped.
            if (cameraId == 1) {
                flipBitmap = flip(mBitmapFilterFinal, Direction.HORIZONTAL);
            } else {
                flipBitmap = flip(mBitmapFilterFinal, Direction.no_flip);
            }

            // getBitmapFileAddress recycles flipBitmap. When no flip happened, that is also
            // mBitmapFilterFinal, which is why later recycle calls check isRecycled.
            finalFlipBitmap = getBitmapFileAddress(flipBitmap);

            return finalFlipBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the UI thread. The filter comes from the static field on best_Act_Camera, so
            // that screen must have set it before this task finishes.
            GPUImage mGpuimage = new GPUImage(best_Act_Camera_Preview.this);
            mGpuimage.setImage(result);
            mGpuimage
                    .setFilter(best_Act_Camera.gpuImageFilter);
            mBitmapEffects = mGpuimage.getBitmapWithFilterApplied();
            myImageView.setImageBitmap(mBitmapEffects);
            // Saves right away, so the JPEG at the mFileName path exists before the edit or rotate
            // buttons use it.
            saveImage(mBitmapEffects);
            if (progressDialogs != null && progressDialogs.isShowing()) {
                progressDialogs.dismiss();
            }

        }

    }

    // Delete Items from memory ::

    private void deleteImage(){
        // Removes the raw capture, the saved JPEG and the files directory, frees the intermediate
        // bitmaps, and returns to best_Act_Camera. Any exception on the way still leads to the
        // same navigation.
        try {
            if (strCamera != null)
                DeleteRecursive(new File(strCamera));
            // Points strEditorPath at the saved JPEG so that file is deleted too.
            strEditorPath = best_by_Global.FOLDER_NAME + mFileName + ".jpg";
            if(strEditorPath !=null){
                DeleteRecursive(new File(strEditorPath));
            }
            DeleteRecursive(new File(myContex
                    .getFilesDir().getPath()));
            recycleBitmap(myBitmap);
            recycleBitmap(bitmapRotate);
            recycleBitmap(flipBitmap);
            recycleBitmap(finalFlipBitmap);
            recycleBitmap(mBitmapFilterFinal);
            startActivity(new Intent(best_Act_Camera_Preview.this,best_Act_Camera.class));
            finish();
        }catch (Exception e){
            startActivity(new Intent(best_Act_Camera_Preview.this,best_Act_Camera.class));
            finish();
        }
    }

    /**
     * The null and isRecycled checks let this be called repeatedly on bitmaps that are shared or
     * already freed.
     */
    private void recycleBitmap(Bitmap mBitmap) {
        if (mBitmap != null && !mBitmap.isRecycled())
            mBitmap.recycle();
    }

}
