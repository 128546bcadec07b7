package com.dravanix.makeupcamera.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/*
 * Host stand-in (Robolectric shadow, registered in src/test/resources/robolectric.properties) for
 * the OpenGL ES 2 renderer GPUImage draws with. The host has no OpenGL or EGL, so:
 * - the device reports OpenGL ES 2.0 in its ActivityManager configuration info (set through
 *   Robolectric's own ShadowActivityManager), and GPUImage's own check then reads it and passes;
 * - getBitmapWithFilterApplied returns the image it was given, unfiltered, as a new bitmap the
 *   way the real renderer returns its output.
 * The GLSurfaceView preview needs nothing: Robolectric's GLSurfaceView never gets a surface, so
 * its GL thread never draws.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

	@RealObject
	private GPUImage realGPUImage;

	@Implementation
	protected boolean supportsOpenGLES2(Context context) {
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = 0x20000;
		ShadowActivityManager activityManager = Shadow.extract(
				(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		activityManager.setDeviceConfigurationInfo(info);
		return reflector(GPUImageReflector.class, realGPUImage).supportsOpenGLES2(context);
	}

	@Implementation
	protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

	@ForType(GPUImage.class)
	interface GPUImageReflector {
		@Direct
		boolean supportsOpenGLES2(Context context);
	}
}
