package com.tzutalin.dlib;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Stand-in for dlib-android's VisionDetRet (the library is not served): one face found by
 * FaceDet, its box in bitmap pixels and its 68 landmarks in iBUG order.
 */
public class VisionDetRet {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final ArrayList<Point> faceLandmarks;

    public VisionDetRet(int left, int top, int right, int bottom, ArrayList<Point> faceLandmarks) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.faceLandmarks = faceLandmarks;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public ArrayList<Point> getFaceLandmarks() {
        return faceLandmarks;
    }
}
