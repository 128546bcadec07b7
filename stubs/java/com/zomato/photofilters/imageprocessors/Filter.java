package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Replacement for the filter class of the com.zomato photofilters library, which is not served.
 * Plain Java with no native half: a filter is a list of pixel steps (tone curves, brightness,
 * contrast, saturation, vignette) that processFilter runs in order. Alpha is left as it is.
 */
public class Filter {

    private interface Step {
        void apply(int[] px, int w, int h);
    }

    private final ArrayList<Step> steps = new ArrayList<>();

    /**
     * Filters the pixels of a mutable bitmap in place and returns that same bitmap.
     */
    public Bitmap processFilter(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (Step step : steps) {
            step.apply(px, w, h);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Tone curves for red, green and blue. Each lists x,y control points in 0..255 with x rising,
     * joined by straight lines and flat beyond the end points. null leaves that channel as it is.
     */
    public Filter curves(int[] red, int[] green, int[] blue) {
        return channels(curve(red), curve(green), curve(blue));
    }

    /**
     * Adds delta to every channel.
     */
    public Filter brightness(int delta) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            lut[v] = clamp(v + delta);
        }
        return channels(lut, lut, lut);
    }

    /**
     * Spreads the channels away from mid-grey (factor above 1) or pulls them toward it (below 1).
     */
    public Filter contrast(float factor) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            lut[v] = clamp(Math.round((v - 128) * factor + 128));
        }
        return channels(lut, lut, lut);
    }

    /**
     * Moves each channel away from the pixel's luminance (factor above 1) or toward it (below 1;
     * 0 gives grey).
     */
    public Filter saturation(final float factor) {
        steps.add((px, w, h) -> {
            for (int i = 0; i < px.length; i++) {
                int c = px[i], r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                float lum = 0.299f * r + 0.587f * g + 0.114f * b;
                px[i] = (c & 0xff000000) | clamp(Math.round(lum + (r - lum) * factor)) << 16
                        | clamp(Math.round(lum + (g - lum) * factor)) << 8 | clamp(Math.round(lum + (b - lum) * factor));
            }
        });
        return this;
    }

    /**
     * Darkens with the squared distance from the centre: nothing there, by strength (0..1) in the
     * corners.
     */
    public Filter vignette(final float strength) {
        steps.add((px, w, h) -> {
            float cx = w / 2f, cy = h / 2f, max = cx * cx + cy * cy;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float k = 1 - strength * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max;
                    int i = y * w + x, c = px[i];
                    px[i] = (c & 0xff000000) | Math.round(((c >> 16) & 255) * k) << 16
                            | Math.round(((c >> 8) & 255) * k) << 8 | Math.round((c & 255) * k);
                }
            }
        });
        return this;
    }

    private Filter channels(final int[] red, final int[] green, final int[] blue) {
        steps.add((px, w, h) -> {
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = (c & 0xff000000) | red[(c >> 16) & 255] << 16 | green[(c >> 8) & 255] << 8 | blue[c & 255];
            }
        });
        return this;
    }

    private static int[] curve(int[] points) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            if (points == null) {
                lut[v] = v;
                continue;
            }
            // j is the start of the segment holding v
            int j = 0;
            while (j + 2 < points.length && points[j + 2] < v) {
                j += 2;
            }
            if (v <= points[0]) {
                lut[v] = points[1];
            } else if (j + 2 >= points.length) {
                lut[v] = points[j + 1];
            } else {
                lut[v] = points[j + 1] + (points[j + 3] - points[j + 1]) * (v - points[j]) / (points[j + 2] - points[j]);
            }
        }
        return lut;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
