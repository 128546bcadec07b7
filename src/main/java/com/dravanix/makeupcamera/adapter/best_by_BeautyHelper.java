package com.dravanix.makeupcamera.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.List;

/**
 * Colour palettes and the pixel work of the beauty screens. Every effect works on bitmap pixels
 * and changes only the region it is given.
 */
public class best_by_BeautyHelper {

    // eye lens colours; the eye screen starts on index 5
    public static int[] colorPaletteEyeColor = new int[]{
            0xFF5D4037, 0xFF8D6E63, 0xFFA1887F, 0xFF78909C, 0xFF90A4AE,
            0xFF1E88E5, 0xFF4FC3F7, 0xFF26A69A, 0xFF43A047, 0xFF9CCC65,
            0xFF8E24AA, 0xFFD81B60, 0xFFFFB300, 0xFFE53935};

    // hair colours; by_MakeUp multiplies the hair sticker by them, so white leaves it as it is
    public static int[] colorPaletteHairColor = new int[]{
            0xFF1C1C1C, 0xFF3B2219, 0xFF6A4E42, 0xFFA0522D, 0xFFB87333,
            0xFFD6B370, 0xFFF2DA91, 0xFF8E1B1B, 0xFFC62828, 0xFF6A1B9A,
            0xFF1565C0, 0xFFEC407A, 0xFF9E9E9E, 0xFFFFFFFF};

    /**
     * The eye outline through its six landmarks, in bitmap pixels.
     */
    public static Path drawPath(List<best_Landmark> landmarks) {
        Path path = new Path();
        for (int i = 0; i < landmarks.size(); i++) {
            PointF point = landmarks.get(i).getPosition();
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        path.close();
        return path;
    }

    /**
     * Colours the lens mask in place: each pixel keeps its alpha, the lens shape, and takes the
     * colour multiplied by that alpha. Only the alpha is read, so calling it again with another
     * colour replaces the colour instead of stacking on it.
     */
    public static void eyeColorBlendMultiply(int[] pixels, int colour) {
        int red = (colour >> 16) & 0xFF;
        int green = (colour >> 8) & 0xFF;
        int blue = colour & 0xFF;
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] >>> 24;
            pixels[i] = (alpha << 24) | ((red * alpha / 255) << 16) | ((green * alpha / 255) << 8)
                    | (blue * alpha / 255);
        }
    }

    /**
     * Magnifies the eye: a bulge centred on its landmarks, as large as fits in rect. A pixel at
     * distance r from the centre shows the one at r * (1 - s * (1 - (r / R)^2)), so the middle is
     * enlarged by 1 / (1 - s) and the edge of the circle does not move. s is progress / 100.
     * Reads the bitmap and draws the warped rect back through the canvas.
     */
    public static void enlargeEyes(Canvas canvas, Bitmap bitmap, List<best_Landmark> landmarks, Rect rect,
                                   int progress, Paint paint) {
        float centreX = 0, centreY = 0;
        for (best_Landmark landmark : landmarks) {
            centreX += landmark.getPosition().x;
            centreY += landmark.getPosition().y;
        }
        centreX /= landmarks.size();
        centreY /= landmarks.size();

        float radius = Math.min(Math.min(centreX - rect.left, rect.right - centreX),
                Math.min(centreY - rect.top, rect.bottom - centreY));
        if (radius <= 1) {
            return;
        }
        float strength = progress / 100f;

        int width = rect.width();
        int height = rect.height();
        int[] source = new int[width * height];
        bitmap.getPixels(source, 0, width, rect.left, rect.top, width, height);
        int[] warped = source.clone();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = rect.left + x - centreX;
                float dy = rect.top + y - centreY;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                if (distance >= radius) {
                    continue;
                }
                float ratio = distance / radius;
                float scale = 1 - strength * (1 - ratio * ratio);
                warped[y * width + x] = sample(source, width, height,
                        centreX + dx * scale - rect.left, centreY + dy * scale - rect.top);
            }
        }

        Bitmap eyeBitmap = Bitmap.createBitmap(warped, width, height, Bitmap.Config.ARGB_8888);
        canvas.drawBitmap(eyeBitmap, rect.left, rect.top, paint);
        eyeBitmap.recycle();
    }

    // bilinear sample at (x, y), clamped to the pixels given
    private static int sample(int[] pixels, int width, int height, float x, float y) {
        x = Math.max(0, Math.min(width - 1, x));
        y = Math.max(0, Math.min(height - 1, y));
        int x0 = (int) x;
        int y0 = (int) y;
        int x1 = Math.min(width - 1, x0 + 1);
        int y1 = Math.min(height - 1, y0 + 1);
        float fx = x - x0;
        float fy = y - y0;

        int p00 = pixels[y0 * width + x0];
        int p10 = pixels[y0 * width + x1];
        int p01 = pixels[y1 * width + x0];
        int p11 = pixels[y1 * width + x1];

        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            float top = ((p00 >>> shift) & 0xFF) * (1 - fx) + ((p10 >>> shift) & 0xFF) * fx;
            float bottom = ((p01 >>> shift) & 0xFF) * (1 - fx) + ((p11 >>> shift) & 0xFF) * fx;
            result |= Math.round(top * (1 - fy) + bottom * fy) << shift;
        }
        return result;
    }

    /**
     * Lightens the eye inside its outline. The rect of the saved picture is drawn into a bitmap
     * of its own through rectPaint, which gets a brightening colour matrix of the given strength;
     * pathPaint then clears what lies outside eyePath (an inverse-filled outline in rect
     * coordinates), and the rest is drawn over the session at the rect through bitmapPaint.
     */
    public static void brightenEyes(Canvas sessionCanvas, Canvas tmpCanvas, Bitmap savedBitmap, Path eyePath,
                                    Rect rect, Paint pathPaint, Paint rectPaint, Paint bitmapPaint, int strength) {
        Bitmap eyeBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        tmpCanvas.setBitmap(eyeBitmap);

        float scale = 1 + strength / 200f;
        float shift = strength / 3f;
        rectPaint.setAlpha(255);
        rectPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0})));
        tmpCanvas.drawBitmap(savedBitmap, rect, new Rect(0, 0, rect.width(), rect.height()), rectPaint);
        tmpCanvas.drawPath(eyePath, pathPaint);
        tmpCanvas.setBitmap(null);

        sessionCanvas.drawBitmap(eyeBitmap, rect.left, rect.top, bitmapPaint);
        eyeBitmap.recycle();
    }

    /**
     * Lightens and smooths the area under the eye. bagBitmap is that area, with a margin of
     * cheek below the bag; its bottom rows give the skin colour to lighten towards. The bag is
     * blurred, each channel darker than that skin is raised to it, and the result is blended over
     * a copy of bagBitmap through rectPaint with the strength as alpha (progress of 35 replaces it
     * fully). pathPaint then clears what lies outside bagPath (an inverse-filled outline in bag
     * coordinates). The caller draws it back where the bag was taken. Without a bag there is
     * nothing to do: null.
     */
    public static Bitmap removeDarkCircles(Canvas tmpCanvas, Bitmap bagBitmap, Path bagPath, Paint pathPaint,
                                           Paint rectPaint, int progress) {
        if (bagBitmap == null || bagBitmap.isRecycled()) {
            return null;
        }
        int width = bagBitmap.getWidth();
        int height = bagBitmap.getHeight();

        int[] pixels = new int[width * height];
        bagBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.max(1, Math.min(width, height) / 8);
        int[] smooth = boxBlur(boxBlur(pixels, width, height, radius), width, height, radius);

        int rows = Math.max(1, height / 10);
        int[] skin = new int[3];
        for (int i = (height - rows) * width; i < pixels.length; i++) {
            for (int channel = 0; channel < 3; channel++) {
                skin[channel] += (smooth[i] >> (channel * 8)) & 0xFF;
            }
        }
        for (int channel = 0; channel < 3; channel++) {
            skin[channel] /= rows * width;
        }
        for (int i = 0; i < smooth.length; i++) {
            int pixel = 0xFF000000;
            for (int channel = 0; channel < 3; channel++) {
                pixel |= Math.max(skin[channel], (smooth[i] >> (channel * 8)) & 0xFF) << (channel * 8);
            }
            smooth[i] = pixel;
        }
        Bitmap smoothBitmap = Bitmap.createBitmap(smooth, width, height, Bitmap.Config.ARGB_8888);

        Bitmap result = bagBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // a bag cut from an opaque photo (a JPEG) is opaque too: what is cleared must stay clear
        result.setHasAlpha(true);
        tmpCanvas.setBitmap(result);
        rectPaint.setColorFilter(null);
        rectPaint.setAlpha(Math.round(255 * Math.min(1f, progress / 35f)));
        tmpCanvas.drawBitmap(smoothBitmap, 0, 0, rectPaint);
        tmpCanvas.drawPath(bagPath, pathPaint);
        tmpCanvas.setBitmap(null);

        smoothBitmap.recycle();
        return result;
    }

    // one pass of a box blur of the given radius, across and then down; edges repeat
    private static int[] boxBlur(int[] pixels, int width, int height, int radius) {
        int[] across = new int[pixels.length];
        int[] down = new int[pixels.length];
        int size = radius * 2 + 1;

        for (int y = 0; y < height; y++) {
            int[] sums = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sums, pixels[y * width + Math.max(0, Math.min(width - 1, i))], 1);
            }
            for (int x = 0; x < width; x++) {
                across[y * width + x] = average(sums, size);
                add(sums, pixels[y * width + Math.min(width - 1, x + radius + 1)], 1);
                add(sums, pixels[y * width + Math.max(0, x - radius)], -1);
            }
        }

        for (int x = 0; x < width; x++) {
            int[] sums = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sums, across[Math.max(0, Math.min(height - 1, i)) * width + x], 1);
            }
            for (int y = 0; y < height; y++) {
                down[y * width + x] = average(sums, size);
                add(sums, across[Math.min(height - 1, y + radius + 1) * width + x], 1);
                add(sums, across[Math.max(0, y - radius) * width + x], -1);
            }
        }
        return down;
    }

    private static void add(int[] sums, int pixel, int sign) {
        for (int channel = 0; channel < 4; channel++) {
            sums[channel] += sign * ((pixel >>> (channel * 8)) & 0xFF);
        }
    }

    private static int average(int[] sums, int size) {
        int pixel = 0;
        for (int channel = 0; channel < 4; channel++) {
            pixel |= (sums[channel] / size) << (channel * 8);
        }
        return pixel;
    }
}
