package com.dravanix.makeupcamera.name.selfie;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.selfie.GPUImageFilterTools.FilterType;
import com.dravanix.makeupcamera.name.selfie.GPUImageFilterTools.OnGpuImageFilterChosenListener;
import com.dravanix.makeupcamera.name.selfie.best_CameraHelper.CameraInfo2;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@SuppressLint({"NewApi", "InlinedApi"})
@SuppressWarnings({"deprecation", "static-access"})
public class best_Act_Camera extends Activity implements ImageChooserListener {

	// 0 opens camera id 1 on the next resume, and 1 opens id 0. It is static, so the value
	// outlives this activity instance.
	public static int valueSwitchCamera;
	public Context myContex;
	public View mView1;
	public View mView2;
	public View bgView;
	public ImageButton inRect, ibSquare, ibCapture, ibAlbum, ibTimer,
			ibFilterRandom;
	public TextView txtCameraGPU, txtSeekBar;
	public SeekBar seekBarTime;
	public ImageView imgDummyLine;
	public LinearLayout linCameraUpper, linCameraDown, linTimer, linHSCFilter;
	public RelativeLayout relCamera;
	private ImageButton ibDownArrow, ibEffects, ibSwitchCamera;
	int indexVertion;
	public Runnable runnable;
	boolean CapturePiconWork = false;
	TextView animName = null;
	Animation myAnimationView;
	int indexFlag ;
	OrientationEventListener orientListner;
	public static int rotateValue;
	private LinearLayout linAlbum;
	ImageView imgFilterItem, imgOverLay, imgBackground;
	private View viewOver;
	Bitmap bitmapCapture = null;
	public int clickTime;
	public long lastSwitchTime;
	String[] permissionArray;

	// Permission request codes: 100 opens the preview, 110 is storage for saving, 111 is the
	// camera.
	private static final int REQUEST_PREVIEW = 100;
	private static final int REQUEST_STORAGE = 110;
	private static final int REQUEST_CAMERA = 111;
	
	
	public String strSelectPath;
	int secondsLeft,resumeSeconds;
	public CameraLoader cameraLoaders;
	public best_CameraHelper bestCameraHelper;
	public GPUImage mGPUImage;
	Handler clickHandler;
	private GPUImageFilter mFilter;
	GLSurfaceView mySurfaceView;
	boolean boolCapture = false;

 private ImageChooserManager imageAlbumChooser;
 private static final int MAX_PICTURE_WIDTH = 1280;
 private int selectType;
 private String strFilePath;
 ProgressDialog mProgressDialog;
 private static Toast mToast;
	// Only the length is used; it matches the number of filter names
	public Integer[] filterEffects={
		    null,
		    null,
		    null,
		    R.drawable.camera_effects_00004,
		    R.drawable.camera_effects_00004,
		    R.drawable.camera_effects_00005,
		    R.drawable.camera_effects_00007,
		R.drawable.camera_effects_00008,
		R.drawable.camera_effects_00009,
		R.drawable.camera_effects_00010,
		R.drawable.camera_effects_00011,
		R.drawable.camera_effects_00012,
		R.drawable.camera_effects_00013,
		R.drawable.camera_effects_00014,
		R.drawable.camera_effects_00015,
		R.drawable.camera_effects_00016,
		R.drawable.camera_effects_00017,
		R.drawable.camera_effects_00018,
		R.drawable.camera_effects_00019,
		R.drawable.camera_effects_00020,
		R.drawable.camera_effects_00021
	};
	// The index is the filter id used by Image_effect and the thumbnail views. There are 21 names,
	// the same count as filterEffects.
	String[] gpuFilterName={"NONE","1977","AMARO","BRANNAN","EARLYBIRD","HEFE",
	                        "HUDSON","INKWELL","LOMO","LORD KELVIN","NASHVILLE",
	                        "RISE","SIERRA","SUTRO","TOASTER","VALENCIAL","XPROLL",
	                        "MONOCHROME","VIGNETTE","GRAYSCALE","SEPIA"};
	
	static GPUImageFilter gpuImageFilter;
	public static boolean flag_gallery_crop;
	public best_Act_Camera(){
		indexFlag = 0;
		clickTime = 0;
		secondsLeft=0;
		resumeSeconds=0;
		lastSwitchTime=0;
		 permissionArray = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
		 randomEffects = 0;
		runnable = new ClassClick3();
	}
	int randomEffects;
	// Returns an index from 0 to array.length - 1, which is 0..20 for the 21 effects.
	public static int getRandom(Integer[] array) {
	    return new Random().nextInt(array.length);
	}
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.best_selfie_camera_activity_new);  
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		myContex = this;
 
		// Only the camera permission is asked for up front. Storage is requested when a picture is
		// saved. A camera denial closes the activity in onRequestPermissionsResult.
		if (!hasPermission(permissionArray[0])) {
			ActivityCompat.requestPermissions(best_Act_Camera.this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA);
		}
		
		indexVertion = Build.VERSION.SDK_INT;

		ibTimer = findViewById(R.id.ibTimer);
		ibEffects = findViewById(R.id.ibEdit);
		ibSwitchCamera = findViewById(R.id.ibSwitchCamera);
		ibCapture = findViewById(R.id.ibCapture);
		ibFilterRandom = findViewById(R.id.ibFilter);
		linAlbum = findViewById(R.id.hscLinGPU);
		linHSCFilter = findViewById(R.id.linHSCFilter);
		ibDownArrow = findViewById(R.id.inDownArrow);
		ibSquare = findViewById(R.id.ibPhotoSquare);
		inRect = findViewById(R.id.ibPhotoRectangle);
		ibAlbum = findViewById(R.id.ibGallery);
		
		mySurfaceView = findViewById(R.id.cameraGLSurfaceView1);
		relCamera = findViewById(R.id.relativeCamera);
		txtCameraGPU = findViewById(R.id.txtCameraGPU);
		txtSeekBar = findViewById(R.id.txtCameraCountDown);
		mView1 = findViewById(R.id.mView1);
		mView2 = findViewById(R.id.mView2);
		bgView = findViewById(R.id.mViewBack);
		seekBarTime = findViewById(R.id.seekBarCameraTime);
		linTimer = findViewById(R.id.linSeekBarTime);
		linCameraUpper = findViewById(R.id.linCameraUpper);
		linCameraDown = findViewById(R.id.linCameraDown);
		imgDummyLine = findViewById(R.id.ivDummyView);
		// Initialize Camera Object
		bestCameraHelper = new best_CameraHelper(this);
		cameraLoaders = new CameraLoader();
		// Initialize gpuimage for the camera preview
		mGPUImage = new GPUImage(myContex);
		mGPUImage.setGLSurfaceView(mySurfaceView);
		// Orientation Listener
		orientListner = new ClassClick5(this,SensorManager.SENSOR_DELAY_NORMAL);
		// Enable the listener
		orientListner.enable();

		// If camera has single camera, hide switch camera icon
		if (!(bestCameraHelper.hasFrontCamera() && bestCameraHelper.hasBackCamera())) {
			ibSwitchCamera.setVisibility(View.GONE);
		}
		Image_effect(0);
		/*
		 * Show the name of the filter which is currently on the screen. The
		 * name will show for 5 sec.
		 */
		txtCameraGPU.setVisibility(View.VISIBLE);
		txtCameraGPU.setText(gpuFilterName[0].toString().trim());
		txtCameraGPU.setTextSize(30);
		txtCameraGPU.postDelayed(new ClassClick6(), 5000);
		/*
		 * Hide the view which is behind the camera view after 1 sec.
		 */
		bgView.postDelayed(new ClassClick7(),1000);

		ibTimer.setOnClickListener(new ClassClick8());

		ibFilterRandom.setOnClickListener(new ClassClick9());

		ibSquare.setOnClickListener(new ClassClick10());

		inRect.setOnClickListener(new ClassClick11());

		ibSwitchCamera.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				// Ignores switch taps closer than 2.5 s apart, so a camera is not reopened while
				// the previous one is still being released. elapsedRealtime is monotonic and is
				// not affected by changes to the wall clock.
				if(SystemClock.elapsedRealtime() - lastSwitchTime >=2500){
				 lastSwitchTime = SystemClock.elapsedRealtime();
				cameraLoaders.switchCamera();
				
				}
			}
		});

		ibCapture.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boolCapture = true;
				/*
				 * Reset all camera icon to their normal state after clicking on
				 * the camera capture icon
				 */
				ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
				ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
				inRect.setImageResource(R.drawable.selfie_camera_rectangle);
				ibSquare.setImageResource(R.drawable.selfie_camera_square);
				ibTimer.setImageResource(R.drawable.selfie_camera_timer);
				disableall();

				linTimer.setVisibility(View.GONE);
				/*
				 * Disable the gallery icon.
				 */
				ibAlbum.setEnabled(false);

				/*
				 * Run count down from time which is user find valid. If user set
				 * count down time 5 then, the countdown will start from 5 and
				 * finish at 1 sec.
				 * 
				 */
				countDown(txtSeekBar, clickTime);
				// Now call the runnable to capture the image finally
				clickHandler = new Handler();
				// A delay of clickTime seconds lines up the capture with the last countdown step.
				// A value of 0 captures at once.
				clickHandler.postDelayed(runnable, clickTime * 1000);
			}
		});

		ibDownArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				linHSCFilter.setVisibility(View.INVISIBLE);
				linCameraUpper.setVisibility(View.VISIBLE);
				linCameraDown.setVisibility(View.VISIBLE);
				imgDummyLine.setVisibility(View.VISIBLE);
				ibCapture.setEnabled(true);
			}
		});

		ibEffects.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			
				ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
				ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
				inRect.setImageResource(R.drawable.selfie_camera_rectangle);
				ibSquare.setImageResource(R.drawable.selfie_camera_square);
				ibTimer.setImageResource(R.drawable.selfie_camera_timer);
				linCameraUpper.setVisibility(View.GONE);
				linCameraDown.setVisibility(View.INVISIBLE);
				imgDummyLine.setVisibility(View.GONE);
                linTimer.setVisibility(View.GONE);
				linHSCFilter.setVisibility(View.VISIBLE);
				ibCapture.setEnabled(false);
				setIcon_Overlay1();
			}
		});
	
		ibAlbum.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				flag_gallery_crop = true;
				chooseImage();
			}
		});
		
		// Call internal methods to set the icon overlay
		setIcon_Overlay();
		// Set icon overlay display
		setIcon_Overlay3(randomEffects);
		
		switchFilterTo(GPUImageFilterTools.createFilterForType(this, FilterType.WHITE_BALANCE));
		mGPUImage.requestRender();
	}

	/*
	 * countDown method for count down from the set value
	 * of the seekbar.
	 */
	
	public  void countDown(TextView animTxtName, int countTime) {
		animName = animTxtName;
		/*
		 * If timer is not set from the user then show blank text view
		 */		
		if(countTime == 0){
			animName.setText("");
		}else{
			/*
			 * If timer is set from the user then start the count down from
			 * the set value.
			 */
		animName.setText(String.valueOf(countTime));
		myAnimationView = new AlphaAnimation(1.0f, 0.0f);
		myAnimationView.setDuration(1000);
		secondsLeft=countTime;
		myAnimationView.setAnimationListener(new ClassClick1(countTime));
		animName.startAnimation(myAnimationView);		
		}
	}
	@Override
	public void onResume() {
		
		if(clickTime <= 0){
			enableall();
		}else{
			// Resumes an interrupted timed capture from the seconds saved in onPause. It re-posts
			// the capture runnable for that many seconds. clickHandler and animName exist only
			// after a capture has started, which boolCapture guarantees here.
			if(boolCapture){
				disableall();
				txtSeekBar.setText(String.valueOf(resumeSeconds));
				countDown(txtSeekBar,resumeSeconds);
				clickHandler.postDelayed(runnable, resumeSeconds * 1000 );
			}else{
				enableall();
			}
			
		}
		super.onResume();
		/*
		 *	Enable my camera  
		 */
		cameraLoaders.onResume();
	}
	
	@Override
	public void onPause() {
	   // Cancels the pending capture and the running fade, then keeps the seconds left so onResume
	   // can restart the countdown from there.
	   if(boolCapture){
	   clickHandler.removeCallbacks(runnable);
       clickHandler.removeMessages(0);
       animName.clearAnimation();
       resumeSeconds = secondsLeft;
	   }	    
	 
		/*
		 * Close my camera
		 */
		cameraLoaders.onPause(); 
		super.onPause();
	}
	
	/*
	 * Set the camera loader icons on the horizontal scroller	
	 */
	
	private void setIcon_Overlay(){
		// Each thumbnail ImageView gets the plain id i (0..20). findViewById(i) in the highlight
		// and click methods depends on these ids. gpuFilterName must have at least
		// filterEffects.length entries.
		for(int i = 0;i<filterEffects.length;i++){
			viewOver = getLayoutInflater().inflate(R.layout.best_sub_item_effects, null);
			imgOverLay=viewOver.findViewById(R.id.imgOverlay);	 
			TextView txtName = viewOver.findViewById(R.id.txtOverlay);
			txtName.setText(gpuFilterName[i]);
			txtName.setTextSize(8);
			txtName.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			imgOverLay.setId(i);
			imgOverLay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			imgOverLay.setPadding(5, 5, 5, 5);
			linAlbum.addView(viewOver);
		}
	}

	/*
	 * setIcon_Overlay3 method is used to set the background color for the 
	 * randomly loaded filter. If suppose gpu filter is 5 the setIcon_Overlay3
	 * method will set the color of the background of imageview for the filter 5
	 * to black.
	 * 
	 */
	private void setIcon_Overlay3(int gpuId){
		// Depends on setIcon_Overlay having already created the view with id gpuId.
		imgBackground=findViewById(gpuId);	 
		imgBackground.setBackgroundColor(Color.BLACK);
	}

	/*
	 * setIcon_Overlay2 method is used to set the background of the filters
	 * on the horizontal list view. The selected filter gets a black
	 * background and all other filters get a white one.
	 */

	public void setIcon_Overlay2(int selected){
		for(int i = 0;i<filterEffects.length;i++){
			imgBackground=findViewById(i);
			if(selected==i){
				imgBackground.setBackgroundColor(Color.BLACK);
			}else{
				imgBackground.setBackgroundColor(Color.WHITE);
			}
		}
		
	}
	public void setIcon_Overlay1(){
		for(int i = 0;i<filterEffects.length;i++){
			ImageView imgFilter=findViewById(i);
			imgFilter.setOnClickListener(new ClassClick2(imgFilter));
		}
	}
	/*
	 * Set the filters to the camera preview 
	 * selectedFilter is integer which comes from 
	 * GPUImageFilterTools file. we have used predefine camera filters.
	 */
	public void Image_effect(int selectedFilter){
	new GPUImageFilterTools().Applyeffects(selectedFilter, getApplicationContext(),new OnGpuImageFilterChosenListener() {

			@Override
			public void onGpuImageFilterChosenListener(final GPUImageFilter filter) {
				switchFilterTo(filter);
				mGPUImage.requestRender();
			}
			});
	}
		
/*
 * assign the current filter to the camera. 
 * And set the camera preview. 
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public void switchFilterTo(final GPUImageFilter filter) {
		
		// The filter is replaced only when its class differs from the current one. A new instance
		// of the same class is ignored. A null filter is ignored once any filter is set.
		if (mFilter == null
				|| (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
			mFilter = filter; 
			mGPUImage.setFilter(mFilter); 
		}
	}

private class CameraLoader {
	public Camera myCamera;
	public int cameraNumber;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onResume() {
		/*
		 * If device contain only one camera set the default camera number
		 * to 0.
		 */
		if(bestCameraHelper.getNumberOfCameras()!=2){
			cameraNumber = 0;
		}else{
			/* 
			 * If device contain two camera assign value to the camera number
			 * to open the camera. valueSwitchCamera is set when user press on
			 * the switch camera icon. 
			 */
		if(valueSwitchCamera==0){
			cameraNumber = 1;
		}else{
			cameraNumber = 0;
		  }
		}
		
		setUpCamera(cameraNumber);
	}
    // onPause method release the camera
	public void onPause() {
		releaseCamera();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void switchCamera() {
		/*
		 * When ever the switch camera icon is click the current opened camera
		 * should be closed and then the next camera opened. 
		 */
		releaseCamera();
		/*
		 * A simple formula to switch to next camera number which is available on the device
		 */
		cameraNumber = (cameraNumber + 1) % bestCameraHelper.getNumberOfCameras();
		if(cameraNumber==1){
			valueSwitchCamera = 0;
		}else{
			valueSwitchCamera = 1;
		}
		setUpCamera(cameraNumber);
	}

	/*
	 * 
	 * Initializing the camera parameters including camera size, picture size and other
	 * important camera information
	 * 
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressLint("NewApi")
	private void setUpCamera(final int id) {
		try{
			// An already open camera is reused. A new one is opened only after releaseCamera has
			// cleared myCamera.
			if(myCamera == null){
		    myCamera = getCameraInstance(id);
			}
		// If the camera could not be opened, myCamera is null here. The NullPointerException is
		// caught below, and no preview is set up.
		Camera.Parameters parameters = cameraLoaders.myCamera.getParameters();
		Camera.Size previewSize = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), 640, 480);
		Camera.Size pictureSize = determineBestPictureSize(parameters);
		parameters.setPreviewSize(previewSize.width, previewSize.height);
		parameters.setPictureSize(pictureSize.width, pictureSize.height);
		parameters.setJpegQuality(100);
		parameters.set("orientation", "portrait");
		List<String> listFocus = parameters.getSupportedFocusModes();
		// Continuous picture focus is set only when the device lists it. ClassClick3 checks for
		// this mode to decide whether to autofocus before shooting.
		if (listFocus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
          parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
		myCamera.setParameters(parameters);

		CameraInfo2 info = new CameraInfo2();
		int rotation = bestCameraHelper.getCameraDisplayOrientation((Activity)myContex, id);
		bestCameraHelper.getCameraInfo(id, info);

		// The front camera preview is mirrored horizontally.
		boolean flipHorizontal = info.facing == CameraInfo.CAMERA_FACING_FRONT ? true
				: false;
					if (myCamera != null) {
						mGPUImage.setUpCamera(myCamera, rotation, flipHorizontal,
								false);
					}
	}catch(NullPointerException npe){
		
	}
}
	/*
	 * Open the camera with the given id, or return null on failure.
	 */
	private Camera getCameraInstance(final int id) {
		Camera c = null;
		try {
			c = bestCameraHelper.openCamera(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	/*
	 * Release the camera according to the life cycle
	 */
	private void releaseCamera() {
		try{
		// The preview callback is cleared before stopPreview and release so that no frame is
		// delivered to a released camera. When no camera is open, the NullPointerException is
		// caught, so calling this twice has no further effect.
		cameraLoaders.myCamera.setPreviewCallback(null);
		myCamera.stopPreview();
		myCamera.release();
		myCamera = null;
		}catch(NullPointerException ne){
			
		}
	}
}
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public void takePicture() {
	cameraLoaders.myCamera.takePicture(null, null,
			new Camera.PictureCallback() {
					
				
				@Override
				public void onPictureTaken(final byte[] data, Camera camera) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 1;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					options.inPurgeable = true;
					options.inInputShareable = true;
					 bitmapCapture = BitmapFactory.decodeByteArray(
							data, 0, data.length, options);
					 
					 // After this, the GL view draws only on requestRender instead of
					 // continuously.
					 mySurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

						// When storage access is missing, the bitmap stays in bitmapCapture. The
						// request-code 110 result can then save it without taking a new shot.
						if (hasPermission(permissionArray[1])) {
							saveImage(bitmapCapture);
						} else {
							ActivityCompat.requestPermissions((Activity) myContex, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
						}
				}
			});
}

	/*
	 * getOptimalPreviewSize method returns the preview size closest to the
	 * requested aspect ratio and height.
	 */
public Camera.Size getOptimalPreviewSize(final List<Camera.Size> sizes, int w, int h) {
		final double ASPECT_TOLERANCE = 0.1;
		double targetRatio = (double) w / h;
		if (sizes == null)
			return null;
		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		int targetHeight = h;
		// Try to find best
		for (final Camera.Size size : sizes) {
			final double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
				continue;
			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}
		// Cannot find the one match the aspect ratio, ignore the requirement
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (final Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}

public Camera.Size determineBestPictureSize(Camera.Parameters cameraParameters) {
	return determineBestSize(cameraParameters.getSupportedPictureSizes(), MAX_PICTURE_WIDTH);
}

// Picks the widest size that is roughly 4:3 and at most 1280 px wide. The ratio test uses integer
// division, so it is loose: 1280x960 gives 320 == 320 and passes, 1282x961 also gives 320 == 320
// and passes, while 1280x720 gives 320 vs 240 and is skipped. If nothing qualifies, the first
// supported size is returned. On an empty list, get(0) throws IndexOutOfBoundsException.
public Camera.Size determineBestSize(List<Camera.Size> sizes,
		int widthThreshold) {
	Camera.Size bestSize = null;
	Camera.Size size;
	boolean hasRightAspectRatio;
	boolean hasBetterResolution;
	boolean hasSmallerWidth;
	for (Iterator iterator = sizes.iterator(); iterator
			.hasNext();) {
		size = (Camera.Size) iterator.next();
		hasRightAspectRatio = (size.width / 4) == (size.height / 3);
		hasBetterResolution = (bestSize == null)
				|| (size.width > bestSize.width);
		hasSmallerWidth = size.width <= MAX_PICTURE_WIDTH;
		if ((!hasRightAspectRatio) || (!hasSmallerWidth)
				|| (!hasBetterResolution))
			continue;
		bestSize = size;
	}
	if (bestSize == null) {
		return sizes.get(0);
	}
	return bestSize;
}

class ClassClick4 implements Runnable{
	final String strPath;
	
	ClassClick4(String strPath){
		this.strPath = strPath;
	}
	@Override
	public void run() {
		Intent intCrop = new Intent(myContex, best_CropActivity.class);
		intCrop.putExtra("imagePath", strPath);
		startActivity(intCrop);
		System.gc();
	}
}
class ClassClick3 implements Runnable{
	@Override
	public void run() {
		// In continuous picture mode the shot is taken at once. Otherwise one autofocus pass runs
		// first, and the picture is taken whether or not focus succeeded. A RuntimeException from
		// the camera restarts this activity with its original intent.
		if (cameraLoaders.myCamera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			try{
				takePicture();
			}catch(RuntimeException re){
				showToast("There is some problem in capturing the image, try again");
				finish();
				startActivity(getIntent());
			}
			
		}else{
		cameraLoaders.myCamera.autoFocus(new AutoFocusCallback() {
			
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				try{
					takePicture();
				}catch(RuntimeException re){
					showToast("There is some problem in capturing the image, try again");
					finish();
					startActivity(getIntent());
				}
			}
		});
		}
	}
}
class ClassClick5 extends OrientationEventListener
{
    ClassClick5(Context context,int rate) {
		super(context,rate);
	}

	/**
	 * degrees is 0..359, or ORIENTATION_UNKNOWN (-1) when the device lies flat. It is stored
	 * statically for ShowAd.
	 */
	public void onOrientationChanged(int degrees)
    {
		rotateValue=degrees;
    }
 }
class ClassClick6 implements Runnable{

	@Override
	public void run() {
		txtCameraGPU.setVisibility(View.INVISIBLE);
		
	}
	
}

class ClassClick7 implements Runnable{
  
	@Override
	public void run() {
		bgView.setVisibility(View.INVISIBLE);
	}
}
class ClassClick8 implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		/*
		 * Reset all the camera icons to its default position
		 */
		ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
		ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
		inRect.setImageResource(R.drawable.selfie_camera_rectangle);
		ibSquare.setImageResource(R.drawable.selfie_camera_square);
		ibTimer.setImageResource(R.drawable.selfie_camera_timer);
		/*
		 * Show the seekbar where user can set its value for time
		 * during capture state
		 */
		linTimer.setVisibility(View.VISIBLE);
		/*
		 * Detect event when the value is set from the seek bar
		 */
		seekBarTime
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress;

					public void onProgressChanged(SeekBar seekBar,
							int progressValue, boolean fromUser) {
						// Dividing and multiplying by 1 keeps the seek bar value unchanged.
						// clickTime therefore equals the shown progress in seconds, and 0 means
						// capture without delay.
						progress = progressValue / 1;
						progress = progress * 1;
						/*
						 * Count down value will show on the surfaceview
						 */
						txtSeekBar.setText(String.valueOf(progress));
						/*
						 * Globally get the value set in the seekbar so that on
						 * capture click the count down should start from set
						 * value of the seekbar.
						 */
						clickTime = Integer.parseInt(txtSeekBar.getText()
								.toString());
					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});

	
	}
};

class ClassClick9 implements View.OnClickListener{
	@Override
	/*
	 * Show the random filter when click on the random 
	 * filter on the camera.
	 */
	public void onClick(View v) {
		ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
		ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
		inRect.setImageResource(R.drawable.selfie_camera_rectangle);
		ibSquare.setImageResource(R.drawable.selfie_camera_square);
		ibTimer.setImageResource(R.drawable.selfie_camera_timer);
		//Randomly generate a filter
		randomEffects=getRandom(filterEffects);
		//Load the image effect.
		Image_effect(randomEffects);
		/*
		 * Show the name of the filter currently on the camera 
		 */
		txtCameraGPU.setVisibility(View.VISIBLE);
		txtCameraGPU.setText(gpuFilterName[randomEffects].toString().trim());
		txtCameraGPU.setTextSize(30);
		txtCameraGPU.postDelayed(new ClassClick9_Sub(), 5000);
		/*
		 * Highlight the chosen filter and set the others to white
		 */
		setIcon_Overlay2(randomEffects);
	}	
	
	class ClassClick9_Sub implements Runnable{
		@Override
		public void run() {
		    txtCameraGPU.setVisibility(View.INVISIBLE);
		}
	}
};
class ClassClick10 implements View.OnClickListener{
	
	@Override
	public void onClick(View v) {
		ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
		ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
		inRect.setImageResource(R.drawable.selfie_camera_rectangle);
		ibSquare.setImageResource(R.drawable.selfie_camera_square);
		ibTimer.setImageResource(R.drawable.selfie_camera_timer);
		/*
		 * set the flag to 0 for the rectangle photo
		 */
		indexFlag = 0;
		/*
		 * Show the rectangle icon when user clicked on square 
		 * photo icon.
		 */
		ibSquare.setVisibility(View.INVISIBLE);
		inRect.setVisibility(View.VISIBLE);
		/*
		 * Hide the upper view and down view of the camera preview.
		 */
		mView1.setVisibility(View.INVISIBLE);
		mView2.setVisibility(View.INVISIBLE);
	}	
};

class ClassClick11 implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
		ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
		inRect.setImageResource(R.drawable.selfie_camera_rectangle);
		ibSquare.setImageResource(R.drawable.selfie_camera_square);
		ibTimer.setImageResource(R.drawable.selfie_camera_timer);
		/*
		 * set the flag to 1 for the square photo effects
		 */
		indexFlag = 1;
		/*
		 * Show square photo icon when user click on rectangle
		 * photo icon.
		 */
		ibSquare.setVisibility(View.VISIBLE);
		inRect.setVisibility(View.INVISIBLE);
		
		/*
		 * Size the upper view and down view of the camera preview so that
		 * the visible part of the preview is square, then show them.
		 */
		int layoutW = relCamera.getWidth();
		int layoutH = relCamera.getHeight();
		ViewGroup.LayoutParams linearParam = mView1.getLayoutParams();
		// The two masks each take half of the extra height, which leaves a square window. For
		// example, 1080x1920 gives 420 px per mask and a 1080x1080 window. Before the first layout
		// pass, getWidth and getHeight return 0.
		linearParam.height = (layoutH - layoutW) / 2;
		linearParam.width = layoutW;
		mView1.setLayoutParams(linearParam);

		linearParam = mView2.getLayoutParams();
		linearParam.height = (layoutH - layoutW) / 2;
		linearParam.width = (layoutW);
		mView2.setLayoutParams(linearParam);

		mView1.setVisibility(View.VISIBLE);
		mView2.setVisibility(View.VISIBLE);
	
	}	
};
class ClassClick2 implements OnClickListener{
	int filterId;
	
	ClassClick2(ImageView filterView){
		// The id is read once here. It is the same index given to this view in setIcon_Overlay.
		imgFilterItem = filterView;
		filterId = imgFilterItem.getId();
	}
	
	@Override
	/*
	 * set the background color of all the imageviews which are on 
	 * the horizontal scroller to white
	 * background color to black for only selected filter.
	 * 
	 */
	public void onClick(View v) {
		for (int i = 0; i < filterEffects.length; i++) {
			ImageView imgFilter = findViewById(i);
			if(i==v.getId()){
			imgFilter.setBackgroundColor(Color.BLACK);
			}else{
			imgFilter.setBackgroundColor(Color.WHITE);
			}	
		}
		/*
		 * show the next filter name and hide it after 5 seconds
		 * default filter name is none.
		 */
		
		
		txtCameraGPU.setVisibility(View.VISIBLE);
		txtCameraGPU.setText(gpuFilterName[filterId].toString().trim());
		txtCameraGPU.setTextSize(30);
		txtCameraGPU.postDelayed(new ClassClick2_Sub(), 5000);
		/*
		 * If switch case  filter is default then call the 
		 * white balance filter
		 */
	
		switch (filterId) {
		case 0:
			switchFilterTo(GPUImageFilterTools.createFilterForType(best_Act_Camera.this, FilterType.WHITE_BALANCE));
			mGPUImage.requestRender();
			break;
		case 1:
			
			Image_effect(1);
			break;
		case 2:
			Image_effect(2);
			break;
		case 3:
			Image_effect(3);
			break;
		case 4:
			Image_effect(4);
			break;
		case 5:
			Image_effect(5);
			break;
		case 6:
			Image_effect(6);
			break;
		case 7:
			Image_effect(7);
			break;
		case 8:
			Image_effect(8);
			break;
		case 9:
			Image_effect(9);
			break;
		case 10:
			Image_effect(10);
			break;
		case 11:
			Image_effect(11);
			break;
		case 12:
			Image_effect(12);
			break;
		case 13:
			Image_effect(13);
			break;
		case 14:
			Image_effect(14);
			break;
		case 15:
			Image_effect(15);
			break;
		case 16:
			Image_effect(16);
			break;
		case 17:
			switchFilterTo(GPUImageFilterTools.createFilterForType(best_Act_Camera.this, FilterType.MONOCHROME));
			mGPUImage.requestRender();
			break;
		case 18:
			switchFilterTo(GPUImageFilterTools.createFilterForType(best_Act_Camera.this, FilterType.VIGNETTE));
			mGPUImage.requestRender();
			break;
		case 19:
			switchFilterTo(GPUImageFilterTools.createFilterForType(best_Act_Camera.this, FilterType.GRAYSCALE));
			mGPUImage.requestRender();
			break;
		case 20:
			switchFilterTo(GPUImageFilterTools.createFilterForType(best_Act_Camera.this, FilterType.SEPIA));
			mGPUImage.requestRender();
			break;
		}
	}
	
	class ClassClick2_Sub implements Runnable{
		@Override
		public void run() {
		    txtCameraGPU.setVisibility(View.INVISIBLE);
		}
	}
	
};

class ClassClick1 implements AnimationListener{
	final	int countTime;
	
	ClassClick1(int countTime){
		this.countTime = countTime;
	}
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			// Steps the countdown down by one second after each fade.
			countDown(animName, countTime - 1);
		}
	}

// Open the preview screen with the captured file.
public void ShowAd(String outPutFile) {
	
	// The active filter is kept in a static field so it is still reachable after this activity
	// finishes. flag is 0 for rectangle and 1 for square, and rotation is the last sensor angle.
	gpuImageFilter = this.mFilter;
	Intent intent = new Intent(myContex,best_Act_Camera_Preview.class);
	intent.putExtra("file_cap", outPutFile);
	intent.putExtra("flag", indexFlag);
	intent.putExtra("rotation", rotateValue);
	intent.putExtra("cameraId", cameraLoaders.cameraNumber);
	startActivity(intent);
	finish();
	
	}
@Override
public void onBackPressed() {
	/*
	 * If horizontal scroller is visible and user press on the 
	 * back key then close the horizontal scroller and show camera
	 * icons
	 */
	if (linHSCFilter.getVisibility()==View.VISIBLE) {
		linCameraUpper.setVisibility(View.VISIBLE);
		linCameraDown.setVisibility(View.VISIBLE);
		imgDummyLine.setVisibility(View.VISIBLE);
		linHSCFilter.setVisibility(View.INVISIBLE);
		ibCapture.setEnabled(true);
	} else {
		/*
		 * Reset all the camera default icons on its default state.
		 * After cancelling the camera reset all icons and filter to 
		 * its default state.
		 */
		ibSquare.setImageResource(R.drawable.selfie_camera_square);
		inRect.setImageResource(R.drawable.selfie_camera_rectangle);
		ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
		ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
		ibTimer.setImageResource(R.drawable.selfie_camera_timer);
		resetFilters();
	}
}

/*
 * resetFilters method stops a pending capture count down,
 * enables the camera icons and closes the activity.
 */
public void resetFilters() {
	// Cancels a pending capture exactly as onPause does. countDown with 0 leaves the counter blank
	// before the activity closes.
	if (boolCapture) {
		clickHandler.removeCallbacks(runnable);
		clickHandler.removeMessages(0);
		animName.setAnimation(null);
		animName.setText("");
		txtSeekBar.setText("");
		txtSeekBar.setText(String.valueOf(0));
		countDown(txtSeekBar, 0);
	}
	enableall();
	finish();
}

public void saveImage(Bitmap myImage) {
    String root = best_by_Global.FOLDER_NAME;
	String outPutFile;
	File myDir = new File(root);
	myDir.mkdirs();
	
	Options o = new BitmapFactory.Options();
	  o.inSampleSize = 5;        

 	// Every capture is written to the same temp.jpg and overwrites the previous one. The root path
 	// is concatenated directly, so it must already end with a separator.
 	outPutFile = root + "temp" + ".jpg";
	OutputStream os = null;
	try {
		os = new BufferedOutputStream(new FileOutputStream(
				new File(outPutFile)));
		myImage.compress(Bitmap.CompressFormat.JPEG, 100, os);
		try {
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The media scanner is given the folder path, not the written file.
		MediaScannerConnection.scanFile(myContex, new String[] { root.toString() },
				null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
					}
				});
	} catch (FileNotFoundException e1) {
	}

   ShowAd(outPutFile);
}

public  void disableall() {
	ibSwitchCamera.setEnabled(false);
	ibCapture.setEnabled(false);
	ibTimer.setEnabled(false);
	inRect.setEnabled(false);
	ibSquare.setEnabled(false);
	ibFilterRandom.setEnabled(false);
	ibEffects.setEnabled(false);
	ibAlbum.setEnabled(false);
}

public  void enableall() {
	ibSwitchCamera.setEnabled(true);
	ibCapture.setEnabled(true);
	ibTimer.setEnabled(true);
	inRect.setEnabled(true);
	ibSquare.setEnabled(true);
	ibFilterRandom.setEnabled(true);
	ibEffects.setEnabled(true);
	ibAlbum.setEnabled(true);
}

	
public boolean hasPermission(String permission){
	// Runtime permissions exist from API 23 onward. Below that, permissions are granted at install
	// time, so true is returned.
	if (isAboveLollipop()) {
		return (ContextCompat.checkSelfPermission(myContex, permission) == PackageManager.PERMISSION_GRANTED);
	}
return true;
}
private boolean isAboveLollipop() {
	// True from API 23 onward.
	return (Build.VERSION.SDK_INT) > Build.VERSION_CODES.LOLLIPOP_MR1;
}
/*
 * onRequestPermissionsResult: case 100 opens the preview screen,
 * case 110 is the storage permission for saving the capture,
 * case 111 is the camera permission
 */
@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
	switch (requestCode) {
	case REQUEST_PREVIEW:
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(myContex,best_Act_Camera_Preview.class);
			startActivity(intent);
			finish();
		}
		break;
	case REQUEST_STORAGE:
		// A grant saves the bitmap kept by takePicture. A denial closes the screen without saving.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			saveImage(bitmapCapture);
		} else {
			finish();
		}
		break;
	case REQUEST_CAMERA:
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// camera permission given
			
		} else {
			finish();
		}
		break;
	}
}

/*
 * verify image path...
 */
private void verifyImagePath(final String imageFile) {
	if (imageFile == null) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToast("Image format not supported..");
			}
		});
	} else {
		if (dontaccept(imageFile)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast("Image format not supported..");
				}
			});
		} else {
			if (verifyImageHeightAndWidth(imageFile)) {
				runOnUiThread(new ClassClick4(imageFile));
			}
		}
	}
}

public boolean dontaccept(String f) {
	// Only all-lowercase or all-uppercase .gif endings match. A mixed-case ending such as .Gif is
	// accepted.
	return ((f.endsWith(".GIF")) || (f.endsWith(".gif")));
}

private boolean verifyImageHeightAndWidth(String imagePath) {
	BitmapFactory.Options options = new BitmapFactory.Options();
	// Only the image bounds are read. A missing or undecodable file leaves outWidth and outHeight
	// at 0, so the crop screen is not opened.
	options.inJustDecodeBounds = true;
	try (FileInputStream in = new FileInputStream(imagePath)) {
		BitmapFactory.decodeStream(in, null,
				options);
	} catch (IOException e) {
		e.printStackTrace();
	}
	return (options.outWidth != 0) && (options.outHeight != 0);
}
public void chooseImage(){
	// 291 is the chooser type and request code used for gallery picks
	selectType = 291;
	// The chooser reports back through onImageChosen or onError on this activity.
	imageAlbumChooser = new ImageChooserManager(this, selectType, true);
	imageAlbumChooser.setImageChooserListener(this);
	imageAlbumChooser.clearOldFiles();
	try {
		strFilePath = imageAlbumChooser.choose();
	} 
	catch (IllegalArgumentException e) {
		e.printStackTrace();
	} catch (Exception e) {
		e.printStackTrace();
	}
}
@Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) 
 {
   super.onActivityResult(requestCode, resultCode, data);
   // 291 is the chooser type set in chooseImage. Results for any other request, or cancelled
   // results, are ignored.
   if ((resultCode != RESULT_OK) || (requestCode != 291)) {
     return;
   }
     // If the activity was recreated while the chooser was open, the manager is rebuilt from the
     // path saved by choose().
     if (imageAlbumChooser == null) 
     {
       reinitializeImageChooser();
     }
     showDialog();
     imageAlbumChooser.submit(requestCode, data);
 }
 
 private void reinitializeImageChooser() 
 {
	 imageAlbumChooser = new ImageChooserManager(this, selectType, true);
	 imageAlbumChooser.setImageChooserListener(this);
	 imageAlbumChooser.reinitialize(strFilePath);
 }	 
 private void showDialog(){
	  mProgressDialog = new ProgressDialog(myContex,android.R.style.Theme_Holo_Light_Dialog);
	  mProgressDialog.setTitle("Photo Selection");
	  mProgressDialog.setMessage("please wait...");
	  mProgressDialog.setCanceledOnTouchOutside(false);
	  mProgressDialog.setIndeterminate(false);
	  mProgressDialog.setCancelable(false);
	  mProgressDialog.show();
 }
 public  void showToast(String message) {
		// Only one toast is kept. The previous one is cancelled so that messages replace each
		// other instead of queueing.
		if(mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT);
		mToast.show();
	}
 public void onImageChosen(ChosenImage image) 
 {
   dismissDialog();
   strSelectPath = image.getFilePathOriginal();
   verifyImagePath(strSelectPath);
 }
 public void onImagesChosen(ChosenImages images) {}
 
 public  void dismissDialog() 
 {
   // Dismissing is attempted even if no dialog was shown. The resulting exception is swallowed.
   try
   {
     mProgressDialog.dismiss();
   }
   catch (Exception e) {}
 }
 
 public void onError(final String error)
 {
	 Log.d("failed image picking " ,error);
   runOnUiThread(new Runnable()
   {
     public void run()
     {
       dismissDialog();
       // A null strSelectPath means no image has been chosen in this instance yet.
       if(strSelectPath == null){
    	   showToast("Please select the image");
       }else{
    	   showToast("Image not supported");
       }
     }
   });
 }
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
    	// Volume-down acts as a shutter. Any press sets the busy flag again and schedules its
    	// reset 10 s later.
    	if(CapturePiconWork){
    		Toast.makeText(this, "Capture photo in progress...", Toast.LENGTH_SHORT).show();
    	}else{
    		  boolCapture = true;
    			/*
    			 * Reset all camera icon to their normal state after clicking on
    			 * the camera capture icon
    			 */
    			ibFilterRandom.setImageResource(R.drawable.selfie_camera_radom_filter);
    			ibAlbum.setImageResource(R.drawable.selfie_camera_gallery);
    			inRect.setImageResource(R.drawable.selfie_camera_rectangle);
    			ibSquare.setImageResource(R.drawable.selfie_camera_square);
    			ibTimer.setImageResource(R.drawable.selfie_camera_timer);
    			disableall();

    			linTimer.setVisibility(View.GONE);
    			/*
    			 * Disable the gallery icon.
    			 */
    			ibAlbum.setEnabled(false);

    			/*
    			 * Run count down from time which is user find valid. If user set
    			 * count down time 5 then, the countdown will start from 5 and
    			 * finish at 1 sec.
    			 * 
    			 */
    			countDown(txtSeekBar, clickTime);
    			// Now call the runnable to capture the image finally
    			clickHandler = new Handler();
    			clickHandler.postDelayed(runnable, clickTime * 1000);
    	}
		  
		CapturePiconWork = true;
  	new Handler().postDelayed(new Runnable() {

  	    @Override
  	    public void run() {
  	    	CapturePiconWork = false;
  	    }
  	}, 10000);
      } 
      else if (keyCode == KeyEvent.KEYCODE_BACK) {
   	   onBackPressed();
      }
   // Every key is consumed here, so volume up and down never change the volume on this screen.
   // Back is routed to onBackPressed.
   return true;
 }

}
