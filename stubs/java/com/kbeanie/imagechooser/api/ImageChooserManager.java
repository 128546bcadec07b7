package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for the image-chooser library's ImageChooserManager (the library is not served).
 * choose() opens the system picker for one image, with the chooser type as request code; submit()
 * copies the picked image into the chooser folder, external storage + "/bichooser", and hands the
 * copy to the listener.
 */
public class ImageChooserManager {
    private static final String FOLDER_NAME = "bichooser";

    private final Activity activity;
    private final int type;
    private ImageChooserListener listener;
    private String folderPath;

    /**
     * No caller reads thumbnails, so shouldCreateThumbnails makes none.
     */
    public ImageChooserManager(Activity activity, int type, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.type = type;
        this.folderPath = new File(Environment.getExternalStorageDirectory(), FOLDER_NAME).getAbsolutePath();
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Deletes the copies left in the chooser folder by earlier picks.
     */
    public void clearOldFiles() {
        File[] files = new File(folderPath).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Restores the folder returned by choose() when the activity was recreated while the picker
     * was open; null keeps the chooser folder.
     */
    public void reinitialize(String path) {
        if (path != null) {
            folderPath = path;
        }
    }

    /**
     * Starts the system picker for one image. Returns the folder the picked image will be copied
     * to, for reinitialize.
     */
    public String choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, type);
        return folderPath;
    }

    /**
     * Copies the image picked in data into the chooser folder and calls onImageChosen with the
     * copy, or onError with the reason it could not. requestCode is the type choose() started
     * the picker with; there is one kind of pick, so it changes nothing.
     */
    public void submit(int requestCode, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            listener.onError("No image was picked");
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        File folder = new File(folderPath);
        folder.mkdirs();
        File copy = null;
        try {
            copy = new File(folder, "IMG_" + System.currentTimeMillis() + "." + extensionOf(resolver, uri));
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                listener.onError("Could not open " + uri);
                return;
            }
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            if (copy != null) {
                copy.delete();
            }
            listener.onError(e.toString());
            return;
        }
        listener.onImageChosen(new ChosenImage(copy.getAbsolutePath()));
    }

    /**
     * File extension of the picked image, from its MIME type or else its name; "jpg" if neither
     * tells.
     */
    private static String extensionOf(ContentResolver resolver, Uri uri) {
        String mimeType = resolver.getType(uri);
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            extension = dot < 0 ? "jpg" : name.substring(dot + 1);
        }
        return extension;
    }
}
