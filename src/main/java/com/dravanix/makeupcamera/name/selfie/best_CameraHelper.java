package com.dravanix.makeupcamera.name.selfie;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.Surface;

/*
 * Wraps the android.hardware.Camera calls the selfie camera needs: counting,
 * opening and describing the cameras of the device.
 */
@SuppressWarnings("deprecation")
public class best_CameraHelper {

	public best_CameraHelper(final Context context) {
	}

	public int getNumberOfCameras() {
		return Camera.getNumberOfCameras();
	}

	public Camera openCamera(final int id) {
		return Camera.open(id);
	}

	public boolean hasFrontCamera() {
		return hasCamera(CameraInfo.CAMERA_FACING_FRONT);
	}

	public boolean hasBackCamera() {
		return hasCamera(CameraInfo.CAMERA_FACING_BACK);
	}

	private boolean hasCamera(final int facing) {
		CameraInfo info = new CameraInfo();
		for (int id = 0; id < getNumberOfCameras(); id++) {
			Camera.getCameraInfo(id, info);
			if (info.facing == facing) {
				return true;
			}
		}
		return false;
	}

	public void getCameraInfo(final int cameraId, final CameraInfo2 cameraInfo) {
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		cameraInfo.facing = info.facing;
		cameraInfo.orientation = info.orientation;
	}

	/*
	 * The angle the camera image has to be turned by to stand upright on the
	 * screen in its current rotation. The front camera is not compensated for
	 * mirroring here, because GPUImage flips its preview horizontally itself.
	 */
	public int getCameraDisplayOrientation(final Activity activity, final int cameraId) {
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		CameraInfo2 info = new CameraInfo2();
		getCameraInfo(cameraId, info);
		if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
			return (info.orientation + degrees) % 360;
		}
		return (info.orientation - degrees + 360) % 360;
	}

	public static class CameraInfo2 {
		public int facing;
		public int orientation;
	}
}
