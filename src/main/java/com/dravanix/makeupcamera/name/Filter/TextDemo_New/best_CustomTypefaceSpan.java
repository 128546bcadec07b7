package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures its range with the given typeface. MetricAffectingSpan is used because a
 * typeface changes glyph widths, so the layout must measure with it too.
 */
public class best_CustomTypefaceSpan extends MetricAffectingSpan {

    Typeface typeface;
    public best_CustomTypefaceSpan(Typeface tf) {
        typeface = tf;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTypeface(typeface);
    }
}
