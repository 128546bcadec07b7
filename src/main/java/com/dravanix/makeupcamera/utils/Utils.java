package com.dravanix.makeupcamera.utils;

import android.graphics.Bitmap;

/**
 * Holds the photo last picked from the gallery on the home screen.
 */
public class Utils {

    public static Bitmap selectedBitmap;
}
