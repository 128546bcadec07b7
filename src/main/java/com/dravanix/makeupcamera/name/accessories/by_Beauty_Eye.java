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

public class by_Beauty_Eye extends Activity implements View.OnClickListener,View.OnTouchListener{
	Animation animSlideDown,animSlideUp,animRightInner;
	LinearLayout linEyeColor,linEyeInLarge,linEyeBrightness,linEyeDarkCircle,linDone,linSubmit,linSeekBar,
	linEyeModes,linRecycle,linClose,linBottom,linBeauty;
	static private Toast strToast;
	boolean boolAnimation=false,boolEyeDetect=false;
	ImageView imgSrcEyeColor,imgSrcInlarge,imgSrcBrightness,imgSrcEyeDarkCircle,imgCompare,ivBack;
	private TextView txtMsgEyeColor,txtMsgEnlarge,txtMsgBright,txtMsgEye,txtMsgEyeDarkCircle;
	SeekBar seekBarEye;
	public best_by_MakeUpView  eyeByMakeUpView;
	public best_by_MakeUpView.BEAUTY_MODE beautyMode1=best_by_MakeUpView.BEAUTY_MODE.NONE,beautyMode2=best_by_MakeUpView.BEAUTY_MODE.NONE;
	int bottomIndex=this.panelIndex1,colorIndex=0,mRects1[];
	List<best_Landmark> faceLandPoints  =   new ArrayList<best_Landmark>();
	public Bitmap mainBitmap;
	private Context contexView;
	boolean boolEyeLash=false;
	boolean boolFaceDetect1=true,boolFaceDetect2=true,boolSmoothDetect=false,boolSave=false;
	String bitmapPath;
	private RecyclerView myRecycleView;
	View view1,view2,view3,view4;
	private best_by_ColorAdapter myByColorAdapter;
	private int unSelectColor,selectColor;
	int  index0 = 0,index1 = 1,index100 = 100,index2 = 2,index3 = 3,index4 = 4,index5=5,
			indexSave1 = 4,indexSave2 = 3;
	Activity myAct1 = this;
	public Context myContex = this;
	int panelIndex1 = 1,panelIndex2 = 3,seekCurrentProgress23 = 23,seekMaxProgress80 = 80,seekProgress35 = 35;
	final String strFile = by_Beauty_Eye.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(index1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.best_makeup_activity_eye_new);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindowManager();
		contexView=by_Beauty_Eye.this;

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


		linBeauty=(LinearLayout)findViewById(R.id.linEyeBitmap);

		linEyeColor=(LinearLayout)findViewById(R.id.linEyeColor);
		linEyeColor.setOnClickListener(this);

		linEyeInLarge=(LinearLayout)findViewById(R.id.linEyeLarge);
		linEyeInLarge.setOnClickListener(this);

		linEyeBrightness=(LinearLayout)findViewById(R.id.linEyeBright);
		linEyeBrightness.setOnClickListener(this);

		linEyeDarkCircle=(LinearLayout)findViewById(R.id.linEyeDarkCircle);
		linEyeDarkCircle.setOnClickListener(this);

		imgCompare=(ImageView)findViewById(R.id.imgEyeCompare);
		imgCompare.setOnTouchListener(this);

		linDone=(LinearLayout)findViewById(R.id.linIbDone);
		linSubmit=(LinearLayout)findViewById(R.id.linEyeDone);

		linClose=(LinearLayout)findViewById(R.id.linIbClose);

		linDone.setOnClickListener(this);
		linClose.setOnClickListener(this);
		linSubmit.setOnClickListener(this);
		findViewByIds();
		animSlideDown=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_slide_downs);
		animSlideUp=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_upper_anim);
		animRightInner=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.indian_from_right);
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		mainBitmap = new best_ResizeImage().getScaledBitamp(getIntent().getStringExtra("imagePath"), metrics.widthPixels);
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(mainBitmap.getWidth(), mainBitmap.getHeight());
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		linBeauty.setLayoutParams(layoutParams);


		myRecycleView=(RecyclerView)findViewById(R.id.eyeRecycleView);

		myRecycleView.setHasFixedSize(true);
		LinearLayoutManager MyLayoutManage=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
		myRecycleView.setLayoutManager(MyLayoutManage);

		myByColorAdapter = new best_by_ColorAdapter(contexView, best_by_BeautyHelper.colorPaletteEyeColor, false);
		myRecycleView.setAdapter(myByColorAdapter);
		myRecycleView.addOnItemTouchListener(new best_by_RecyclerItemClickListener(myContex, new Click1()));


		eyeByMakeUpView=new best_by_MakeUpView(this, mainBitmap);
		linBeauty.addView(eyeByMakeUpView);

		new ClassFaceDetection(eyeByMakeUpView,boolEyeLash).execute();

		seekBarEye=(SeekBar)findViewById(R.id.eyeSeekBar);
		linSeekBar=(LinearLayout)findViewById(R.id.linEyeSeekbar);
		linRecycle=(LinearLayout)findViewById(R.id.linEyeRecycleView);
		linBottom=(LinearLayout)findViewById(R.id.linEyeBottom);
		linEyeModes=(LinearLayout)findViewById(R.id.linEyeBottomMain);	
		seekBarEye.setMax(seekProgress35);
		seekBarEye.setProgress(seekCurrentProgress23);
		seekBarEye.setOnSeekBarChangeListener(new ClassSeekBarChange());

	}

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
				faceLandPoints =by_Beauty.faceLandPoints;
				int[] mFaceRects =by_Beauty.mFaceRects;
				mRects1 = new int[4];

				// keep the largest detected face
				int area = 0;
				for (int i = 0; i < (mFaceRects.length / 4); ++i) {
					int tmp = (mFaceRects[4 * i + 2] - mFaceRects[4 * i])
							* (mFaceRects[4 * i + 3] - mFaceRects[4 * i + 1]);
					if (tmp > area) {
						mRects1[0] = Math.max(0, mFaceRects[4 * i]);
						mRects1[1] = Math.max(0, mFaceRects[4 * i + 1]);
						mRects1[2] = Math.min(mFaceRects[4 * i + 2],
								mainBitmap.getWidth());
						mRects1[3] = Math.min(mFaceRects[4 * i + 3],
								mainBitmap.getHeight());
						area = tmp;
					}
				}
				
				byMakeUpView.byFace=new best_by_Face(faceLandPoints, mRects1);
				
				byMakeUpView.eyeLeftBestLandmarks.addAll(byMakeUpView.byFace
						.getLeftEyeLandmarks());

				byMakeUpView.eyeRightBestLandmarks
						.addAll(byMakeUpView.byFace.getRightEyeLandmarks());

				byMakeUpView.faceRect = byMakeUpView.byFace.getFaceRect();
				byMakeUpView.faceRect.left = Math.max(
						0,
						byMakeUpView.faceRect.left
								- byMakeUpView.faceRect.width() / 8);
				byMakeUpView.faceRect.top = Math.max(
						0,
						byMakeUpView.faceRect.top
								- byMakeUpView.faceRect.height() / index2);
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
				runOnUiThread(new ClassNotFindFace());
			}
		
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
		imgSrcEyeColor=(ImageView)findViewById(R.id.imgEyeColor);
		imgSrcInlarge=(ImageView)findViewById(R.id.imgEyeLarge);
		imgSrcBrightness=(ImageView)findViewById(R.id.imgEyeBright);
		imgSrcEyeDarkCircle=(ImageView)findViewById(R.id.imgEyeDarkCircle);

		txtMsgEyeColor=(TextView)findViewById(R.id.txtEyeColor);
		txtMsgEnlarge=(TextView)findViewById(R.id.txtEyeLarge);
		txtMsgBright=(TextView)findViewById(R.id.txtEyeBright);
		txtMsgEye=(TextView)findViewById(R.id.txtEyeHeader);

		txtMsgEyeDarkCircle=(TextView)findViewById(R.id.txtEyeDarkCircle);
	}

	// compare button: shows the earlier state while pressed, the current one on release
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (linEyeModes.getVisibility() == 0) {
				eyeByMakeUpView.filterCanvas.drawBitmap(mainBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}else{
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.savedSessionBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (linEyeModes.getVisibility() == 0) {
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.savedSessionBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}else{
				eyeByMakeUpView.filterCanvas.drawBitmap(eyeByMakeUpView.sessionBitmap, 0, 0, null);
				eyeByMakeUpView.invalidate();
			}
			break;
		}
		return true;
	}

	public void showToast(String msg) {
		if (strToast != null) {
			strToast.cancel();
		}
		strToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		strToast.show();
	}


	@Override
	public void onClick(View v) {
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

			seekBarEye.setProgress(15);
			if (myRecycleView.getVisibility() == View.GONE || myRecycleView.getVisibility() == View.INVISIBLE ) {
				myRecycleView.setVisibility(View.VISIBLE);
			}


			myByColorAdapter = new best_by_ColorAdapter(contexView, best_by_BeautyHelper.colorPaletteEyeColor, false);
			myRecycleView.setAdapter(myByColorAdapter);

			linEyeModes.setVisibility(View.INVISIBLE);
			linBottom.setVisibility(View.VISIBLE);

			if (seekBarEye.getVisibility()==View.INVISIBLE) {
				seekBarEye.setVisibility(View.VISIBLE);
			}

			linBottom.startAnimation(animSlideUp);

			beautyMode1 = best_by_MakeUpView.BEAUTY_MODE.APPLY;
			index0 = index1;
			colorIndex = 5;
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
			if (myRecycleView.getVisibility() == View.VISIBLE) {
				myRecycleView.setVisibility(View.GONE);
			}

			linBottom.setVisibility(View.VISIBLE);

			if (seekBarEye.getVisibility()==View.INVISIBLE) {
				seekBarEye.setVisibility(View.VISIBLE);
			}

			linEyeModes.setVisibility(View.INVISIBLE);
			linBottom.startAnimation(animSlideUp);

			index0 = index2;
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

			index0 = index3;
			new ClassEyeBrightness(eyeByMakeUpView).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			break;

		case R.id.linEyeDarkCircle:
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			view4.setVisibility(View.VISIBLE);

			seekBarEye.setProgress(15);
			index0 = index4;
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

		case R.id.linEyeDone:
			boolEyeLash=false;
			seekBarEye.setMax(seekProgress35);
				bitmapPath =   eyeByMakeUpView.saveBitmap();

			Intent returnIntent = new Intent();
			returnIntent.setData(Uri.fromFile(new File(bitmapPath)));
			setResult(index100,returnIntent);
			finish();
			break;

		case R.id.linIbClose:
			boolEyeLash=false;
			seekBarEye.setMax(seekProgress35);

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
			eyeByMakeUpView.savedSessionBitmap=BitmapFactory.decodeFile(eyeByMakeUpView.saveBitmap());
			linBottom.setVisibility(View.INVISIBLE);
			linEyeModes.setVisibility(View.VISIBLE);
			linEyeModes.startAnimation(animSlideUp);
			seekBarEye.setMax(seekProgress35);	
			break;
		}

	}

	public class ClassEyeInLarge extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView byMakeUpView;

		public ClassEyeInLarge(best_by_MakeUpView _byMakeUpView) {
			byMakeUpView=_byMakeUpView;
		}

		@Override
		public Void doInBackground(Void... params) {
			byMakeUpView.progress=seekCurrentProgress23;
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
			byMakeUpView.applyFilter();
			byMakeUpView.invalidate();
		}
	}

	public class ClassEyeBrightness extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView makeupViewBy;

		public ClassEyeBrightness(best_by_MakeUpView _byMakeUpView) {
			makeupViewBy=_byMakeUpView;
		}

		@Override
		public Void doInBackground(Void... params) {
			makeupViewBy.progress=seekCurrentProgress23;
			makeupViewBy.sessionCanvas.drawBitmap(makeupViewBy.savedSessionBitmap, 0, 0, null);

			if (makeupViewBy.eyeLeftPath != null) {
				best_by_BeautyHelper.brightenEyes(makeupViewBy.sessionCanvas, makeupViewBy.tmpCanvas, makeupViewBy.savedSessionBitmap,
						makeupViewBy.eyeLeftPath,makeupViewBy.brightLeftRect,makeupViewBy.BpaintPath,makeupViewBy.BrectPaint, makeupViewBy.paintBtm,makeupViewBy.progress * index2);
			}

			if (makeupViewBy.eyeRightPath!= null) {
				best_by_BeautyHelper.brightenEyes(makeupViewBy.sessionCanvas, makeupViewBy.tmpCanvas, makeupViewBy.savedSessionBitmap,
						makeupViewBy.eyeRightPath, makeupViewBy.brightRightRect,makeupViewBy.BpaintPath,makeupViewBy.BrectPaint,makeupViewBy.paintBtm,makeupViewBy.progress * index2);
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			makeupViewBy.applyFilter();	
			makeupViewBy.invalidate();

		}

	}

	public class ClassEyeDarkCircle extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView myView;

		public ClassEyeDarkCircle(best_by_MakeUpView viev) {
			myView=viev;
		}

		@Override
		public Void doInBackground(Void... params) {


			myView.sessionCanvas.drawBitmap(myView.savedSessionBitmap, 0, 0, null);

			Bitmap srcEyeBagLeftBmp = best_by_BeautyHelper.removeDarkCircles(myView.tmpCanvas,
					myView.leftEyeBag,myView.leftEyeBagPath,myView.BpaintPath,myView.BrectPaint,seekCurrentProgress23);

			if (srcEyeBagLeftBmp != null && !srcEyeBagLeftBmp.isRecycled()) {
				myView.sessionCanvas.drawBitmap(srcEyeBagLeftBmp, myView.leftRectBag.left,
						myView.leftRectBag.top, null);
				srcEyeBagLeftBmp.recycle();
			}
			Bitmap srcEyeBagRightBmp = best_by_BeautyHelper
					.removeDarkCircles(myView.tmpCanvas, myView.rightEyeBag, myView.rightEyeBagPath,myView.BpaintPath,myView.BrectPaint,
							seekCurrentProgress23);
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


	public class ClassEyeColor extends AsyncTask<Void, Void, Void> {
		best_by_MakeUpView byMakeUpView;

		public ClassEyeColor(best_by_MakeUpView _byMakeUpView) {
			byMakeUpView=_byMakeUpView;
		}

		@Override
		public Void doInBackground(Void... params) {	

			byMakeUpView.sessionCanvas.drawBitmap(byMakeUpView.savedSessionBitmap, 0, 0, null);

			if (byMakeUpView.eyeLensMaskPix != null) {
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

				Paint srcPant1;

				if (byMakeUpView.eyeLens != null && !byMakeUpView.eyeLens.isRecycled()) {

                    byMakeUpView.eyeLensCanvas = new Canvas(
                            byMakeUpView.eyeLens);

					srcPant1 = new Paint();
					srcPant1
							.setXfermode(new PorterDuffXfermode(
									PorterDuff.Mode.OVERLAY));

					if (byMakeUpView.eyeLensMask != null
							&& !byMakeUpView.eyeLensMask.isRecycled()) {

                        byMakeUpView.eyeLensCanvas.drawBitmap(
								byMakeUpView.eyeLensMask, 0, 0, null);

						if (byMakeUpView.eyeColorLeftBp != null
								&& !byMakeUpView.eyeColorLeftBp.isRecycled()) {

							Canvas canvas1 = new Canvas(
									byMakeUpView.eyeColorLeftBp);
							canvas1.drawBitmap(
									byMakeUpView.savedSessionBitmap,
									byMakeUpView.leftMaskRect,
									new Rect(0, 0, byMakeUpView.leftMaskRect
											.width(),
											byMakeUpView.leftMaskRect
													.height()), null);

							if (byMakeUpView.eyeLeftBestLandmarks != null
									&& byMakeUpView.eyeLeftBestLandmarks
													.size() != 0) {
								byMakeUpView.eyeLeftPath = best_by_BeautyHelper
										.drawPath( byMakeUpView.eyeLeftBestLandmarks);

                                byMakeUpView.eyeLeftPath
										.offset(
												-byMakeUpView.leftMaskRect.left,
												-byMakeUpView.leftMaskRect.top);
                                byMakeUpView.eyeLeftPath
										.setFillType(Path.FillType.INVERSE_EVEN_ODD);
								Paint paint1 = new Paint();
								paint1
										.setXfermode(new PorterDuffXfermode(
												PorterDuff.Mode.CLEAR));
								canvas1
										.drawPath(byMakeUpView.eyeLeftPath, paint1);

								Paint paint2 = new Paint();
								paint2
										.setXfermode(new PorterDuffXfermode(
												PorterDuff.Mode.SRC_IN));
								if (byMakeUpView.eyeLens != null
										&& !byMakeUpView.eyeLens.isRecycled()
										&& byMakeUpView.pupilLeft != null) {
									canvas1
											.drawBitmap(
                                                    byMakeUpView.eyeLens,
                                                    byMakeUpView.pupilLeft.x
                                                            - eyeByMakeUpView.eyeRadius/index2
                                                            - byMakeUpView.leftMaskRect.left,
                                                    byMakeUpView.pupilLeft.y
                                                            - eyeByMakeUpView.eyeRadius/index2
                                                            - byMakeUpView.leftMaskRect.top,
													paint2);

									byMakeUpView.sessionCanvas
											.drawBitmap(
                                                    byMakeUpView.savedSessionBitmap,
													0, 0, null);

									Paint paint3 = new Paint();
                                    byMakeUpView.progress = seekCurrentProgress23;
                                    paint3
											.setAlpha(byMakeUpView.progress
													* index5);
									paint3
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
														paint3);

										if (byMakeUpView.eyeColorRightBp != null
												&& !byMakeUpView.eyeColorRightBp
														.isRecycled()) {
											canvas1 = new Canvas(
                                                    byMakeUpView.eyeColorRightBp);
											canvas1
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
												canvas1
														.drawPath(byMakeUpView.eyeRightPath, paint1);

												if (byMakeUpView.eyeLens != null
														&& !byMakeUpView.eyeLens
																.isRecycled()
														&& byMakeUpView.pupilRight != null) {
													canvas1
															.drawBitmap(
                                                                    byMakeUpView.eyeLens,
                                                                    byMakeUpView.pupilRight.x
                                                                            - eyeByMakeUpView.eyeRadius/index2
                                                                            - byMakeUpView.rightMaskRect.left,
                                                                    byMakeUpView.pupilRight.y
                                                                            - eyeByMakeUpView.eyeRadius/index2
                                                                            - byMakeUpView.rightMaskRect.top,
																	paint2);

													if (byMakeUpView.eyeColorRightBp != null
															&& !byMakeUpView.eyeColorRightBp
																	.isRecycled()) {
														byMakeUpView.sessionCanvas
																.drawBitmap(
                                                                        byMakeUpView.eyeColorRightBp,
                                                                        byMakeUpView.rightMaskRect.left,
                                                                        byMakeUpView.rightMaskRect.top,
																		paint3);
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

	class Click1 implements best_by_RecyclerItemClickListener.OnItemClickListener {
		@Override
		public void onItemClick(View view, int selectedPos) {
			
			colorIndex=selectedPos;
			if (index0==index1) {
				new ClassEyeColor(eyeByMakeUpView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			}	
		}
	}

	class ClassSeekBarChange implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {
			seekCurrentProgress23 = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (index0==index1) {
				new ClassEyeColor(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);

			} else  if (index0==index2) {
				new ClassEyeInLarge(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);


			} else  if (index0==index3) {

				new ClassEyeBrightness(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);

			} else if (index0==index4) {
				new ClassEyeDarkCircle(eyeByMakeUpView).executeOnExecutor(
						AsyncTask.SERIAL_EXECUTOR, new Void[0]);
			}
		}
	}

}
