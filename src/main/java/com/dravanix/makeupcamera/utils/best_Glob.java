/*
 * Holds app-wide values in public static fields: an app id and name, store URL prefixes, folder
 * names, a dialog flag, a share URI and bitmaps. Any class can read or replace them, since nothing
 * here guards access.
 */
package com.dravanix.makeupcamera.utils;

import android.graphics.Bitmap;

public class best_Glob {

    public static int appID = 1300;
    public static String app_name = "Selfie Beauty Camera";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=";
    public static String app_link = "https://play.google.com/store/apps/details?id=";

    public static Bitmap bitmap = null;
    public static Bitmap Main_Pic = null;
    public static boolean dialog = true;
    public static String Edit_Folder_name = String.format("Beauty Camera");
    public static String Edit_Folder_name1 = String.format("Beauty Camera1");
    public static String shareuri;
    public static Bitmap finalBitmap;



}
