package com.kbeanie.imagechooser.api;

/**
 * Replacement for the image-chooser library's ChosenImage (the library is not served): the image
 * ImageChooserManager copied into its chooser folder.
 */
public class ChosenImage {
    private final String filePathOriginal;

    public ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    /**
     * Path of the copy in the chooser folder.
     */
    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
