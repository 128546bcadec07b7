package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Makes gradient shaders of random opaque colours that span an area of the given size, measured
 * from its top-left corner.
 */
public class best_GradientManager {

    private Random mRandom = new Random();
    private Point mSize;

    public best_GradientManager(Context context, Point size) {
        mSize = size;
    }

    /**
     * Two to four random opaque colours.
     */
    private int[] getRandomColors() {
        int[] colors = new int[2 + mRandom.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.rgb(mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256));
        }
        return colors;
    }

    /**
     * Runs from the top-left corner to the bottom-right corner of the area.
     */
    public Shader getRandomLinearGradient() {
        return new LinearGradient(0, 0, mSize.x, mSize.y, getRandomColors(), null, Shader.TileMode.MIRROR);
    }

    /**
     * Spreads out from the centre of the area to its farther edge.
     */
    public Shader getRandomRadialGradient() {
        return new RadialGradient(mSize.x / 2f, mSize.y / 2f, Math.max(mSize.x, mSize.y) / 2f, getRandomColors(), null, Shader.TileMode.MIRROR);
    }

    /**
     * Turns around the centre of the area.
     */
    public Shader getRandomSweepGradient() {
        return new SweepGradient(mSize.x / 2f, mSize.y / 2f, getRandomColors(), null);
    }
}
