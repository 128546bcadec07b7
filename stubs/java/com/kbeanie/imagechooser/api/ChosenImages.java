package com.kbeanie.imagechooser.api;

/**
 * Replacement for the image-chooser library's ChosenImages (the library is not served). It only
 * names the type of ImageChooserListener.onImagesChosen: this ImageChooserManager picks one image
 * at a time, so it never hands one out.
 */
public class ChosenImages {
}
