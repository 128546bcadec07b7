/*
 * Static loaders that turn font files bundled under the assets folder into Typeface objects, one
 * method per file numbered 1 to 18. Each call reads the asset through the given Context's
 * AssetManager and returns the result directly. Nothing here stores or shares a Typeface, so a
 * caller that reuses a font should keep the returned object.
 */
package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.content.Context;
import android.graphics.Typeface;

public class best_FontFace {

    /**
     * The Context must be non-null because its assets are read, and a path with no matching asset
     * makes createFromAsset throw a RuntimeException.
     */
    public static Typeface loadFont1(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f1.TTF");
    }
    public static Typeface loadFont2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f2.TTF");
    }
    public static Typeface loadFont3(Context context) {
        // The extension case differs from f1 and f2, and asset lookup matches the exact name, so
        // keep this string in step with the packaged file.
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
    public static Typeface loadFont10(Context context) {
        // Two-digit numbers follow the same font/fN pattern, and the extension case still varies
        // by file, as with f10 here and f11 below.
        return Typeface.createFromAsset(context.getAssets(), "font/f10.TTF");
    }
    public static Typeface loadFont11(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f11.ttf");
    }
    public static Typeface loadFont12(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f12.TTF");
    }
    public static Typeface loadFont13(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f13.ttf");
    }
    public static Typeface loadFont14(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f14.TTF");
    }
    public static Typeface loadFont15(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f15.TTF");
    }
    public static Typeface loadFont16(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f16.ttf");
    }
    public static Typeface loadFont17(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f17.TTF");
    }
    public static Typeface loadFont18(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f18.TTF");
    }
}
