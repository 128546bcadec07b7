/*
 * A TextView that draws a white 2 dp border inside its own bounds while setInEdit(true) is in
 * force.
 */
package com.dravanix.makeupcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A text bubble over the photo. While in edit it draws a border around itself.
 */
public class best_BubbleTextView extends TextView {

    private boolean isInEdit = false;
    private Paint borderPaint;

    public best_BubbleTextView(Context context) {
        super(context);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEdit) {
            // The stroke is centred on the rectangle's edge, so moving it in by half its width
            // keeps the whole line inside the view. At density 2 the stroke is 4 px and the inset
            // is 2 px.
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
