package com.dravanix.makeupcamera.name.accessories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.best_Landmark;
import com.dravanix.makeupcamera.adapter.best_ResizeImage;
import com.dravanix.makeupcamera.name.Filter.best_by_FilterActivity;
import com.tzutalin.dlib.FaceDet;
import com.tzutalin.dlib.VisionDetRet;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Beauty tile's step after crop. It finds the faces in the "imagePath" photo, scaled as
 * by_Beauty_Eye shows it, leaves them in faceLandPoints and mFaceRects for that screen, and opens
 * it. The picture it returns goes on to the filter screen.
 */
public class by_Beauty extends Activity {
    private static final int REQUEST_EYE = 1;
    static final int RESULT_EYE_DONE = 100;

    /**
     * The landmarks of every face found, each face numbered from 0, and four ints a face (left,
     * top, right, bottom). Both are replaced by each detection.
     */
    public static List<best_Landmark> faceLandPoints;
    public static int[] mFaceRects;

    String imagePath;
    String strFilePath;
    int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        imagePath = getIntent().getStringExtra("imagePath");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        new FaceDetectTask().execute();
    }

    /**
     * Runs the dlib landmark detector off the UI thread, on the same model file as by_MakeUp,
     * then opens the eye screen.
     */
    public class FaceDetectTask extends AsyncTask<Void, Void, Void> {
        AlertDialog dialog = new SpotsDialog.Builder().setContext(by_Beauty.this).setCancelable(false).setMessage("Detecting Face...").build();

        @Override
        public void onPreExecute() {
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            faceLandPoints = new ArrayList<best_Landmark>();
            mFaceRects = new int[0];
            try {
                // copied from raw resources only when absent, as by_MakeUp does
                strFilePath = new File(getFilesDir().getAbsolutePath() + "/shape_detector.dat").toString();
                if (!new File(strFilePath).exists()) {
                    copyDatToSdcard();
                }

                Bitmap bitmap = new best_ResizeImage().getScaledBitamp(imagePath, screenWidth);
                FaceDet faceDet = new FaceDet(strFilePath);
                List<VisionDetRet> results = faceDet.detect(bitmap);

                int[] rects = new int[results.size() * 4];
                for (int face = 0; face < results.size(); face++) {
                    VisionDetRet elem = results.get(face);
                    rects[4 * face] = elem.getLeft();
                    rects[4 * face + 1] = elem.getTop();
                    rects[4 * face + 2] = elem.getRight();
                    rects[4 * face + 3] = elem.getBottom();

                    ArrayList<Point> point = elem.getFaceLandmarks();
                    for (int i = 0; i != point.size(); i++) {
                        faceLandPoints.add(new best_Landmark(new PointF(point.get(i).x, point.get(i).y), i));
                    }
                }
                mFaceRects = rects;
                bitmap.recycle();
            } catch (Exception e) {
                // With nothing found, the eye screen says it could not find eyes and closes.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            dialog.dismiss();
            Intent intent = new Intent(by_Beauty.this, by_Beauty_Eye.class);
            intent.putExtra("imagePath", imagePath);
            startActivityForResult(intent, REQUEST_EYE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EYE && resultCode == RESULT_EYE_DONE) {
            Intent intent = new Intent(this, best_by_FilterActivity.class);
            intent.putExtra("imagePath", data.getData().getPath());
            startActivity(intent);
        }
        finish();
    }

    // copies the face landmark model from the raw resources to strFilePath
    public void copyDatToSdcard() throws IOException {
        InputStream in = getResources().openRawResource(R.raw.shape_predictor_68_face_landmarks);
        FileOutputStream out = new FileOutputStream(strFilePath);
        byte[] buff = new byte[4096];
        int read;
        try {
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } catch (IOException e) {
            // a partial copy would pass the existence check on every later run
            new File(strFilePath).delete();
            throw e;
        } finally {
            in.close();
            out.close();
        }
    }
}
