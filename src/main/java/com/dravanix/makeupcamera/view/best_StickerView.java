package com.dravanix.makeupcamera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable sticker. The view is added MATCH_PARENT over the photo and draws one bitmap through a
 * matrix: dragging the image moves it, the bottom-right handle scales and rotates it about its
 * centre, and the top-left handle asks the listener to delete it. The border and both handles
 * show only while the sticker is in edit. A touch-down outside the image and its handles is not
 * taken, so it reaches the views below.
 */
public class best_StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(best_StickerView stickerView);

        void onTop(best_StickerView stickerView);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE_SCALE = 2;

    protected Bitmap mBitmap;
    protected Matrix matrix = new Matrix();
    /**
     * Room kept between the image and its border, in bitmap pixels; the border encloses it and
     * touches inside it still reach the sticker.
     */
    protected int framePadding = 0;
    /**
     * False until the first placement; the view then centres the image in itself once its size
     * is known.
     */
    protected boolean isPlaced = false;
    private boolean isInEdit = false;
    private OperationListener operationListener;

    private Paint bitmapPaint, borderPaint, handlePaint, markPaint;
    private float handleRadius;

    private int mode = MODE_NONE;
    private float lastX, lastY;

    public best_StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);

        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setStyle(Paint.Style.FILL);

        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        if (!isPlaced && getWidth() > 0 && getHeight() > 0) {
            placeInCentre(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isPlaced && mBitmap != null && w > 0 && h > 0) {
            placeInCentre(w, h);
        }
    }

    /**
     * Scales the image so its longer side is half the view's shorter side, and centres it.
     */
    private void placeInCentre(int w, int h) {
        float scale = Math.min(w, h) / 2f / Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - mBitmap.getWidth() * scale) / 2f, (h - mBitmap.getHeight() * scale) / 2f);
        isPlaced = true;
    }

    /**
     * Corners of the bordered area in view coordinates: left-top, right-top, right-bottom,
     * left-bottom, as x,y pairs.
     */
    private float[] getCorners() {
        float left = -framePadding / 2f;
        float top = -framePadding / 2f;
        float right = mBitmap.getWidth() + framePadding / 2f;
        float bottom = mBitmap.getHeight() + framePadding / 2f;
        float[] corners = new float[]{left, top, right, top, right, bottom, left, bottom};
        matrix.mapPoints(corners);
        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);

        if (isInEdit) {
            float[] c = getCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[0], c[1], borderPaint);

            float mark = handleRadius / 2;

            // delete handle: red circle with a cross
            handlePaint.setColor(Color.rgb(229, 57, 53));
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
            canvas.drawLine(c[0] - mark, c[1] - mark, c[0] + mark, c[1] + mark, markPaint);
            canvas.drawLine(c[0] - mark, c[1] + mark, c[0] + mark, c[1] - mark, markPaint);

            // scale and rotate handle: blue circle with a two-headed diagonal arrow
            handlePaint.setColor(Color.rgb(30, 136, 229));
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
            canvas.drawLine(c[4] - mark, c[5] - mark, c[4] + mark, c[5] + mark, markPaint);
            canvas.drawLine(c[4] - mark, c[5] - mark, c[4] - mark / 3, c[5] - mark, markPaint);
            canvas.drawLine(c[4] - mark, c[5] - mark, c[4] - mark, c[5] - mark / 3, markPaint);
            canvas.drawLine(c[4] + mark, c[5] + mark, c[4] + mark / 3, c[5] + mark, markPaint);
            canvas.drawLine(c[4] + mark, c[5] + mark, c[4] + mark, c[5] + mark / 3, markPaint);
        }
    }

    private boolean isOnHandle(float x, float y, float handleX, float handleY) {
        return Math.hypot(x - handleX, y - handleY) <= handleRadius * 1.5f;
    }

    /**
     * True when the point, mapped back into bitmap space, lies inside the image or its padding.
     */
    private boolean isInImage(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        RectF area = new RectF(-framePadding / 2f, -framePadding / 2f,
                mBitmap.getWidth() + framePadding / 2f, mBitmap.getHeight() + framePadding / 2f);
        return area.contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = getCorners();
                if (isInEdit && isOnHandle(x, y, c[0], c[1])) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (isInEdit && isOnHandle(x, y, c[4], c[5])) {
                    mode = MODE_ROTATE_SCALE;
                } else if (isInImage(x, y)) {
                    mode = MODE_DRAG;
                    if (!isInEdit && operationListener != null) {
                        operationListener.onEdit(this);
                    }
                } else {
                    return false;
                }
                if (operationListener != null) {
                    operationListener.onTop(this);
                }
                lastX = x;
                lastY = y;
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE_SCALE) {
                    float[] centre = new float[]{mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    float lastDistance = (float) Math.hypot(lastX - centre[0], lastY - centre[1]);
                    float distance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    if (lastDistance > 0 && distance > 0) {
                        float scale = distance / lastDistance;
                        // the image's longer side is kept at least one handle wide
                        float longSide = matrix.mapRadius(Math.max(mBitmap.getWidth(), mBitmap.getHeight()));
                        if (longSide * scale >= handleRadius * 2 || scale > 1) {
                            matrix.postScale(scale, scale, centre[0], centre[1]);
                        }
                        double angle = Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]);
                        matrix.postRotate((float) Math.toDegrees(angle), centre[0], centre[1]);
                    }
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return mode != MODE_NONE;
    }
}
