package com.martin;

import android.graphics.Bitmap;

/**
 * Stand-in for com.martin.filtercommom, an outside class that is not served: one shared holder
 * that passes an image path and its bitmap between the filter screens.
 */
public class filtercommom {
    private static filtercommom instance;

    public String path;
    public Bitmap bitmap;

    public static filtercommom getInstance() {
        if (instance == null) {
            instance = new filtercommom();
        }
        return instance;
    }
}
