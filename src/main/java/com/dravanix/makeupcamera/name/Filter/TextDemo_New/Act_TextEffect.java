/*
 * Lets the user style one EditText and returns it as a cropped bitmap. Sliders, a font spinner and
 * many buttons feed onClick(), which dispatches on view id and usually applies size, alpha,
 * colour, pattern or gradient shaders, shadow, font and style to the whole view. Range-aware
 * actions first call fstCallMethod(), which records the selection via mainAddMethod() in one of
 * five lists chosen by the field's tag; setShaderonSelected() and setColoronSelected() rebuild
 * spans from those lists. Listeners share existingcolor, shadowcolor and the min/max bounds.
 * Saving draws FLText, crops transparent margins, stores the result in static finalBitmapText and
 * finishes with RESULT_OK.
 */
package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.dravanix.makeupcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Registers itself in bind() as the click listener of nearly every control. A new button therefore
 * needs both setOnClickListener(this) there and a matching case in onClick(). The back arrow, the
 * three sliders and the font spinner use their own listeners instead.
 */
public class Act_TextEffect extends AppCompatActivity implements View.OnClickListener {

    /**
     * Carries the finished image out of the activity. Only the save case in onClick() writes it,
     * with the cropped capture of FLText, just before finish(). Being static, it outlives this
     * instance and keeps the last capture until the next save. It holds null when the capture had
     * no visible pixel, so readers must check for null.
     */
    static public Bitmap finalBitmapText;

    /**
     * Container that the save case draws into the result bitmap. Anything it paints, not only the
     * text, ends up in the image; only fully transparent margins are trimmed away.
     */
    FrameLayout FLText;
    /**
     * The single text field that every control styles. Its view tag, compared against "text_tv" to
     * "text_tv4", picks which record list, font path and shader name the range methods use. Those
     * methods call getTag().equals(...) directly, so the tag has to be set before any range-aware
     * action runs.
     */
    EditText texteffect_tabtxt_demo;
    /**
     * Typefaces added by setFontListForGrid() in loadFont1 to loadFont18 order. The spinner
     * listener maps positions in the same order, so index n here and spinner position n name the
     * same face.
     */
    ArrayList<Typeface> fontList;
    /**
     * Feeds fontList to the spinner; it is built in bind() only after fontList has been filled.
     */
    private best_FontList_Adapter adapterFont;
    /**
     * sh clears the pattern, sh1 to sh36 each apply the drawable of the same name as a text
     * pattern, and gradiend_color applies a random gradient. All of them are routed to onClick().
     */
    ImageButton gradiend_color, shaderButton, sh1, sh2, sh3, sh4, sh5, sh6, sh7, sh8, sh9, sh10, sh11, sh12, sh13, sh14,
            sh15, sh16, sh17, sh18, sh19, sh20, sh21, sh22, sh23, sh24, sh25, sh26, sh27, sh28, sh29, sh30, sh31, sh32,
            sh33, sh34, sh35, sh36;
    /**
     * ivSave triggers the capture in onClick(); ivBack goes to onBackPressed().
     */
    ImageView ivSave, ivBack;
    /**
     * The three gravity buttons (ids g1, g2, g3) align the text; bold, italic and underline toggle
     * whole-view styles; sd_color opens the shadow colour picker.
     */
    Button gravityLeftButton, gravityCenterButton, gravityRightButton, bold, italic, underline, sd_color;
    /**
     * Selection markers: cv1 to cv10 mark the chosen colour swatch, shader1 to shader36 the chosen
     * pattern, and view1 to view4 the open tab. Each click case shows one marker of its group and
     * hides the rest.
     */
    View cv1, cv2, cv3, cv4, cv5, cv6, cv7, cv8, cv9, cv10, shader1, shader2, shader3, shader4, shader5, shader6, shader7,
            shader8, shader9, shader10, shader11, shader12, shader13, shader14, shader15, shader16, shader17, shader18,
            shader19, shader20, shader21, shader22, shader23, shader24, shader25, shader26, shader27, shader28, shader29,
            shader30, shader31, shader32, shader33, shader34, shader35, shader36, view1, view2, view3, view4;
    /**
     * Tab buttons. Each click shows its own indicator and toggles its own panel.
     */
    LinearLayout la_size, la_color, la_shader, la_shadow, shader_rel;
    /**
     * Option panels. top_option and opacity_rel open and close together under the size tab; each
     * of the others belongs to a single tab.
     */
    RelativeLayout top_option, shadow_rel, color_rel, opacity_rel;
    /**
     * Sliders for text alpha (0 is raised to 1), shadow strength, and text size (0 to 70).
     */
    SeekBar opacity_seek, shadow_seekbar, size_seek;
    Button strike;
    /**
     * linkSave holds the path savePhoto() returned through SaveThread. An empty string means the
     * write failed, and onPostExecute() tests for it before sharing.
     */
    public String linkSave = "", str;
    /**
     * Last gradient picked by the gradiend_color case and installed on the text paint.
     */
    private Shader shader;
    /**
     * Rebuilt on each gradient click with the text view's size at that moment, so each gradient is
     * sized to the current layout.
     */
    private best_GradientManager mBestGradientManager;
    /**
     * Width and height of the text field, read when a gradient is requested. Both are 0 if the
     * view has not been laid out yet.
     */
    private int mWidth;
    private int mHeight;
    /**
     * existingcolor starts as Color.WHITE and seeds the text colour picker until a colour is
     * chosen. The 255 opacity values are full alpha. textSize 30 matches
     * the size slider's start position.
     */
    int existingcolor = Color.WHITE, min, max, punchopcityprogress = 255, shadowcolor = Color.BLACK, textSize = 30, selectionStart, selectionEnd, textopacityprogress = 255;
    /**
     * While opacityflag is true, moving the opacity slider re-tints the text; it starts true and
     * the slider listener checks it on every user move.
     */
    boolean opacityflag = true, selectFocus = true;
    String quoteReceived = "";
    /**
     * One list of best_SelectedTextData per text tag: "text_tv" uses arrayfortv, "text_tv1" uses
     * arrayfortv1, and so on up to "text_tv4". mainAddMethod() appends a snapshot for each
     * distinct start/end range, and the span rebuilders read and update these lists.
     */
    ArrayList<best_SelectedTextData> arrayfortv = new ArrayList<>(), arrayfortv1 = new ArrayList<>(), arrayfortv2 = new ArrayList<>(), arrayfortv3 = new ArrayList<>(), arrayfortv4 = new ArrayList<>();
    /**
     * Pattern name per tag, in the same order as the lists. The literal string "null", not a null
     * reference, means no pattern, matching the equals("null") tests in the span rebuilders.
     */
    String shr1 = "null", shr2 = "null", shr3 = "null", shr4 = "null", shr5 = "null";
    /**
     * Asset path of the font per tag. An empty string makes span rebuilding fall back to the
     * view's current typeface instead of loading a font from assets.
     */
    String ft1 = "", ft2 = "", ft3 = "", ft4 = "", ft5 = "";
    /**
     * Each mode starts at the value that selects the whole-view branch in onClick(). Any other
     * value sends colour and pattern choices through the span-rebuilding methods, and causes
     * shadow changes to be skipped.
     */
    String modeClrSelection = "textclr", modefontselection = "textfont", modeformatselection = "textformat",
            modeshaderselection = "textshader", modeshadowselection = "textshadow";
    /**
     * Picks which of the three gradient kinds the gradient button produces.
     */
    private Random mRandom = new Random();
    /**
     * Shared by scanPhoto() and its callbacks. The callbacks reach the connection through this
     * field, so it must keep pointing at the same connection until that scan has completed.
     */
    MediaScannerConnection msConn;
    /**
     * Progress dialog that is opened in the SaveThread constructor and dismissed in
     * onPostExecute().
     */
    ProgressDialog savingProcessing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bind(), because findViewById() there can only find ids in this layout.
        setContentView(R.layout.best_activity_text_effect);
        /***
         * Below method is used for full screen activity
         */
        this.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Wires views, listeners, slider ranges and the font list. Every view field that bind()
        // fills stays null until this call.
        bind();
    }

    /**
     * Looks up every view and attaches the listeners. Order matters at two points. First, fontList
     * must be filled before the adapter is built from it. Second, each slider gets its start value
     * before its listener is attached, so those start values do not fire the listeners.
     */
    private void bind() {

        // Tab indicators, switched by the la_size, la_color, la_shadow and la_shader cases (view1,
        // view2, view3 and view4 respectively).
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);

        // Colour-swatch markers. The colour cases do not map them in order: c1 shows cv3, c5 shows
        // cv1 and c6 shows cv2.
        cv1 = findViewById(R.id.cv1);
        cv2 = findViewById(R.id.cv2);
        cv3 = findViewById(R.id.cv3);
        cv4 = findViewById(R.id.cv4);
        cv5 = findViewById(R.id.cv5);
        cv6 = findViewById(R.id.cv6);
        cv7 = findViewById(R.id.cv7);
        cv8 = findViewById(R.id.cv8);
        cv9 = findViewById(R.id.cv9);
        cv10 = findViewById(R.id.cv10);

        // Pattern markers; case shN shows shaderN and hides the other 35.
        shader1 = findViewById(R.id.shader1);
        shader2 = findViewById(R.id.shader2);
        shader3 = findViewById(R.id.shader3);
        shader4 = findViewById(R.id.shader4);
        shader5 = findViewById(R.id.shader5);
        shader6 = findViewById(R.id.shader6);
        shader7 = findViewById(R.id.shader7);
        shader8 = findViewById(R.id.shader8);
        shader9 = findViewById(R.id.shader9);
        shader10 = findViewById(R.id.shader10);
        shader11 = findViewById(R.id.shader11);
        shader12 = findViewById(R.id.shader12);
        shader13 = findViewById(R.id.shader13);
        shader14 = findViewById(R.id.shader14);
        shader15 = findViewById(R.id.shader15);
        shader16 = findViewById(R.id.shader16);
        shader17 = findViewById(R.id.shader17);
        shader18 = findViewById(R.id.shader18);
        shader19 = findViewById(R.id.shader19);
        shader20 = findViewById(R.id.shader20);
        shader21 = findViewById(R.id.shader21);
        shader22 = findViewById(R.id.shader22);
        shader23 = findViewById(R.id.shader23);
        shader24 = findViewById(R.id.shader24);
        shader25 = findViewById(R.id.shader25);
        shader26 = findViewById(R.id.shader26);
        shader27 = findViewById(R.id.shader27);
        shader28 = findViewById(R.id.shader28);
        shader29 = findViewById(R.id.shader29);
        shader30 = findViewById(R.id.shader30);
        shader31 = findViewById(R.id.shader31);
        shader32 = findViewById(R.id.shader32);
        shader33 = findViewById(R.id.shader33);
        shader34 = findViewById(R.id.shader34);
        shader35 = findViewById(R.id.shader35);
        shader36 = findViewById(R.id.shader36);

        // Target of every styling action in this class.
        texteffect_tabtxt_demo = findViewById(R.id.texteffect_tabtxt_demo);

        // g1, g2 and g3 set left, centre and right alignment in onClick().
        gravityLeftButton = findViewById(R.id.g1);
        gravityLeftButton.setOnClickListener(this);

        gravityCenterButton = findViewById(R.id.g2);
        gravityCenterButton.setOnClickListener(this);

        gravityRightButton = findViewById(R.id.g3);
        gravityRightButton.setOnClickListener(this);

        // Whole-view style toggles. Their onClick cases read the current typeface or paint flags
        // and flip one trait.
        bold = findViewById(R.id.bold);
        bold.setOnClickListener(this);

        italic = findViewById(R.id.italic);
        italic.setOnClickListener(this);

        underline = findViewById(R.id.underline);
        underline.setOnClickListener(this);

        strike = findViewById(R.id.strike);
        strike.setOnClickListener(this);

        opacity_seek = findViewById(R.id.opacity_seek);

        ivBack = findViewById(R.id.ivBack);

        // The back arrow behaves exactly like the system back key. No result is set, so the caller
        // gets the default canceled result, and finalBitmapText keeps whatever an earlier save
        // left in it.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Re-tints the whole text with the chosen alpha while keeping the red, green and blue of
        // existingcolor. Every colour change must therefore update existingcolor, or the slider
        // would bring back an old colour.
        opacity_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags count here. The colour cases and the colour picker call
                // setProgress(255) to reset the bar, and this check keeps those calls from
                // re-applying an alpha.
                if (fromUser) {
                    if (opacityflag) {
                        selectFocus = true;
                        // Alpha 0 is raised to 1, so the far end of the slider leaves the text at
                        // 1/255 opacity rather than fully transparent.
                        if (progress == 0) {
                            progress = 1;
                        }
                        textopacityprogress = progress;
                        // Example: with existingcolor 0xFFFF0000 and progress 128, the text
                        // becomes 0x80FF0000. A pattern or gradient shader already on the paint is
                        // left in place.
                        texteffect_tabtxt_demo.setTextColor(Color.argb(progress, Color.red(existingcolor), Color.green(existingcolor), Color.blue(existingcolor)));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Tab buttons for size and opacity, colour, pattern and shadow; each one toggles its panel
        // in onClick().
        la_size = findViewById(R.id.la_size);
        la_size.setOnClickListener(this);

        la_color = findViewById(R.id.la_color);
        la_color.setOnClickListener(this);

        la_shader = findViewById(R.id.la_shader);
        la_shader.setOnClickListener(this);

        la_shadow = findViewById(R.id.la_shadow);
        la_shadow.setOnClickListener(this);

        // Panels toggled by the tab cases. top_option opens and closes together with opacity_rel
        // under the size tab.
        top_option = findViewById(R.id.top_option);

        shadow_rel = findViewById(R.id.shadow_rel);

        color_rel = findViewById(R.id.color_rel);

        opacity_rel = findViewById(R.id.opacity_rel);

        shader_rel = findViewById(R.id.shader_rel);

        FLText = findViewById(R.id.FLText);

        // Must run before the adapter below is built, since the adapter receives fontList.
        setFontListForGrid();

        // The field is declared further down the class; Java lets bind() use it regardless of
        // declaration order.
        spinnerFont = findViewById(R.id.spinnerFont);

        adapterFont = new best_FontList_Adapter(this, fontList, "Font");

        // Gradient button; each click picks a new random gradient.
        gradiend_color = findViewById(R.id.gradiend_color);
        gradiend_color.setOnClickListener(this);

        spinnerFont.setAdapter(adapterFont);

        // Applies the chosen face to the whole view. It bypasses the range records, so it sets no
        // span and does not call fstCallMethod().
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position n loads loadFont(n+1), matching the order fontList was built in:
                // position 0 is loadFont1 and position 17 is loadFont18. A longer list would need
                // a new branch, because positions above 17 fail every test and change nothing.
                int pos = position;
                if (pos == 0) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont1(Act_TextEffect.this));

                } else if (pos == 1) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont2(Act_TextEffect.this));

                } else if (pos == 2) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont3(Act_TextEffect.this));

                } else if (pos == 3) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont4(Act_TextEffect.this));

                } else if (pos == 4) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont5(Act_TextEffect.this));

                } else if (pos == 5) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont6(Act_TextEffect.this));

                } else if (pos == 6) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont7(Act_TextEffect.this));

                } else if (pos == 7) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont8(Act_TextEffect.this));

                } else if (pos == 8) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont9(Act_TextEffect.this));

                } else if (pos == 9) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont10(Act_TextEffect.this));

                } else if (pos == 10) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont11(Act_TextEffect.this));

                } else if (pos == 11) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont12(Act_TextEffect.this));

                } else if (pos == 12) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont13(Act_TextEffect.this));

                } else if (pos == 13) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont14(Act_TextEffect.this));

                } else if (pos == 14) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont15(Act_TextEffect.this));

                } else if (pos == 15) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont16(Act_TextEffect.this));

                } else if (pos == 16) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont17(Act_TextEffect.this));

                } else if (pos == 17) {
                    texteffect_tabtxt_demo.setTypeface(best_FontFace.loadFont18(Act_TextEffect.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Clear-pattern button, handled by case R.id.sh.
        shaderButton = findViewById(R.id.sh);
        shaderButton.setOnClickListener(this);

        // Each of sh1 to sh36 maps, in its onClick case, to the drawable that has the same name.
        sh1 = findViewById(R.id.sh1);
        sh1.setOnClickListener(this);

        sh2 = findViewById(R.id.sh2);
        sh2.setOnClickListener(this);

        sh3 = findViewById(R.id.sh3);
        sh3.setOnClickListener(this);

        sh4 = findViewById(R.id.sh4);
        sh4.setOnClickListener(this);

        sh5 = findViewById(R.id.sh5);
        sh5.setOnClickListener(this);

        sh6 = findViewById(R.id.sh6);
        sh6.setOnClickListener(this);

        sh7 = findViewById(R.id.sh7);
        sh7.setOnClickListener(this);

        sh8 = findViewById(R.id.sh8);
        sh8.setOnClickListener(this);

        sh9 = findViewById(R.id.sh9);
        sh9.setOnClickListener(this);

        sh10 = findViewById(R.id.sh10);
        sh10.setOnClickListener(this);

        sh11 = findViewById(R.id.sh11);
        sh11.setOnClickListener(this);

        sh12 = findViewById(R.id.sh12);
        sh12.setOnClickListener(this);

        sh13 = findViewById(R.id.sh13);
        sh13.setOnClickListener(this);

        sh14 = findViewById(R.id.sh14);
        sh14.setOnClickListener(this);

        sh15 = findViewById(R.id.sh15);
        sh15.setOnClickListener(this);

        sh16 = findViewById(R.id.sh16);
        sh16.setOnClickListener(this);

        sh17 = findViewById(R.id.sh17);
        sh17.setOnClickListener(this);

        sh18 = findViewById(R.id.sh18);
        sh18.setOnClickListener(this);

        sh19 = findViewById(R.id.sh19);
        sh19.setOnClickListener(this);

        sh20 = findViewById(R.id.sh20);
        sh20.setOnClickListener(this);

        sh21 = findViewById(R.id.sh21);
        sh21.setOnClickListener(this);

        sh22 = findViewById(R.id.sh22);
        sh22.setOnClickListener(this);

        sh23 = findViewById(R.id.sh23);
        sh23.setOnClickListener(this);

        sh24 = findViewById(R.id.sh24);
        sh24.setOnClickListener(this);

        sh25 = findViewById(R.id.sh25);
        sh25.setOnClickListener(this);

        sh26 = findViewById(R.id.sh26);
        sh26.setOnClickListener(this);

        sh27 = findViewById(R.id.sh27);
        sh27.setOnClickListener(this);

        sh28 = findViewById(R.id.sh28);
        sh28.setOnClickListener(this);

        sh29 = findViewById(R.id.sh29);
        sh29.setOnClickListener(this);

        sh30 = findViewById(R.id.sh30);
        sh30.setOnClickListener(this);

        sh31 = findViewById(R.id.sh31);
        sh31.setOnClickListener(this);

        sh32 = findViewById(R.id.sh32);
        sh32.setOnClickListener(this);

        sh33 = findViewById(R.id.sh33);
        sh33.setOnClickListener(this);

        sh34 = findViewById(R.id.sh34);
        sh34.setOnClickListener(this);

        sh35 = findViewById(R.id.sh35);
        sh35.setOnClickListener(this);

        sh36 = findViewById(R.id.sh36);
        sh36.setOnClickListener(this);

        // Opens the shadow colour picker.
        sd_color = findViewById(R.id.sd_color);
        sd_color.setOnClickListener(this);

        sd_color.setOnClickListener(this);

        // Save button; see case R.id.ivSave for the capture and finish.
        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(this);

        // Shadow strength. The listener below halves the value and uses it for the shadow's radius
        // and offset.
        shadow_seekbar = findViewById(R.id.shadow_seekBar);

        // Set before the listener is attached, so this start value does not apply a shadow by
        // itself.
        shadow_seekbar.setProgress(1);

        // The listener paints the shadow with shadowcolor, which the sd_color picker keeps up to
        // date.
        shadow_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Integer division happens before the value is widened to float: progress 7 gives
                // 3.0 and progress 1 gives 0.0. A radius of 0 makes setShadowLayer remove the
                // shadow, so the first step of the bar shows none.
                float progressExpo = progress / 2;
                if (fromUser) {
                    selectFocus = true;
                    // Records the current selection range before the shadow changes, so the
                    // snapshot holds the shadow as it was before this move.
                    fstCallMethod();
                    // A transparent shadow would be invisible, so it is replaced with black before
                    // being applied.
                    if (shadowcolor == Color.TRANSPARENT) {
                        shadowcolor = Color.BLACK;
                    }
                    if (modeshadowselection.equals("textshadow")) {

                        // The same value serves as blur radius and as x and y offset in pixels, so
                        // the shadow grows down and to the right as the bar moves. For example,
                        // progress 9 gives radius 4 and a 4-pixel offset each way.
                        texteffect_tabtxt_demo.setShadowLayer(progressExpo, progressExpo, progressExpo, shadowcolor);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        size_seek = findViewById(R.id.size_seek);

        // Range 0 to 70. setTextSize(int) treats the value as sp, and progress 0 gives a text size
        // of 0.
        size_seek.setMax(70);

        // Set before the listener exists, so the view keeps its layout text size until the user
        // moves the bar.
        size_seek.setProgress(30);

        size_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the other two sliders, this one does not check fromUser, so any
                // setProgress() call on it would also resize the text.
                textSize = progress;
                texteffect_tabtxt_demo.setTextSize(textSize);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Spinner listing the faces in fontList; it is assigned in bind().
     */
    private Spinner spinnerFont;

    /**
     * Loads the eighteen faces with the application context, in the order the spinner listener
     * expects. Calling it again would give fontList a new list, while adapterFont keeps the list
     * it was built with.
     */
    private void setFontListForGrid() {

        fontList = new ArrayList<>();

        fontList.add(best_FontFace.loadFont1(getApplicationContext()));
        fontList.add(best_FontFace.loadFont2(getApplicationContext()));
        fontList.add(best_FontFace.loadFont3(getApplicationContext()));
        fontList.add(best_FontFace.loadFont4(getApplicationContext()));
        fontList.add(best_FontFace.loadFont5(getApplicationContext()));
        fontList.add(best_FontFace.loadFont6(getApplicationContext()));
        fontList.add(best_FontFace.loadFont7(getApplicationContext()));
        fontList.add(best_FontFace.loadFont8(getApplicationContext()));
        fontList.add(best_FontFace.loadFont9(getApplicationContext()));
        fontList.add(best_FontFace.loadFont10(getApplicationContext()));
        fontList.add(best_FontFace.loadFont11(getApplicationContext()));
        fontList.add(best_FontFace.loadFont12(getApplicationContext()));
        fontList.add(best_FontFace.loadFont13(getApplicationContext()));
        fontList.add(best_FontFace.loadFont14(getApplicationContext()));
        fontList.add(best_FontFace.loadFont15(getApplicationContext()));
        fontList.add(best_FontFace.loadFont16(getApplicationContext()));
        fontList.add(best_FontFace.loadFont17(getApplicationContext()));
        fontList.add(best_FontFace.loadFont18(getApplicationContext()));

    }

    /**
     * Single dispatcher for every button that registered this activity. Range-aware cases first
     * call fstCallMethod(), so the current selection is recorded before the view's style changes.
     * They then choose the whole-view branch or the span branch from the matching mode string.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The alignment cases change gravity for the whole field and make no range record.
            case R.id.g3:

                selectFocus = true;
                texteffect_tabtxt_demo.setGravity(Gravity.RIGHT);
                break;

            case R.id.g2:

                selectFocus = true;
                texteffect_tabtxt_demo.setGravity(Gravity.CENTER_HORIZONTAL);
                break;

            case R.id.g1:

                selectFocus = true;
                texteffect_tabtxt_demo.setGravity(Gravity.LEFT);
                break;

            // Bold toggles on the typeface style bits. BOLD goes to NORMAL, and BOLD_ITALIC also
            // goes to NORMAL, so italic is dropped as well. Any other style gets the BOLD bit
            // added: ITALIC 2 | BOLD 1 = BOLD_ITALIC 3.
            case R.id.bold:
                if (texteffect_tabtxt_demo.getTypeface().getStyle() == Typeface.BOLD) {

                    // Typeface.create(face, NORMAL) asks for the regular member of the face's
                    // family. Passing NORMAL to setTypeface then clears any faked bold or text
                    // skew on the paint.
                    texteffect_tabtxt_demo.setTypeface(Typeface.create(texteffect_tabtxt_demo.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);

                } else if (texteffect_tabtxt_demo.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {

                    texteffect_tabtxt_demo.setTypeface(Typeface.create(texteffect_tabtxt_demo.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else {
                    // setTypeface(face, style) derives the styled member, and fakes bold or skew
                    // for any trait the face does not provide.
                    texteffect_tabtxt_demo.setTypeface(texteffect_tabtxt_demo.getTypeface(), texteffect_tabtxt_demo.getTypeface().getStyle() | Typeface.BOLD);
                }

                // Forces a redraw and a new measurement, because switching to bold can change the
                // width of the text.
                texteffect_tabtxt_demo.invalidate();
                texteffect_tabtxt_demo.requestLayout();
                break;
            // Italic mirrors bold: ITALIC and BOLD_ITALIC both go to NORMAL, and anything else
            // gets the ITALIC bit added (BOLD 1 | ITALIC 2 = BOLD_ITALIC 3). Unlike bold, no
            // invalidate or requestLayout follows.
            case R.id.italic:

                if (texteffect_tabtxt_demo.getTypeface().getStyle() == Typeface.ITALIC) {

                    texteffect_tabtxt_demo.setTypeface(Typeface.create(texteffect_tabtxt_demo.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else {

                    if (texteffect_tabtxt_demo.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {

                        texteffect_tabtxt_demo.setTypeface(Typeface.create(texteffect_tabtxt_demo.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    } else {
                        texteffect_tabtxt_demo.setTypeface(texteffect_tabtxt_demo.getTypeface(), texteffect_tabtxt_demo.getTypeface().getStyle() | Typeface.ITALIC);
                    }
                }

                break;
            case R.id.underline:

                // Underline and strike-through are paint flags on the whole view. The mask
                // isolates a single bit, so other paint flags survive the toggle.
                if ((this.texteffect_tabtxt_demo.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG) {
                    // Clears only the underline bit.
                    texteffect_tabtxt_demo.setPaintFlags(texteffect_tabtxt_demo.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                } else {
                    texteffect_tabtxt_demo.setPaintFlags(texteffect_tabtxt_demo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }

                break;
            case R.id.strike:


                // Same single-bit toggle as underline, applied to STRIKE_THRU_TEXT_FLAG.
                if ((this.texteffect_tabtxt_demo.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG) {
                    texteffect_tabtxt_demo.setPaintFlags(texteffect_tabtxt_demo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    texteffect_tabtxt_demo.setPaintFlags(texteffect_tabtxt_demo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;

            // All colour swatch cases follow one pattern. Show this swatch's marker, record the
            // selection, and reset the opacity bar to full. Then either colour the whole view or
            // rewrite the range records. c1 is marked by cv3, not cv1.
            case R.id.c1:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.VISIBLE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                // The snapshot is taken while the old colour is still on the view, so the record
                // keeps the colour the range had before this click.
                fstCallMethod();
                // A programmatic call, so the opacity listener ignores it. The new colour below is
                // applied at full alpha instead.
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    // A shader on the paint replaces the paint colour when drawing, so any pattern
                    // or gradient is removed before the colour is set.
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(Color.RED);
                    // Remembered so the opacity bar re-tints from this colour.
                    existingcolor = Color.RED;
                } else {
                    // Span path: first write "null" as the pattern name on every record, then set
                    // this colour on the records of the current tag.
                    setShaderonSelected("null");
                    setColoronSelected(Color.RED);
                    existingcolor = Color.RED;
                }
                break;

            // c2: marker cv4, colour green; otherwise the same steps as c1.
            case R.id.c2:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.VISIBLE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(Color.GREEN);
                    existingcolor = Color.GREEN;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(Color.GREEN);
                    existingcolor = Color.GREEN;
                }

                break;

            // c3: marker cv5, colour blue; otherwise the same steps as c1.
            case R.id.c3:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.VISIBLE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(Color.BLUE);
                    existingcolor = Color.BLUE;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(Color.BLUE);
                    existingcolor = Color.BLUE;
                }

                break;

            // c4: marker cv6, colour yellow; otherwise the same steps as c1.
            case R.id.c4:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.VISIBLE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(Color.YELLOW);
                    existingcolor = Color.YELLOW;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(Color.YELLOW);
                    existingcolor = Color.YELLOW;
                }

                break;

            // c5: marker cv1, colour white. White is also the starting value of existingcolor.
            case R.id.c5:

                cv1.setVisibility(View.VISIBLE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(Color.WHITE);
                    existingcolor = Color.WHITE;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(Color.WHITE);
                    existingcolor = Color.WHITE;
                }

                break;

            // c6: marker cv2, colour black; otherwise the same steps as c1.
            case R.id.c6:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.VISIBLE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(Color.BLACK);
                    existingcolor = Color.BLACK;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(Color.BLACK);
                    existingcolor = Color.BLACK;
                }

                break;

            // c11: marker cv7. The colour is a fixed ARGB constant that appears four times in this
            // case, so change all four together.
            case R.id.c11:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.VISIBLE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);

                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(0xffe6046e);
                    existingcolor = 0xffe6046e;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(0xffe6046e);
                    existingcolor = 0xffe6046e;
                }

                break;

            // c12: marker cv8. It uses a fixed ARGB constant written in both branches; keep the
            // copies equal.
            case R.id.c12:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.VISIBLE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(0xfffc9822);
                    existingcolor = 0xfffc9822;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(0xfffc9822);
                    existingcolor = 0xfffc9822;
                }

                break;

            // c13: marker cv9. It uses a fixed ARGB constant written in both branches; keep the
            // copies equal.
            case R.id.c13:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.VISIBLE);
                cv10.setVisibility(View.GONE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(0xffae1b98);
                    existingcolor = 0xffae1b98;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(0xffae1b98);
                    existingcolor = 0xffae1b98;
                }

                break;

            // c14: marker cv10. It uses a fixed ARGB constant written in both branches; keep the
            // copies equal.
            case R.id.c14:

                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv5.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                cv7.setVisibility(View.GONE);
                cv8.setVisibility(View.GONE);
                cv9.setVisibility(View.GONE);
                cv10.setVisibility(View.VISIBLE);

                selectFocus = true;
                fstCallMethod();
                opacity_seek.setProgress(255);
                if (modeClrSelection.equals("textclr")) {
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.postInvalidate();
                    texteffect_tabtxt_demo.requestLayout();
                    texteffect_tabtxt_demo.setTextColor(0xff083975);
                    existingcolor = 0xff083975;
                } else {
                    setShaderonSelected("null");
                    setColoronSelected(0xff083975);
                    existingcolor = 0xff083975;
                }

                break;

            // Size tab. It shows its indicator and hides the colour, pattern and shadow panels.
            // Then top_option toggles and opacity_rel follows it, so a second tap closes both.
            case R.id.la_size:

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                color_rel.setVisibility(View.GONE);
                opacity_rel.setVisibility(View.VISIBLE);
                shader_rel.setVisibility(View.GONE);
                shadow_rel.setVisibility(View.GONE);

                // This test runs after opacity_rel was forced visible above, so the final
                // visibility of opacity_rel is decided only here.
                if (top_option.getVisibility() == View.VISIBLE) {
                    top_option.setVisibility(View.GONE);
                    opacity_rel.setVisibility(View.GONE);
                } else {
                    top_option.setVisibility(View.VISIBLE);
                    opacity_rel.setVisibility(View.VISIBLE);
                }
                break;

            // The other three tabs toggle only their own panel, after hiding every other panel and
            // the size controls. As a result, at most one panel group is open after any tab click.
            case R.id.la_color:

                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                top_option.setVisibility(View.GONE);
                opacity_rel.setVisibility(View.GONE);
                shader_rel.setVisibility(View.GONE);
                shadow_rel.setVisibility(View.GONE);

                if (color_rel.getVisibility() == View.VISIBLE) {
                    color_rel.setVisibility(View.GONE);
                } else {
                    color_rel.setVisibility(View.VISIBLE);
                }
                break;

            // Pattern tab, with indicator view4; same hide-then-toggle steps as the colour tab.
            case R.id.la_shader:

                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);

                opacity_rel.setVisibility(View.GONE);
                top_option.setVisibility(View.GONE);
                color_rel.setVisibility(View.GONE);
                shadow_rel.setVisibility(View.GONE);

                if (shader_rel.getVisibility() == View.VISIBLE) {
                    shader_rel.setVisibility(View.GONE);
                } else {
                    shader_rel.setVisibility(View.VISIBLE);
                }
                break;

            // Shadow tab, with indicator view3; same hide-then-toggle steps as the colour tab.
            case R.id.la_shadow:

                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                opacity_rel.setVisibility(View.GONE);
                top_option.setVisibility(View.GONE);
                color_rel.setVisibility(View.GONE);
                shader_rel.setVisibility(View.GONE);

                if (shadow_rel.getVisibility() == View.VISIBLE) {
                    shadow_rel.setVisibility(View.GONE);
                } else {
                    shadow_rel.setVisibility(View.VISIBLE);
                }

                break;

            // Removes any pattern or gradient. In whole-view mode it sets a null shader, so the
            // plain text colour shows again. In span mode it writes "null" as the pattern name of
            // every record.
            case R.id.sh:

                selectFocus = true;
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    // Uses the same software-layer step as the pattern cases, even though the
                    // shader is being removed.
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(null);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("null");
                }

                break;

            // Every pattern case does the same steps. It shows its own marker and hides the other
            // 35, then decodes the drawable of the same name. It then either paints the whole text
            // with that pattern or stores the name on the range records.
            case R.id.sh1:

                shader1.setVisibility(View.VISIBLE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);

                selectFocus = true;
                // All cases share one switch block, so this local Shader named sh1 hides the
                // ImageButton field sh1 until the switch ends; write this.sh1 there to reach the
                // button. MIRROR tiling on both axes fills text larger than the image by
                // reflecting it. The bitmap is decoded again on every click.
                Shader sh1 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh1), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                // Called after decoding but before the paint changes, so the recorded range keeps
                // the look it had before this pattern.
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    // Every shader branch in this class pairs a software layer with setShader on
                    // the view's paint; keep the two together when editing.
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // Changing the paint object directly does not redraw the view, hence the
                    // invalidate and requestLayout that follow.
                    texteffect_tabtxt_demo.getPaint().setShader(sh1);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    // Span mode passes the drawable's name, which setShaderonSelected() resolves
                    // with getIdentifier. The string must therefore match the resource name
                    // exactly.
                    setShaderonSelected("sh1");
                }

                break;

            case R.id.sh2:

                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.VISIBLE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh2: marker shader2 and drawable sh2; the local sh2 hides the button
                // field of that name until the switch ends.
                Shader sh2 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh2), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh2);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh2");
                }
                break;

            case R.id.sh3:

                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.VISIBLE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh3: marker shader3 and drawable sh3; the local sh3 hides the button
                // field of that name until the switch ends.
                Shader sh3 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh3), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh3);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh3");
                }

                break;

            case R.id.sh4:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.VISIBLE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh4: marker shader4 and drawable sh4; the local sh4 hides the button
                // field of that name until the switch ends.
                Shader sh4 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh4), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh4);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh4");
                }
                break;

            case R.id.sh5:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.VISIBLE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh5: marker shader5 and drawable sh5; the local sh5 hides the button
                // field of that name until the switch ends.
                Shader sh5 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh5), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh5);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh5");
                }
                break;

            case R.id.sh6:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.VISIBLE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh6: marker shader6 and drawable sh6; the local sh6 hides the button
                // field of that name until the switch ends.
                Shader sh6 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh6), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh6);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh6");
                }
                break;

            case R.id.sh7:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.VISIBLE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh7: marker shader7 and drawable sh7; the local sh7 hides the button
                // field of that name until the switch ends.
                Shader sh7 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh7), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh7);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh7");
                }
                break;

            case R.id.sh8:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.VISIBLE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh8: marker shader8 and drawable sh8; the local sh8 hides the button
                // field of that name until the switch ends.
                Shader sh8 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh8), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh8);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh8");

                }
                break;

            case R.id.sh9:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.VISIBLE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh9: marker shader9 and drawable sh9; the local sh9 hides the button
                // field of that name until the switch ends.
                Shader sh9 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh9), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh9);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh9");
                }
                break;

            case R.id.sh10:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.VISIBLE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh10: marker shader10 and drawable sh10; the local sh10 hides the button
                // field of that name until the switch ends.
                Shader sh10 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh10), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh10);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh10");
                }
                break;

            case R.id.sh11:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.VISIBLE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh11: marker shader11 and drawable sh11; the local sh11 hides the button
                // field of that name until the switch ends.
                Shader sh11 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh11), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh11);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh11");
                }
                break;

            case R.id.sh12:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.VISIBLE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh12: marker shader12 and drawable sh12; the local sh12 hides the button
                // field of that name until the switch ends.
                Shader sh12 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh12), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh12);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh12");
                }
                break;

            case R.id.sh13:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.VISIBLE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh13: marker shader13 and drawable sh13; the local sh13 hides the button
                // field of that name until the switch ends.
                Shader sh13 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh13), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh13);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh13");
                }
                break;

            case R.id.sh14:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.VISIBLE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh14: marker shader14 and drawable sh14; the local sh14 hides the button
                // field of that name until the switch ends.
                Shader sh14 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh14), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh14);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh14");
                }
                break;

            case R.id.sh15:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.VISIBLE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh15: marker shader15 and drawable sh15; the local sh15 hides the button
                // field of that name until the switch ends.
                Shader sh15 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh15), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh15);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh15");
                }
                break;

            case R.id.sh16:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.VISIBLE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh16: marker shader16 and drawable sh16; the local sh16 hides the button
                // field of that name until the switch ends.
                Shader sh16 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh16), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh16);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh16");
                }
                break;

            case R.id.sh17:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.VISIBLE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh17: marker shader17 and drawable sh17; the local sh17 hides the button
                // field of that name until the switch ends.
                Shader sh17 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh17), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh17);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh17");
                }
                break;

            case R.id.sh18:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.VISIBLE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh18: marker shader18 and drawable sh18; the local sh18 hides the button
                // field of that name until the switch ends.
                Shader sh18 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh18), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh18);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh18");
                }
                break;

            case R.id.sh19:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.VISIBLE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh19: marker shader19 and drawable sh19; the local sh19 hides the button
                // field of that name until the switch ends.
                Shader sh19 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh19), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh19);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh19");
                }
                break;

            case R.id.sh20:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.VISIBLE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh20: marker shader20 and drawable sh20; the local sh20 hides the button
                // field of that name until the switch ends.
                Shader sh20 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh20), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh20);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh20");
                }
                break;

            case R.id.sh21:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.VISIBLE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh21: marker shader21 and drawable sh21; the local sh21 hides the button
                // field of that name until the switch ends.
                Shader sh21 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh21), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh21);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh21");
                }
                break;

            case R.id.sh22:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.VISIBLE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh22: marker shader22 and drawable sh22; the local sh22 hides the button
                // field of that name until the switch ends.
                Shader sh22 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh22), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh22);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh22");
                }
                break;

            case R.id.sh23:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.VISIBLE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh23: marker shader23 and drawable sh23; the local sh23 hides the button
                // field of that name until the switch ends.
                Shader sh23 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh23), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh23);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh23");
                }
                break;

            case R.id.sh24:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.VISIBLE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh24: marker shader24 and drawable sh24; the local sh24 hides the button
                // field of that name until the switch ends.
                Shader sh24 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh24), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh24);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh24");
                }
                break;

            case R.id.sh25:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.VISIBLE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh25: marker shader25 and drawable sh25; the local sh25 hides the button
                // field of that name until the switch ends.
                Shader sh25 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh25), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh25);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh25");
                }
                break;

            case R.id.sh26:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.VISIBLE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh26: marker shader26 and drawable sh26; the local sh26 hides the button
                // field of that name until the switch ends.
                Shader sh26 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh26), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh26);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh26");
                }
                break;

            case R.id.sh27:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.VISIBLE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh27: marker shader27 and drawable sh27; the local sh27 hides the button
                // field of that name until the switch ends.
                Shader sh27 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh27), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh27);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh27");
                }
                break;

            case R.id.sh28:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.VISIBLE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh28: marker shader28 and drawable sh28; the local sh28 hides the button
                // field of that name until the switch ends.
                Shader sh28 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh28), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh28);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh28");
                }
                break;

            case R.id.sh29:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.VISIBLE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh29: marker shader29 and drawable sh29; the local sh29 hides the button
                // field of that name until the switch ends.
                Shader sh29 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh29), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh29);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh29");
                }
                break;

            case R.id.sh30:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.VISIBLE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh30: marker shader30 and drawable sh30; the local sh30 hides the button
                // field of that name until the switch ends.
                Shader sh30 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh30), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh30);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh30");
                }
                break;

            case R.id.sh31:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.VISIBLE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh31: marker shader31 and drawable sh31; the local sh31 hides the button
                // field of that name until the switch ends.
                Shader sh31 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh31), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh31);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh31");
                }
                break;

            case R.id.sh32:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.VISIBLE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh32: marker shader32 and drawable sh32; the local sh32 hides the button
                // field of that name until the switch ends.
                Shader sh32 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh32), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh32);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh32");
                }
                break;

            case R.id.sh33:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.VISIBLE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh33: marker shader33 and drawable sh33; the local sh33 hides the button
                // field of that name until the switch ends.
                Shader sh33 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh33), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh33);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh33");
                }
                break;

            case R.id.sh34:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.VISIBLE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh34: marker shader34 and drawable sh34; the local sh34 hides the button
                // field of that name until the switch ends.
                Shader sh34 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh34), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh34);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh34");
                }
                break;

            case R.id.sh35:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.VISIBLE);
                shader36.setVisibility(View.GONE);
                selectFocus = true;
                // Pattern sh35: marker shader35 and drawable sh35; the local sh35 hides the button
                // field of that name until the switch ends.
                Shader sh35 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh35), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh35);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh35");
                }
                break;

            case R.id.sh36:
                shader1.setVisibility(View.GONE);
                shader2.setVisibility(View.GONE);
                shader3.setVisibility(View.GONE);
                shader4.setVisibility(View.GONE);
                shader5.setVisibility(View.GONE);
                shader6.setVisibility(View.GONE);
                shader7.setVisibility(View.GONE);
                shader8.setVisibility(View.GONE);
                shader9.setVisibility(View.GONE);
                shader10.setVisibility(View.GONE);
                shader11.setVisibility(View.GONE);
                shader12.setVisibility(View.GONE);
                shader13.setVisibility(View.GONE);
                shader14.setVisibility(View.GONE);
                shader15.setVisibility(View.GONE);
                shader16.setVisibility(View.GONE);
                shader17.setVisibility(View.GONE);
                shader18.setVisibility(View.GONE);
                shader19.setVisibility(View.GONE);
                shader20.setVisibility(View.GONE);
                shader21.setVisibility(View.GONE);
                shader22.setVisibility(View.GONE);
                shader23.setVisibility(View.GONE);
                shader24.setVisibility(View.GONE);
                shader25.setVisibility(View.GONE);
                shader26.setVisibility(View.GONE);
                shader27.setVisibility(View.GONE);
                shader28.setVisibility(View.GONE);
                shader29.setVisibility(View.GONE);
                shader30.setVisibility(View.GONE);
                shader31.setVisibility(View.GONE);
                shader32.setVisibility(View.GONE);
                shader33.setVisibility(View.GONE);
                shader34.setVisibility(View.GONE);
                shader35.setVisibility(View.GONE);
                shader36.setVisibility(View.VISIBLE);
                selectFocus = true;
                // Pattern sh36, the last one: marker shader36 and drawable sh36; the local sh36
                // hides the button field of that name until the switch ends.
                Shader sh36 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh36), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fstCallMethod();
                if (modeshaderselection.equals("textshader")) {
                    texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    texteffect_tabtxt_demo.getPaint().setShader(sh36);
                    texteffect_tabtxt_demo.invalidate();
                    texteffect_tabtxt_demo.requestLayout();
                } else {
                    setShaderonSelected("sh36");
                }
                break;

            // Shadow colour picker. In whole-view mode the dialog is seeded from the view's own
            // shadow colour, so it opens on what is drawn now. Otherwise it opens on the
            // remembered shadowcolor.
            case R.id.sd_color:

                selectFocus = true;
                if (modeshadowselection.equals("textshadow")) {
                    shadowcolor = texteffect_tabtxt_demo.getShadowColor();
                }
                // The dialog works asynchronously: onOk runs later, after this case has returned.
                // It therefore reads the view's shadow radius and offsets as they are at that
                // moment.
                AmbilWarnaDialog shadowColorDialog = new AmbilWarnaDialog(this, shadowcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int colour) {
                        // Records the selection before the shadow colour changes, in the same way
                        // the shadow slider does.
                        fstCallMethod();
                        if (modeshadowselection.equals("textshadow")) {
                            // Keeps the radius and offsets and replaces only the colour. If the
                            // radius is 0, the shadow stays removed until the slider is moved.
                            texteffect_tabtxt_demo.setShadowLayer(texteffect_tabtxt_demo.getShadowRadius(), texteffect_tabtxt_demo.getShadowDx(), texteffect_tabtxt_demo.getShadowDy(), colour);
                            // Stored so the shadow slider reuses this colour.
                            shadowcolor = colour;
                        }
                    }
                });
                shadowColorDialog.show();
                break;
            // Custom colour. In whole-view mode the picker is seeded with the current text colour.
            // In span mode it is seeded with the colour of the first record in the current tag's
            // list.
            case R.id.colorpicker:
                selectFocus = true;
                fstCallMethod();
                if (modeClrSelection.equals("textclr")) {
                    // getCurrentTextColor() includes the alpha set by the opacity bar, so the
                    // picker opens on a partly transparent colour if opacity was lowered.
                    existingcolor = texteffect_tabtxt_demo.getCurrentTextColor();
                } else {
                    // The list is chosen by tag, and the colour of its first record stands for the
                    // whole list.
                    ArrayList<best_SelectedTextData> arrdata = null;
                    if (texteffect_tabtxt_demo.getTag().equals("text_tv")) {
                        arrdata = arrayfortv;
                    } else if (texteffect_tabtxt_demo.getTag().equals("text_tv1")) {
                        arrdata = arrayfortv1;
                    } else if (texteffect_tabtxt_demo.getTag().equals("text_tv2")) {
                        arrdata = arrayfortv2;
                    } else if (texteffect_tabtxt_demo.getTag().equals("text_tv3")) {
                        arrdata = arrayfortv3;
                    } else if (texteffect_tabtxt_demo.getTag().equals("text_tv4")) {
                        arrdata = arrayfortv4;
                    }

                    // With an empty list, existingcolor stays the seed.
                    if (arrdata.size() > 0) {
                        existingcolor = arrdata.get(0).getText_color();
                    }
                }
                AmbilWarnaDialog textColorDialog = new AmbilWarnaDialog(this, existingcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // Same two branches as the swatch cases, using the picked colour.
                        if (modeClrSelection.equals("textclr")) {
                            texteffect_tabtxt_demo.postInvalidate();
                            texteffect_tabtxt_demo.requestLayout();
                            texteffect_tabtxt_demo.setTextColor(color);
                            existingcolor = color;
                        } else {
                            setShaderonSelected("null");
                            setColoronSelected(color);
                            existingcolor = color;
                        }
                        // Resets the bar without firing the opacity listener; the picked colour
                        // keeps whatever alpha the dialog returned.
                        opacity_seek.setProgress(255);
                    }
                });
                textColorDialog.show();

                break;

            // Save. Empty text is rejected with an inline error. Otherwise FLText is captured into
            // finalBitmapText and the activity finishes with RESULT_OK.
            case R.id.ivSave:
                // Focus and the IME composing spans are cleared first, so the field is drawn as a
                // finished, unfocused edit.
                texteffect_tabtxt_demo.clearFocus();
                texteffect_tabtxt_demo.clearComposingText();
                // An empty field only shows an error; the activity stays open and no result is
                // set.
                if (texteffect_tabtxt_demo.getText().toString().isEmpty()) {
                    texteffect_tabtxt_demo.setError("Please Enter Text");
                } else {
                    // Runs on the UI thread and reads every pixel of the capture, so its cost
                    // grows with the size of FLText.
                    finalBitmapText=getbitmap(FLText);

                    // The result carries no Intent data; the caller reads finalBitmapText instead.
                    setResult(RESULT_OK);
                    finish();

                }
                break;

            // Random gradient over the whole text. It records no selection and does not consult
            // modeshaderselection.
            case R.id.gradiend_color:
                // The size is read at click time. Before the first layout both values are 0, and
                // that zero size is what best_GradientManager receives.
                mWidth = texteffect_tabtxt_demo.getWidth();
                mHeight = texteffect_tabtxt_demo.getHeight();
                mBestGradientManager = new best_GradientManager(this, new Point(mWidth, mHeight));

                // nextInt(3) returns 0, 1 or 2, so each gradient kind has an equal chance.
                int rand = mRandom.nextInt(3);

                if (rand == 0) {
                    shader = mBestGradientManager.getRandomLinearGradient();
                } else if (rand == 1) {
                    shader = mBestGradientManager.getRandomRadialGradient();
                } else  {
                    shader = mBestGradientManager.getRandomSweepGradient();
                }
                // Same software-layer plus setShader pairing as the pattern cases.
                texteffect_tabtxt_demo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                texteffect_tabtxt_demo.getPaint().setShader(shader);
                break;

            // Clicks from views without a case are ignored.
            default:
                break;
        }

    }

    /**
     * Writes the bitmap as PNG to one fixed file in external storage, replacing it on each call.
     * On success it returns the file path. It returns an empty string if the file can't be opened,
     * or if compressing or writing fails.
     */
    public String savePhoto(Bitmap bmp) {

        // File(dir, child) turns the leading slash of the child into a relative name, so the path
        // is the external storage root plus this file name.
        File imageFile = new File(Environment.getExternalStorageDirectory(), "/temporary_new_cut_out_text_tai.png");
        FileOutputStream fos = null;
        try {
            // If opening the file fails, control lands in the outer catch, which returns an empty
            // string without printing a trace.
            fos = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so the quality argument 100 has no effect. The alpha channel is
                // kept, which preserves a transparent background.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // The scan starts before the path is returned and finishes later on its own
                // callbacks.
                scanPhoto(imageFile.toString());
                return imageFile.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Connects to the media scanner and scans one file. The connection fixes the order of steps:
     * scanFile only after onMediaScannerConnected, and disconnect only after onScanCompleted.
     */
    public void scanPhoto(final String imageFileName) {
        msConn = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // The MIME type is null, so the scanner infers the type from the file.
                msConn.scanFile(imageFileName, null);
                Log.i("msClient obj", "connection established");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                // Disconnects once the single file is done, so each call of scanPhoto() opens and
                // closes its own connection.
                msConn.disconnect();
                Log.i("msClient obj", "scan completed");
            }
        });
        // Nothing is scanned until connect() succeeds and the connected callback runs.
        msConn.connect();
    }

    /**
     * Decides whether a selection-range record is needed. It takes the whole text as the range,
     * narrows it to the selection when the field has focus, and calls mainAddMethod() only if the
     * range differs from the whole text. Example with "Hello" (length 5): unfocused gives 0..5, so
     * nothing is recorded; a focused selection of 1..3 calls mainAddMethod(); a focused cursor at
     * 2 gives 2..2, which also calls it, but mainAddMethod() then records nothing.
     */
    public void fstCallMethod() {
        min = 0;
        max = texteffect_tabtxt_demo.getText().length();
        // Hides the cursor for every action that calls this method.
        texteffect_tabtxt_demo.setCursorVisible(false);

        if (texteffect_tabtxt_demo.isFocused()) {
            final int selStart = texteffect_tabtxt_demo.getSelectionStart();
            final int selEnd = texteffect_tabtxt_demo.getSelectionEnd();

            // min and max put the two ends in order, since a selection dragged backwards has its
            // start after its end. Math.max(0, ...) turns a -1 reported for a missing selection
            // into 0.
            min = Math.max(0, Math.min(selStart, selEnd));
            max = Math.max(0, Math.max(selStart, selEnd));
        }

        // length() here and getText().length() above give the same character count.
        if (min != 0 || max != texteffect_tabtxt_demo.length()) {
            mainAddMethod();
        }
    }

    /**
     * Appends a snapshot of the view's current look for the selected range to the list of the
     * field's tag, then hides the soft keyboard. Nothing is added when the field is unfocused or
     * the selection is empty. Nothing is added either when the list already holds a record with
     * exactly the same start and end; the older record is then kept unchanged.
     */
    private void mainAddMethod() {

        // Recomputed rather than taken from fstCallMethod(), so the method gives the same result
        // when called on its own.
        min = 0;
        max = texteffect_tabtxt_demo.getText().length();
        if (texteffect_tabtxt_demo.isFocused()) {
            // The raw ends are kept in fields in the order the user dragged, unlike min and max.
            selectionStart = texteffect_tabtxt_demo.getSelectionStart();
            selectionEnd = texteffect_tabtxt_demo.getSelectionEnd();

            final int selStart = texteffect_tabtxt_demo.getSelectionStart();
            final int selEnd = texteffect_tabtxt_demo.getSelectionEnd();

            min = Math.max(0, Math.min(selStart, selEnd));
            max = Math.max(0, Math.max(selStart, selEnd));

            if (min != max) {
                best_SelectedTextData data = new best_SelectedTextData();
                data.setStart(min);
                data.setEnd(max);
                // Converts pixels to density-independent units; the span rebuilders multiply back.
                // 90 px at density 3.0 stores 30 and is restored as 90. The int cast drops the
                // fraction, so 91 px also stores 30.
                int textSize = (int) ((texteffect_tabtxt_demo.getTextSize()) / getResources().getDisplayMetrics().density);
                data.setText_size(textSize);
                // Includes any alpha set by the opacity bar.
                data.setText_color(texteffect_tabtxt_demo.getCurrentTextColor());
                String selectedttf = "";

                // The tag decides which per-field font path goes into the record. A tag outside
                // the five values leaves the path empty, but such a record is then added to no
                // list.
                if (texteffect_tabtxt_demo.getTag().equals("text_tv")) {
                    selectedttf = ft1;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv1")) {
                    selectedttf = ft2;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv2")) {
                    selectedttf = ft3;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv3")) {
                    selectedttf = ft4;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv4")) {
                    selectedttf = ft5;
                }

                // The pattern name is chosen by the same tag rule.
                String selectedShader = "";

                if (texteffect_tabtxt_demo.getTag().equals("text_tv")) {
                    selectedShader = shr1;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv1")) {
                    selectedShader = shr2;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv2")) {
                    selectedShader = shr3;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv3")) {
                    selectedShader = shr4;
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv4")) {
                    selectedShader = shr5;
                }

                // Shadow values are copied from the whole view, so a range keeps the shadow it
                // showed when it was recorded.
                data.setText_ttf(selectedttf);
                data.setText_shadowdx(texteffect_tabtxt_demo.getShadowDx());
                data.setText_shadowdy(texteffect_tabtxt_demo.getShadowDy());
                data.setText_shadowradius(texteffect_tabtxt_demo.getShadowRadius());
                data.setText_shadowcolor(texteffect_tabtxt_demo.getShadowColor());
                data.setText_shader(selectedShader);
                // The style flags are stored as false. The bold, italic, underline and strike
                // buttons change the whole view and do not touch these records.
                data.setText_bold(false);
                data.setText_italic(false);
                data.setText_underline(false);
                data.setText_strike(false);

                // Becomes 1 if any record has the same start and end. The loop keeps scanning
                // after a match, which does not change the outcome.
                int exists = 0;

                if (texteffect_tabtxt_demo.getTag().equals("text_tv")) {
                    if (arrayfortv.size() > 0) {
                        for (int i = 0; i < arrayfortv.size(); i++) {
                            // Only exact range matches count, so 1..3 and 1..4 overlap but are
                            // both stored.
                            if (arrayfortv.get(i).getStart() == min && arrayfortv.get(i).getEnd() == max) {
                                exists = 1;
                            }
                        }
                    }
                    if (exists == 0) {
                        arrayfortv.add(data);
                    }
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv1")) {
                    if (arrayfortv1.size() > 0) {
                        for (int i = 0; i < arrayfortv1.size(); i++) {
                            if (arrayfortv1.get(i).getStart() == min && arrayfortv1.get(i).getEnd() == max) {
                                exists = 1;
                            }
                        }
                    }
                    if (exists == 0) {
                        arrayfortv1.add(data);
                    }
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv2")) {
                    if (arrayfortv2.size() > 0) {
                        for (int i = 0; i < arrayfortv2.size(); i++) {
                            if (arrayfortv2.get(i).getStart() == min && arrayfortv2.get(i).getEnd() == max) {
                                exists = 1;
                            }
                        }
                    }
                    if (exists == 0) {
                        arrayfortv2.add(data);
                    }
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv3")) {
                    if (arrayfortv3.size() > 0) {
                        for (int i = 0; i < arrayfortv3.size(); i++) {
                            if (arrayfortv3.get(i).getStart() == min && arrayfortv3.get(i).getEnd() == max) {
                                exists = 1;
                            }
                        }
                    }
                    if (exists == 0) {
                        arrayfortv3.add(data);
                    }
                } else if (texteffect_tabtxt_demo.getTag().equals("text_tv4")) {
                    if (arrayfortv4.size() > 0) {
                        for (int i = 0; i < arrayfortv4.size(); i++) {
                            if (arrayfortv4.get(i).getStart() == min && arrayfortv4.get(i).getEnd() == max) {
                                exists = 1;
                            }
                        }
                    }
                    if (exists == 0) {
                        arrayfortv4.add(data);
                    }
                }
            }
        }

        // Hides the keyboard for whichever view has focus, even when no record was added.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Writes one pattern name onto every record of the current tag's list, then rebuilds the
     * field's text from the plain string. Spans are re-created from the records only when the tag
     * is "text_tv". For the other four tags the records are updated but arrdata stays null, so the
     * text is set back without spans.
     */
    public void setShaderonSelected(String selectedShadernew) {

        SpannableString objSpannableString = null;
        ArrayList<best_SelectedTextData> arrdata = null;
        // Starts from the plain characters. Every span on the field is dropped, including any not
        // backed by a record, and only the records re-create styling.
        objSpannableString = new SpannableString(texteffect_tabtxt_demo.getText().toString());

        if (texteffect_tabtxt_demo.getTag().equals("text_tv")) {
            for (int i = 0; i < arrayfortv.size(); i++) {
                best_SelectedTextData data = arrayfortv.get(i);
                // Records are changed in place; set() stores the same object back at its index.
                data.setText_shader(selectedShadernew);
                arrayfortv.set(i, data);
            }

            arrdata = arrayfortv;
        } else {
            if (texteffect_tabtxt_demo.getTag().equals("text_tv1")) {
                for (int i = 0; i < arrayfortv1.size(); i++) {
                    best_SelectedTextData data = arrayfortv1.get(i);
                    data.setText_shader(selectedShadernew);
                    arrayfortv1.set(i, data);
                }
            } else if (texteffect_tabtxt_demo.getTag().equals("text_tv2")) {
                for (int i = 0; i < arrayfortv2.size(); i++) {
                    best_SelectedTextData data = arrayfortv2.get(i);
                    data.setText_shader(selectedShadernew);
                    arrayfortv2.set(i, data);
                }
            } else if (texteffect_tabtxt_demo.getTag().equals("text_tv3")) {
                for (int i = 0; i < arrayfortv3.size(); i++) {
                    best_SelectedTextData data = arrayfortv3.get(i);
                    data.setText_shader(selectedShadernew);
                    arrayfortv3.set(i, data);
                }
            } else if (texteffect_tabtxt_demo.getTag().equals("text_tv4")) {
                for (int i = 0; i < arrayfortv4.size(); i++) {
                    best_SelectedTextData data = arrayfortv4.get(i);
                    data.setText_shader(selectedShadernew);
                    arrayfortv4.set(i, data);
                }
            }
        }

        if (arrdata != null) {
            for (int i = 0; i < arrdata.size(); i++) {

                // Records whose end lies past the current text, because the text was shortened
                // after recording, are skipped. The start is not checked separately.
                if (arrdata.get(i).getEnd() <= texteffect_tabtxt_demo.getText().length()) {
                    try {
                        // Converts the stored size back to pixels: 30 at density 3.0 gives 90 px.
                        // The null family and colour lists leave those properties to the other
                        // spans.
                        objSpannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) (arrdata.get(i).getText_size() * getResources().getDisplayMetrics().density), null, null), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text typed
                        // at either edge of the range.
                        objSpannableString.setSpan(new ForegroundColorSpan(arrdata.get(i).getText_color()), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Typeface type;
                        // An empty font path means the view's current face. Otherwise the face is
                        // loaded from assets on every rebuild.
                        if (arrdata.get(i).getText_ttf().equals("")) {
                            type = texteffect_tabtxt_demo.getTypeface();
                        } else {
                            type = Typeface.createFromAsset(getAssets(), arrdata.get(i).getText_ttf());
                        }
                        objSpannableString.setSpan(new best_CustomTypefaceSpan(type), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        // best_CustomShadowSpan receives radius, dx, dy and colour, in the order
                        // they were recorded.
                        objSpannableString.setSpan(new best_CustomShadowSpan(arrdata.get(i).getText_shadowradius(), arrdata.get(i).getText_shadowdx(), arrdata.get(i).getText_shadowdy(), arrdata.get(i).getText_shadowcolor()), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        Shader s = null;

                        // The pattern name is resolved to a drawable id by name at rebuild time.
                        // "null" passes a null shader to best_CustomShaderSpan.
                        if (!arrdata.get(i).getText_shader().equals("null")) {
                            s = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(arrdata.get(i).getText_shader(), "drawable", getPackageName())), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                        }
                        objSpannableString.setSpan(new best_CustomShaderSpan(s), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        // The four optional style spans are added only for flags set on the
                        // record.
                        if (arrdata.get(i).isText_bold()) {
                            objSpannableString.setSpan(new StyleSpan(Typeface.BOLD), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        }
                        if (arrdata.get(i).isText_italic()) {
                            objSpannableString.setSpan(new StyleSpan(Typeface.ITALIC), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        }
                        if (arrdata.get(i).isText_underline()) {
                            objSpannableString.setSpan(new UnderlineSpan(), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        }
                        if (arrdata.get(i).isText_strike()) {
                            objSpannableString.setSpan(new StrikethroughSpan(), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                        }
                    } catch (Exception e) {
                        // A failure inside one record, such as a font asset that cannot be loaded,
                        // prints a trace and skips that record's remaining spans. Spans already
                        // set for the record stay in place.
                        e.printStackTrace();
                    }
                }
            }
        }

        Shader rangeShader = null;

        // Applies the same "null" sentinel test; any other value is looked up as a drawable name.
        if (!selectedShadernew.equals("null")) {
            rangeShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(selectedShadernew, "drawable", getPackageName())), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        }

        // The builder copy and subSequence give setText a spanned CharSequence that carries the
        // spans set above.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
        texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));

    }

    /**
     * Sets one colour on every record of the current tag's list, then writes the text back. For
     * "text_tv" with at least one record, all spans are re-created from the records as
     * setShaderonSelected() does. For the other tags, and for an empty "text_tv" list, the text is
     * written back from the plain string. Every path ends with the setText at the bottom.
     */
    public void setColoronSelected(int clr) {
        SpannableString objSpannableString = null;
        objSpannableString = new SpannableString(texteffect_tabtxt_demo.getText().toString());

        if (texteffect_tabtxt_demo.getTag().equals("text_tv")) {

            // Only a non-empty "text_tv" list leads to span rebuilding.
            if (arrayfortv.size() > 0) {
                ArrayList<best_SelectedTextData> arrdata = null;
                for (int i = 0; i < arrayfortv.size(); i++) {

                    best_SelectedTextData data = arrayfortv.get(i);
                    // Only the colour changes. Pattern names and other fields stay as recorded, so
                    // the rebuild below also re-applies any recorded pattern.
                    data.setText_color(clr);
                    arrayfortv.set(i, data);

                }

                arrdata = arrayfortv;

                if (arrdata != null) {
                    for (int i = 0; i < arrdata.size(); i++) {

                        // Records that run past the current text are skipped, as in
                        // setShaderonSelected().
                        if (arrdata.get(i).getEnd() <= texteffect_tabtxt_demo.getText().length()) {
                            try {
                                // Spans go on in the same order as in setShaderonSelected(): size,
                                // colour, font, shadow, pattern, then the optional style spans.
                                objSpannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) (arrdata.get(i).getText_size() * getResources().getDisplayMetrics().density), null, null), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                objSpannableString.setSpan(new ForegroundColorSpan(arrdata.get(i).getText_color()), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Typeface type;
                                if (arrdata.get(i).getText_ttf().equals("")) {
                                    type = texteffect_tabtxt_demo.getTypeface();
                                } else {
                                    type = Typeface.createFromAsset(getAssets(), arrdata.get(i).getText_ttf());
                                }
                                objSpannableString.setSpan(new best_CustomTypefaceSpan(type), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                objSpannableString.setSpan(new best_CustomShadowSpan(arrdata.get(i).getText_shadowradius(), arrdata.get(i).getText_shadowdx(), arrdata.get(i).getText_shadowdy(), arrdata.get(i).getText_shadowcolor()), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                Shader s = null;

                                if (!arrdata.get(i).getText_shader().equals("null")) {
                                    s = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(arrdata.get(i).getText_shader(), "drawable", getPackageName())), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                                }
                                objSpannableString.setSpan(new best_CustomShaderSpan(s), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                if (arrdata.get(i).isText_bold()) {
                                    objSpannableString.setSpan(new StyleSpan(Typeface.BOLD), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                }
                                if (arrdata.get(i).isText_italic()) {
                                    objSpannableString.setSpan(new StyleSpan(Typeface.ITALIC), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                }
                                if (arrdata.get(i).isText_underline()) {
                                    objSpannableString.setSpan(new UnderlineSpan(), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                }
                                if (arrdata.get(i).isText_strike()) {
                                    objSpannableString.setSpan(new StrikethroughSpan(), arrdata.get(i).getStart(), arrdata.get(i).getEnd(), 0);
                                }
                            } catch (Exception e) {
                                // A failure in one record skips its remaining spans and leaves the
                                // others intact.
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Sets the rebuilt text inside this branch; the setText at the end of the method
                // sets the same content again.
                SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
                texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));

            }

        } else if (texteffect_tabtxt_demo.getTag().equals("text_tv1")) {
            // For this tag, only the record colours change before the text is written back without
            // spans.
            if (arrayfortv1.size() > 0) {

                for (int i = 0; i < arrayfortv1.size(); i++) {

                    best_SelectedTextData data = arrayfortv1.get(i);
                    data.setText_color(clr);
                    arrayfortv1.set(i, data);

                }

                SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
                texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));

            }
        } else if (texteffect_tabtxt_demo.getTag().equals("text_tv2")) {

            // Updates record colours only; the text written back carries no spans.
            for (int i = 0; i < arrayfortv2.size(); i++) {

                best_SelectedTextData data = arrayfortv2.get(i);
                data.setText_color(clr);
                arrayfortv2.set(i, data);

            }

            SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
            texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));

        } else if (texteffect_tabtxt_demo.getTag().equals("text_tv3")) {

            // Updates record colours only; the text written back carries no spans.
            for (int i = 0; i < arrayfortv3.size(); i++) {

                best_SelectedTextData data = arrayfortv3.get(i);
                data.setText_color(clr);
                arrayfortv3.set(i, data);

            }

            SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
            texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));

        } else if (texteffect_tabtxt_demo.getTag().equals("text_tv4")) {

            // Updates record colours only; the text written back carries no spans.
            for (int i = 0; i < arrayfortv4.size(); i++) {

                best_SelectedTextData data = arrayfortv4.get(i);
                data.setText_color(clr);
                arrayfortv4.set(i, data);

            }

            SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
            texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));
        } else {
            // An unmatched tag changes no records and writes the plain text back.
            SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
            texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));
        }

        // Runs on every path, so after any call the field shows the content of objSpannableString.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(objSpannableString);
        texteffect_tabtxt_demo.setText(builder.subSequence(0, builder.length()));
    }

    /**
     * Saves a bitmap with savePhoto() off the UI thread, then either opens a share chooser for the
     * file or finishes the activity. It must be created on the UI thread, because its constructor
     * shows the progress dialog.
     */
    public class SaveThread extends AsyncTask<Void, Void, Void> {

        Bitmap bitmap;
        /**
         * When share is false, or when the save failed, onPostExecute() finishes the activity
         * instead of sharing.
         */
        private boolean share = false;

        public SaveThread(Bitmap bitmap, boolean share) {
            this.bitmap = bitmap;
            this.share = share;

            // The dialog is shown in the constructor, before execute(), so it appears as soon as
            // the task object is created.
            savingProcessing = new ProgressDialog(Act_TextEffect.this);
            savingProcessing.setMessage("Saving..");
            savingProcessing.show();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // The path reaches onPostExecute() through the linkSave field, since the task's result
            // type is Void.
            linkSave = savePhoto(bitmap);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed first, whatever the outcome of the save.
            savingProcessing.dismiss();

            // Sharing needs both a non-empty path and share set to true; every other combination
            // falls through to finish().
            if (!linkSave.equals("") && share) {

                // Builds an ACTION_SEND intent with an image MIME type and the saved file as
                // EXTRA_STREAM, wrapped in a chooser. The subject and body strings are fixed text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(linkSave)));
                startActivity(Intent.createChooser(shareIntent, "Share via"));


            } else {
                finish();
            }

        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size, then trims it with
     * CropBitmapTransparency(). The view must already be laid out, because Bitmap.createBitmap
     * throws for a width or height of 0. The return value is null when nothing visible was drawn.
     */
    private Bitmap getbitmap(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // draw() renders the view, its own background and its children, but not the window
        // background. Areas the view leaves unpainted stay transparent and are later trimmed.
        v.draw(canvas);
        return CropBitmapTransparency(returnedBitmap);
    }

    /**
     * Finds the bounding box of all pixels with alpha above 0 and returns that region as a new
     * bitmap, or null if every pixel is fully transparent. It reads pixels one at a time with
     * getPixel, so it makes width × height calls; a 1080 × 600 capture means 648,000 calls.
     */
    public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // The box starts inverted, with min at the full size and max at -1, so the first visible
        // pixel sets all four bounds. If no pixel is found, the inversion survives and signals an
        // empty image.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // ARGB packs alpha into the top byte. Shifting right by 24 and masking with 255
                // yields it as 0 to 255, even though the int is signed.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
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

        // The bounds are inclusive, hence the +1 in the crop size. For example, visible pixels in
        // columns 10 to 39 and rows 5 to 19 give a 30 × 15 bitmap starting at (10, 5).
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Only delegates to the default back handling, which finishes the activity without setting a
     * result; ivBack routes here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
