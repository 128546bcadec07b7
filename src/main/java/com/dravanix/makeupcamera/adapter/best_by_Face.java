package com.dravanix.makeupcamera.adapter;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * One face out of the detector's landmarks, in the iBUG 68-point order: jaw 0-16, brows 17-26,
 * nose 27-35, eyes 36-41 and 42-47, mouth 48-67. The list may hold the points of several faces,
 * each numbered again from 0; the face kept is the one with the most points inside rect (left,
 * top, right, bottom). With no landmarks at all there is no face, and the getters of points throw.
 */
public class best_by_Face {
    private List<best_Landmark> faceLandmarks = new ArrayList<best_Landmark>();
    private int[] rect;

    public best_by_Face(List<best_Landmark> landmarks, int[] rect) {
        this.rect = rect;

        int most = -1;
        for (int start = 0; start < landmarks.size(); start++) {
            if (landmarks.get(start).index != 0) {
                continue;
            }
            int end = start + 1;
            while (end < landmarks.size() && landmarks.get(end).index != 0) {
                end++;
            }

            int inside = 0;
            for (int i = start; i < end; i++) {
                PointF point = landmarks.get(i).getPosition();
                if (point.x >= rect[0] && point.x <= rect[2] && point.y >= rect[1] && point.y <= rect[3]) {
                    inside++;
                }
            }
            if (inside > most) {
                most = inside;
                faceLandmarks = landmarks.subList(start, end);
            }
        }
    }

    private List<best_Landmark> getLandmarks(int... indexes) {
        List<best_Landmark> landmarks = new ArrayList<best_Landmark>();
        for (int index : indexes) {
            landmarks.add(faceLandmarks.get(index));
        }
        return landmarks;
    }

    // 36-41: outer corner, two upper-lid points, inner corner, two lower-lid points
    public List<best_Landmark> getLeftEyeLandmarks() {
        return getLandmarks(36, 37, 38, 39, 40, 41);
    }

    // 42-47: inner corner, two upper-lid points, outer corner, two lower-lid points
    public List<best_Landmark> getRightEyeLandmarks() {
        return getLandmarks(42, 43, 44, 45, 46, 47);
    }

    // Jaw-line points of the left cheek, the lower one first: 4, then 2 at the ear lobe.
    public List<best_Landmark> getLeftSlimLandmarks() {
        return getLandmarks(4, 2);
    }

    // Jaw-line points of the right cheek, the lower one first: 12, then 14 at the ear lobe.
    public List<best_Landmark> getRightSlimLandmarks() {
        return getLandmarks(12, 14);
    }

    public Rect getFaceRect() {
        return new Rect(rect[0], rect[1], rect[2], rect[3]);
    }
}
