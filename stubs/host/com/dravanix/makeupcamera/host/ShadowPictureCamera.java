package com.dravanix.makeupcamera.host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/*
 * Host stand-in (Robolectric shadow, registered in src/test/resources/robolectric.properties) for
 * the camera sensor. Camera.takePicture hands its JPEG callback the picture the run supplies with
 * setPicture, where Robolectric's ShadowCamera hands it an empty array. Everything else is
 * ShadowCamera's, and without a supplied picture takePicture stays as ShadowCamera has it.
 */
@SuppressWarnings("deprecation")
@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {

	private static byte[] picture;

	@RealObject
	private Camera realCamera;

	public static void setPicture(byte[] jpeg) {
		picture = jpeg;
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		if (picture == null) {
			super.takePicture(shutter, raw, jpeg);
			return;
		}
		super.takePicture(shutter, raw, null);
		if (jpeg != null) {
			jpeg.onPictureTaken(picture, realCamera);
		}
	}
}
