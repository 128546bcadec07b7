/*
 * Lays accessory stickers over the shared bitmap by_Option.bit and turns the result into a saved
 * PNG for the filter screen. onCreate builds the galleries, then starts FaceDetectTask, which
 * loads a landmark model file, detects faces off the UI thread and fills the landmark lists that
 * the get*Location methods turn into sticker positions and sizes. Gallery taps add movable
 * best_StickerView stickers, and focus is tracked in two slots, mCurrentVieww and mCurrentViewwk.
 * Recycler taps go through ClassClick, which places StickerImageView overlays at the computed
 * coordinates or tints the current hair sticker. onClick switches tabs and, on done, flattens
 * photoFrame, writes it with saveBitmap and starts best_by_FilterActivity.
 */
package com.dravanix.makeupcamera.name.accessories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.StickerImageView;
import com.dravanix.makeupcamera.adapter.StickersAdapter;
import com.dravanix.makeupcamera.adapter.best_Landmark;
import com.dravanix.makeupcamera.adapter.best_by_BeautyHelper;
import com.dravanix.makeupcamera.adapter.best_by_ColorAdapter;
import com.dravanix.makeupcamera.adapter.best_by_Face;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.adapter.best_by_RecyclerItemClickListener;
import com.dravanix.makeupcamera.name.Filter.TextDemo_New.OnTouch;
import com.dravanix.makeupcamera.name.Filter.best_by_FilterActivity;
import com.dravanix.makeupcamera.view.best_BubbleTextView;
import com.dravanix.makeupcamera.view.best_StickerView;
import com.tzutalin.dlib.FaceDet;
import com.tzutalin.dlib.VisionDetRet;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Accessories screen. Gallery stickers (best_StickerView) and landmark-placed stickers
 * (StickerImageView) are laid over by_Option.bit inside photoFrame. They are then flattened into
 * one image, saved, and handed to the filter screen.
 */
public class by_MakeUp extends Activity implements View.OnClickListener {
    /**
     * Containers that the gallery builders fill with one inflated item per drawable id; each
     * builder looks its container up again by id before filling it.
     */
    LinearLayout crownLayout, necklaceLayout, bindiLayout, EyeBrowlayout, hairLayout, hairBandlayout, earRingLayout;
    /**
     * Sized to the bitmap's pixel dimensions in findViewByIds. Every sticker is added as a child
     * here, and saveSticker captures this frame as the final image.
     */
    public FrameLayout photoFrame;
    ImageView ivBack;
    /**
     * Edit slot for glasses, eyebrow, hair and crown gallery stickers. setCurrentEditq and those
     * stickers' onEdit put a sticker here after clearing the edit state of the other slot and of
     * mCurrentEditTextView.
     */
    best_StickerView mCurrentVieww;
    /**
     * Edit slot for hair band, ear ring, necklace and bindi gallery stickers, managed by
     * setCurrentEditqk and those stickers' onEdit in the same way.
     */
    best_StickerView mCurrentViewwk;
    private int bitmapCount = 1000;
    /**
     * Guards the done button: set on a done tap and cleared 1000 ms later by ClassHairClick. A
     * second tap inside that window still flattens and writes a file, but it does not open the
     * filter screen again.
     */
    public boolean boolHairClick = false;

    /**
     * Gallery scrollers; each tab case in onClick makes exactly one of these visible and hides the
     * other seven.
     */
    HorizontalScrollView bindi, EyeBrow, hair, necklace, crown, hairBand, earRing;

    private AlertDialog alertDialog;

    LinearLayout StickerGallery;
    private LayoutInflater stickerInflater;

    HorizontalScrollView stickerHorizontalView;

    /**
     * Written by saveSticker and read by saveBitmap, so the two must run in that order.
     */
    private Bitmap finalBitmap = null;

    /**
     * Placement coordinates in bitmap pixels, written by the get*Location methods and passed by
     * ClassClick to StickerImageView. eyeIndexX/eyeIndexY are shared by the glasses, bindi,
     * necklace and hair methods, so whichever ran last decides where a single sticker lands.
     */
    public int eyeBrowIndexX;
    public int eyeIndexX;
    public int earPostionLeftX;
    public int eyeIndexY;
    public int eyeBrowIndexY;
    public int eyeBrowIndexX1;
    public int eyeBrowIndexY1;
    public int earPositionRightY;
    public int earPositionRightX;
    public int earPositionLeftY;
    /**
     * Passed to every StickerImageView that ClassClick creates; the location methods set it to
     * 120, except gethairLocation, which sets 0.
     */
    int paddingView;

    /**
     * Face box of the last face in the detection results, copied from mRects inside the detection
     * loop.
     */
    public static Rect rectView;
    /**
     * Face rectangle from best_by_Face; gethairLocation and gethairbandLocation read it, and it
     * stays null until detection gets that far.
     */
    public Rect mainRects;
    /**
     * Left, top, right and bottom of a face in that order. The loop overwrites it for each face,
     * so with several faces the last one wins.
     */
    public static int[] mRects;

    public static boolean boolEyeSelect;

    String strFilePath;
    /**
     * Static, so it is shared by every instance; onCreate replaces it with a fresh list before the
     * detection task appends to it.
     */
    public static List<best_Landmark> facePointLandMarks;

    /**
     * Static flag that the constructor resets. When it is true, ClassClick places a pair of
     * eyebrow stickers instead of a single one.
     */
    public static boolean boolHairSelect;
    private Bitmap srcBitmap;
    /**
     * Shows by_Option.bit at first; saveSticker swaps in the flattened copy, so later captures
     * build on it.
     */
    private ImageView srcImg;
    /**
     * True while the recycler shows the hair-style list; ClassClick reads it.
     */
    Boolean boolHairPatterns = false;
    private int selectColor, unSelectColor;
    private TextView txtHair;
    /**
     * Set to this in onCreate. FaceDetectTask builds its dialog from it in a field initializer, so
     * the task must be created after this assignment.
     */
    public Context myContex;

    public best_BubbleTextView mCurrentEditTextView;

    private StickersAdapter stickAdapter;
    private best_by_ColorAdapter byColorAdapters;

    /**
     * Gallery stickers in stacking order. onTop moves a sticker to the end of this list only; the
     * child order of photoFrame is left unchanged here.
     */
    public ArrayList<View> mViews;


    private int[] stickerIDs, hairIDs;

    /**
     * Drawable ids that ClassClick indexes by adapter position. It starts as
     * best_by_Global.goggles; the hair tab switches it to hairStyle while the adapter shows
     * hairThumb, so those two arrays must line up index for index.
     */
    public int[] stickerArray;
    private int[] eyeBrowIDs, earRingIDs, necklaceIDs, bindiIDs, hairBandIDs, crownIDs;


    private TextView txtSunglasses, txtEyeBrows, txtHairBand, txtCrown, txtNecklace, txtbindi, txtHeaders, txtEar;

    private ImageView imgSunglasses, imgEyeBrow, imgHairBand, imgCrown, imgNecklace, imgbindi, imgEar;

    private ImageView imgHairColors;
    private TextView txtHairColors, txtHairPatterns;

    /**
     * The most recent single sticker from ClassClick. The hair colour branch re-tints this view,
     * so it must already exist before a colour is tapped.
     */
    StickerImageView stickerImageView;
    /**
     * Last gallery sticker created for each slot; bestStickerView goes with mCurrentVieww and
     * bestStickerViewk with mCurrentViewwk.
     */
    private best_StickerView bestStickerView, bestStickerViewk;

    private LinearLayout linSunglasses, linBindis, linEyeBrow, linEar, linHairLayouts, linCrown, linNecklace, linHairBand, linMakeup;
    private LinearLayout linClose, linSave;
    LinearLayout linHairColors, linHairPatterns, linHairPattern;

    /**
     * One recycler whose adapter switches between sticker thumbnails and the hair colour palette;
     * ClassClick is attached once and handles taps for whichever adapter is current.
     */
    private RecyclerView stickerRecycle;
    private RelativeLayout relativeBottomView, relMakeup;
    private HorizontalScrollView hscSticker;

    /**
     * Runs once for each instance. It clears the static boolHairSelect, and it sets
     * boolHairPattern so that the first recycler tap creates a sticker rather than tinting one.
     */
    public by_MakeUp() {
        mViews = new ArrayList<View>();
        boolHairSelect = false;
        boolHairPattern = true;
    }

    /**
     * The order matters here. requestWindowFeature must come before setContentView, and
     * findViewByIds needs by_Option.bit to be non-null. The static containers must exist before
     * FaceDetectTask writes to them, and each *StickerData call must come before its gallery
     * builder, which loops over the array that call fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        myContex = this;

        WindowManager windowManager = this.getWindowManager();
        Display display = this.getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        setContentView(R.layout.best_makeup_activity);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewByIds();

        // Fresh containers for this run; doInBackground appends landmarks and writes rect values
        // into them.
        facePointLandMarks = new ArrayList<best_Landmark>();
        mRects = new int[4];
        rectView = new Rect();

        stickerInflater = LayoutInflater.from(this);

        // Each data and builder pair fills one gallery; a gallery's item order is the index its
        // click handler passes to the matching add method.
        StickerData();
        stickerView();
        StickerData1();
        stickerView1();

        EyeBrowStickerData();
        EyeBrowstickerView1();

        EarRingStickerData();
        EarRingstickerView1();

        HairStickerData();
        HairstickerView1();

        CrownStickerData();
        CrownstickerView1();

        NecklaceStickerData();
        NecklacestickerView1();

        BindiStickerData();
        BindistickerView1();

        // The back icon only finishes, unlike onBackPressed, which also starts by_Option again.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Detection runs in the background. Until it finishes, the landmark lists are empty and
        // the placement and size fields keep their defaults.
        new FaceDetectTask().execute();
    }

    /**
     * The platform calls this overload only for activities that persist across reboots, and it
     * adds nothing beyond super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    /**
     * Binds views, registers this activity as the click listener for the tab and action buttons,
     * and sizes photoFrame to the bitmap's width and height. The size matters because sticker
     * positions come from landmark pixels of that same bitmap.
     */
    private void findViewByIds() {
        stickerHorizontalView = findViewById(R.id.stickerHoriZontalView);
        hairBand = findViewById(R.id.hairBand);
        EyeBrow = findViewById(R.id.EyeBrow);
        earRing = findViewById(R.id.earRing);
        hair = findViewById(R.id.hair);
        crown = findViewById(R.id.crown);
        necklace = findViewById(R.id.necklace);
        bindi = findViewById(R.id.bindi);

        ivBack = findViewById(R.id.ivBack);

        photoFrame = findViewById(R.id.frameMakeUpBitmap);
        photoFrame.setOnClickListener(this);
        srcImg = findViewById(R.id.imgMakeUpBitmap);
        // Needs by_Option.bit to be set by the time this activity is created; its width and height
        // are read just below.
        srcImg.setImageBitmap(by_Option.bit);

        ViewGroup.LayoutParams params = photoFrame.getLayoutParams();
        params.width = by_Option.bit.getWidth();
        params.height = by_Option.bit.getHeight();
        photoFrame.setLayoutParams(params);

        // Tab indicators; onClick shows one for each tab: view1 goggles, view2 hair band, view3
        // eyebrow, view4 ear ring, view5 hair, view6 crown, view7 necklace, view8 bindi.
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);
        view6 = findViewById(R.id.view6);
        view7 = findViewById(R.id.view7);
        view8 = findViewById(R.id.view8);

        linHairColors = findViewById(R.id.linMakeUpHairColor);
        linHairPatterns = findViewById(R.id.linMakeUpHair1);
        linHairPattern = findViewById(R.id.linearMakeUpHairStyle);

        linSunglasses = findViewById(R.id.linMakeUpGoggles);
        linBindis = findViewById(R.id.linMakeUpBindi);
        linEyeBrow = findViewById(R.id.linMakeUpEyeBrow);
        linHairLayouts = findViewById(R.id.linMakeUpHairFashion);
        linCrown = findViewById(R.id.linMakeUpHairCrown);
        linNecklace = findViewById(R.id.linMakeUpNecklace);
        linHairBand = findViewById(R.id.linMakeupHairRing);
        linMakeup = findViewById(R.id.linMakeUpDone);
        linEar = findViewById(R.id.linMakeUpEaring);


        linSunglasses.setOnClickListener(this);
        linBindis.setOnClickListener(this);
        linEyeBrow.setOnClickListener(this);
        linHairLayouts.setOnClickListener(this);
        linCrown.setOnClickListener(this);
        linNecklace.setOnClickListener(this);
        linHairBand.setOnClickListener(this);
        linMakeup.setOnClickListener(this);
        linEar.setOnClickListener(this);
        linHairColors.setOnClickListener(this);
        linHairPatterns.setOnClickListener(this);

        imgSunglasses = findViewById(R.id.imgMakeupSunglasses);
        imgEyeBrow = findViewById(R.id.imgMakeUpEyebrow);
        imgHairColors = findViewById(R.id.imgMakeupHair);
        imgHairBand = findViewById(R.id.imgMakeupHairBand);
        imgCrown = findViewById(R.id.imgMakeupCrown);
        imgNecklace = findViewById(R.id.imgMakeupNecklace);
        imgbindi = findViewById(R.id.imgMakeUpBindi);
        imgEar = findViewById(R.id.imgMakeupEaring);

        txtSunglasses = findViewById(R.id.txtMakeupSunglasses);
        txtEyeBrows = findViewById(R.id.txtMakeUpEyebrow);
        txtHair = findViewById(R.id.txtMakeupHair);
        txtHairBand = findViewById(R.id.txtMakeupHairBand);
        txtCrown = findViewById(R.id.txtMakeupCrown);
        txtNecklace = findViewById(R.id.txtMakeupNecklace);
        txtbindi = findViewById(R.id.txtMakeUpBindi);
        txtHeaders = findViewById(R.id.textviewMakeUpHeader);
        txtEar = findViewById(R.id.txtMakeupEaring);
        txtHairColors = findViewById(R.id.txtMakeUpHairColor);
        txtHairPatterns = findViewById(R.id.txtMakeUpHair1);


        LinearLayoutManager stickerRecycleManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        stickerRecycle = findViewById(R.id.recycleMakeUpBottom);
        stickerRecycle.setLayoutManager(stickerRecycleManager);

        // The recycler starts on glasses; stickerArray and the adapter must hold the same array so
        // that a tapped position maps to the drawable that was shown.
        stickerArray = best_by_Global.goggles;
        stickAdapter = new StickersAdapter(myContex, stickerArray, true);
        stickerRecycle.setAdapter(stickAdapter);

        // Taps reach ClassClick with the adapter position, whichever adapter is set at the time.
        stickerRecycle.addOnItemTouchListener(new best_by_RecyclerItemClickListener(myContex, new ClassClick()));

        linClose = findViewById(R.id.linMakeUpClose);
        linClose.setOnClickListener(this);

        linSave = findViewById(R.id.linMakeUpDone1);
        linSave.setOnClickListener(this);

        relativeBottomView = findViewById(R.id.relMakeUpBottom);
        relMakeup = findViewById(R.id.relMakeUpBitmap);
        // A tap on the surrounding layout clears the edit handles of all StickerImageView
        // overlays.
        relMakeup.setOnClickListener(new ClassDisableAll());
        hscSticker = findViewById(R.id.hscMakeUpBottom);
    }


    /**
     * onPreExecute shows the blocking dialog on the UI thread, doInBackground does all detection
     * and placement work off it, and onPostExecute dismisses the dialog. The landmark lists and
     * placement fields are written from the background thread and read later by UI handlers.
     */
    public class FaceDetectTask extends AsyncTask<Void, Void, Void> {
        AlertDialog dialog = new SpotsDialog.Builder().setContext(myContex).setCancelable(false).setMessage("Detecting Face...").build();

        private FaceDetectTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The model is kept in the app's private files directory under a fixed name, so
                // after the first copy later launches reuse it.
                strFilePath = new File(getFilesDir().getAbsolutePath() + "/shape_detector.dat").toString();

                File file = new File(strFilePath);
                // Copies only when the file is missing. copyDatToSdcard deletes a partial copy
                // when copying fails, so the next launch tries again.
                if (!file.exists()) {
                    copyDatToSdcard();
                }

                // Loads the model from the path and runs detection on the same bitmap the frame
                // shows, so the landmark coordinates are in that bitmap's pixels.
                FaceDet faceDet = new FaceDet(strFilePath);
                List<VisionDetRet> results = faceDet.detect(by_Option.bit);

                // Every face's landmarks go into one list, and the index i restarts at 0 for each
                // face.
                for (VisionDetRet elem : results) {
                    mRects[0] = elem.getLeft() * 1;
                    mRects[1] = elem.getTop() * 1;
                    mRects[2] = elem.getRight() * 1;
                    mRects[3] = elem.getBottom() * 1;

                    rectView.left = mRects[0];
                    rectView.top = mRects[1];
                    rectView.right = mRects[2];
                    rectView.bottom = mRects[3];


                    ArrayList<Point> point = elem.getFaceLandmarks();

                    for (int i = 0; i != elem.getFaceLandmarks().size(); i++) {
                        PointF pointF = new PointF();
                        pointF.set(point.get(i).x, point.get(i).y);
                        facePointLandMarks.add(new best_Landmark(pointF, i));
                    }
                }

                // best_by_Face gets all the collected landmarks and the last face rect, and its
                // getters supply the point lists and rect that the location methods index into.
                best_by_Face globalFace = new best_by_Face(facePointLandMarks, mRects);
                pointLeftEye = globalFace.getLeftEyeLandmarks();
                pointRightEye = globalFace.getRightEyeLandmarks();
                pointLeftSlim = globalFace.getLeftSlimLandmarks();
                pointRightSlim = globalFace.getRightSlimLandmarks();
                mainRects = globalFace.getFaceRect();
                // Seeds eyeIndexX, eyeIndexY and the sticker size, so the first glasses tap has
                // values. Any exception from model loading, detection or these index lookups ends
                // in the catch below.
                getEyeLocation();
            } catch (Exception e) {
                e.printStackTrace();
                // Posted to the UI thread because the toast and the dialog must be touched there,
                // not from doInBackground.
                runOnUiThread(new CouldNotFindFace());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
        }

        /**
         * Shows the failure toast and closes the dialog; it runs on the UI thread through
         * runOnUiThread.
         */
        class CouldNotFindFace implements Runnable {
            @Override
            public void run() {
                showToast("Could not find face...");
                dialog.dismiss();
            }
        }

    }

    /**
     * Opens the filter screen with the path in the "imagePath" extra, but only when a file exists
     * at that path. saveBitmap deletes the file when the write fails, so that case ends in the
     * retry toast.
     */
    private void shareImage(String filePath) {
        File imageFile = new File(filePath);
        if (imageFile.exists()) {
            // if the image exists then open it in the filter screen
            Intent intent = new Intent(this, best_by_FilterActivity.class);
            intent.putExtra("imagePath", filePath);
            startActivity(intent);
        } else {
            // if image not exists then show toast message
            showToast("Please try again.");
        }
    }

    /**
     * Writes finalBitmap as a PNG under best_by_Global.FOLDER_NAME, with the current time in the
     * name. finalBitmap must be set first; a null bitmap's exception is caught and logged like any
     * write error, the file is deleted, and the path is returned anyway.
     */
    private String saveBitmap() {
        // Millisecond time in the name keeps each save distinct unless two saves fall in the same
        // millisecond.
        String fname = best_by_Global.FOLDER_NAME + String.valueOf(System.currentTimeMillis()) + ".png";

        File pictureFile = new File(fname);
        // Creates the folder chain on first use; the result is not checked, and a failure shows up
        // as the FileOutputStream exception below.
        pictureFile.getParentFile().mkdirs();

        try (FileOutputStream fos = new FileOutputStream(fname)) {

            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception error) {
            error.printStackTrace();
            pictureFile.delete();
        }
        return fname;
    }

    /**
     * Hides StickerImageView handles so they stay out of the capture. It then copies the frame's
     * drawing cache, because the cache is destroyed right after. The copy becomes srcImg's image,
     * and the StickerImageView overlays are removed since they are now part of it.
     * best_StickerView children stay in the frame, and their borders are captured unless the
     * caller cleared them first, as the linMakeUpDone case does.
     */
    private void saveSticker() {
        disableall();

        photoFrame.refreshDrawableState();

        photoFrame.setDrawingCacheEnabled(true);

        finalBitmap = photoFrame.getDrawingCache();

        // The copy keeps the pixels alive after destroyDrawingCache and is the bitmap saveBitmap
        // later writes.
        finalBitmap = Bitmap.createBitmap(finalBitmap);
        srcImg.setImageBitmap(finalBitmap);
        photoFrame.destroyDrawingCache();

        removeSticker();
        removeSticker();

    }

    /**
     * The eye-based height is overwritten, so the size comes only from the slim points. The width
     * is the x gap of the two slim point 1 entries and the height is half of it. Slim x 100 and
     * 300 give 200 by 100. X is the midpoint of eye points 3 and 0 minus 100, which centres the
     * 200-wide sticker; with x values 150 and 190 that gives 70. Y is eye point 2 y minus 50. The
     * right brow repeats this with the right eye's points.
     */
    private void getEyebroLocation() {
        paddingView = 120;
        stickHeight = (int) (pointLeftEye.get(2).getPosition().y - pointLeftEye.get(1).getPosition().y);
        stickWeight = (int) (pointRightSlim.get(1).getPosition().x - pointLeftSlim.get(1).getPosition().x);
        stickHeight = stickWeight / 2;
        eyeBrowIndexX = (int) (((pointLeftEye.get(3).getPosition().x + pointLeftEye.get(0).getPosition().x) / 2) - stickHeight);
        eyeBrowIndexY = (int) (pointLeftEye.get(2).getPosition().y - stickHeight / 2);

        stickHeight = (int) (pointRightEye.get(2).getPosition().y - pointRightEye.get(1).getPosition().y);
        stickWeight = (int) (pointRightSlim.get(1).getPosition().x - pointLeftSlim.get(1).getPosition().x);
        stickHeight = stickWeight / 2;
        eyeBrowIndexX1 = (int) (((pointRightEye.get(3).getPosition().x + pointRightEye.get(0).getPosition().x) / 2) - stickHeight);
        eyeBrowIndexY1 = (int) (pointRightEye.get(2).getPosition().y - stickHeight / 2);
    }

    /**
     * Centres a sticker between left eye point 3 and right eye point 0. Since the height is half
     * the width, subtracting it centres horizontally. With x values 180 and 220 and a slim gap of
     * 240, the size is 240 by 120, X = 200 - 120 = 80, and Y is left eye point 0 y minus 60, which
     * centres it vertically on that point.
     */
    private void getEyeLocation() {
        paddingView = 120;
        stickHeight = (int) (pointLeftEye.get(5).getPosition().y - pointLeftEye.get(1).getPosition().y);
        stickWeight = (int) (pointRightSlim.get(1).getPosition().x - pointLeftSlim.get(1).getPosition().x);
        stickHeight = stickWeight / 2;
        eyeIndexX = (int) (((pointLeftEye.get(3).getPosition().x + pointRightEye.get(0).getPosition().x) / 2) - stickHeight);
        eyeIndexY = (int) (pointLeftEye.get(0).getPosition().y - stickHeight / 2);
    }

    /**
     * Glasses gallery ids; a tap passes its index here to addStickerView.
     */
    private void StickerData() {
        stickerIDs = new int[]{R.drawable.make_glasses_00001, R.drawable.make_glasses_00002, R.drawable.make_glasses_00003,
                R.drawable.make_glasses_00004, R.drawable.make_glasses_00005, R.drawable.make_glasses_00006,
                R.drawable.make_glasses_00007, R.drawable.make_glasses_00008, R.drawable.make_glasses_00009,
                R.drawable.make_glasses_00010, R.drawable.make_glasses_00011, R.drawable.make_glasses_00012,
                R.drawable.make_glasses_00013, R.drawable.make_glasses_00014, R.drawable.make_glasses_00015,
                R.drawable.make_glasses_00016};
    }

    /**
     * Inflates one item for each id into the glasses container, and each item's click adds a
     * sticker for its own index.
     */
    private void stickerView() {
        StickerGallery = findViewById(R.id.id_sticker);

        for (int i = 0; i < stickerIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item1, StickerGallery, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(stickerIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    addStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);

            StickerGallery.addView(view);
        }
    }

    /**
     * Adds a glasses sticker filling photoFrame, puts it in mViews and makes it the edit target
     * through setCurrentEditq. Its delete handler removes whatever view is in the mCurrentVieww
     * slot, so it removes the tapped sticker only when that sticker holds the slot.
     */
    public void addStickerView(int index) {
        bestStickerView = new best_StickerView(this);
        bestStickerView.setImageResource(stickerIDs[index]);
        bestStickerView.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentVieww);
                photoFrame.removeView(mCurrentVieww);
            }

            @Override
            public void onEdit(best_StickerView bestStickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentViewwk != null)
                    mCurrentViewwk.setInEdit(false);

                // The slot is never null here, because setCurrentEditq filled it when the first
                // such sticker was added.
                mCurrentVieww.setInEdit(false);
                mCurrentVieww = bestStickerView;
                mCurrentVieww.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView bestStickerView) {
                // Moves the sticker to the end of mViews unless it is already last.
                int position = mViews.indexOf(bestStickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), bestStickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerView);
        setCurrentEditq(bestStickerView);
        photoFrame.addView(bestStickerView, params);
    }

    /**
     * Clears the edit state of both slots and of the text view, then makes the given sticker the
     * only one in edit.
     */
    private void setCurrentEditq(best_StickerView bestStickerView) {
        if (mCurrentVieww != null) {
            mCurrentVieww.setInEdit(false);
        }
        if (mCurrentViewwk != null) {
            mCurrentViewwk.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentVieww = bestStickerView;
        mCurrentVieww.setInEdit(true);
    }

    /**
     * Same as setCurrentEditq, but it stores the sticker in the mCurrentViewwk slot.
     */
    private void setCurrentEditqk(best_StickerView bestStickerView) {
        if (mCurrentVieww != null) {
            mCurrentVieww.setInEdit(false);
        }
        if (mCurrentViewwk != null) {
            mCurrentViewwk.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentViewwk = bestStickerView;
        mCurrentViewwk.setInEdit(true);
    }

    /**
     * Clears the border of the first-slot sticker; onClick calls it on done and on taps on the
     * frame.
     */
    OnTouch onTouch = new OnTouch() {
        @Override
        public void removeBorder() {
            if (mCurrentVieww != null) {
                mCurrentVieww.setInEdit(false);
            }
        }
    };

    /**
     * Clears the border of the second-slot sticker in the same cases.
     */
    OnTouch onTouchd = new OnTouch() {
        @Override
        public void removeBorder() {
            if (mCurrentViewwk != null) {
                mCurrentViewwk.setInEdit(false);
            }
        }
    };


    /**
     * Hair band gallery ids, read by stickerView1 and addStickerView1.
     */
    private void StickerData1() {
        hairBandIDs = new int[]{R.drawable.make_ring_00001, R.drawable.make_ring_00002, R.drawable.make_ring_00003,
                R.drawable.make_ring_00004, R.drawable.make_ring_00005, R.drawable.make_ring_00006,
                R.drawable.make_ring_00007, R.drawable.make_ring_00008, R.drawable.make_ring_00009,
                R.drawable.make_ring_00010, R.drawable.make_ring_00011, R.drawable.make_ring_00012,
                R.drawable.make_ring_00013, R.drawable.make_ring_00014, R.drawable.make_ring_00015};
    }

    /**
     * Builds the hair band gallery with the best_gallery_item2 layout; each item adds a sticker
     * for its index.
     */
    private void stickerView1() {

        hairBandlayout = findViewById(R.id.hairBandlayout);

        for (int i = 0; i < hairBandIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, hairBandlayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(hairBandIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    addStickerView1(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            hairBandlayout.addView(view);
        }
    }


    /**
     * Adds a hair band sticker in the second slot. Its delete, edit and raise handlers mirror
     * addStickerView but act on mCurrentViewwk.
     */
    public void addStickerView1(int index) {
        bestStickerViewk = new best_StickerView(this);
        bestStickerViewk.setImageResource(hairBandIDs[index]);
        bestStickerViewk.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentViewwk);
                photoFrame.removeView(mCurrentViewwk);
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentVieww != null)
                    mCurrentVieww.setInEdit(false);

                mCurrentViewwk.setInEdit(false);
                mCurrentViewwk = stickerView;
                mCurrentViewwk.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), stickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerViewk);
        setCurrentEditqk(bestStickerViewk);
        photoFrame.addView(bestStickerViewk, params);
    }


    /**
     * Eyebrow gallery ids, read by EyeBrowstickerView1 and EyeBrowaddStickerView.
     */
    private void EyeBrowStickerData() {
        eyeBrowIDs = new int[]{R.drawable.make_eyebrow_00001, R.drawable.make_eyebrow_00002, R.drawable.make_eyebrow_00003,
                R.drawable.make_eyebrow_00004, R.drawable.make_eyebrow_00005, R.drawable.make_eyebrow_00006,
                R.drawable.make_eyebrow_00007, R.drawable.make_eyebrow_00008, R.drawable.make_eyebrow_00009,
                R.drawable.make_eyebrow_000010, R.drawable.make_eyebrow_000011, R.drawable.make_eyebrow_000012,
                R.drawable.make_eyebrow_000013, R.drawable.make_eyebrow_000014, R.drawable.make_eyebrow_000015};
    }

    /**
     * Builds the eyebrow gallery; each item adds a first-slot sticker for its index.
     */
    private void EyeBrowstickerView1() {
        EyeBrowlayout = findViewById(R.id.EyeBrowlayout);


        for (int i = 0; i < eyeBrowIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, EyeBrowlayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(eyeBrowIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    EyeBrowaddStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            EyeBrowlayout.addView(view);
        }
    }


    /**
     * Adds an eyebrow sticker in the first slot with the same handlers as addStickerView.
     */
    public void EyeBrowaddStickerView(int index) {
        bestStickerView = new best_StickerView(this);
        bestStickerView.setImageResource(eyeBrowIDs[index]);
        bestStickerView.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentVieww);
                photoFrame.removeView(mCurrentVieww);
            }

            @Override
            public void onEdit(best_StickerView bestStickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentViewwk != null)
                    mCurrentViewwk.setInEdit(false);

                mCurrentVieww.setInEdit(false);
                mCurrentVieww = bestStickerView;
                mCurrentVieww.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView bestStickerView) {
                int position = mViews.indexOf(bestStickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), bestStickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerView);
        setCurrentEditq(bestStickerView);
        photoFrame.addView(bestStickerView, params);
    }

    /**
     * Ear ring gallery ids, read by EarRingstickerView1 and EarRingaddStickerView.
     */
    private void EarRingStickerData() {
        earRingIDs = new int[]{R.drawable.make_earing_00001, R.drawable.make_earing_00002, R.drawable.make_earing_00003,
                R.drawable.make_earing_00004, R.drawable.make_earing_00005, R.drawable.make_earing_00006,
                R.drawable.make_earing_00007, R.drawable.make_earing_00008, R.drawable.make_earing_00009,
                R.drawable.make_earing_00010, R.drawable.make_earing_00011, R.drawable.make_earing_00012,
                R.drawable.make_earing_00013, R.drawable.make_earing_00014, R.drawable.make_earing_00015};
    }

    /**
     * Builds the ear ring gallery; each item adds a second-slot sticker for its index.
     */
    private void EarRingstickerView1() {
        earRingLayout = findViewById(R.id.earRingLayout);


        for (int i = 0; i < earRingIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, earRingLayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(earRingIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    EarRingaddStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            earRingLayout.addView(view);
        }
    }


    /**
     * Adds an ear ring sticker in the second slot with the same handlers as addStickerView1.
     */
    public void EarRingaddStickerView(int index) {
        bestStickerViewk = new best_StickerView(this);
        bestStickerViewk.setImageResource(earRingIDs[index]);
        bestStickerViewk.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentViewwk);
                photoFrame.removeView(mCurrentViewwk);
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentVieww != null)
                    mCurrentVieww.setInEdit(false);

                mCurrentViewwk.setInEdit(false);
                mCurrentViewwk = stickerView;
                mCurrentViewwk.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), stickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerViewk);
        setCurrentEditqk(bestStickerViewk);
        photoFrame.addView(bestStickerViewk, params);
    }

    /**
     * Hair gallery ids, read by HairstickerView1 and HairaddStickerView.
     */
    private void HairStickerData() {
        hairIDs = new int[]{R.drawable.make_hair_00001, R.drawable.make_hair_00002, R.drawable.make_hair_00003,
                R.drawable.make_hair_00004, R.drawable.make_hair_00005, R.drawable.make_hair_00006,
                R.drawable.make_hair_00007, R.drawable.make_hair_00009, R.drawable.make_hair_00010,
                R.drawable.make_hair_00011, R.drawable.make_hair_00012, R.drawable.make_hair_00013,
                R.drawable.make_hair_00014, R.drawable.make_hair_00015};
    }

    /**
     * Builds the hair gallery; each item adds a first-slot sticker for its index.
     */
    private void HairstickerView1() {
        hairLayout = findViewById(R.id.hairLayout);


        for (int i = 0; i < hairIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, hairLayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(hairIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    HairaddStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            hairLayout.addView(view);
        }
    }


    /**
     * Adds a hair sticker in the first slot with the same handlers as addStickerView.
     */
    public void HairaddStickerView(int index) {
        bestStickerView = new best_StickerView(this);
        bestStickerView.setImageResource(hairIDs[index]);
        bestStickerView.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentVieww);
                photoFrame.removeView(mCurrentVieww);
            }

            @Override
            public void onEdit(best_StickerView bestStickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentViewwk != null)
                    mCurrentViewwk.setInEdit(false);

                mCurrentVieww.setInEdit(false);
                mCurrentVieww = bestStickerView;
                mCurrentVieww.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView bestStickerView) {
                int position = mViews.indexOf(bestStickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), bestStickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerView);
        setCurrentEditq(bestStickerView);
        photoFrame.addView(bestStickerView, params);
    }

    /**
     * Crown gallery ids, read by CrownstickerView1 and CrownaddStickerView.
     */
    private void CrownStickerData() {
        crownIDs = new int[]{R.drawable.make_crown_00001, R.drawable.make_crown_00002, R.drawable.make_crown_00003,
                R.drawable.make_crown_00004, R.drawable.make_crown_00005, R.drawable.make_crown_00006,
                R.drawable.make_crown_00007, R.drawable.make_crown_00009, R.drawable.make_crown_00010};
    }

    /**
     * Builds the crown gallery; each item adds a first-slot sticker for its index.
     */
    private void CrownstickerView1() {
        crownLayout = findViewById(R.id.crownLayout);


        for (int i = 0; i < crownIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, crownLayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(crownIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    CrownaddStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            crownLayout.addView(view);
        }
    }


    /**
     * Adds a crown sticker in the first slot with the same handlers as addStickerView.
     */
    public void CrownaddStickerView(int index) {
        bestStickerView = new best_StickerView(this);
        bestStickerView.setImageResource(crownIDs[index]);
        bestStickerView.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentVieww);
                photoFrame.removeView(mCurrentVieww);
            }

            @Override
            public void onEdit(best_StickerView bestStickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentViewwk != null)
                    mCurrentViewwk.setInEdit(false);

                mCurrentVieww.setInEdit(false);
                mCurrentVieww = bestStickerView;
                mCurrentVieww.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView bestStickerView) {
                int position = mViews.indexOf(bestStickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), bestStickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerView);
        setCurrentEditq(bestStickerView);
        photoFrame.addView(bestStickerView, params);
    }

    /**
     * Necklace gallery ids, read by NecklacestickerView1 and NecklaseaddStickerView.
     */
    private void NecklaceStickerData() {
        necklaceIDs = new int[]{R.drawable.make_necklace_00001, R.drawable.make_necklace_00002, R.drawable.make_necklace_00003,
                R.drawable.make_necklace_00004, R.drawable.make_necklace_00005, R.drawable.make_necklace_00006,
                R.drawable.make_necklace_00007, R.drawable.make_necklace_00009, R.drawable.make_necklace_00010,
                R.drawable.make_necklace_00011, R.drawable.make_necklace_00012, R.drawable.make_necklace_00013,
                R.drawable.make_necklace_00014};
    }

    /**
     * Builds the necklace gallery; each item adds a second-slot sticker for its index.
     */
    private void NecklacestickerView1() {
        necklaceLayout = findViewById(R.id.necklaceLayout);


        for (int i = 0; i < necklaceIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, necklaceLayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(necklaceIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    NecklaseaddStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            necklaceLayout.addView(view);
        }
    }


    /**
     * Adds a necklace sticker in the second slot with the same handlers as addStickerView1.
     */
    public void NecklaseaddStickerView(int index) {
        bestStickerViewk = new best_StickerView(this);
        bestStickerViewk.setImageResource(necklaceIDs[index]);
        bestStickerViewk.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentViewwk);
                photoFrame.removeView(mCurrentViewwk);
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentVieww != null)
                    mCurrentVieww.setInEdit(false);

                mCurrentViewwk.setInEdit(false);
                mCurrentViewwk = stickerView;
                mCurrentViewwk.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), stickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerViewk);
        setCurrentEditqk(bestStickerViewk);
        photoFrame.addView(bestStickerViewk, params);
    }

    /**
     * Bindi gallery ids, read by BindistickerView1 and BindiaddStickerView.
     */
    private void BindiStickerData() {
        bindiIDs = new int[]{R.drawable.small_make_bindi_00001, R.drawable.small_make_bindi_00002, R.drawable.small_make_bindi_00003,
                R.drawable.small_make_bindi_00004, R.drawable.small_make_bindi_00005, R.drawable.small_make_bindi_00006,
                R.drawable.small_make_bindi_00007, R.drawable.small_make_bindi_00009, R.drawable.small_make_bindi_00010,
                R.drawable.small_make_bindi_00011, R.drawable.small_make_bindi_00012, R.drawable.small_make_bindi_00013,
                R.drawable.small_make_bindi_00014, R.drawable.small_make_bindi_00015};
    }

    /**
     * Builds the bindi gallery; each item adds a second-slot sticker for its index.
     */
    private void BindistickerView1() {
        bindiLayout = findViewById(R.id.bindiLayout);


        for (int i = 0; i < bindiIDs.length; i++) {
            View view = stickerInflater.inflate(R.layout.best_gallery_item2, bindiLayout, false);
            ImageView imageView = view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(bindiIDs[i]);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sttttt", "=====" + finalI);
                    BindiaddStickerView(finalI);
                }
            });

            final TextView imageText = view.findViewById(R.id.id_index_gallery_item_text);
            bindiLayout.addView(view);
        }
    }


    /**
     * Adds a bindi sticker in the second slot with the same handlers as addStickerView1.
     */
    public void BindiaddStickerView(int index) {
        bestStickerViewk = new best_StickerView(this);
        bestStickerViewk.setImageResource(bindiIDs[index]);
        bestStickerViewk.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentViewwk);
                photoFrame.removeView(mCurrentViewwk);
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                if (mCurrentEditTextView != null)
                    mCurrentEditTextView.setInEdit(false);
                if (mCurrentVieww != null)
                    mCurrentVieww.setInEdit(false);

                mCurrentViewwk.setInEdit(false);
                mCurrentViewwk = stickerView;
                mCurrentViewwk.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), stickerView);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mViews.add(bestStickerViewk);
        setCurrentEditqk(bestStickerViewk);
        photoFrame.addView(bestStickerViewk, params);
    }

    /**
     * X matches getEyeLocation: the midpoint of left eye point 3 and right eye point 0, minus half
     * the width. Y starts from left eye point 1 instead. With a slim gap of 240 and that point's y
     * at 300, the size is 240 by 120 and Y = 300 - 60 = 240.
     */
    private void getBindiLocation() {
        paddingView = 120;
        stickHeight = (int) (pointLeftEye.get(2).getPosition().y - pointLeftEye.get(1).getPosition().y);
        stickWeight = (int) (pointRightSlim.get(1).getPosition().x - pointLeftSlim.get(1).getPosition().x);
        stickHeight = stickWeight / 2;
        eyeIndexX = (int) (((pointLeftEye.get(3).getPosition().x + pointRightEye.get(0).getPosition().x) / 2) - stickHeight);
        eyeIndexY = (int) (pointLeftEye.get(1).getPosition().y - stickHeight / 2);
    }

    /**
     * Height is the vertical gap between the two points of pointLeftSlim and must come out
     * positive. Width is 0.71428573 of it, so 70 gives 50. Each ear sticker is centred on a slim
     * point 1 x. The left top is height/3.5 above (70 gives 20); the right uses integer height/3
     * (70 gives 23).
     */
    private void getEarLocation() {
        paddingView = 120;
        float pointLeftY = pointLeftSlim.get(0).getPosition().y;
        float pointRightY = pointLeftSlim.get(1).getPosition().y;

        stickHeight = (int) (pointLeftSlim.get(0).getPosition().y - pointLeftSlim.get(1).getPosition().y);
        stickWeight = (int) (stickHeight * 0.71428573f);
        // Both stickers are placed with the same width and height.
        earPostionLeftX = (int) (pointLeftSlim.get(1).getPosition().x - (stickWeight / 2));
        earPositionLeftY = (int) ((int) pointLeftSlim.get(1).getPosition().y - (stickHeight / 3.5f));

        earPositionRightX = (int) (pointRightSlim.get(1).getPosition().x - (stickWeight / 2));
        earPositionRightY = (int) pointRightSlim.get(1).getPosition().y - stickHeight / 3;
    }

    /**
     * The width is the slim point 1 x gap, and the height is 7/5 of it in integer math, so 200
     * gives 280. The left edge lines up with the left slim point 1. The top is that point's
     * truncated y plus height/2.5; with y at 400 and a height of 280, that gives 400 + 112 = 512.
     */
    private void getNecklaceLocation() {
        paddingView = 120;


        stickWeight = (int) (pointRightSlim.get(1).getPosition().x - pointLeftSlim.get(1).getPosition().x);
        stickHeight = stickWeight * 7 / 5;
        eyeIndexX = (int) (pointLeftSlim.get(1).getPosition().x);
        eyeIndexY = (int) ((int) pointLeftSlim.get(1).getPosition().y + (stickHeight / 2.5f));
    }

    /**
     * A square sticker twice the face width, centred on the face. Left 100 and width 200 give a
     * size of 400 and X = 100 + 100 - 200 = 0. Y is the top minus height/1.5; top 150 and height
     * 240 give -10, so the sticker can start above the frame. A null mainRects throws here, and
     * onClick turns that into the toast.
     */
    private void gethairLocation() {
        paddingView = 0;

        stickWeight = mainRects.width() * 2;
        stickHeight = stickWeight;
        eyeIndexX = mainRects.left + (mainRects.width() / 2) - (stickWeight / 2);
        eyeIndexY = (int) (mainRects.top - (mainRects.height() / 1.5f));
    }

    /**
     * The width is 1.2 times the face width, truncated, and the height is 17/40 of it in integer
     * math. A width of 200 gives 240 by 102, placed 30 left of the face's left edge and 102 above
     * its top, so the band sits on the head.
     */
    private void gethairbandLocation() {
        paddingView = 120;

        stickWeight = (int) (mainRects.width() * 1.2f);
        stickHeight = stickWeight * 17 / 40;
        eyeIndexX = (int) (mainRects.left - (stickWeight / 8f));
        eyeIndexY = mainRects.top - stickHeight;
    }

    /**
     * The whole switch runs inside one try. Any exception, such as a null mainRects in
     * gethairLocation or a failed save, ends in the face toast below.
     */
    @Override
    public void onClick(View view) {
        try {
            String imgFilePath = "";
            switch (view.getId()) {
                case R.id.linMakeUpGoggles:

                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);

                    stickerHorizontalView.setVisibility(View.VISIBLE);
                    hairBand.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);
                    earRing.setVisibility(View.GONE);
                    hair.setVisibility(View.GONE);
                    crown.setVisibility(View.GONE);
                    necklace.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpBindi:

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.VISIBLE);

                    bindi.setVisibility(View.VISIBLE);
                    necklace.setVisibility(View.GONE);
                    crown.setVisibility(View.GONE);
                    hair.setVisibility(View.GONE);
                    earRing.setVisibility(View.GONE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    hairBand.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpEyeBrow:


                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);

                    // Leaving the hair tab resets hair state, so the next recycler tap creates a
                    // sticker instead of tinting one.
                    boolHairPatterns = false;
                    linHairPattern.setVisibility(View.GONE);
                    boolHairPattern = true;

                    EyeBrow.setVisibility(View.VISIBLE);
                    hairBand.setVisibility(View.GONE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    hairBand.setVisibility(View.GONE);
                    earRing.setVisibility(View.GONE);
                    hair.setVisibility(View.GONE);
                    crown.setVisibility(View.GONE);
                    necklace.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;


                case R.id.linMakeUpHairFashion:

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.VISIBLE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);

                    hair.setVisibility(View.VISIBLE);
                    earRing.setVisibility(View.GONE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    hairBand.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);
                    crown.setVisibility(View.GONE);
                    necklace.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpHairCrown:

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.VISIBLE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);

                    crown.setVisibility(View.VISIBLE);
                    hair.setVisibility(View.GONE);
                    earRing.setVisibility(View.GONE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    hairBand.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);
                    necklace.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpNecklace:

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.VISIBLE);
                    view8.setVisibility(View.GONE);

                    necklace.setVisibility(View.VISIBLE);
                    crown.setVisibility(View.GONE);
                    hair.setVisibility(View.GONE);
                    earRing.setVisibility(View.GONE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    hairBand.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;

                case R.id.linMakeupHairRing:

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);

                    hairBand.setVisibility(View.VISIBLE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);
                    earRing.setVisibility(View.GONE);
                    hair.setVisibility(View.GONE);
                    crown.setVisibility(View.GONE);
                    necklace.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpEaring:

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.VISIBLE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);

                    earRing.setVisibility(View.VISIBLE);
                    stickerHorizontalView.setVisibility(View.GONE);
                    hairBand.setVisibility(View.GONE);
                    EyeBrow.setVisibility(View.GONE);
                    hair.setVisibility(View.GONE);
                    crown.setVisibility(View.GONE);
                    necklace.setVisibility(View.GONE);
                    bindi.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpHairColor:


                    // Colours are offered only after a hair pattern sticker has been placed.
                    // Turning off boolHairPattern switches ClassClick to tinting, and positions
                    // then index colorPaletteHairColor.
                    if (boolSelectHair) {
                        boolHairPattern = false;
                        byColorAdapters = new best_by_ColorAdapter(myContex, best_by_BeautyHelper.colorPaletteHairColor, false);
                        stickerRecycle.setAdapter(byColorAdapters);
                    } else {
                        showToast("select hair pattern first");
                    }
                    break;

                case R.id.linMakeUpHair1:
                    // Computes the hair placement before switching modes, so if mainRects is
                    // missing the throw happens before any state below changes.
                    gethairLocation();
                    boolHairPatterns = true;
                    boolHairPattern = true;
                    stickerArray = best_by_Global.hairStyle;
                    stickAdapter = new StickersAdapter(myContex, best_by_Global.hairThumb, true);
                    stickerRecycle.setAdapter(stickAdapter);
                    break;

                // Drops the overlays and hair state, hides the bottom panel, and releases myBitmap
                // after removeSticker has run.
                case R.id.linMakeUpClose:
                    boolHairPatterns = false;
                    boolSelectHair = false;
                    removeSticker();
                    removeSticker();
                    relativeBottomView.setVisibility(View.GONE);
                    hscSticker.setVisibility(View.VISIBLE);

                    if (myBitmap != null) {
                        myBitmap.recycle();
                        myBitmap = null;
                    }
                    break;

                case R.id.relMakeUpCloseDone:
                    boolHairPatterns = false;
                    relativeBottomView.setVisibility(View.GONE);
                    hscSticker.setVisibility(View.VISIBLE);

                    break;

                // Clears both slot borders so they stay out of the capture, flattens and writes
                // the PNG, and then opens the filter screen unless another done tap came within
                // the last second.
                case R.id.linMakeUpDone:
                    onTouch.removeBorder();
                    onTouchd.removeBorder();
                    boolSelectHair = false;
                    boolHairPatterns = false;
                    saveSticker();
                    imgFilePath = saveBitmap();

                    if (!boolHairClick) {
                        boolHairClick = true;
                        // ClassHairClick clears the guard after 1000 ms.
                        view.postDelayed(new ClassHairClick(), 1000);

                        shareImage(imgFilePath);
                        if (myBitmap != null) {
                            myBitmap.recycle();
                            myBitmap = null;
                        }
                    }

                    break;

                // Flattens into srcImg and closes the panel without writing a file or leaving the
                // screen.
                case R.id.linMakeUpDone1:
                    boolHairPatterns = false;
                    boolSelectHair = false;
                    saveSticker();
                    relativeBottomView.setVisibility(View.GONE);
                    hscSticker.setVisibility(View.VISIBLE);

                    if (myBitmap != null) {
                        myBitmap.recycle();
                        myBitmap = null;
                    }
                    break;

                // A tap on the photo area deselects both gallery slots.
                case R.id.frameMakeUpBitmap:
                    onTouch.removeBorder();
                    onTouchd.removeBorder();

                    break;
            }
        } catch (Exception ex) {
            // showToast cancels the previous toast, so the two calls leave one message on screen.
            showToast("Could not find face...");
            showToast("Could not find face...");
        }
    }

    class ClassHairClick implements Runnable {

        @Override
        public void run() {
            boolHairClick = false;
        }
    }

    /**
     * Only StickerImageView children are affected; best_StickerView borders are cleared through
     * the slot handlers instead.
     */
    public void disableall() {
        for (int i = 0; i < photoFrame.getChildCount(); i++) {
            if (photoFrame.getChildAt(i) instanceof StickerImageView) {

                ((StickerImageView) photoFrame.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Calls removeSticker on each StickerImageView child found while scanning by index.
     */
    public void removeSticker() {
        for (int i = 0; i < photoFrame.getChildCount(); i++) {
            if (photoFrame.getChildAt(i) instanceof StickerImageView) {
                ((StickerImageView) photoFrame.getChildAt(i)).removeSticker();
            }
        }
    }

    class ClassDisableAll implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            disableall();
        }
    }

    /**
     * Bitmap from the last convertToBitmap call in ClassClick; the overlays it creates display it,
     * and the tint branch crops from it. Close and done recycle it and set it to null.
     */
    Bitmap myBitmap = null;
    /**
     * Size of the bitmaps ClassClick builds, set by the location methods. They stay 0 until one of
     * them runs, and Bitmap.createBitmap rejects a zero size, which ends in ClassClick's toast.
     */
    public int stickWeight, stickHeight;
    /**
     * Becomes true only when a hair pattern sticker is placed, and the hair colour tab checks it.
     */
    Boolean boolSelectHair = false;
    /**
     * True makes ClassClick build a new sticker; false, which only the hair colour tab sets, makes
     * it tint the current one.
     */
    boolean boolHairPattern;
    /**
     * When true, and boolHairSelect is false, ClassClick places the ear ring pair.
     */
    public boolean boolErasor = false;
    /**
     * Landmark groups from best_by_Face, filled on the background thread. The location methods
     * index fixed positions in them and throw when a list is too short.
     */
    public List<best_Landmark> pointLeftEye = new ArrayList<best_Landmark>();
    public List<best_Landmark> pointRightSlim = new ArrayList<best_Landmark>();
    public List<best_Landmark> pointRightEye = new ArrayList<best_Landmark>();
    public List<best_Landmark> pointLeftSlim = new ArrayList<best_Landmark>();


    /**
     * Chooses among three modes by flags, checked in this order: boolHairSelect places an eyebrow
     * pair, boolErasor places an ear pair, and otherwise a single sticker at eyeIndexX and
     * eyeIndexY is created or tinted. Any exception becomes the face toast.
     */
    class ClassClick implements best_by_RecyclerItemClickListener.OnItemClickListener {
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public void onItemClick(View view, int position) {
            try {
                if (boolHairSelect) {
                    // one sticker for each eyebrow
                    boolSelectHair = false;
                    // Clears earlier overlays so that each tap replaces the pair instead of
                    // stacking.
                    removeSticker();
                    removeSticker();

                    // The drawable is scaled to the size the last location method computed.
                    myBitmap = convertToBitmap(getResources().getDrawable(stickerArray[position]), stickWeight, stickHeight);

                    // Both brows share one bitmap; the left sticker uses eyeBrowIndexX and
                    // eyeBrowIndexY, the right one eyeBrowIndexX1 and eyeBrowIndexY1.
                    StickerImageView imageViewSticker = new StickerImageView(myContex, eyeBrowIndexX, eyeBrowIndexY, myBitmap, paddingView);
                    photoFrame.addView(imageViewSticker);
                    imageViewSticker.setImageBitmap(myBitmap);
                    boolEyeSelect = true;

                    StickerImageView imageViewStickerR = new StickerImageView(myContex, eyeBrowIndexX1, eyeBrowIndexY1, myBitmap, paddingView);
                    imageViewStickerR.setImageBitmap(myBitmap);
                    photoFrame.addView(imageViewStickerR);
                } else if (boolErasor) {
                    // one sticker for each ear
                    boolSelectHair = false;
                    removeSticker();
                    removeSticker();
                    // Both ears share this bitmap, placed at the positions getEarLocation
                    // computed.
                    myBitmap = convertToBitmap(getResources().getDrawable(stickerArray[position]), stickWeight, stickHeight);
                    StickerImageView imageViewSticker = new StickerImageView(myContex, earPostionLeftX, earPositionLeftY, myBitmap, paddingView);
                    StickerImageView imageViewStickerR = new StickerImageView(myContex, earPositionRightX, earPositionRightY, myBitmap, paddingView);
                    imageViewSticker.setImageBitmap(myBitmap);
                    imageViewStickerR.setImageBitmap(myBitmap);

                    photoFrame.addView(imageViewSticker);
                    photoFrame.addView(imageViewStickerR);

                } else {
                    if (boolHairPattern) {
                        // Placing a hair pattern enables the colour tab, while any other single
                        // sticker disables it.
                        if (boolHairPatterns) {
                            boolSelectHair = true;
                        } else {
                            boolSelectHair = false;
                        }
                        myBitmap = convertToBitmap(getResources().getDrawable(stickerArray[position]), stickWeight, stickHeight);

                        stickerImageView = new StickerImageView(myContex, eyeIndexX, eyeIndexY, myBitmap, paddingView);
                        stickerImageView.setImageBitmap(myBitmap);

                        // Clears handles on existing overlays before the new sticker is added
                        // below.
                        disableall();
                    } else {
                        // tint the current hair sticker with the chosen colour
                        Bitmap originalBitmap = Bitmap.createBitmap(myBitmap, 0, 0, stickerImageView.getImageBitmap().getWidth() - 1, stickerImageView.getImageBitmap().getHeight() - 1);
                        Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

                        Paint paint = new Paint();

                        paint.setColorFilter(new LightingColorFilter(best_by_BeautyHelper.colorPaletteHairColor[position], 1));
                        stickerImageView.setImageBitmap(mutableBitmap);
                        Canvas canvas = new Canvas(mutableBitmap);
                        canvas.drawBitmap(mutableBitmap, 0, 0, paint);
                    }
                    // Clears the existing overlays, then adds stickerImageView, whether it was
                    // just built or just tinted.
                    removeSticker();
                    photoFrame.addView(stickerImageView);
                }
            } catch (Exception ex) {
                showToast("Could not find face...");
            }
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the given size with the drawable stretched to fill it.
     * Both sizes must be above 0, or createBitmap throws.
     */
    public Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);

        return mutableBitmap;
    }

    // copies the face landmark model from the raw resources to strFilePath
    public void copyDatToSdcard() {
        // strFilePath must be set before calling. An error opening the output is swallowed; errors
        // while copying are logged and the partial copy is deleted.
        InputStream in = this.getResources().openRawResource(R.raw.shape_predictor_68_face_landmarks);
        try {
            FileOutputStream out = new FileOutputStream(strFilePath);
            byte[] buff = new byte[4096];
            int read = 0;
            try {
                // read returns -1 at end of stream; with a 4096-byte buffer it does not return 0,
                // so the loop stops only there.
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(strFilePath).delete();
            } catch (Throwable e) {
                e.printStackTrace();
                new File(strFilePath).delete();
            } finally {
                // Closes both streams whether or not the copy worked.
                try {
                    if (in != null) {
                        in.close();
                    }
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Static, so a message from any instance replaces the one showing.
     */
    private static Toast toast;


    /**
     * Cancels any toast still showing, then shows msg for the long duration using the application
     * context.
     */
    public void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * super finishes this screen, and then by_Option is started again as a new activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        Intent intent = new Intent(this, by_Option.class);

        startActivity(intent);
    }

    /**
     * Tab indicators bound in findViewByIds and toggled by the tab cases in onClick.
     */
    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    View view6;
    View view7;
    View view8;

}
