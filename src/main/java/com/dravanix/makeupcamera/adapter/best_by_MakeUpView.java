package com.dravanix.makeupcamera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo of the eye beauty screen at its pixel size, so view and bitmap coordinates are
 * the same, and holds what the eye modes draw with. The modes draw on sessionBitmap, starting
 * from savedSessionBitmap (the picture with the kept results); applyFilter puts sessionBitmap
 * on the shown bitmap, which filterCanvas draws on.
 */
public class best_by_MakeUpView extends View {

    public enum BEAUTY_MODE {
        NONE, APPLY
    }

    public best_by_Face byFace;
    public List<best_Landmark> eyeLeftBestLandmarks = new ArrayList<best_Landmark>();
    public List<best_Landmark> eyeRightBestLandmarks = new ArrayList<best_Landmark>();

    // Each stays empty while there are no eyes; the modes skip an empty rect.
    public Rect faceRect = new Rect();
    public Rect enlargeLeftRect = new Rect();
    public Rect enlargeRightRect = new Rect();
    public Rect brightLeftRect = new Rect();
    public Rect brightRightRect = new Rect();
    public Rect leftRectBag = new Rect();
    public Rect rightRectBag = new Rect();
    public Rect leftMaskRect = new Rect();
    public Rect rightMaskRect = new Rect();

    public boolean isInitEyeColor = false;
    public boolean isInitEnlarge = false;
    public boolean isInitBrighten = false;
    public boolean isInitDarkCircle = false;

    public Canvas filterCanvas;
    public Canvas sessionCanvas;
    // has no bitmap of its own; the helpers set the one they draw on
    public Canvas tmpCanvas;
    public Canvas eyeLensCanvas;

    public Bitmap savedSessionBitmap;
    public Bitmap sessionBitmap;
    // the coloured lens, and its mask: opaque on the iris ring, clear on the pupil and around
    public Bitmap eyeLens;
    public Bitmap eyeLensMask;
    // one bitmap for each eye's mask rect
    public Bitmap eyeColorLeftBp;
    public Bitmap eyeColorRightBp;
    // the area under each eye, at leftRectBag and rightRectBag
    public Bitmap leftEyeBag;
    public Bitmap rightEyeBag;
    public int[] eyeLensMaskPix;

    public int progress;
    // the width of the lens, centred on each pupil
    public int eyeRadius;

    public Paint paintBtm;
    // clears what an inverse-filled outline covers, with a soft edge inside the outline
    public Paint pathPaint;
    public Paint rectPaint;

    // eye and eye-bag outlines, inverse-filled, in the coordinates of their rects
    public Path eyeLeftPath;
    public Path eyeRightPath;
    public Path leftEyeBagPath;
    public Path rightEyeBagPath;

    public Point pupilLeft;
    public Point pupilRight;

    private Bitmap filterBitmap;

    public best_by_MakeUpView(Context context, Bitmap bitmap) {
        super(context);
        filterBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        filterCanvas = new Canvas(filterBitmap);
        sessionBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        sessionCanvas = new Canvas(sessionBitmap);
        savedSessionBitmap = bitmap;
        tmpCanvas = new Canvas();

        paintBtm = new Paint(Paint.FILTER_BITMAP_FLAG);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        rectPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(filterBitmap.getWidth(), filterBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(filterBitmap, 0, 0, null);
    }

    public void applyFilter() {
        filterCanvas.drawBitmap(sessionBitmap, 0, 0, null);
    }

    /**
     * Writes the shown picture as a PNG in the temp folder and returns its path. A failed write
     * is only logged.
     */
    public String saveBitmap() {
        String fname = best_by_Global.TEMP_FOLDER_NAME + System.currentTimeMillis() + ".png";
        File file = new File(fname);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            filterBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fname;
    }

    /**
     * The lens, its mask and the mask rects, the pupils (each eye's centre) and eyeRadius: the
     * iris is about 0.42 of the eye's width, and one lens serves both eyes. The pupil, the middle
     * third of the lens, stays clear so it keeps its own colour.
     */
    public void EyeColorInit() {
        if (!eyeLeftBestLandmarks.isEmpty() && !eyeRightBestLandmarks.isEmpty()) {
            leftMaskRect = eyeRect(eyeLeftBestLandmarks);
            rightMaskRect = eyeRect(eyeRightBestLandmarks);
            eyeColorLeftBp = Bitmap.createBitmap(leftMaskRect.width(), leftMaskRect.height(), Bitmap.Config.ARGB_8888);
            eyeColorRightBp = Bitmap.createBitmap(rightMaskRect.width(), rightMaskRect.height(), Bitmap.Config.ARGB_8888);

            pupilLeft = centre(eyeLeftBestLandmarks);
            pupilRight = centre(eyeRightBestLandmarks);
            eyeRadius = Math.max(4, Math.round((eyeWidth(eyeLeftBestLandmarks) + eyeWidth(eyeRightBestLandmarks)) / 2 * 0.42f));

            eyeLens = Bitmap.createBitmap(eyeRadius, eyeRadius, Bitmap.Config.ARGB_8888);
            eyeLensMask = Bitmap.createBitmap(eyeRadius, eyeRadius, Bitmap.Config.ARGB_8888);
            eyeLensMaskPix = new int[eyeRadius * eyeRadius];
            float outer = eyeRadius / 2f;
            float inner = outer / 3;
            for (int y = 0; y < eyeRadius; y++) {
                for (int x = 0; x < eyeRadius; x++) {
                    float distance = (float) Math.hypot(x + 0.5f - outer, y + 0.5f - outer);
                    eyeLensMaskPix[y * eyeRadius + x] = distance <= outer && distance >= inner ? 0xFFFFFFFF : 0;
                }
            }
            eyeLensMask.setPixels(eyeLensMaskPix, 0, eyeRadius, 0, 0, eyeRadius, eyeRadius);
        }
        isInitEyeColor = true;
    }

    /**
     * A square around each eye, 1.5 eye widths across: the bulge of enlargeEyes fits inside it.
     */
    public void EnlargeEyesInit() {
        if (!eyeLeftBestLandmarks.isEmpty() && !eyeRightBestLandmarks.isEmpty()) {
            enlargeLeftRect = squareRect(centre(eyeLeftBestLandmarks), eyeWidth(eyeLeftBestLandmarks) * 0.75f);
            enlargeRightRect = squareRect(centre(eyeRightBestLandmarks), eyeWidth(eyeRightBestLandmarks) * 0.75f);
        }
        isInitEnlarge = true;
    }

    /**
     * The rects around the eyes (the same as the eye colour mask rects), the eye outlines in
     * them, and the soft edge of pathPaint: it clears all that lies outside an outline and fades
     * in over an eighth of the eye's width inside it.
     */
    public void BrightenEyesInit() {
        if (!eyeLeftBestLandmarks.isEmpty() && !eyeRightBestLandmarks.isEmpty()) {
            brightLeftRect = eyeRect(eyeLeftBestLandmarks);
            brightRightRect = eyeRect(eyeRightBestLandmarks);

            eyeLeftPath = best_by_BeautyHelper.drawPath(eyeLeftBestLandmarks);
            eyeLeftPath.offset(-brightLeftRect.left, -brightLeftRect.top);
            eyeLeftPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

            eyeRightPath = best_by_BeautyHelper.drawPath(eyeRightBestLandmarks);
            eyeRightPath.offset(-brightRightRect.left, -brightRightRect.top);
            eyeRightPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

            pathPaint.setMaskFilter(new BlurMaskFilter(Math.max(1, eyeWidth(eyeLeftBestLandmarks) / 8),
                    BlurMaskFilter.Blur.SOLID));
        }
        isInitBrighten = true;
    }

    /**
     * The eye bags: under each eye a crescent from corner to corner, its top a little below the
     * lower lid and its bottom curving about half an eye width lower. Its rect is cut out of
     * savedSessionBitmap into leftEyeBag and rightEyeBag.
     */
    public void DarkCirclesInit() {
        if (!eyeLeftBestLandmarks.isEmpty() && !eyeRightBestLandmarks.isEmpty()) {
            leftEyeBagPath = bagPath(eyeLeftBestLandmarks);
            leftRectBag = bagRect(leftEyeBagPath, eyeWidth(eyeLeftBestLandmarks));
            leftEyeBag = Bitmap.createBitmap(savedSessionBitmap, leftRectBag.left, leftRectBag.top,
                    leftRectBag.width(), leftRectBag.height());
            leftEyeBagPath.offset(-leftRectBag.left, -leftRectBag.top);
            leftEyeBagPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

            rightEyeBagPath = bagPath(eyeRightBestLandmarks);
            rightRectBag = bagRect(rightEyeBagPath, eyeWidth(eyeRightBestLandmarks));
            rightEyeBag = Bitmap.createBitmap(savedSessionBitmap, rightRectBag.left, rightRectBag.top,
                    rightRectBag.width(), rightRectBag.height());
            rightEyeBagPath.offset(-rightRectBag.left, -rightRectBag.top);
            rightEyeBagPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }
        isInitDarkCircle = true;
    }

    private static Point centre(List<best_Landmark> landmarks) {
        float x = 0, y = 0;
        for (best_Landmark landmark : landmarks) {
            x += landmark.getPosition().x;
            y += landmark.getPosition().y;
        }
        return new Point(Math.round(x / landmarks.size()), Math.round(y / landmarks.size()));
    }

    // from corner to corner: points 0 and 3 of an eye
    private static float eyeWidth(List<best_Landmark> landmarks) {
        PointF first = landmarks.get(0).getPosition();
        PointF second = landmarks.get(3).getPosition();
        return (float) Math.hypot(second.x - first.x, second.y - first.y);
    }

    // the eye's landmarks with a margin of a sixth of its width, inside the picture
    private Rect eyeRect(List<best_Landmark> landmarks) {
        RectF bounds = new RectF();
        PointF first = landmarks.get(0).getPosition();
        bounds.set(first.x, first.y, first.x, first.y);
        for (best_Landmark landmark : landmarks) {
            bounds.union(landmark.getPosition().x, landmark.getPosition().y);
        }
        bounds.inset(-eyeWidth(landmarks) / 6, -eyeWidth(landmarks) / 6);
        return pictureRect(bounds);
    }

    private Rect squareRect(Point centre, float halfSide) {
        return pictureRect(new RectF(centre.x - halfSide, centre.y - halfSide, centre.x + halfSide, centre.y + halfSide));
    }

    private Rect pictureRect(RectF bounds) {
        Rect rect = new Rect();
        bounds.roundOut(rect);
        rect.intersect(0, 0, savedSessionBitmap.getWidth(), savedSessionBitmap.getHeight());
        return rect;
    }

    // Corner 0 along the lower lid (points 5 and 4) to corner 3, then curving back about depth
    // below the lid.
    private static Path bagPath(List<best_Landmark> landmarks) {
        float gap = eyeWidth(landmarks) * 0.06f;
        float depth = eyeWidth(landmarks) * 0.45f;
        PointF corner0 = landmarks.get(0).getPosition();
        PointF lid5 = landmarks.get(5).getPosition();
        PointF lid4 = landmarks.get(4).getPosition();
        PointF corner3 = landmarks.get(3).getPosition();

        Path path = new Path();
        path.moveTo(corner0.x, corner0.y + gap);
        path.lineTo(lid5.x, lid5.y + gap);
        path.lineTo(lid4.x, lid4.y + gap);
        path.lineTo(corner3.x, corner3.y + gap);
        float bottom = Math.max(lid4.y, lid5.y) + gap + depth * 4 / 3;
        path.cubicTo(corner3.x, bottom, corner0.x, bottom, corner0.x, corner0.y + gap);
        path.close();
        return path;
    }

    // the bag's bounds with a margin of a sixth of the eye's width (below it, the cheek whose
    // colour removeDarkCircles lightens towards), inside the picture
    private Rect bagRect(Path path, float eyeWidth) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        bounds.inset(-eyeWidth / 6, -eyeWidth / 6);
        return pictureRect(bounds);
    }
}
