/*
 * Lets the user pick a rectangle on one photo and passes the cut-out on through static fields
 * shared between screens. onCreate chooses the source bitmap, wraps it in a CropView that fills
 * the frame layout, and wires the back and done buttons. CropView keeps two rectangles in view
 * pixels: where the photo is drawn and where the frame is. It maps the frame back to photo pixels
 * only when cropDone asks. cropDone then either returns the cut-out to the caller, or scales it
 * for the makeup screen, saves a copy when going to by_Beauty, and starts the next screen.
 */
package com.dravanix.makeupcamera.name.Crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.best_ResizeImage;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.accessories.by_Beauty;
import com.dravanix.makeupcamera.name.accessories.by_MakeUp;
import com.dravanix.makeupcamera.name.accessories.by_Option;
import com.dravanix.makeupcamera.name.selfie.best_Act_Camera_Preview;
import com.dravanix.makeupcamera.utils.best_Glob;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the photo under a crop frame. The photo is the file in the "imagePath" extra, or
 * by_Option.bit when there is none. Done puts the crop in by_Option.bit and opens by_Beauty when
 * by_Option.pickForBeauty is set, by_MakeUp otherwise. Started for a result (the filter screen's crop
 * tool), it crops best_Glob.bitmap instead, and Done puts the crop back there and returns OK.
 */
public class best_CropActivity extends AppCompatActivity {

    /**
     * Set only after a source bitmap was found, so cropDone can rely on it being there.
     */
    private CropView cropView;
    public Context myContex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.best_activity_crop);
        myContex = best_CropActivity.this;

        // A path wins over any bitmap already held. The file is decoded scaled to the screen width
        // rather than at full size.
        String imagePath = getIntent().getStringExtra("imagePath");
        Bitmap srcBitmap;
        if (imagePath != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            srcBitmap = new best_ResizeImage().getScaledBitamp(imagePath, metrics.widthPixels);
        } else {
            // getCallingActivity is non-null only when this screen was started for a result, which
            // is how the two shared bitmaps are told apart.
            srcBitmap = getCallingActivity() != null ? best_Glob.bitmap : by_Option.bit;
        }
        if (srcBitmap == null) {
            // Covers a file that cannot be decoded and a shared bitmap that was never set.
            Toast.makeText(getApplicationContext(), "Image not supported", Toast.LENGTH_SHORT).show();
            finish();
            // finish only schedules the close, so the return is what stops onCreate from building
            // a CropView around a null bitmap.
            return;
        }

        // With MATCH_PARENT the view takes the frame's size, and onSizeChanged fits the photo and
        // the crop frame to it.
        cropView = new CropView(myContex, srcBitmap);
        FrameLayout frameCrop = findViewById(R.id.frameCrop);
        frameCrop.addView(cropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        findViewById(R.id.btnCropBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnCropDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropDone();
            }
        });
    }

    /**
     * The crop is fitted into by_Option.bitmapWidth x bitmapHeight, the room the makeup screen
     * has for the photo, since that screen lays the photo out at its pixel size.
     */
    private void cropDone() {
        Bitmap cropBitmap = cropView.getCroppedBitmap();
        // In result mode the crop goes back unscaled, and no flags are touched.
        if (getCallingActivity() != null) {
            best_Glob.bitmap = cropBitmap;
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Scales by the tighter of the two ratios so the crop keeps its aspect ratio. For example,
        // a 500 x 500 crop with room of 1000 x 800 gets min(2, 1.6) = 1.6 and becomes 800 x 800.
        // Small crops are scaled up, not only down. If either room value is 0 or unset, the crop
        // is used as it is.
        if (by_Option.bitmapWidth > 0 && by_Option.bitmapHeight > 0) {
            float scale = Math.min((float) by_Option.bitmapWidth / cropBitmap.getWidth(),
                    (float) by_Option.bitmapHeight / cropBitmap.getHeight());
            // Math.max(1, ...) keeps a very thin crop from rounding to a zero size, which
            // createScaledBitmap rejects.
            cropBitmap = Bitmap.createScaledBitmap(cropBitmap, Math.max(1, Math.round(cropBitmap.getWidth() * scale)),
                    Math.max(1, Math.round(cropBitmap.getHeight() * scale)), true);
        }
        by_Option.bit = cropBitmap;

        // The flag is cleared on use, so a later crop goes to by_MakeUp unless the flag is set
        // again.
        if (by_Option.pickForBeauty) {
            by_Option.pickForBeauty = false;
            Intent intent = new Intent(myContex, by_Beauty.class);
            // by_Beauty gets the crop both as a file path and in by_Option.bit.
            intent.putExtra("imagePath", saveCrop(cropBitmap));
            startActivity(intent);
        } else {
            by_Option.pickForMakeup = false;
            best_Act_Camera_Preview.flag_camera_crop = false;
            startActivity(new Intent(myContex, by_MakeUp.class));
        }
        // Closing here means going back from the next screen skips the crop screen.
        finish();
    }

    /**
     * Writes the crop to crop.jpg in the temp folder, replacing the previous one.
     */
    private String saveCrop(Bitmap bitmap) {
        File dir = new File(best_by_Global.TEMP_FOLDER_NAME);
        // The result of mkdirs is not checked. If the folder or file cannot be written, the
        // exception is printed and the path is still returned.
        dir.mkdirs();
        // The folder name is joined with no separator added, so it has to end with one.
        String path = best_by_Global.TEMP_FOLDER_NAME + "crop.jpg";
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Draws the photo fitted to the view with a crop frame over it. Dragging inside the frame
     * moves it; dragging a corner resizes it. The frame starts on the whole photo and stays on it.
     */
    public static class CropView extends View {

        /**
         * Kept outside the corner indices 0 to 3, so touchMode holds either a corner being dragged
         * or one of these two modes.
         */
        private static final int NONE = -1, MOVE = 4;

        private final Bitmap bitmap;
        /**
         * Both rectangles are in view pixels. cropRect is kept inside imageRect by every drag.
         */
        private final RectF imageRect = new RectF();
        private final RectF cropRect = new RectF();
        private final Paint shadePaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * One value sets three things: the reach of a corner touch, the minimum frame size (twice
         * this), and the margin around the photo (half this).
         */
        private final int handleSize;
        private int touchMode = NONE;
        /**
         * Position of the previous touch event, used to get drag deltas.
         */
        private float lastX, lastY;

        public CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            handleSize = best_by_Global.dpToPx(context, 24);
            shadePaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(best_by_Global.dpToPx(context, 2));
            handlePaint.setColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // a margin of half a handle keeps the corner handles inside the view
            float margin = handleSize / 2f;
            // Example: a 1080 x 1500 view with 72 px handles has a 36 px margin. For a 2000 x 1000
            // photo the scale is min(1008/2000, 1428/1000) = 0.504, so the photo is drawn 1008 x
            // 504 at (36, 498, 1044, 1002).
            float scale = Math.min((w - 2 * margin) / bitmap.getWidth(), (h - 2 * margin) / bitmap.getHeight());
            float dw = bitmap.getWidth() * scale;
            float dh = bitmap.getHeight() * scale;
            imageRect.set((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
            // Any size change puts the frame back on the whole photo and drops an earlier
            // selection.
            cropRect.set(imageRect);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            // The top and bottom bands span the full photo width. The side bands only fill the
            // height between them, so no area is shaded twice.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect, framePaint);
            // The dot is drawn much smaller than the area findCorner accepts, so corners are easy
            // to grab.
            float r = handleSize / 4f;
            canvas.drawCircle(cropRect.left, cropRect.top, r, handlePaint);
            canvas.drawCircle(cropRect.right, cropRect.top, r, handlePaint);
            canvas.drawCircle(cropRect.right, cropRect.bottom, r, handlePaint);
            canvas.drawCircle(cropRect.left, cropRect.bottom, r, handlePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Corners are tested first, so a press near a corner resizes the frame even
                    // when it also falls inside it.
                    touchMode = findCorner(x, y);
                    if (touchMode == NONE && cropRect.contains(x, y)) {
                        touchMode = MOVE;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == MOVE) {
                        // The step is clamped so the frame stops at the photo edge. For example,
                        // with the frame 10 px right of the photo's left edge, a 30 px drag to the
                        // left moves it max(-10, -30) = -10.
                        float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                        float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                        cropRect.offset(dx, dy);
                    } else if (touchMode != NONE) {
                        moveCorner(touchMode, x, y);
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchMode = NONE;
                    break;
            }
            // Updated on every event, DOWN included, so the first MOVE is measured from the press.
            lastX = x;
            lastY = y;
            // Returning true keeps the MOVE and UP events of the gesture coming to this view.
            return true;
        }

        /**
         * Corners are numbered 0 top left, 1 top right, 2 bottom right, 3 bottom left.
         */
        private int findCorner(float x, float y) {
            float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                    {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
            for (int i = 0; i < corners.length; i++) {
                // Each corner accepts a square reaching handleSize on every side. When two squares
                // overlap, the lower index wins.
                if (Math.abs(x - corners[i][0]) <= handleSize && Math.abs(y - corners[i][1]) <= handleSize) {
                    return i;
                }
            }
            return NONE;
        }

        /**
         * The frame keeps at least twice the handle size across, so its corners stay apart.
         */
        private void moveCorner(int corner, float x, float y) {
            float minSize = handleSize * 2;
            // Corners 0 and 3 move the left edge and 1 and 2 the right edge. Corners 0 and 1 move
            // the top and 2 and 3 the bottom, so each corner drag changes exactly two edges.
            if (corner == 0 || corner == 3) {
                // The edge is clamped between the photo edge and minSize short of the opposite
                // edge. A drag past either limit holds there.
                cropRect.left = Math.max(imageRect.left, Math.min(x, cropRect.right - minSize));
            } else {
                cropRect.right = Math.min(imageRect.right, Math.max(x, cropRect.left + minSize));
            }
            if (corner == 0 || corner == 1) {
                cropRect.top = Math.max(imageRect.top, Math.min(y, cropRect.bottom - minSize));
            } else {
                cropRect.bottom = Math.min(imageRect.bottom, Math.max(y, cropRect.top + minSize));
            }
        }

        /**
         * The frame mapped back to the photo's pixels. Before the view is laid out there is no
         * frame yet, and the whole photo is returned.
         */
        public Bitmap getCroppedBitmap() {
            if (imageRect.isEmpty()) {
                return bitmap;
            }
            // One factor serves both axes because imageRect keeps the photo's aspect ratio. In the
            // earlier example it is 2000 / 1008 ≈ 1.98, so a frame left edge at 136 maps to pixel
            // round(100 × 1.98) = 198.
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
            // The clamp to what is left of the bitmap stops rounding from reaching past its edge.
            // Math.max(1, ...) keeps the size positive, which createBitmap requires.
            int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale)));
            int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale)));
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }
}
