package com.tzutalin.dlib;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for dlib-android's FaceDet (the library is not served, and no served package finds
 * faces). It does not read the model nor look at the pixels: detect() reports one face, a square
 * box centred in the bitmap with a side of 3/5 of its shorter edge, and lays an average frontal
 * face's 68 landmarks over that box. A box smaller than MIN_FACE a side, the smallest face a
 * frontal face detector finds, is no face: detect() then reports none.
 */
public class FaceDet {
    private static final int MIN_FACE = 80;

    /**
     * Landmarks of an average frontal face as x, y fractions of the face box, in iBUG order:
     * jaw 0-16, brows 17-26, nose 27-35, eyes 36-41 and 42-47, mouth 48-67.
     */
    private static final float[][] MEAN_FACE = {
            // jaw 0-16
            {0.03f, 0.22f}, {0.04f, 0.34f}, {0.06f, 0.46f}, {0.09f, 0.58f}, {0.14f, 0.69f},
            {0.21f, 0.79f}, {0.30f, 0.87f}, {0.39f, 0.93f}, {0.50f, 0.95f}, {0.61f, 0.93f},
            {0.70f, 0.87f}, {0.79f, 0.79f}, {0.86f, 0.69f}, {0.91f, 0.58f}, {0.94f, 0.46f},
            {0.96f, 0.34f}, {0.97f, 0.22f},
            // brows 17-21 and 22-26
            {0.11f, 0.13f}, {0.18f, 0.08f}, {0.27f, 0.07f}, {0.35f, 0.08f}, {0.43f, 0.11f},
            {0.57f, 0.11f}, {0.65f, 0.08f}, {0.73f, 0.07f}, {0.82f, 0.08f}, {0.89f, 0.13f},
            // nose bridge 27-30 and nostrils 31-35
            {0.50f, 0.21f}, {0.50f, 0.30f}, {0.50f, 0.38f}, {0.50f, 0.47f},
            {0.40f, 0.53f}, {0.45f, 0.55f}, {0.50f, 0.56f}, {0.55f, 0.55f}, {0.60f, 0.53f},
            // eye 36-41
            {0.19f, 0.22f}, {0.24f, 0.19f}, {0.30f, 0.19f}, {0.36f, 0.23f}, {0.30f, 0.25f}, {0.24f, 0.25f},
            // eye 42-47
            {0.64f, 0.23f}, {0.70f, 0.19f}, {0.76f, 0.19f}, {0.81f, 0.22f}, {0.76f, 0.25f}, {0.70f, 0.25f},
            // outer lips 48-59
            {0.33f, 0.70f}, {0.39f, 0.66f}, {0.45f, 0.64f}, {0.50f, 0.65f}, {0.55f, 0.64f}, {0.61f, 0.66f},
            {0.67f, 0.70f}, {0.61f, 0.76f}, {0.55f, 0.79f}, {0.50f, 0.79f}, {0.45f, 0.79f}, {0.39f, 0.76f},
            // inner lips 60-67
            {0.35f, 0.70f}, {0.45f, 0.68f}, {0.50f, 0.68f}, {0.55f, 0.68f},
            {0.65f, 0.70f}, {0.55f, 0.73f}, {0.50f, 0.73f}, {0.45f, 0.73f},
    };

    /**
     * The model is not read, but as with the real detector a missing model file fails here.
     */
    public FaceDet(String modelPath) {
        if (!new File(modelPath).exists()) {
            throw new IllegalArgumentException("Face model not found: " + modelPath);
        }
    }

    public List<VisionDetRet> detect(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 3 / 5;
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        List<VisionDetRet> faces = new ArrayList<>();
        if (side < MIN_FACE) {
            return faces;
        }

        ArrayList<Point> landmarks = new ArrayList<>();
        for (float[] point : MEAN_FACE) {
            landmarks.add(new Point(left + Math.round(point[0] * side), top + Math.round(point[1] * side)));
        }

        faces.add(new VisionDetRet(left, top, left + side, top + side, landmarks));
        return faces;
    }
}
