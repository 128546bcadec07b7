package com.dravanix.makeupcamera.adapter;

import android.content.Context;
import android.os.Environment;

import com.dravanix.makeupcamera.R;

/**
 * Folders on external storage and sticker lists shared by several screens.
 */
public class best_by_Global {

    // Each folder ends in '/', so a file name can be appended directly.
    public static String FOLDER_NAME = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Selfie Beauty Camera/";
    public static String TEMP_FOLDER_NAME = FOLDER_NAME + "temp/";
    // The image chooser copies every picked image here; the home screen's back key clears it.
    public static String BICHOOSER_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/bichooser/";

    // glasses for the makeup screen's face panel
    public static int[] goggles = new int[]{R.drawable.make_glasses_00001, R.drawable.make_glasses_00002,
            R.drawable.make_glasses_00003, R.drawable.make_glasses_00004, R.drawable.make_glasses_00005,
            R.drawable.make_glasses_00006, R.drawable.make_glasses_00007, R.drawable.make_glasses_00008,
            R.drawable.make_glasses_00009, R.drawable.make_glasses_00010, R.drawable.make_glasses_00011,
            R.drawable.make_glasses_00012, R.drawable.make_glasses_00013, R.drawable.make_glasses_00014,
            R.drawable.make_glasses_00015, R.drawable.make_glasses_00016};

    // hairStyle is placed on the photo and hairThumb shown in the list: the same styles, in the
    // same order. There is no make_hair_00008.
    public static int[] hairStyle = new int[]{R.drawable.make_hair_00001, R.drawable.make_hair_00002,
            R.drawable.make_hair_00003, R.drawable.make_hair_00004, R.drawable.make_hair_00005,
            R.drawable.make_hair_00006, R.drawable.make_hair_00007, R.drawable.make_hair_00009,
            R.drawable.make_hair_00010, R.drawable.make_hair_00011, R.drawable.make_hair_00012,
            R.drawable.make_hair_00013, R.drawable.make_hair_00014, R.drawable.make_hair_00015};
    public static int[] hairThumb = hairStyle;

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
