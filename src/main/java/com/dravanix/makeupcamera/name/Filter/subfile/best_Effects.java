/*
 * Recolours an ImageView by setting one of three kinds of colour filter on it. The kinds are a 4x5
 * colour matrix, a Porter-Duff blend with a fixed colour, and a lighting multiply-and-add. The
 * matrix effects are built from two helpers, saturation and scale, chained with postConcat or
 * given as raw matrices. Each call builds a new filter object.
 */
package com.dravanix.makeupcamera.name.Filter.subfile;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * Tint effects of the filter screen. Each applyEffect sets its own colour filter on the view, which
 * recolours what the view draws and leaves its bitmap as it is. A new effect replaces the previous
 * one; applyEffectNone clears it.
 */
public class best_Effects {

    public static void applyEffectNone(ImageView imageView) {
        imageView.clearColorFilter();
    }

    // grey
    public static void applyEffect1(ImageView imageView) {
        // Saturation 0 maps each pixel to its luminance, giving grey.
        matrix(imageView, saturation(0f));
    }

    // sepia
    public static void applyEffect2(ImageView imageView) {
        ColorMatrix sepia = saturation(0f);
        // postConcat applies the scale after the greying. A grey of 200 becomes red 200, green
        // 178, blue 140.
        sepia.postConcat(scale(1f, 0.89f, 0.7f));
        matrix(imageView, sepia);
    }

    // negative
    public static void applyEffect3(ImageView imageView) {
        // Each colour channel becomes 255 minus itself, and alpha is kept: 30 becomes 225.
        matrix(imageView, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    // vivid
    public static void applyEffect4(ImageView imageView) {
        // A saturation above 1 pushes colours further away from their grey.
        matrix(imageView, saturation(2f));
    }

    // warm
    public static void applyEffect5(ImageView imageView) {
        // Channels pushed past 255 by the scale are clamped.
        matrix(imageView, scale(1.2f, 1f, 0.75f));
    }

    // cool
    public static void applyEffect6(ImageView imageView) {
        matrix(imageView, scale(0.8f, 1f, 1.25f));
    }

    // red and blue swapped
    public static void applyEffect7(ImageView imageView) {
        // The red output row takes the blue input and the reverse, while green and alpha pass
        // through unchanged.
        matrix(imageView, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // pink
    public static void applyEffect8(ImageView imageView) {
        // MULTIPLY scales each channel by the colour's channel over 255, so these tints can only
        // darken.
        imageView.setColorFilter(0xFFFF99CC, PorterDuff.Mode.MULTIPLY);
    }

    // yellow
    public static void applyEffect9(ImageView imageView) {
        imageView.setColorFilter(0xFFFFEE88, PorterDuff.Mode.MULTIPLY);
    }

    // cyan
    public static void applyEffect10(ImageView imageView) {
        imageView.setColorFilter(0xFF99FFFF, PorterDuff.Mode.MULTIPLY);
    }

    // lavender
    public static void applyEffect11(ImageView imageView) {
        imageView.setColorFilter(0xFFCCAAFF, PorterDuff.Mode.MULTIPLY);
    }

    // green
    public static void applyEffect12(ImageView imageView) {
        imageView.setColorFilter(0xFFAAFF99, PorterDuff.Mode.MULTIPLY);
    }

    // navy haze, lightening
    public static void applyEffect13(ImageView imageView) {
        // SCREEN is the opposite of multiply: it can only lighten.
        imageView.setColorFilter(0xFF303870, PorterDuff.Mode.SCREEN);
    }

    // orange wash
    public static void applyEffect14(ImageView imageView) {
        // SRC_ATOP lays the colour over the view's visible pixels at the colour's own alpha, 0x55
        // of 0xFF, about a third, and leaves transparent areas transparent.
        imageView.setColorFilter(0x55FF6600, PorterDuff.Mode.SRC_ATOP);
    }

    // purple wash
    public static void applyEffect15(ImageView imageView) {
        imageView.setColorFilter(0x557A1FA2, PorterDuff.Mode.SRC_ATOP);
    }

    // teal wash
    public static void applyEffect16(ImageView imageView) {
        imageView.setColorFilter(0x55009688, PorterDuff.Mode.SRC_ATOP);
    }

    // golden light
    public static void applyEffect17(ImageView imageView) {
        // Each channel is multiplied by the first colour's channel over 255, then the second
        // colour's channel is added.
        imageView.setColorFilter(new LightingColorFilter(0xFFEEDD, 0x302010));
    }

    // moonlight
    public static void applyEffect18(ImageView imageView) {
        imageView.setColorFilter(new LightingColorFilter(0xBBCCFF, 0x000030));
    }

    // high contrast
    public static void applyEffect19(ImageView imageView) {
        // Each channel becomes 1.5c − 64: 128 stays at 128, 200 goes to 236, and 40 clamps to 0.
        matrix(imageView, new ColorMatrix(new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0}));
    }

    // brighter
    public static void applyEffect20(ImageView imageView) {
        // Adds 45 to each channel, and 255 stays clamped at 255.
        matrix(imageView, new ColorMatrix(new float[]{
                1, 0, 0, 0, 45,
                0, 1, 0, 0, 45,
                0, 0, 1, 0, 45,
                0, 0, 0, 1, 0}));
    }

    // blue duotone
    public static void applyEffect21(ImageView imageView) {
        ColorMatrix duotone = saturation(0f);
        // Greys first and then scales, so every pixel lands on one blue-tinted ramp.
        duotone.postConcat(scale(0.55f, 0.75f, 1.1f));
        matrix(imageView, duotone);
    }

    // faded
    public static void applyEffect22(ImageView imageView) {
        ColorMatrix faded = saturation(0.6f);
        // After saturation is cut to 0.6, each channel becomes 0.75c + 50, which lifts 0 to 50 and
        // pulls 255 down to about 241.
        faded.postConcat(new ColorMatrix(new float[]{
                0.75f, 0, 0, 0, 50,
                0, 0.75f, 0, 0, 50,
                0, 0, 0.75f, 0, 50,
                0, 0, 0, 1, 0}));
        matrix(imageView, faded);
    }

    private static void matrix(ImageView imageView, ColorMatrix colorMatrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * A saturation of 1 leaves colours unchanged and 0 gives grey.
     */
    private static ColorMatrix saturation(float sat) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(sat);
        return colorMatrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // The alpha scale of 1 keeps transparency as it is.
        colorMatrix.setScale(red, green, blue, 1f);
        return colorMatrix;
    }
}
