package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Draws its range with a shadow layer. A radius of 0 means no shadow, as with
 * Paint.setShadowLayer.
 */
public class best_CustomShadowSpan extends CharacterStyle implements UpdateAppearance {

    float radius, dx, dy;
    int colour;
    public best_CustomShadowSpan(float radius, float dx, float dy, int colour) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.colour = colour;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setShadowLayer(radius, dx, dy, colour);
    }
}
