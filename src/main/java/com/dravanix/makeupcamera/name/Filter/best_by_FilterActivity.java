/*
 * Runs an Android photo-editing screen that decodes the file at the "imagePath" extra into the
 * shared best_Glob.bitmap and shows it in display_image, inside the frame main_frm. On top of that
 * image the user can choose a photofilters filter from a list, apply best_Effects icons, rotate
 * and flip the view, and add sticker and text bitmaps as best_StickerView children of main_frm.
 * Filters are shown from a copy of the base bitmap, and rotation and flips are view properties, so
 * saving draws main_frm itself into a new bitmap, trims its transparent border, writes a JPEG and
 * opens the share screen. Sticker selection is kept in mCurrentVieww (mCurrentView on the grid
 * path), and their order in mViews. Images pass to and from the crop, text and effect screens
 * through static state in best_Glob, filtercommom and Act_TextEffect, and come back through
 * onActivityResult request codes 21, 200 and 86.
 */
package com.dravanix.makeupcamera.name.Filter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.activities.best_by_ShareActivity;
import com.dravanix.makeupcamera.model.best_by_FrameModel;
import com.dravanix.makeupcamera.name.Crop.best_CropActivity;
import com.dravanix.makeupcamera.name.Filter.Adapter.best_StickerAdapter;
import com.dravanix.makeupcamera.name.Filter.TextDemo_New.Act_TextEffect;
import com.dravanix.makeupcamera.name.Filter.TextDemo_New.OnTouch;
import com.dravanix.makeupcamera.name.Filter.subfile.best_Effects;
import com.dravanix.makeupcamera.utils.best_EffectAdapter2;
import com.dravanix.makeupcamera.utils.best_Glob;
import com.dravanix.makeupcamera.view.best_BubbleTextView;
import com.dravanix.makeupcamera.view.best_HorizontalListView;
import com.dravanix.makeupcamera.view.best_StickerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.martin.filtercommom;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class best_by_FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static flag set to true when Save is tapped. This class never sets it back to false, so once
     * set it stays true for the rest of the process.
     */
    public static boolean save_filter = false;

    private String statusLabel;
    private File filterfile;
    ImageView iv_back_filter;
    LinearLayout effect, text, crop, stricker, rotate_left, rotate_right, ll_stickerlist, image_flip, image_flip2, effect_list;
    View view1, view2, view3, view4, view5;
    /**
     * Drawable ids filled by StickerData; the index of an id here is the position that stickerView
     * passes to addStickerView.
     */
    private int[] stickerIDs;
    private LayoutInflater stickerInflater;
    private best_StickerAdapter stickerAdaptr;
    private Bitmap freecrop;
    private String imagePath;
    File tempfilepath;
    int position;
    LinearLayout StickerGallery;
    private best_HorizontalListView hlv_effect;
    ImageView save;
    FrameLayout main_frm;
    CardView llProgress;
    GridView hl_stickerlist;
    ArrayList<best_by_FrameModel> effectList;
    public best_EffectAdapter2 effectAdapter;
    private int angle = 0;
    /**
     * True means the next horizontal-flip tap mirrors the image (rotationY 180); false means the
     * next tap turns it back (rotationY 360, which looks the same as 0). flagForFlip2 does the
     * same for rotationX.
     */
    private boolean flagForFlip = true;
    private boolean flagForFlip2 = true;
    private ProgressDialog progressDialog;
    HorizontalScrollView stickerHorizontalView;
    ArrayList<Integer> stikerlist2;
    public Integer stickerId;
    Bitmap bit;
    private Uri tempuri;
    private best_StickerView bestStickerView;
    public Handler handler = new Handler();
    /**
     * Progress counter from 0 to 100. The background thread in process() writes it, and the
     * runnables that thread posts to the main thread read it.
     */
    public int imgProgress;
    /**
     * Static flag set to true by create_Save_Image1 just before the frame is captured. This class
     * never clears it.
     */
    public static boolean thirdfb = false;
    /**
     * Holds the most recent mutable copy of best_Glob.bitmap that was passed to
     * filterr.processFilter.
     */
    public Bitmap filteredImage;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_activity_filter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, so
        // best_Glob.bitmap, and then display_image, can end up empty.
        imagePath = getIntent().getStringExtra("imagePath");
        best_Glob.bitmap = BitmapFactory.decodeFile(imagePath);
        stickerInflater = LayoutInflater.from(this);
        // bind() reads best_Glob.bitmap into display_image, so the decode above must come first.
        // StickerData must run before stickerView, which loops over stickerIDs.
        bindEffectIcon();
        bind();
        StickerData();
        stickerView();
        // Created here because loadintestial calls destroy() on this instance before it makes a
        // new one, so the field must not be null when progress() ends up loading the ad.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        if (isOnline()) {
            progress();
        }

    }

    private void StickerData() {
        // Twenty-five ids. Position 0 is e_1 and position 24 is e_25, matching the finalI values
        // that stickerView captures.
        stickerIDs = new int[]{
                R.drawable.e_1, R.drawable.e_2, R.drawable.e_3, R.drawable.e_4, R.drawable.e_5,
                R.drawable.e_6, R.drawable.e_7, R.drawable.e_8, R.drawable.e_9, R.drawable.e_10,
                R.drawable.e_11, R.drawable.e_12, R.drawable.e_13, R.drawable.e_14, R.drawable.e_15,
                R.drawable.e_16, R.drawable.e_17, R.drawable.e_18, R.drawable.e_19, R.drawable.e_20,
                R.drawable.e_21, R.drawable.e_22, R.drawable.e_23, R.drawable.e_24, R.drawable.e_25,
        };
    }

    private void stickerView() {
        StickerGallery = findViewById(R.id.id_sticker);

        // One gallery cell per sticker id, so 25 cells in total. Each cell's click adds a new
        // sticker view and does not reuse an existing one.
        for (int i = 0; i < stickerIDs.length; i++) {
            View view = stickerInflater.inflate(
                    R.layout.best_gallery_item, StickerGallery, false);

            ImageView imageView = view
                    .findViewById(R.id.stickerImageView);
            imageView.setImageResource(stickerIDs[i]);
            // Copied into a final local so the anonymous listener captures this cell's index
            // rather than the loop variable.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Log.e("sttttt", "=====" + finalI);
                    addStickerView(finalI);
                }
            });

            TextView textView = view
                    .findViewById(R.id.id_index_gallery_item_text);
            // The labels run "info 0" to "info 24", the same as the array index.
            textView.setText("info " + i);

            StickerGallery.addView(view);
        }
    }

    public void addStickerView(int position) {
        // Each call makes a new sticker view. The bestStickerView field is overwritten, so it only
        // refers to the most recently added sticker.
        bestStickerView = new best_StickerView(this);
        bestStickerView.setImageResource(stickerIDs[position]);
        bestStickerView.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentVieww);
                main_frm.removeView(mCurrentVieww);
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                // Clears the text view's border as well, so that only the sticker just tapped
                // shows as being edited.
                if (best_by_FilterActivity.this.mCurrentEditTextView != null) {
                    best_by_FilterActivity.this.mCurrentEditTextView.setInEdit(false);
                }
                best_by_FilterActivity.this.mCurrentVieww.setInEdit(false);
                best_by_FilterActivity.this.mCurrentVieww = stickerView;
                best_by_FilterActivity.this.mCurrentVieww.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
                // Moves the sticker to the end of mViews. With [A, B, C], onTop(A) finds 0,
                // removes it and appends, giving [B, C, A]; onTop(C) returns at once. Only the
                // list changes here; the child order inside main_frm is left as it is.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(), stickerView);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The sticker is recorded in mViews and selected before it is attached to main_frm, so it
        // is already in edit mode when it first appears.
        mViews.add(bestStickerView);
        setCurrentEditq(bestStickerView);
        main_frm.addView(bestStickerView, params);
    }

    /**
     * Turns off edit mode on the current sticker and the current text view (each only if
     * non-null), then makes stickerView current and turns its edit mode on. At most one of these
     * views holds the border at a time on this path.
     */
    private void setCurrentEditq(best_StickerView stickerView) {
        if (this.mCurrentVieww != null) {
            this.mCurrentVieww.setInEdit(false);
        }

        if (this.mCurrentEditTextView != null) {
            this.mCurrentEditTextView.setInEdit(false);
        }

        this.mCurrentVieww = stickerView;
        this.mCurrentVieww.setInEdit(true);
    }


    private void bind() {

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);

        // touching the frame clears the sticker selection border
        main_frm = findViewById(R.id.main_frm);
        // Returns false so the touch is not consumed: main_frm and its children still handle it
        // after the border is cleared.
        main_frm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouch.removeBorder();
                return false;
            }
        });

        llProgress = findViewById(R.id.llProgress);
        hlv_effect = findViewById(R.id.hlv_effect);
        stickerHorizontalView = findViewById(R.id.stickerHoriZontalView);
        display_image = findViewById(R.id.display_image);
        display_image.setImageBitmap(best_Glob.bitmap);
        ll_stickerlist = findViewById(R.id.ll_stickerlist);
        hl_stickerlist = findViewById(R.id.hl_stickerlist);
        effect_list = findViewById(R.id.effect_list);
        iv_back_filter = findViewById(R.id.iv_back_filter);
        iv_back_filter.setOnClickListener(this);

        effect = findViewById(R.id.effect);
        effect.setOnClickListener(this);
        text = findViewById(R.id.text);
        text.setOnClickListener(this);
        crop = findViewById(R.id.crop);
        crop.setOnClickListener(this);
        stricker = findViewById(R.id.stricker);
        stricker.setOnClickListener(this);
        rotate_left = findViewById(R.id.rotate_left);
        rotate_left.setOnClickListener(this);
        rotate_right = findViewById(R.id.rotate_right);
        rotate_right.setOnClickListener(this);
        image_flip = findViewById(R.id.image_flip);
        image_flip.setOnClickListener(this);
        image_flip2 = findViewById(R.id.image_flip2);
        image_flip2.setOnClickListener(this);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);

        // Seventeen entries give list positions 0 to 16. These match the switch cases below one
        // for one; position 0 is the unfiltered image.
        effectList = new ArrayList<>();
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));
        effectList.add(new best_by_FrameModel(R.drawable.theme_thumb));

        effectAdapter = new best_EffectAdapter2(this, effectList);
        hlv_effect.setAdapter(effectAdapter);

        hlv_effect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                // The progress card is shown and the tapped item highlighted before the delayed
                // work, so both are on screen while the filter runs.
                llProgress.setVisibility(View.VISIBLE);
                effectAdapter.setSelectedItem(pos);
                effectAdapter.notifyDataSetChanged();
                effextpos = pos;

                // Each case only picks what to show next. Case 0 raises setOriginalImage, and the
                // other cases replace filterr. The delayed runnable below does the actual work.
                switch (pos) {
                    case 0:
                        setOriginalImage = true;
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 1:
                        filterr = FilterPack.getBlueMessFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 2:
                        filterr = FilterPack.getAweStruckVibeFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 3:
                        filterr = FilterPack.getLimeStutterFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 4:
                        filterr = FilterPack.getNightWhisperFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 5:
                        filterr = FilterPack.getAmazonFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 6:
                        filterr = FilterPack.getAdeleFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 7:
                        filterr = FilterPack.getCruzFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 8:
                        filterr = FilterPack.getMetropolis(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 9:
                        filterr = FilterPack.getAudreyFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 10:
                        filterr = FilterPack.getRiseFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 11:
                        filterr = FilterPack.getMarsFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 12:
                        filterr = FilterPack.getAprilFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 13:
                        filterr = FilterPack.getHaanFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 14:
                        filterr = FilterPack.getOldManFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 15:
                        filterr = FilterPack.getClarendon(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                    case 16:
                        filterr = FilterPack.getStarLitFilter(getApplicationContext());
                        Log.i("", "onItemClick: " + effextpos);
                        break;
                }

                // Posted with a 1000 ms delay on the main thread's looper. processFilter therefore
                // also runs on the main thread, and llProgress is always hidden at the end,
                // whether the filter succeeds or fails.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is reset once it has been used, so the next non-zero pick takes
                        // the filter branch.
                        if (setOriginalImage) {
                            display_image.setImageBitmap(best_Glob.bitmap);
                            setOriginalImage = false;
                        } else {
                            try {
                                // A fresh ARGB_8888 mutable copy of the base bitmap is made for
                                // every pick, so filters do not stack. Tapping 3 (Lime Stutter)
                                // and then 5 (Amazon) shows Amazon on the original, not Amazon on
                                // top of Lime Stutter. The result is only displayed and is not
                                // written back to best_Glob.bitmap.
                                filteredImage = best_Glob.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                Bitmap result = filterr.processFilter(filteredImage);
                                display_image.setImageBitmap(result);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "Could not apply filter", Toast.LENGTH_SHORT).show();
                            }
                        }
                        llProgress.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Binds the 23 effect icons (ef_original and ef1 to ef22) to this activity's onClick.
     */
    private void bindEffectIcon() {
        ef_original = findViewById(R.id.ef_original);
        ef_original.setOnClickListener(this);

        ef1 = findViewById(R.id.ef1);
        ef1.setOnClickListener(this);

        ef2 = findViewById(R.id.ef2);
        ef2.setOnClickListener(this);

        ef3 = findViewById(R.id.ef3);
        ef3.setOnClickListener(this);

        ef4 = findViewById(R.id.ef4);
        ef4.setOnClickListener(this);

        ef5 = findViewById(R.id.ef5);
        ef5.setOnClickListener(this);

        ef6 = findViewById(R.id.ef6);
        ef6.setOnClickListener(this);

        ef7 = findViewById(R.id.ef7);
        ef7.setOnClickListener(this);

        ef8 = findViewById(R.id.ef8);
        ef8.setOnClickListener(this);

        ef9 = findViewById(R.id.ef9);
        ef9.setOnClickListener(this);

        ef10 = findViewById(R.id.ef10);
        ef10.setOnClickListener(this);

        ef11 = findViewById(R.id.ef11);
        ef11.setOnClickListener(this);

        ef12 = findViewById(R.id.ef12);
        ef12.setOnClickListener(this);

        ef13 = findViewById(R.id.ef13);
        ef13.setOnClickListener(this);

        ef14 = findViewById(R.id.ef14);
        ef14.setOnClickListener(this);

        ef15 = findViewById(R.id.ef15);
        ef15.setOnClickListener(this);

        ef16 = findViewById(R.id.ef16);
        ef16.setOnClickListener(this);

        ef17 = findViewById(R.id.ef17);
        ef17.setOnClickListener(this);

        ef18 = findViewById(R.id.ef18);
        ef18.setOnClickListener(this);

        ef19 = findViewById(R.id.ef19);
        ef19.setOnClickListener(this);

        ef20 = findViewById(R.id.ef20);
        ef20.setOnClickListener(this);

        ef21 = findViewById(R.id.ef21);
        ef21.setOnClickListener(this);

        ef22 = findViewById(R.id.ef22);
        ef22.setOnClickListener(this);

        // Each icon gets the same best_Effects call that tapping it later applies to
        // display_image.
        best_Effects.applyEffectNone(ef_original);
        best_Effects.applyEffect1(ef1);
        best_Effects.applyEffect2(ef2);
        best_Effects.applyEffect3(ef3);
        best_Effects.applyEffect4(ef4);
        best_Effects.applyEffect5(ef5);
        best_Effects.applyEffect6(ef6);
        best_Effects.applyEffect7(ef7);
        best_Effects.applyEffect8(ef8);
        best_Effects.applyEffect9(ef9);
        best_Effects.applyEffect10(ef10);
        best_Effects.applyEffect11(ef11);
        best_Effects.applyEffect12(ef12);
        best_Effects.applyEffect13(ef13);
        best_Effects.applyEffect14(ef14);
        best_Effects.applyEffect15(ef15);
        best_Effects.applyEffect16(ef16);
        best_Effects.applyEffect17(ef17);
        best_Effects.applyEffect18(ef18);
        best_Effects.applyEffect19(ef19);
        best_Effects.applyEffect20(ef20);
        best_Effects.applyEffect21(ef21);
        best_Effects.applyEffect22(ef22);
    }

    ImageView display_image, ef1, ef2, ef3, ef4, ef5, ef6, ef7, ef8, ef9, ef10, ef11, ef12, ef13;
    ImageView ef14, ef15, ef16, ef17, ef18, ef19, ef20, ef21, ef22,
            ef_original;
    /**
     * The current text view on the Act_TextEffect path. In this class it is only read, to turn its
     * edit mode off.
     */
    public best_BubbleTextView mCurrentEditTextView;
    public best_StickerView mCurrentView;
    /**
     * The selected sticker on the addStickerView, addStickerView1 and onTouch paths. mCurrentView
     * plays the same role on the sticker-grid path.
     */
    best_StickerView mCurrentVieww;
    /**
     * Order list of the added stickers. onTop moves an entry to the end and onDeleteClick removes
     * one.
     */
    public ArrayList<View> mViews = new ArrayList<>();
    /**
     * The filter chosen most recently from the list. It is kept between picks and read by the
     * delayed runnable in bind().
     */
    public Filter filterr;
    public int effextpos;
    public boolean setOriginalImage = false;


    @Override
    public void onClick(View v) {

        // Each ef id applies its best_Effects call to display_image. The panel ids below switch
        // which of view1 to view5 is visible, hide or show the lists, and clear the sticker
        // border.
        switch (v.getId()) {
            case R.id.ef_original:
                best_Effects.applyEffectNone(display_image);
                break;
            case R.id.ef1:
                best_Effects.applyEffect1(display_image);
                break;
            case R.id.ef2:
                best_Effects.applyEffect2(display_image);
                break;
            case R.id.ef3:
                best_Effects.applyEffect3(display_image);
                break;
            case R.id.ef4:
                best_Effects.applyEffect4(display_image);
                break;
            case R.id.ef5:
                best_Effects.applyEffect5(display_image);
                break;
            case R.id.ef6:
                best_Effects.applyEffect6(display_image);
                break;
            case R.id.ef7:
                best_Effects.applyEffect7(display_image);
                break;
            case R.id.ef8:
                best_Effects.applyEffect8(display_image);
                break;
            case R.id.ef9:
                best_Effects.applyEffect9(display_image);
                break;
            case R.id.ef10:
                best_Effects.applyEffect10(display_image);
                break;
            case R.id.ef11:
                best_Effects.applyEffect11(display_image);
                break;
            case R.id.ef12:
                best_Effects.applyEffect12(display_image);
                break;
            case R.id.ef13:
                best_Effects.applyEffect13(display_image);
                break;
            case R.id.ef14:
                best_Effects.applyEffect14(display_image);
                break;
            case R.id.ef15:
                best_Effects.applyEffect15(display_image);
                break;
            case R.id.ef16:
                best_Effects.applyEffect16(display_image);
                break;
            case R.id.ef17:
                best_Effects.applyEffect17(display_image);
                break;
            case R.id.ef18:
                best_Effects.applyEffect18(display_image);
                break;
            case R.id.ef19:
                best_Effects.applyEffect19(display_image);
                break;
            case R.id.ef20:
                best_Effects.applyEffect20(display_image);
                break;
            case R.id.ef21:
                best_Effects.applyEffect21(display_image);
                break;
            case R.id.ef22:
                best_Effects.applyEffect22(display_image);
                break;
            case R.id.effect:
                // Only view1 becomes visible for the effect panel. The other panel buttons show
                // view2 to view5 in the same way.
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                onTouch.removeBorder();
                stickerHorizontalView.setVisibility(View.GONE);
                hlv_effect.setVisibility(View.VISIBLE);
                effect_list.setVisibility(View.VISIBLE);
                ll_stickerlist.setVisibility(View.GONE);
                break;
            case R.id.text:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                onTouch.removeBorder();
                stickerHorizontalView.setVisibility(View.GONE);
                hlv_effect.setVisibility(View.GONE);
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);

                // open the text effect screen
                startActivityForResult(new Intent(this, Act_TextEffect.class), 200);
                break;
            case R.id.crop:
                // crops best_Glob.bitmap; request 21 shows the result
                startActivityForResult(new Intent(this, best_CropActivity.class), 21);
                break;
            case R.id.stricker:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                onTouch.removeBorder();
                hlv_effect.setVisibility(View.GONE);

                stickerHorizontalView.setVisibility(View.VISIBLE);
                effect_list.setVisibility(View.GONE);
                break;
            case R.id.rotate_left:
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                display_image.setOnTouchListener(null);
                // The rotation is relative and accumulates without wrapping. Four left taps give
                // -360 and then -450 on the fifth. Only the view turns; the bitmap stays as it is.
                // The saved capture includes the turn because it is drawn from main_frm.
                display_image.setRotation(display_image.getRotation() - 90);

                break;
            case R.id.rotate_right:
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                onTouch.removeBorder();
                display_image.setOnTouchListener(null);
                // This is the mirror of rotate_left: each tap adds 90 to the view rotation with no
                // wrap, so four taps give 360. Unlike rotate_left, it also clears the sticker
                // border.
                display_image.setRotation(display_image.getRotation() + 90);
                break;
            case R.id.image_flip:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.GONE);
                stickerHorizontalView.setVisibility(View.GONE);
                hlv_effect.setVisibility(View.GONE);
                // Alternates between 180 and 360 on rotationY. Two taps in a row bring the image
                // back to how it looked at the start. image_flip2 does the same on rotationX.
                if (flagForFlip) {
                    display_image.setRotationY(180);
                    flagForFlip = false;
                } else {
                    display_image.setRotationY(360);
                    flagForFlip = true;
                }

                break;
            case R.id.image_flip2:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.VISIBLE);
                stickerHorizontalView.setVisibility(View.GONE);
                hlv_effect.setVisibility(View.GONE);
                if (flagForFlip2) {
                    display_image.setRotationX(180);
                    flagForFlip2 = false;
                } else {
                    display_image.setRotationX(360);
                    flagForFlip2 = true;
                }

                break;
            case R.id.iv_back_filter:
                onTouch.removeBorder();
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                // Closes this screen without saving. The edits exist only in the views, so they
                // are discarded.
                finish();
                break;
            case R.id.save:
                save_filter = true;
                onTouch.removeBorder();
                effect_list.setVisibility(View.GONE);
                ll_stickerlist.setVisibility(View.GONE);
                // process() calls setProgressTintList, which needs API 21 (Lollipop). On older
                // devices, Save only clears the border and hides the lists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    process();
                }

                break;

        }
    }


    /**
     * When online, shows a non-cancellable dialog with a timed progress bar, and the capture and
     * write run only when its icClose button is tapped. When offline, create_Save_Image1 runs at
     * once with no dialog.
     */
    public void process() {
        if (isOnline()) {
            final Dialog dialog = new Dialog(best_by_FilterActivity.this, R.style.DialogSlideAnim);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.best_dialog_save);
            final ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.BLACK));
            final ImageView imageView = dialog.findViewById(R.id.icClose);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    create_Save_Image1();
                }
            });
            // A background thread steps imgProgress by 1 every 70 ms. Starting from 0 it reaches
            // 100 after about 100 × 70 ms = 7 s. The view updates are posted to the main thread
            // through handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (imgProgress < 100) {
                        imgProgress++;
                        try {
                            Thread.sleep(70);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Update the progress bar
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(imgProgress);
                                // At 100 the bar is hidden and the close icon and the toast
                                // appear. Tapping that icon then dismisses the dialog and saves.
                                if (imgProgress == 100) {
                                    progressBar.setVisibility(View.GONE);
                                    imageView.setVisibility(View.VISIBLE);
                                    Toast.makeText(getApplicationContext(), "Save Image Successfully", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }).start();
            dialog.show();
        } else {
            create_Save_Image1();
        }
    }

    /**
     * Order: capture main_frm, write it to storage, open the share screen, and close this one. The
     * capture happens before finish(), while the frame is still laid out. A failed write says so and
     * stays on this screen.
     */
    public void create_Save_Image1() {
        // Capture happens first, while main_frm is still laid out, and the write follows. Only a
        // successful write leads on to the share screen.
        thirdfb = true;
        best_Glob.finalBitmap = getbitmap(main_frm);
        if (!saveImagenew(best_Glob.finalBitmap)) {
            Toast.makeText(getApplicationContext(), "Could not save image", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(best_by_FilterActivity.this, best_by_ShareActivity.class));
        finish();
    }

    /**
     * Returns true when there is an active network that is connected or connecting. A missing
     * network or any exception gives false, so the offline paths run.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Writes a JPEG at quality 100 into best_Glob.Edit_Folder_name on external storage. The name
     * comes from the time to the second, so two saves in the same second get the same name and the
     * later one overwrites the earlier. Returns false if the write failed.
     */
    private boolean saveImagenew(Bitmap myBitmap) {
        // The folder and file name are built before the write. The stream and compress calls are
        // inside the try, so a failed write, or a null bitmap from CropBitmapTransparency, makes
        // this return false.
        Log.v("TAG", "saveImageInCache is called");
        File rootPath = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath());
        File saveDir = new File(rootPath, best_Glob.Edit_Folder_name);
        saveDir.mkdirs();
        // The name is eight date digits, an underscore and six time digits, followed by ".jpeg".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = (sdf.format(new Date())).toString();
        fileName += ".jpeg";
        File file = new File(saveDir, fileName);
        file.renameTo(file);
        String path = "file://" + rootPath + "/" + best_Glob.Edit_Folder_name + "/" + fileName;
        best_Glob.shareuri = rootPath + "/" + best_Glob.Edit_Folder_name + "/" + fileName;
        Log.d("cache uri=", path);

        try {
            FileOutputStream out = new FileOutputStream(file);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file));
            // After the file is closed, a media-scanner broadcast is sent for it so that gallery
            // apps can index it.
            sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Draws the view, with its children and their rotation and flip, onto a new ARGB_8888 bitmap
     * of the view's size. Bitmap.createBitmap throws when the width or height is 0, so the view
     * must already be laid out.
     */
    private Bitmap getbitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return CropBitmapTransparency(returnedBitmap);
    }

    /**
     * Finds the smallest box that holds every pixel with nonzero alpha and returns that region as
     * a new bitmap. It returns null when no such pixel exists.
     */
    public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {

        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1, maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // getPixel gives a packed ARGB int. Shifting right by 24 and masking with 255
                // leaves the alpha byte, in the range 0 to 255.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // If no pixel is opaque, maxX stays at -1, which is below minX (the width), so this
        // returns null.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Writes the frame's drawing cache to saved_images/temp.jpg, puts that path into filtercommom,
     * and opens best_by_EffectActivity with request code 86. The cache is switched off 1 s later
     * on the main thread.
     */
    public static void saveframe(final best_by_FilterActivity activity, View view) {
        activity.main_frm.setDrawingCacheEnabled(true);
        // The cache is copied with createBitmap before saving, and the activity starts right
        // after, while the cache is still enabled.
        filtercommom.getInstance().path = activity.saveImage(Bitmap.createBitmap(activity.main_frm.getDrawingCache()));
        activity.startActivityForResult(new Intent(activity, best_by_EffectActivity.class), 86);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.main_frm.setDrawingCacheEnabled(false);
            }
        }, 1000);
    }

    /**
     * Always writes to the same saved_images/temp.jpg, deleting any earlier copy first. A write
     * exception is only printed, and the absolute path is still returned and stored in
     * tempfilepath.
     */
    private String saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        String fname = "temp" + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        tempfilepath = file;
        return file.getAbsolutePath();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            addStickerView1();
        }
        if (requestCode == 86) {
            // The effect screen hands its bitmap back through filtercommom. That bitmap becomes
            // the new base, so later filters start from it.
            best_Glob.bitmap = filtercommom.getInstance().bitmap;
            display_image.setImageBitmap(best_Glob.bitmap);
        }
        if (requestCode == 21) {
            // Crop returns no data. The screen just shows whatever best_Glob.bitmap now holds.
            display_image.setImageBitmap(best_Glob.bitmap);
        }
        if (requestCode == 51) {
            display_image.setImageBitmap(best_Glob.bitmap);
        }
    }

    /**
     * Wraps the static Act_TextEffect.finalBitmapText in a new sticker view. Unlike
     * addStickerView, it is attached to main_frm before it is recorded in mViews and selected.
     */
    public void addStickerView1() {
        final best_StickerView textSticker = new best_StickerView(best_by_FilterActivity.this);
        textSticker.setBitmap(Act_TextEffect.finalBitmapText);
        textSticker.setOperationListener(new best_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes this particular text sticker, which the listener captured, from both
                // mViews and main_frm.
                mViews.remove(textSticker);
                main_frm.removeView(textSticker);
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                mCurrentVieww.setInEdit(false);
                mCurrentVieww = stickerView;
                mCurrentVieww.setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                // remove(int) returns the element it removed, so this one call moves the sticker
                // to the end of mViews.
                mViews.add(mViews.remove(position));
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main_frm.addView(textSticker, params);
        mViews.add(textSticker);
        setCurrentEditq(textSticker);
    }

    private void setCurrentEdit(best_StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Fills the grid with stikerlist2. A tap adds a sticker for that resource and selects it
     * through mCurrentView, not mCurrentVieww.
     */
    private void addStickerVew1() {
        setArraylistForSticker1();
        stickerAdaptr = new best_StickerAdapter(best_by_FilterActivity.this, stikerlist2);
        hl_stickerlist.setAdapter(stickerAdaptr);
        hl_stickerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final best_StickerView bestStickerView = new best_StickerView(best_by_FilterActivity.this);
                // stickerId keeps the resource of the last grid tap. The position indexes
                // stikerlist2, so position 0 is e_29.
                stickerId = stikerlist2.get(position);
                bestStickerView.setImageResource(stickerId);
                bestStickerView.setOperationListener(new best_StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mViews.remove(bestStickerView);
                        main_frm.removeView(bestStickerView);
                    }

                    @Override
                    public void onEdit(best_StickerView stickerView) {
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(best_StickerView stickerView) {
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        mViews.add(mViews.remove(position));
                    }
                });

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                main_frm.addView(bestStickerView, params);
                mViews.add(bestStickerView);
                setCurrentEdit(bestStickerView);
            }

            // Clears edit mode on the previous mCurrentView, if there is one, then makes the
            // tapped sticker current and turns its edit mode on.
            private void setCurrentEdit(best_StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }

        });

    }

    /**
     * Shared by the touch listener, the panel buttons and Save. It turns off edit mode only on
     * mCurrentVieww, which is set on the addStickerView and text paths, and does nothing when no
     * sticker has been selected yet.
     */
    OnTouch onTouch = new OnTouch() {
        @Override
        public void removeBorder() {
            if (mCurrentVieww != null)
                mCurrentVieww.setInEdit(false);
        }
    };

    private void setArraylistForSticker1() {
        // Twenty-nine ids in reverse order, from e_29 down to e_1, so grid position 28 is e_1.
        stikerlist2 = new ArrayList<>();

        stikerlist2.add(R.drawable.e_29);
        stikerlist2.add(R.drawable.e_28);
        stikerlist2.add(R.drawable.e_27);
        stikerlist2.add(R.drawable.e_26);
        stikerlist2.add(R.drawable.e_25);
        stikerlist2.add(R.drawable.e_24);
        stikerlist2.add(R.drawable.e_23);
        stikerlist2.add(R.drawable.e_22);
        stikerlist2.add(R.drawable.e_21);
        stikerlist2.add(R.drawable.e_20);
        stikerlist2.add(R.drawable.e_19);
        stikerlist2.add(R.drawable.e_18);
        stikerlist2.add(R.drawable.e_17);
        stikerlist2.add(R.drawable.e_16);
        stikerlist2.add(R.drawable.e_15);
        stikerlist2.add(R.drawable.e_14);
        stikerlist2.add(R.drawable.e_13);
        stikerlist2.add(R.drawable.e_12);
        stikerlist2.add(R.drawable.e_11);
        stikerlist2.add(R.drawable.e_10);
        stikerlist2.add(R.drawable.e_9);
        stikerlist2.add(R.drawable.e_8);
        stikerlist2.add(R.drawable.e_7);
        stikerlist2.add(R.drawable.e_6);
        stikerlist2.add(R.drawable.e_5);
        stikerlist2.add(R.drawable.e_4);
        stikerlist2.add(R.drawable.e_3);
        stikerlist2.add(R.drawable.e_2);
        stikerlist2.add(R.drawable.e_1);

    }

    /**
     * Waits 3 s and checks connectivity again before loading the ad. The dialog can be cancelled
     * by the user. Otherwise it closes on the offline branch, in onAdLoaded or in onError.
     */
    public void progress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Ad Loading...");
        // Cancellable, so a tap outside can close the dialog before the ad arrives.
        progressDialog.setCancelable(true);
        progressDialog.show();
        // After the 3000 ms delay the network is checked again, so a connection lost during the
        // wait closes the dialog rather than loading an ad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnline()) {
                    loadintestial();
                } else {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            }
        }, 3000);
    }

    private void loadintestial() {
        // Releases and replaces the instance made in onCreate. onDestroy releases whichever instance
        // is in the field at that point.
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error the wait dialog is closed and no ad is shown.
                progressDialog.cancel();
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded: hide the wait dialog and show it
                progressDialog.cancel();
                progressDialog.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the load config, so its callbacks fire for this load
        // only.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {

        // Releases whichever ad instance the field holds before the activity is torn down. The
        // null check guards against onCreate ending before the ad was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
