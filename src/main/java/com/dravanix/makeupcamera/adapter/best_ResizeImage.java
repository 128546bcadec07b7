package com.dravanix.makeupcamera.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes photos at the size they are shown.
 */
public class best_ResizeImage {

    /**
     * Decodes the file scaled to the given width, keeping its shape. The file is first decoded
     * at the largest power-of-two reduction that is still at least that wide, to save memory.
     */
    public Bitmap getScaledBitamp(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width) {
            sampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        int height = Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
