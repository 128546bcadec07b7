package com.dravanix.makeupcamera.name.accessories;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Tells the media store that a file was added, changed or removed, so the gallery shows it (or
 * drops it).
 */
public class ScanFile {

    private final Context myContex;

    public ScanFile(Context context) {
        myContex = context;
    }

    /**
     * From KitKat on, the path itself is scanned; a path that no longer exists loses its row.
     * Older versions have no single-file scan for removals, so the whole external storage is
     * rescanned.
     */
    public void refreshAlbum(Context context, String path, int sdkInt) {
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(myContex, new String[]{path}, null, null);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }
}
