/*
 * Lets the user apply four eye effects to one photo and returns the edited image as a file:
 * tinting the iris with a palette colour, enlarging, brightening, and treating the area under the
 * eyes. onCreate scales the image named by the "imagePath" extra to the screen width and wraps it
 * in a best_by_MakeUpView. It then starts ClassFaceDetection, which reads face data from
 * by_Beauty's static fields and fills in the view's eye landmarks and face rectangle. Each tool
 * button and each seek-bar release queues one AsyncTask on the serial executor. Every task first
 * repaints the committed savedSessionBitmap onto sessionCanvas and draws its effect on top in the
 * background, then calls applyFilter and invalidate on the UI thread. The inner done button
 * commits the preview by saving it and reloading it as savedSessionBitmap; the outer one saves it
 * and sends back its file URI.
 */
package com.dravanix.makeupcamera.name.accessories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.best_Landmark;
import com.dravanix.makeupcamera.adapter.best_ResizeImage;
import com.dravanix.makeupcamera.adapter.best_by_BeautyHelper;
import com.dravanix.makeupcamera.adapter.best_by_ColorAdapter;
import com.dravanix.makeupcamera.adapter.best_by_Face;
import com.dravanix.makeupcamera.adapter.best_by_MakeUpView;
import com.dravanix.makeupcamera.adapter.best_by_RecyclerItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the tool, close and done buttons and as the touch
 * listener for the compare button, so onClick and onTouch dispatch on the view's id.
 */
public class by_Beauty_Eye extends Activity implements View.OnClickListener,View.OnTouchListener{
	Animation animSlideDown,animSlideUp,animRightInner;
	LinearLayout linEyeColor,linEyeInLarge,linEyeBrightness,linEyeDarkCircle,linDone,linSubmit,linSeekBar,
	linEyeModes,linRecycle,linClose,linBottom,linBeauty;
	static private Toast toast;
	boolean boolAnimation=false,boolEyeDetect=false;
	ImageView imgSrcEyeColor,imgSrcInlarge,imgSrcBrightness,imgSrcEyeDarkCircle,imgCompare,ivBack;
	private TextView txtMsgEyeColor,txtMsgEnlarge,txtMsgBright,txtMsgEye,txtMsgEyeDarkCircle;
	SeekBar seekBarEye;
	public best_by_MakeUpView  eyeByMakeUpView;
	public best_by_MakeUpView.BEAUTY_MODE beautyMode1=best_by_MakeUpView.BEAUTY_MODE.NONE,beautyMode2=best_by_MakeUpView.BEAUTY_MODE.NONE;
	/**
	 * colorIndex is a position in best_by_BeautyHelper.colorPaletteEyeColor. largestFaceRect holds
	 * left, top, right and bottom of the biggest face once ClassFaceDetection has run.
	 */
	int bottomIndex=0,colorIndex=0,largestFaceRect[];
	List<best_Landmark> faceLandPoints  =   new ArrayList<best_Landmark>();
	public Bitmap mainBitmap;
	private Context context;
	boolean boolEyeLash=false;
	boolean boolFaceDetect1=true,boolFaceDetect2=true,boolSmoothDetect=false,boolSave=false;
	String bitmapPath;
	private RecyclerView myRecycleView;
	View view1,view2,view3,view4;
	private best_by_ColorAdapter myByColorAdapter;
	private int unSelectColor,selectColor;
	/**
	 * eyeMode records which tool is open; its starting value 0 matches none of the four mode
	 * values, so a seek-bar release before any tool is chosen starts no task.
	 */
	int  eyeMode = 0,modeEyeColor = 1,modeEnlarge = 2,modeBrighten = 3,modeDarkCircle = 4;
	Activity activity = this;
	public Context myContex = this;
	/**
	 * seekProgress mirrors the seek bar (0 to seekBarMax) and is the strength every effect task
	 * reads when it runs; only ClassSeekBarChange updates it.
	 */
	int seekProgress = 23,seekBarMax = 35;
	final String strFile = by_Beauty_Eye.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, since window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.best_makeup_activity_eye_new);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindowManager();
		context=by_Beauty_Eye.this;

		getIntent().getStringExtra("imagePath");
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);


		ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});


		linBeauty=findViewById(R.id.linEyeBitmap);

		linEyeColor=findViewById(R.id.linEyeColor);
		linEyeColor.setOnClickListener(this);

		linEyeInLarge=findViewById(R.id.linEyeLarge);
		linEyeInLarge.setOnClickListener(this);

		linEyeBrightness=findViewById(R.id.linEyeBright);
		linEyeBrightness.setOnClickListener(this);

		linEyeDarkCircle=findViewById(R.id.linEyeDarkCircle);
		linEyeDarkCircle.setOnClickListener(this);

		imgCompare=findViewById(R.id.imgEyeCompare);
		imgCompare.setOnTouchListener(this);

		linDone=findViewById(R.id.linIbDone);
		linSubmit=findViewById(R.id.linEyeDone);

		linClose=findViewById(R.id.linIbClose);

		linDone.setOnClickListener(this);
		linClose.setOnClickListener(this);
		linSubmit.setOnClickListener(this);
		findViewByIds();
		animSlideDown=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_slide_downs);
		animSlideUp=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_upper_anim);
		animRightInner=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.indian_from_right);
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The photo is decoded and scaled to the screen width; every later bitmap operation works
		// in these pixel dimensions.
		mainBitmap = new best_ResizeImage().getScaledBitamp(getIntent().getStringExtra("imagePath"), metrics.widthPixels);
		// The container gets the bitmap's exact pixel size and is centred, so the makeup view
		// added to it below sits in a box the size of the image.
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(mainBitmap.getWidth(), mainBitmap.getHeight());
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		linBeauty.setLayoutParams(layoutParams);


		myRecycleView=findViewById(R.id.eyeRecycleView);

		myRecycleView.setHasFixedSize(true);
		LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
		myRecycleView.setLayoutManager(layoutManager);

		myByColorAdapter = new best_by_ColorAdapter(context, best_by_BeautyHelper.colorPaletteEyeColor, false);
		myRecycleView.setAdapter(myByColorAdapter);
		// Item taps go through Click1, which stores the palette position and re-runs the colour
		// task only while the colour tool is open.
		myRecycleView.addOnItemTouchListener(new best_by_RecyclerItemClickListener(myContex, new Click1()));


		// The view has to exist before ClassFaceDetection starts, because that task fills this
		// view's landmark lists and face rectangle.
		eyeByMakeUpView=new best_by_MakeUpView(this, mainBitmap);
		linBeauty.addView(eyeByMakeUpView);

		// execute() uses the default serial executor, so effect tasks queued later on
		// SERIAL_EXECUTOR wait until this task's background work has finished.
		new ClassFaceDetection(eyeByMakeUpView,boolEyeLash).execute();

		seekBarEye=findViewById(R.id.eyeSeekBar);
		linSeekBar=findViewById(R.id.linEyeSeekbar);
		linRecycle=findViewById(R.id.linEyeRecycleView);
		linBottom=findViewById(R.id.linEyeBottom);
		linEyeModes=findViewById(R.id.linEyeBottomMain);	
		// The range is 0..35 and starts at 23; the listener is attached only after the progress is
		// set, so this first value does not pass through ClassSeekBarChange, and seekProgress
		// already holds 23.
		seekBarEye.setMax(seekBarMax);
		seekBarEye.setProgress(seekProgress);
		seekBarEye.setOnSeekBarChangeListener(new ClassSeekBarChange());

	}

	/**
	 * Keeps the largest face from by_Beauty's face data and turns it into the eye landmarks and
	 * padded face rectangle the makeup view needs. Any exception in that work posts
	 * ClassNotFindFace, which shows a toast and closes the activity.
	 */
	public class ClassFaceDetection extends AsyncTask<Void, Void, Boolean> {

		boolean boolStates;
		best_by_MakeUpView byMakeUpView;

		public ClassFaceDetection(best_by_MakeUpView _byMakeUpView,boolean _boolStates) {
			byMakeUpView=_byMakeUpView;
			boolStates=_boolStates;
		}

		@Override
		public void onPreExecute() {			
			boolFaceDetect2=true;
		}

		@Override
		public Boolean doInBackground(Void... params) {

			try {			
				// These are shared static references read from by_Beauty; if mFaceRects is null
				// the loop below throws and the catch closes the screen.
				faceLandPoints =by_Beauty.faceLandPoints;
				int[] mFaceRects =by_Beauty.mFaceRects;
				largestFaceRect = new int[4];

				// keep the largest detected face
				int area = 0;
				// mFaceRects is a flat array of left, top, right, bottom groups. For example,
				// {10,20,110,140, 0,0,50,50} gives areas 100*120=12000 and 50*50=2500, so the
				// first face wins. Only a strictly larger area replaces the choice, so on a tie
				// the earlier face stays; with no faces largestFaceRect keeps its initial zeros.
				for (int i = 0; i < (mFaceRects.length / 4); ++i) {
					int tmp = (mFaceRects[4 * i + 2] - mFaceRects[4 * i])
							* (mFaceRects[4 * i + 3] - mFaceRects[4 * i + 1]);
					if (tmp > area) {
						// The chosen rectangle is clamped to the bitmap: left and top no less than
						// 0, right and bottom no more than the bitmap's width and height.
						largestFaceRect[0] = Math.max(0, mFaceRects[4 * i]);
						largestFaceRect[1] = Math.max(0, mFaceRects[4 * i + 1]);
						largestFaceRect[2] = Math.min(mFaceRects[4 * i + 2],
								mainBitmap.getWidth());
						largestFaceRect[3] = Math.min(mFaceRects[4 * i + 3],
								mainBitmap.getHeight());
						area = tmp;
					}
				}
				
				// The per-eye landmark lists returned by best_by_Face are appended to the view's
				// lists; since addAll appends, each run on the same view adds another copy.
				byMakeUpView.byFace=new best_by_Face(faceLandPoints, largestFaceRect);
				
				byMakeUpView.eyeLeftBestLandmarks.addAll(byMakeUpView.byFace
						.getLeftEyeLandmarks());

				byMakeUpView.eyeRightBestLandmarks
						.addAll(byMakeUpView.byFace.getRightEyeLandmarks());

				byMakeUpView.faceRect = byMakeUpView.byFace.getFaceRect();
				// The face box is widened by an eighth on each side, raised by half its height and
				// lowered by an eighth, each edge clamped to the bitmap. Each step reads width()
				// or height() after the earlier edges have moved. For left 100, top 200, right 300
				// and bottom 400, left becomes 75 and top 100. Right then uses width 225 and
				// becomes 328, and bottom uses height 300 and becomes 437.
				byMakeUpView.faceRect.left = Math.max(
						0,
						byMakeUpView.faceRect.left
								- byMakeUpView.faceRect.width() / 8);
				byMakeUpView.faceRect.top = Math.max(
						0,
						byMakeUpView.faceRect.top
								- byMakeUpView.faceRect.height() / 2);
				byMakeUpView.faceRect.right = Math.max(
						0,
						Math.min(
								mainBitmap.getWidth(),
								byMakeUpView.faceRect.right
										+ byMakeUpView.faceRect.width() / 8));
				byMakeUpView.faceRect.bottom = Math.max(
						0,
						Math.min(
								mainBitmap.getHeight(),
								byMakeUpView.faceRect.bottom
										+ byMakeUpView.faceRect.height() / 8));		
				
			}catch (Exception e) {
				// doInBackground runs off the UI thread, so the toast and finish are posted to the
				// UI thread.
				runOnUiThread(new ClassNotFindFace());
			}
		
			// The result is true on both paths, so onPostExecute runs its initialisation even
			// after an exception.
			return true;
		}

		class ClassNotFindFace implements Runnable{

			@Override
			public void run() {
			
				showToast("Could not find eyes...");
				finish();
			}

		}

		@Override
		public void onPostExecute(Boolean result) {
			// Each init method runs only while the view's matching isInit flag is still false, so
			// a feature already initialised is not set up again.
			if (result) {		
				boolFaceDetect1=true;
				boolFaceDetect2=false;
				boolFaceDetect1=false;

				if(!eyeByMakeUpView.isInitEyeColor){
					eyeByMakeUpView.EyeColorInit();
				}
				
				if(!eyeByMakeUpView.isInitEnlarge){
					eyeByMakeUpView.EnlargeEyesInit();
				}
				if(!eyeByMakeUpView.isInitBrighten){
					eyeByMakeUpView.BrightenEyesInit();
				}
				if(!eyeByMakeUpView.isInitDarkCircle){
					eyeByMakeUpView.DarkCirclesInit();
				}
			}
		}
	}

	private void findViewByIds() {
		imgSrcEyeColor=findViewById(R.id.imgEyeColor);
		imgSrcInlarge=findViewById(R.id.imgEyeLarge);
		imgSrcBrightness=findViewById(R.id.imgEyeBright);
		imgSrcEyeDarkCircle=findViewById(R.id.imgEyeDarkCircle);

		txtMsgEyeColor=findViewById(R.id.txtEyeColor);
		txtMsgEnlarge=findViewById(R.id.txtEyeLarge);
		txtMsgBright=findViewById(R.id.txtEyeBright);
		txtMsgEye=findViewById(R.id.txtEyeHeader);

		txtMsgEyeDarkCircle=findViewById(R.id.txtEyeDarkCircle);
	}

	// compare button: shows the earlier state while pressed, the current one on release
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// When linEyeModes is visible no tool is open: pressing shows the untouched mainBitmap
			// and releasing shows the committed savedSessionBitmap.
			if (linEyeModes.getVisibility() == View.VISIBLE) {
				eyeByMakeUpView.filterCanvas.drawBitmap(mainBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}else{
				// Inside a tool, pressing shows savedSessionBitmap, the state before this tool,
				// and releasing restores the tool's sessionBitmap preview.
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.savedSessionBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (linEyeModes.getVisibility() == View.VISIBLE) {
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.savedSessionBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}else{
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.sessionBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}
			break;
		}
		// Returning true keeps the gesture, so the matching ACTION_UP is delivered here.
		return true;
	}

	public void showToast(String msg) {
		// The toast is static and shared; cancelling the previous one stops messages from queueing
		// behind each other.
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.show();
	}


	@Override
	public void onClick(View v) {
		// If the compare button is invisible, the first click on any handled button reveals it
		// with the slide-in animation.
		if (imgCompare.getVisibility()==View.INVISIBLE) {
			imgCompare.setVisibility(View.VISIBLE);
			imgCompare.startAnimation(animRightInner);	
		}	


		switch (v.getId()) {
		case R.id.linEyeColor:

			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);

			// setProgress reports a changed value through ClassSeekBarChange, so seekProgress also
			// becomes 15 before the task below reads it.
			seekBarEye.setProgress(15);
			if (myRecycleView.getVisibility() == View.GONE || myRecycleView.getVisibility() == View.INVISIBLE ) {
				myRecycleView.setVisibility(View.VISIBLE);
			}


			myByColorAdapter = new best_by_ColorAdapter(context, best_by_BeautyHelper.colorPaletteEyeColor, false);
			myRecycleView.setAdapter(myByColorAdapter);

			// Whether the mode row is visible is what the compare and close handlers test to tell
			// whether a tool is open.
			linEyeModes.setVisibility(View.INVISIBLE);
			linBottom.setVisibility(View.VISIBLE);

			if (seekBarEye.getVisibility()==View.INVISIBLE) {
				seekBarEye.setVisibility(View.VISIBLE);
			}

			linBottom.startAnimation(animSlideUp);

			beautyMode1 = best_by_MakeUpView.BEAUTY_MODE.APPLY;
			eyeMode = modeEyeColor;
			// colorIndex is reset to palette position 5, so each opening of the colour tool starts
			// from that entry rather than the last tap.
			colorIndex = 5;
			// Tasks go through the serial executor, so a task started here cannot overlap the
			// detection task or an earlier effect task on the shared canvases.
			new ClassEyeColor(eyeByMakeUpView).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR,
					new Void[0]);
			break;




		case R.id.linEyeLarge:
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.VISIBLE);
			view3.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);

			seekBarEye.setProgress(15);
			// Only the colour tool uses the palette list, so the other tools hide it.
			if (myRecycleView.getVisibility() == View.VISIBLE) {
				myRecycleView.setVisibility(View.GONE);
			}

			linBottom.setVisibility(View.VISIBLE);

			if (seekBarEye.getVisibility()==View.INVISIBLE) {
				seekBarEye.setVisibility(View.VISIBLE);
			}

			linEyeModes.setVisibility(View.INVISIBLE);
			linBottom.startAnimation(animSlideUp);

			// eyeMode tells the seek-bar release handler which task to run again.
			eyeMode = modeEnlarge;
			new ClassEyeInLarge(eyeByMakeUpView).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			break;

		case R.id.linEyeBright:
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.VISIBLE);
			view4.setVisibility(View.GONE);

			seekBarEye.setProgress(15);

			if (myRecycleView.getVisibility() == View.VISIBLE) {
				myRecycleView.setVisibility(View.GONE);
			}

			if (seekBarEye.getVisibility()==View.INVISIBLE) {
				seekBarEye.setVisibility(View.VISIBLE);
			}

			linBottom.setVisibility(View.VISIBLE);

			linEyeModes.setVisibility(View.INVISIBLE);
			linBottom.startAnimation(animSlideUp);

			eyeMode = modeBrighten;
			new ClassEyeBrightness(eyeByMakeUpView).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			break;

		case R.id.linEyeDarkCircle:
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			view4.setVisibility(View.VISIBLE);

			seekBarEye.setProgress(15);
			eyeMode = modeDarkCircle;
			if (myRecycleView.getVisibility() == View.VISIBLE) {
				myRecycleView.setVisibility(View.GONE);
			}
			linBottom.setVisibility(View.VISIBLE);

			if (seekBarEye.getVisibility()==View.INVISIBLE) {
				seekBarEye.setVisibility(View.VISIBLE);
			}
			linEyeModes.setVisibility(View.INVISIBLE);
			linBottom.startAnimation(animSlideUp);
			new ClassEyeDarkCircle(eyeByMakeUpView).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			break;

		// Saves the makeup view's current state to a file and returns its URI with
		// by_Beauty.RESULT_EYE_DONE; the caller receives a file path, not the bitmap.
		case R.id.linEyeDone:
			boolEyeLash=false;
			seekBarEye.setMax(seekBarMax);
				bitmapPath =   eyeByMakeUpView.saveBitmap();

			Intent returnIntent = new Intent();
			returnIntent.setData(Uri.fromFile(new File(bitmapPath)));
			setResult(by_Beauty.RESULT_EYE_DONE,returnIntent);
			finish();
			break;

		case R.id.linIbClose:
			boolEyeLash=false;
			seekBarEye.setMax(seekBarMax);

			// At the mode row, close leaves without setting a result. Inside a tool it discards
			// the preview by repainting filterCanvas from savedSessionBitmap and returns to the
			// mode row.
			if (linEyeModes.getVisibility()==View.VISIBLE) {
				finish();

			}else{
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.savedSessionBitmap, 0, 0, null);
				linBottom.setVisibility(View.INVISIBLE);
				linEyeModes.setVisibility(View.VISIBLE);
				linEyeModes.startAnimation(animSlideUp);
			}
			break;

		case R.id.linIbDone:
			boolEyeLash=false;
			// Commits the tool's result: the view's output is written to a file and decoded back
			// as savedSessionBitmap, which every task and the compare button use as the starting
			// image.
			eyeByMakeUpView.savedSessionBitmap=BitmapFactory.decodeFile(eyeByMakeUpView.saveBitmap());
			linBottom.setVisibility(View.INVISIBLE);
			linEyeModes.setVisibility(View.VISIBLE);
			linEyeModes.startAnimation(animSlideUp);
			seekBarEye.setMax(seekBarMax);	
			break;
		}

	}

	/**
	 * Redraws the committed image, then runs enlargeEyes on each eye whose enlarge rectangle is
	 * non-empty, using the current seek value as the strength.
	 */
	public class ClassEyeInLarge extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView byMakeUpView;

		public ClassEyeInLarge(best_by_MakeUpView _byMakeUpView) {
			byMakeUpView=_byMakeUpView;
		}

		@Override
		public Void doInBackground(Void... params) {
			// progress is copied from seekProgress when the task runs, not when it was created.
			byMakeUpView.progress=seekProgress;
			// Starting from savedSessionBitmap keeps effects from stacking: two seek-bar releases
			// replace the preview rather than enlarging eyes that are already enlarged.
			byMakeUpView.sessionCanvas.drawBitmap(byMakeUpView.savedSessionBitmap, 0, 0, null);


			if (!byMakeUpView.enlargeLeftRect.isEmpty()) {
				best_by_BeautyHelper.enlargeEyes(byMakeUpView.sessionCanvas,
						byMakeUpView.sessionBitmap,byMakeUpView.eyeLeftBestLandmarks,
						byMakeUpView.enlargeLeftRect,byMakeUpView.progress,byMakeUpView.paintBtm);
			}

			if (!byMakeUpView.enlargeRightRect.isEmpty()) {
				best_by_BeautyHelper.enlargeEyes(byMakeUpView.sessionCanvas,
						byMakeUpView.sessionBitmap,byMakeUpView.eyeRightBestLandmarks,
						byMakeUpView.enlargeRightRect,byMakeUpView.progress,byMakeUpView.paintBtm);
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			// onPostExecute runs on the UI thread, where applyFilter is called and the view is
			// invalidated so that it redraws.
			byMakeUpView.applyFilter();
			byMakeUpView.invalidate();
		}
	}

	/**
	 * Redraws the committed image and brightens each eye that has an outline path, passing twice
	 * the seek value: 0..35 becomes 0..70, and the tool's starting 15 becomes 30.
	 */
	public class ClassEyeBrightness extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView makeupViewBy;

		public ClassEyeBrightness(best_by_MakeUpView _byMakeUpView) {
			makeupViewBy=_byMakeUpView;
		}

		@Override
		public Void doInBackground(Void... params) {
			makeupViewBy.progress=seekProgress;
			makeupViewBy.sessionCanvas.drawBitmap(makeupViewBy.savedSessionBitmap, 0, 0, null);

			// ClassEyeColor in this file replaces these paths with ones offset into eye-mask
			// coordinates; while a path is null the matching eye is skipped.
			if (makeupViewBy.eyeLeftPath != null) {
				best_by_BeautyHelper.brightenEyes(makeupViewBy.sessionCanvas, makeupViewBy.tmpCanvas, makeupViewBy.savedSessionBitmap,
						makeupViewBy.eyeLeftPath,makeupViewBy.brightLeftRect,makeupViewBy.pathPaint,makeupViewBy.rectPaint, makeupViewBy.paintBtm,makeupViewBy.progress * 2);
			}

			if (makeupViewBy.eyeRightPath!= null) {
				best_by_BeautyHelper.brightenEyes(makeupViewBy.sessionCanvas, makeupViewBy.tmpCanvas, makeupViewBy.savedSessionBitmap,
						makeupViewBy.eyeRightPath, makeupViewBy.brightRightRect,makeupViewBy.pathPaint,makeupViewBy.rectPaint,makeupViewBy.paintBtm,makeupViewBy.progress * 2);
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			makeupViewBy.applyFilter();	
			makeupViewBy.invalidate();

		}

	}

	/**
	 * Redraws the committed image, then for each eye asks removeDarkCircles for a patch made from
	 * the eye-bag region and draws it at the top-left corner of that eye's bag rectangle.
	 */
	public class ClassEyeDarkCircle extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView myView;

		public ClassEyeDarkCircle(best_by_MakeUpView viev) {
			myView=viev;
		}

		@Override
		public Void doInBackground(Void... params) {


			// Unlike the other tasks, this one does not update progress; seekProgress is passed
			// straight to removeDarkCircles.
			myView.sessionCanvas.drawBitmap(myView.savedSessionBitmap, 0, 0, null);

			Bitmap srcEyeBagLeftBmp = best_by_BeautyHelper.removeDarkCircles(myView.tmpCanvas,
					myView.leftEyeBag,myView.leftEyeBagPath,myView.pathPaint,myView.rectPaint,seekProgress);

			// A null or recycled result means no patch for this eye; a patch that is drawn is
			// recycled straight away because it is used only for this one draw.
			if (srcEyeBagLeftBmp != null && !srcEyeBagLeftBmp.isRecycled()) {
				myView.sessionCanvas.drawBitmap(srcEyeBagLeftBmp, myView.leftRectBag.left,
						myView.leftRectBag.top, null);
				srcEyeBagLeftBmp.recycle();
			}
			Bitmap srcEyeBagRightBmp = best_by_BeautyHelper
					.removeDarkCircles(myView.tmpCanvas, myView.rightEyeBag, myView.rightEyeBagPath,myView.pathPaint,myView.rectPaint,
							seekProgress);
			if (srcEyeBagRightBmp != null && !srcEyeBagRightBmp.isRecycled()) {
				myView.sessionCanvas.drawBitmap(
						srcEyeBagRightBmp, myView.rightRectBag.left,
						myView.rightRectBag.top, null);
				srcEyeBagRightBmp.recycle();
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			myView.applyFilter();
			myView.invalidate();
		}
	}


	/**
	 * Tints the lens mask with the selected palette colour and cuts a copy of each eye region down
	 * to the eye outline. It then paints the lens inside that outline and blends the patch over
	 * the committed image. The right eye is handled inside the left eye's branch, so it is drawn
	 * only when every left-side check passes.
	 */
	public class ClassEyeColor extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView byMakeUpView;

		public ClassEyeColor(best_by_MakeUpView _byMakeUpView) {
			byMakeUpView=_byMakeUpView;
		}

		@Override
		public Void doInBackground(Void... params) {	

			// sessionCanvas is reset to the committed image first, so an earlier colour patch does
			// not stay underneath the new one.
			byMakeUpView.sessionCanvas.drawBitmap(byMakeUpView.savedSessionBitmap, 0, 0, null);

			if (byMakeUpView.eyeLensMaskPix != null) {
				// The mask pixel array is blended with palette entry colorIndex and written back
				// into eyeLensMask with a stride equal to its width, covering the whole bitmap.
				best_by_BeautyHelper
						.eyeColorBlendMultiply(
								byMakeUpView.eyeLensMaskPix,
								best_by_BeautyHelper.colorPaletteEyeColor[colorIndex]);
				byMakeUpView.eyeLensMask
						.setPixels(
								byMakeUpView.eyeLensMaskPix,
								0,
								byMakeUpView.eyeLensMask.getWidth(),
								0,
								0,
								byMakeUpView.eyeLensMask.getWidth(),
								byMakeUpView.eyeLensMask.getHeight());

				Paint overlayPaint;

				if (byMakeUpView.eyeLens != null && !byMakeUpView.eyeLens.isRecycled()) {

                    // A new canvas on eyeLens receives the tinted mask, drawn with no paint and so
                    // using the default source-over blend on top of the lens.
                    byMakeUpView.eyeLensCanvas = new Canvas(
                            byMakeUpView.eyeLens);

					overlayPaint = new Paint();
					overlayPaint
							.setXfermode(new PorterDuffXfermode(
									PorterDuff.Mode.OVERLAY));

					if (byMakeUpView.eyeLensMask != null
							&& !byMakeUpView.eyeLensMask.isRecycled()) {

                        byMakeUpView.eyeLensCanvas.drawBitmap(
								byMakeUpView.eyeLensMask, 0, 0, null);

						if (byMakeUpView.eyeColorLeftBp != null
								&& !byMakeUpView.eyeColorLeftBp.isRecycled()) {

							Canvas eyeCanvas = new Canvas(
									byMakeUpView.eyeColorLeftBp);
							// Copies the leftMaskRect area of the committed image into
							// eyeColorLeftBp at its origin, so the patch starts out as the real
							// eye pixels.
							eyeCanvas.drawBitmap(
									byMakeUpView.savedSessionBitmap,
									byMakeUpView.leftMaskRect,
									new Rect(0, 0, byMakeUpView.leftMaskRect
											.width(),
											byMakeUpView.leftMaskRect
													.height()), null);

							if (byMakeUpView.eyeLeftBestLandmarks != null
									&& byMakeUpView.eyeLeftBestLandmarks
													.size() != 0) {
								// The outline path is shifted by minus the mask origin into patch
								// coordinates. With INVERSE_EVEN_ODD, the CLEAR draw erases
								// everything outside the outline and leaves only the eye opening
								// opaque. This path also replaces eyeLeftPath, which
								// ClassEyeBrightness reads.
								byMakeUpView.eyeLeftPath = best_by_BeautyHelper
										.drawPath( byMakeUpView.eyeLeftBestLandmarks);

                                byMakeUpView.eyeLeftPath
										.offset(
												-byMakeUpView.leftMaskRect.left,
												-byMakeUpView.leftMaskRect.top);
                                byMakeUpView.eyeLeftPath
										.setFillType(Path.FillType.INVERSE_EVEN_ODD);
								Paint clearPaint = new Paint();
								clearPaint
										.setXfermode(new PorterDuffXfermode(
												PorterDuff.Mode.CLEAR));
								eyeCanvas
										.drawPath(byMakeUpView.eyeLeftPath, clearPaint);

								// SRC_IN draws the lens only where the patch still has alpha, so
								// the colour stays inside the eye opening.
								Paint srcInPaint = new Paint();
								srcInPaint
										.setXfermode(new PorterDuffXfermode(
												PorterDuff.Mode.SRC_IN));
								if (byMakeUpView.eyeLens != null
										&& !byMakeUpView.eyeLens.isRecycled()
										&& byMakeUpView.pupilLeft != null) {
									// The lens's top-left is set to the pupil position minus half
									// of eyeRadius, then moved by the mask origin. For example,
									// pupil x 220, eyeRadius 40 and mask left 180 give 220 - 20 -
									// 180 = 20 inside the patch.
									eyeCanvas
											.drawBitmap(
                                                    byMakeUpView.eyeLens,
                                                    byMakeUpView.pupilLeft.x
                                                            - eyeByMakeUpView.eyeRadius/2
                                                            - byMakeUpView.leftMaskRect.left,
                                                    byMakeUpView.pupilLeft.y
                                                            - eyeByMakeUpView.eyeRadius/2
                                                            - byMakeUpView.leftMaskRect.top,
													srcInPaint);

									// sessionCanvas is repainted from the committed image a second
									// time before the patch is drawn onto it.
									byMakeUpView.sessionCanvas
											.drawBitmap(
                                                    byMakeUpView.savedSessionBitmap,
													0, 0, null);

									Paint eyeColorPaint = new Paint();
                                    // Alpha is the seek value times 5: the tool's starting 15
                                    // gives 75 of 255 and the maximum 35 gives 175, so the patch
                                    // is never fully opaque. The radius-2 normal blur softens its
                                    // edge.
                                    byMakeUpView.progress = seekProgress;
                                    eyeColorPaint
											.setAlpha(byMakeUpView.progress
													* 5);
									eyeColorPaint
											.setMaskFilter(new BlurMaskFilter(
													2,
													BlurMaskFilter.Blur.NORMAL));

									if (byMakeUpView.eyeColorLeftBp != null
											&& !byMakeUpView.eyeColorLeftBp
													.isRecycled()) {
										byMakeUpView.sessionCanvas
												.drawBitmap(
                                                        byMakeUpView.eyeColorLeftBp,
                                                        byMakeUpView.leftMaskRect.left,
                                                        byMakeUpView.leftMaskRect.top,
														eyeColorPaint);

										// The right eye repeats the same steps with rightMaskRect
										// and pupilRight, reusing clearPaint, srcInPaint and the
										// same eyeColorPaint strength.
										if (byMakeUpView.eyeColorRightBp != null
												&& !byMakeUpView.eyeColorRightBp
														.isRecycled()) {
											eyeCanvas = new Canvas(
                                                    byMakeUpView.eyeColorRightBp);
											eyeCanvas
													.drawBitmap(
                                                            byMakeUpView.savedSessionBitmap,
                                                            byMakeUpView.rightMaskRect,
															new Rect(
																	0,
																	0,
                                                                    byMakeUpView.rightMaskRect
																			.width(),
                                                                    byMakeUpView.rightMaskRect
																			.height()),
															null);

											if (byMakeUpView.eyeRightBestLandmarks != null
													&& byMakeUpView.eyeRightBestLandmarks
																	.size() != 0) {
                                                byMakeUpView.eyeRightPath = best_by_BeautyHelper
														.drawPath( byMakeUpView.eyeRightBestLandmarks);
                                                byMakeUpView.eyeRightPath
														.offset(
																-byMakeUpView.rightMaskRect.left,
																-byMakeUpView.rightMaskRect.top);
                                                byMakeUpView.eyeRightPath
														.setFillType(Path.FillType.INVERSE_EVEN_ODD);
												eyeCanvas
														.drawPath(byMakeUpView.eyeRightPath, clearPaint);

												if (byMakeUpView.eyeLens != null
														&& !byMakeUpView.eyeLens
																.isRecycled()
														&& byMakeUpView.pupilRight != null) {
													eyeCanvas
															.drawBitmap(
                                                                    byMakeUpView.eyeLens,
                                                                    byMakeUpView.pupilRight.x
                                                                            - eyeByMakeUpView.eyeRadius/2
                                                                            - byMakeUpView.rightMaskRect.left,
                                                                    byMakeUpView.pupilRight.y
                                                                            - eyeByMakeUpView.eyeRadius/2
                                                                            - byMakeUpView.rightMaskRect.top,
																	srcInPaint);

													if (byMakeUpView.eyeColorRightBp != null
															&& !byMakeUpView.eyeColorRightBp
																	.isRecycled()) {
														byMakeUpView.sessionCanvas
																.drawBitmap(
                                                                        byMakeUpView.eyeColorRightBp,
                                                                        byMakeUpView.rightMaskRect.left,
                                                                        byMakeUpView.rightMaskRect.top,
																		eyeColorPaint);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			byMakeUpView.applyFilter();
			byMakeUpView.invalidate();
		}
	}

	/**
	 * Handles palette taps: the position is always stored, but the colour is redrawn only while
	 * the colour tool is open.
	 */
	class Click1 implements best_by_RecyclerItemClickListener.OnItemClickListener {
		@Override
		public void onItemClick(View view, int selectedPos) {
			
			colorIndex=selectedPos;
			if (eyeMode==modeEyeColor) {
				new ClassEyeColor(eyeByMakeUpView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			}	
		}
	}

	/**
	 * Dragging only updates seekProgress; the matching effect task runs once when the finger
	 * lifts, chosen by eyeMode, so effects are recomputed on release rather than at each step.
	 */
	class ClassSeekBarChange implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {
			seekProgress = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// While eyeMode is still 0 no branch matches and nothing runs.
			if (eyeMode==modeEyeColor) {
				new ClassEyeColor(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);

			} else  if (eyeMode==modeEnlarge) {
				new ClassEyeInLarge(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);


			} else  if (eyeMode==modeBrighten) {

				new ClassEyeBrightness(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);

			} else if (eyeMode==modeDarkCircle) {
				new ClassEyeDarkCircle(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			}
		}
	}

}
