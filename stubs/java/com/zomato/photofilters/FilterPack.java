/*
 * Each getter ignores its Context and returns a new Filter whose steps run in the order they are
 * chained, so getNightWhisperFilter darkens by 25 and desaturates before it lifts the blue curve
 * and adds the vignette; the getters share no state, so changing one look cannot alter another.
 */
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Replacement for the filter pack of the com.zomato photofilters library, which is not served.
 * Each getter builds its own look from Filter's pixel steps; the Context is unused.
 */
public class FilterPack {

    public static Filter getBlueMessFilter(Context context) {
        return new Filter().curves(new int[]{0, 0, 255, 225}, null, new int[]{0, 40, 255, 255})
                .contrast(1.1f);
    }

    public static Filter getAweStruckVibeFilter(Context context) {
        return new Filter().curves(new int[]{0, 20, 128, 150, 255, 255}, null, new int[]{0, 35, 255, 240})
                .saturation(1.3f).contrast(1.15f);
    }

    public static Filter getLimeStutterFilter(Context context) {
        return new Filter().curves(null, new int[]{0, 20, 128, 155, 255, 255}, new int[]{0, 0, 255, 215})
                .saturation(1.2f);
    }

    public static Filter getNightWhisperFilter(Context context) {
        return new Filter().brightness(-25).saturation(0.6f)
                .curves(null, null, new int[]{0, 30, 255, 255}).vignette(0.5f);
    }

    public static Filter getAmazonFilter(Context context) {
        return new Filter().curves(new int[]{0, 0, 255, 230}, new int[]{0, 15, 255, 255}, new int[]{0, 25, 255, 255})
                .contrast(1.2f);
    }

    public static Filter getAdeleFilter(Context context) {
        return new Filter().saturation(0.2f).contrast(1.1f);
    }

    public static Filter getCruzFilter(Context context) {
        return new Filter().saturation(0f).contrast(1.35f).brightness(10);
    }

    public static Filter getMetropolis(Context context) {
        return new Filter().saturation(0.5f).contrast(1.3f).brightness(-10)
                .curves(null, null, new int[]{0, 15, 255, 255});
    }

    public static Filter getAudreyFilter(Context context) {
        return new Filter().curves(new int[]{0, 45, 128, 150, 255, 255}, new int[]{0, 35, 255, 245}, new int[]{0, 30, 255, 225});
    }

    public static Filter getRiseFilter(Context context) {
        return new Filter().brightness(20).curves(new int[]{0, 10, 255, 255}, null, new int[]{0, 0, 255, 225})
                .vignette(0.3f);
    }

    public static Filter getMarsFilter(Context context) {
        return new Filter().curves(new int[]{0, 30, 128, 170, 255, 255}, new int[]{0, 0, 255, 235}, new int[]{0, 0, 255, 200})
                .contrast(1.1f);
    }

    public static Filter getAprilFilter(Context context) {
        return new Filter().brightness(15).saturation(0.8f)
                .curves(new int[]{0, 25, 255, 255}, null, new int[]{0, 15, 255, 245}).contrast(0.9f);
    }

    public static Filter getHaanFilter(Context context) {
        return new Filter().curves(null, new int[]{0, 25, 64, 80, 255, 255}, null)
                .contrast(1.3f).saturation(1.1f).vignette(0.4f);
    }

    public static Filter getOldManFilter(Context context) {
        return new Filter().saturation(0.3f).curves(new int[]{0, 20, 255, 255}, null, new int[]{0, 0, 255, 200})
                .contrast(0.9f).vignette(0.6f);
    }

    public static Filter getClarendon(Context context) {
        return new Filter().contrast(1.25f).saturation(1.3f)
                .curves(null, null, new int[]{0, 20, 128, 135, 255, 255}).brightness(5);
    }

    public static Filter getStarLitFilter(Context context) {
        return new Filter().contrast(1.4f).brightness(-30).saturation(0.8f).vignette(0.5f);
    }
}
