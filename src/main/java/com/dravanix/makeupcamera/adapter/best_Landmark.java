package com.dravanix.makeupcamera.adapter;

import android.graphics.PointF;

/**
 * One face landmark: its position in bitmap pixels and its number in the iBUG 68-point order
 * (0-67, counted again from 0 for each face the detector finds).
 */
public class best_Landmark {
    PointF position;
    int index;

    public best_Landmark(PointF position, int index) {
        this.position = position;
        this.index = index;
    }

    public PointF getPosition() {
        return position;
    }
}
