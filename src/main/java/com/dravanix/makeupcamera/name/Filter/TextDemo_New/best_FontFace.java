package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Every loader builds a new Typeface from the APK assets on each call; nothing is cached.
 */
public class best_FontFace {

    /**
     * createFromAsset throws a RuntimeException when the named font asset is missing.
     */
    public static Typeface loadFont1(Context context) {
        // Asset paths are case-sensitive, so each .TTF or .ttf suffix must match the packaged file
        // name exactly.
        return Typeface.createFromAsset(context.getAssets(), "font/f1.TTF");
    }
    public static Typeface loadFont2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f2.TTF");
    }
    public static Typeface loadFont3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f3.ttf");
    }
    public static Typeface loadFont4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f4.ttf");
    }

    public static Typeface loadFont5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f5.ttf");
    }

    public static Typeface loadFont6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f6.TTF");
    }
    public static Typeface loadFont7(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f7.TTF");
    }
    public static Typeface loadFont8(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f8.TTF");
    }
    public static Typeface loadFont9(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f9.TTF");
    }
    /**
     * From 10 on, the methods are named fN rather than loadFontN, so callers must use both forms.
     */
    public static Typeface f10(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f10.TTF");
    }
    public static Typeface f11(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f11.ttf");
    }
    public static Typeface f12(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f12.TTF");
    }
    public static Typeface f13(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f13.ttf");
    }
    public static Typeface f14(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f14.TTF");
    }
    public static Typeface f15(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f15.TTF");
    }
    public static Typeface f16(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f16.ttf");
    }
    public static Typeface f17(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f17.TTF");
    }
    public static Typeface f18(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f18.TTF");
    }
}
