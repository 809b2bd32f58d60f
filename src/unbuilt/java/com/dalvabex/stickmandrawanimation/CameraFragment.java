/*
 * Runs a frame-by-frame drawing editor that holds up to twenty DrawView frames in drawViews. The
 * frame at index is shown in layoutPaint, and the frame before it is shown half-transparent in
 * layoutLastPaint. Every button routes to onClick. From there the user moves between frames, plays
 * them back on a Handler, changes the brush color, width or alpha on the current frame, or reports
 * to the host activity through OnSelectedButtonListener. Locked items are gated by flags the host
 * sets with setLock and lifts with unLock. A four-step help overlay shows until its finished step
 * is stored in shared preferences.
 */
package com.dalvabex.stickmandrawanimation;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Must be attached to an activity that implements OnSelectedButtonListener, because onClick casts
 * getActivity() to that interface on every click.
 */
public class CameraFragment extends Fragment implements View.OnClickListener {

    /**
     * Frames of the animation, filled in order from slot 0 as the user steps forward, so the
     * non-null entries always form a prefix. Playback and saving both stop at the first null slot.
     */
    DrawView[] drawViews = new DrawView[20];
    ImageView imageViewAfter, imageViewBefore, imageViewPlay, imageViewColor1, imageViewColor2, imageViewColor3,
            imageViewColor4, imageViewColor5, imageViewColor6, imageViewColor7, imageViewColor8, imageViewColor9, imageViewColor10, imageViewColor11,
            imageViewColor12, imageViewColor13, imageViewColor14, imageViewColor15, imageViewColor16, imageViewLast, imageViewNext, imageViewClear,
            imageViewExitSettings1, imageViewSelectButton1, imageViewThickness, imageViewExitSettings2, imageViewSelectButton2, imageViewSaturation,
            imageViewExitSettings3, imageViewSelectButton3, imageViewOK;
    FrameLayout layoutPaint, layoutLastPaint;
    SeekBar seekBarSaturation, seekBarThickness;
    RelativeLayout Settings1, Settings2, Settings3, layoutRule;
    TextView textViewRule;
    /**
     * mColor, mAlpha and mWidth are the brush settings copied into a frame's paint. clearFlag
     * alternates between 1 and -1 for the clear button. mRule is the help-overlay step: 1 to 4
     * while the overlay runs, -1 once it is finished.
     */
    int mColor, clearFlag, mAlpha, mRule;
    /**
     * Each isSelectSettings flag records whether its settings panel is open, and at most one is
     * set at a time. mLock1 to mLock8 gate the third panel and then colors 6, 7, 8, 13, 14, 15 and
     * 16, in that order. isPlay is true only between onResume and onPause, and playback checks it
     * on each tick.
     */
    boolean isSelectSettings1 = false, isSelectSettings2 = false, isSelectSettings3 = false, mLock1,
            mLock2, mLock3, mLock4, mLock5, mLock6, mLock7, mLock8, isPlay;
    float mWidth;
    SharedPreferences mSettings;
    /**
     * Name of the preferences file and the key under which the help step is stored.
     */
    public final static String APP_PREFERENCES = "mysettings", APP_PREFERENCES_NAME = "RULE";
    Animation animationScale;
    /**
     * One indicator per frame slot, parallel to drawViews. The dot for the frame being edited or
     * played shows dot_full, and the rest show dot.
     */
    ImageView[] imageViewDots = new ImageView[20];
    /**
     * Slot in drawViews being edited, kept within 0 to 19 by the bounds checks in onClick.
     */
    int index = 0;

    public CameraFragment() {
    }

    /**
     * Stores the eight lock flags. onClick reads them at once, but the swatch and button images
     * change only at the next onResume. The fields default to false, so without this call
     * everything behaves unlocked.
     */
    public void setLock(boolean mLock1, boolean mLock2, boolean mLock3, boolean mLock4, boolean mLock5, boolean mLock6, boolean mLock7, boolean mLock8) {
        this.mLock1 = mLock1;
        this.mLock2 = mLock2;
        this.mLock3 = mLock3;
        this.mLock4 = mLock4;
        this.mLock5 = mLock5;
        this.mLock6 = mLock6;
        this.mLock7 = mLock7;
        this.mLock8 = mLock8;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_camera, container, false);
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        // The emulator and the device id from resources are registered as test devices, so
        // requests from them receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.ID_DEVICE))
                .build();
        mAdView.loadAd(adRequest);
        // Starts at 1 so that the first press of the clear button grows the frame by one pixel.
        clearFlag = 1;
        imageViewAfter = (ImageView) v.findViewById(R.id.imageViewAfter);
        imageViewBefore = (ImageView) v.findViewById(R.id.imageViewBefore);
        imageViewPlay = (ImageView) v.findViewById(R.id.imageViewPlay);
        imageViewDots[0] = (ImageView) v.findViewById(R.id.imageViewDot1);
        imageViewDots[1] = (ImageView) v.findViewById(R.id.imageViewDot2);
        imageViewDots[2] = (ImageView) v.findViewById(R.id.imageViewDot3);
        imageViewDots[3] = (ImageView) v.findViewById(R.id.imageViewDot4);
        imageViewDots[4] = (ImageView) v.findViewById(R.id.imageViewDot5);
        imageViewDots[5] = (ImageView) v.findViewById(R.id.imageViewDot6);
        imageViewDots[6] = (ImageView) v.findViewById(R.id.imageViewDot7);
        imageViewDots[7] = (ImageView) v.findViewById(R.id.imageViewDot8);
        imageViewDots[8] = (ImageView) v.findViewById(R.id.imageViewDot9);
        imageViewDots[9] = (ImageView) v.findViewById(R.id.imageViewDot10);
        imageViewDots[10] = (ImageView) v.findViewById(R.id.imageViewDot11);
        imageViewDots[11] = (ImageView) v.findViewById(R.id.imageViewDot12);
        imageViewDots[12] = (ImageView) v.findViewById(R.id.imageViewDot13);
        imageViewDots[13] = (ImageView) v.findViewById(R.id.imageViewDot14);
        imageViewDots[14] = (ImageView) v.findViewById(R.id.imageViewDot15);
        imageViewDots[15] = (ImageView) v.findViewById(R.id.imageViewDot16);
        imageViewDots[16] = (ImageView) v.findViewById(R.id.imageViewDot17);
        imageViewDots[17] = (ImageView) v.findViewById(R.id.imageViewDot18);
        imageViewDots[18] = (ImageView) v.findViewById(R.id.imageViewDot19);
        imageViewDots[19] = (ImageView) v.findViewById(R.id.imageViewDot20);


        imageViewAfter.setOnClickListener(this);
        imageViewBefore.setOnClickListener(this);
        imageViewPlay.setOnClickListener(this);
        ImageView imageViewBack = (ImageView) v.findViewById(R.id.imageViewBack);
        imageViewOK = (ImageView) v.findViewById(R.id.imageViewOK);
        imageViewLast = (ImageView) v.findViewById((R.id.imageViewLast));
        imageViewNext = (ImageView) v.findViewById((R.id.imageViewNext));
        imageViewClear = (ImageView) v.findViewById((R.id.imageViewClear));
        imageViewBack.setOnClickListener(this);
        imageViewOK.setOnClickListener(this);
        imageViewLast.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewClear.setOnClickListener(this);

        imageViewSelectButton1 = (ImageView) v.findViewById(R.id.imageViewSelectButton1);
        imageViewSelectButton2 = (ImageView) v.findViewById(R.id.imageViewSelectButton2);
        imageViewSelectButton3 = (ImageView) v.findViewById(R.id.imageViewSelectButton3);
        imageViewSelectButton1.setOnClickListener(this);
        imageViewSelectButton2.setOnClickListener(this);
        imageViewSelectButton3.setOnClickListener(this);

        Settings1 = (RelativeLayout) v.findViewById(R.id.Settings1);
        Settings2 = (RelativeLayout) v.findViewById(R.id.Settings2);
        Settings3 = (RelativeLayout) v.findViewById(R.id.Settings3);
        imageViewExitSettings1 = (ImageView) v.findViewById(R.id.imageViewExitSettings1);
        imageViewExitSettings2 = (ImageView) v.findViewById(R.id.imageViewExitSettings2);
        imageViewExitSettings3 = (ImageView) v.findViewById(R.id.imageViewExitSettings3);
        imageViewExitSettings1.setOnClickListener(this);
        imageViewExitSettings2.setOnClickListener(this);
        imageViewExitSettings3.setOnClickListener(this);

        imageViewSaturation = (ImageView) v.findViewById(R.id.imageViewSaturation);
        imageViewThickness = (ImageView) v.findViewById(R.id.imageViewThickness);

        seekBarThickness = (SeekBar) v.findViewById(R.id.seekBarThickness);
        // The slider range comes from resources. The listener adds 10, so the brush width runs
        // from 10 up to that maximum plus 10.
        seekBarThickness.setMax((int) getResources().getInteger(R.integer.width_brash));
        seekBarThickness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset keeps the width at 10 or more. Progress 10 gives width 20, the
                // default from initialization, and the first settings button sets progress to
                // mWidth - 10, so the value round-trips.
                progress += 10;
                // The preview is a color1 disc of radius progress with a brush-colored disc five
                // pixels smaller on top, which leaves a 5-pixel rim. For slider position 0 the
                // radius is 10 and the inner radius is 5.
                Bitmap bitmap = Bitmap.createBitmap(getResources().getInteger(R.integer.size_image_brash),
                        getResources().getInteger(R.integer.size_image_brash), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setColor(getResources().getColor(R.color.color1));
                canvas.drawCircle(getResources().getInteger(R.integer.size_image_brash) / 2,
                        getResources().getInteger(R.integer.size_image_brash) / 2, progress, paint);
                paint.setColor(mColor);
                canvas.drawCircle(getResources().getInteger(R.integer.size_image_brash) / 2,
                        getResources().getInteger(R.integer.size_image_brash) / 2, (float) progress - 5, paint);
                imageViewThickness.setImageBitmap(bitmap);
                mWidth = progress;
                // The new width reaches only the frame being edited; other frames keep the paint
                // they already had.
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBarSaturation = (SeekBar) v.findViewById(R.id.seekBarSaturation);
        seekBarSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same value sets both the preview's opacity and the paint alpha, so the
                // preview shows how transparent a stroke will be.
                mAlpha = progress;
                imageViewSaturation.setAlpha(mAlpha);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        imageViewColor1 = (ImageView) v.findViewById(R.id.imageViewColor1);
        imageViewColor2 = (ImageView) v.findViewById(R.id.imageViewColor2);
        imageViewColor3 = (ImageView) v.findViewById(R.id.imageViewColor3);
        imageViewColor4 = (ImageView) v.findViewById(R.id.imageViewColor4);
        imageViewColor5 = (ImageView) v.findViewById(R.id.imageViewColor5);
        imageViewColor6 = (ImageView) v.findViewById(R.id.imageViewColor6);
        imageViewColor7 = (ImageView) v.findViewById(R.id.imageViewColor7);
        imageViewColor8 = (ImageView) v.findViewById(R.id.imageViewColor8);
        imageViewColor9 = (ImageView) v.findViewById(R.id.imageViewColor9);
        imageViewColor10 = (ImageView) v.findViewById(R.id.imageViewColor10);
        imageViewColor11 = (ImageView) v.findViewById(R.id.imageViewColor11);
        imageViewColor12 = (ImageView) v.findViewById(R.id.imageViewColor12);
        imageViewColor13 = (ImageView) v.findViewById(R.id.imageViewColor13);
        imageViewColor14 = (ImageView) v.findViewById(R.id.imageViewColor14);
        imageViewColor15 = (ImageView) v.findViewById(R.id.imageViewColor15);
        imageViewColor16 = (ImageView) v.findViewById(R.id.imageViewColor16);

        imageViewColor1.setOnClickListener(this);
        imageViewColor2.setOnClickListener(this);
        imageViewColor3.setOnClickListener(this);
        imageViewColor4.setOnClickListener(this);
        imageViewColor5.setOnClickListener(this);
        imageViewColor6.setOnClickListener(this);
        imageViewColor7.setOnClickListener(this);
        imageViewColor8.setOnClickListener(this);
        imageViewColor9.setOnClickListener(this);
        imageViewColor10.setOnClickListener(this);
        imageViewColor11.setOnClickListener(this);
        imageViewColor12.setOnClickListener(this);
        imageViewColor13.setOnClickListener(this);
        imageViewColor14.setOnClickListener(this);
        imageViewColor15.setOnClickListener(this);
        imageViewColor16.setOnClickListener(this);

        layoutPaint = (FrameLayout) v.findViewById(R.id.layoutPaint);
        layoutLastPaint = (FrameLayout) v.findViewById(R.id.layoutLastPaint);
        // Onion skin: the previous frame is shown at half opacity behind the one being drawn.
        layoutLastPaint.setAlpha(0.5f);
        // The first frame must exist before initialization runs. Setting the saturation progress
        // there can fire its listener, which writes to drawViews[index].
        drawViews[index] = new DrawView(getContext(), getActivity());
        initialization();
        layoutPaint.addView(drawViews[index]);

        // A single Animation instance is shared by every button the help overlay highlights.
        animationScale = AnimationUtils.loadAnimation(getContext(), R.anim.light);
        mSettings = getActivity().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // A missing key reads as 1, so the overlay shows on first run. The last step writes -1,
        // and later runs skip the overlay. layoutRule and textViewRule are bound only inside this
        // branch, and the rule switch in onClick can only be reached through layoutRule's click.
        mRule = mSettings.getInt(APP_PREFERENCES_NAME, 1);
        if (mRule > 0) {
            layoutRule = (RelativeLayout) v.findViewById(R.id.layoutRule);
            layoutRule.setOnClickListener(this);
            layoutRule.setVisibility(View.VISIBLE);
            textViewRule = (TextView) v.findViewById(R.id.textViewRule);
            textViewRule.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font.ttf"));
            imageViewSelectButton1.startAnimation(animationScale);
            imageViewSelectButton2.startAnimation(animationScale);
            imageViewSelectButton3.startAnimation(animationScale);
        }

        return v;
    }

    /**
     * Resets the brush to alpha 255, width 20 and color9, marks swatch 9 to match, and applies the
     * paint to the current frame. drawViews[index], imageViewColor9, seekBarSaturation and
     * imageViewSaturation must already be bound when this runs.
     */
    public void initialization() {
        mAlpha = 255;
        mWidth = 20;
        mColor = getResources().getColor(R.color.color9);
        drawViews[index].setPaint(mColor, mAlpha, mWidth);
        imageViewColor9.setBackgroundResource(R.color.color1);
        seekBarSaturation.setProgress(mAlpha);
        imageViewSaturation.setAlpha(mAlpha);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With isPlay false, a running playback runnable stops at its next tick without reposting.
        isPlay = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPlay = true;
        // Each unlocked item is given its real image; items whose flag is still set keep the image
        // they already show.
        if (!mLock1) imageViewSelectButton3.setImageResource(R.drawable.button3);
        if (!mLock2) imageViewColor6.setImageResource(R.color.color6);
        if (!mLock3) imageViewColor7.setImageResource(R.color.color7);
        if (!mLock4) imageViewColor8.setImageResource(R.color.color8);
        if (!mLock5) imageViewColor13.setImageResource(R.color.color13);
        if (!mLock6) imageViewColor14.setImageResource(R.color.color14);
        if (!mLock7) imageViewColor15.setImageResource(R.color.color15);
        if (!mLock8) imageViewColor16.setImageResource(R.color.color16);
    }

    @Override
    public void onClick(View view) {
        // Every click first reports (-1, -1) to the host. The later codes are 0 for back, 1 for
        // the locked third panel, the color number for a locked color, and 9 with a frame count
        // for save.
        OnSelectedButtonListener listener = (OnSelectedButtonListener) getActivity();
        listener.onGameFragment(-1, -1);
        switch (view.getId()) {
            case R.id.imageViewAfter:
                // 19 is the last slot of the twenty-entry arrays, so the last frame cannot advance
                // further.
                if (index != 19) {
                    clearDots();
                    index++;
                    imageViewDots[index].setImageResource(R.drawable.dot_full);
                    layoutPaint.removeAllViews();
                    layoutLastPaint.removeAllViews();
                    // A frame visited before keeps its drawing. Only an empty slot gets a fresh
                    // DrawView, which starts with the current brush settings.
                    if (drawViews[index] == null) {
                        drawViews[index] = new DrawView(getContext(), getActivity());
                        drawViews[index].setPaint(mColor, mAlpha, mWidth);
                    }
                    // Both containers are emptied before adding, because a View can have only one
                    // parent. The old current frame moves from layoutPaint into layoutLastPaint.
                    layoutLastPaint.addView(drawViews[index - 1]);
                    layoutPaint.addView(drawViews[index]);
                }
                break;
            case R.id.imageViewBefore:
                if (index != 0) {
                    // The index moves back first so the dot and both containers reflect the
                    // earlier frame.
                    index--;
                    clearDots();
                    imageViewDots[index].setImageResource(R.drawable.dot_full);
                    layoutPaint.removeAllViews();
                    layoutLastPaint.removeAllViews();
                    layoutPaint.addView(drawViews[index]);
                    // Slot 0 has no earlier frame, so the onion skin stays empty there.
                    if (index != 0)
                        layoutLastPaint.addView(drawViews[index - 1]);
                }
                break;
            case R.id.imageViewPlay:
                layoutLastPaint.removeAllViews();
                // The Handler is created on the UI thread, so every tick runs there and may change
                // the views.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    // i is the frame to show on the next tick. It lives in the runnable, so each
                    // press of play starts its own pass from frame 0.
                    int i = 0;

                    @Override
                    public void run() {
                        // When isPlay is false the runnable neither reposts nor restores anything,
                        // so the pass ends on whatever frame it last showed.
                        if (isPlay) {
                            // Shows the frames in order, 200 ms apart, until the first empty slot
                            // or the end of the array. With three frames, the ticks show 0, 1 and
                            // 2, and the fourth tick restores the editor view.
                            if (i < drawViews.length && drawViews[i] != null) {
                                clearDots();
                                imageViewDots[i].setImageResource(R.drawable.dot_full);
                                layoutPaint.removeAllViews();
                                layoutLastPaint.removeAllViews();
                                layoutPaint.addView(drawViews[i]);
                                i++;
                                handler.postDelayed(this, 200);
                            } else {
                                // After the last frame, restores the editing state for index: the
                                // current frame in front and the previous frame as the onion skin.
                                layoutPaint.removeAllViews();
                                layoutLastPaint.removeAllViews();
                                clearDots();
                                imageViewDots[index].setImageResource(R.drawable.dot_full);
                                if (index != 0)
                                    layoutLastPaint.addView(drawViews[index - 1]);
                                layoutPaint.addView(drawViews[index]);
                            }
                        }
                    }
                });
                break;
            case R.id.imageViewSelectButton1:
                // clearSettings closes whichever panel's flag is still set, and the flags are
                // updated afterwards. Pressing the button of an already open panel closes it and
                // clears its flag, so each button toggles its panel.
                clearSettings();
                if (!isSelectSettings1) {
                    isSelectSettings1 = true;
                    isSelectSettings2 = false;
                    isSelectSettings3 = false;
                    imageViewSelectButton1.setBackgroundResource(R.drawable.btn_game_on);
                    // Changing the progress runs the thickness listener, which draws its outlined
                    // preview. The lines below then replace that preview with a 200 by 200 bitmap
                    // holding a plain disc of radius mWidth.
                    seekBarThickness.setProgress((int) mWidth - 10);
                    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAntiAlias(true);
                    paint.setColor(mColor);
                    canvas.drawCircle(100, 100, mWidth, paint);
                    imageViewThickness.setImageBitmap(bitmap);
                    Settings1.setVisibility(View.VISIBLE);
                } else {
                    isSelectSettings1 = false;
                }
                break;
            case R.id.imageViewSelectButton2:
                clearSettings();
                if (!isSelectSettings2) {
                    isSelectSettings1 = false;
                    isSelectSettings2 = true;
                    isSelectSettings3 = false;
                    imageViewSelectButton2.setBackgroundResource(R.drawable.btn_game_on);
                    Settings2.setVisibility(View.VISIBLE);
                } else {
                    isSelectSettings2 = false;
                }
                break;
            case R.id.imageViewSelectButton3:
                // While locked, the panel stays closed; the host receives code 1 instead.
                if (mLock1) {
                    listener.onGameFragment(1, -1);
                } else {
                    clearSettings();
                    if (!isSelectSettings3) {
                        isSelectSettings1 = false;
                        isSelectSettings2 = false;
                        isSelectSettings3 = true;
                        imageViewSelectButton3.setBackgroundResource(R.drawable.btn_game_on);
                        Settings3.setVisibility(View.VISIBLE);
                    } else {
                        isSelectSettings3 = false;
                    }
                }
                break;
            case R.id.imageViewExitSettings1:
                clearSettings();
                isSelectSettings1 = false;
                break;
            case R.id.imageViewExitSettings2:
                clearSettings();
                isSelectSettings2 = false;
                break;
            case R.id.imageViewExitSettings3:
                clearSettings();
                isSelectSettings3 = false;
                break;

            case R.id.imageViewColor1:
                // clearColor removes the mark from all sixteen swatches, then the chosen one gets
                // a color1 background as its mark.
                clearColor();
                imageViewColor1.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color1);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor2:
                clearColor();
                imageViewColor2.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color2);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor3:
                clearColor();
                imageViewColor3.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color3);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor4:
                clearColor();
                imageViewColor4.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color4);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor5:
                clearColor();
                imageViewColor5.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color5);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor6:
                // A locked color reports its own number to the host instead of changing the brush.
                if (mLock2) {
                    listener.onGameFragment(6, -1);
                } else {
                    clearColor();
                    imageViewColor6.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color6);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewColor7:
                if (mLock3) {
                    listener.onGameFragment(7, -1);
                } else {
                    clearColor();
                    imageViewColor7.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color7);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewColor8:
                if (mLock4) {
                    listener.onGameFragment(8, -1);
                } else {
                    clearColor();
                    imageViewColor8.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color8);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewColor9:
                clearColor();
                imageViewColor9.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color9);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor10:
                clearColor();
                imageViewColor10.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color10);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor11:
                clearColor();
                imageViewColor11.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color11);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor12:
                clearColor();
                imageViewColor12.setBackgroundResource(R.color.color1);
                mColor = getResources().getColor(R.color.color12);
                drawViews[index].setPaint(mColor, mAlpha, mWidth);
                break;
            case R.id.imageViewColor13:
                if (mLock5) {
                    listener.onGameFragment(13, -1);
                } else {
                    clearColor();
                    imageViewColor13.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color13);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewColor14:
                if (mLock6) {
                    listener.onGameFragment(14, -1);
                } else {
                    clearColor();
                    imageViewColor14.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color14);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewColor15:
                if (mLock7) {
                    listener.onGameFragment(15, -1);
                } else {
                    clearColor();
                    imageViewColor15.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color15);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewColor16:
                if (mLock8) {
                    listener.onGameFragment(16, -1);
                } else {
                    clearColor();
                    imageViewColor16.setBackgroundResource(R.color.color1);
                    mColor = getResources().getColor(R.color.color16);
                    drawViews[index].setPaint(mColor, mAlpha, mWidth);
                }
                break;
            case R.id.imageViewOK:
                // Saves each frame under its slot number until the first empty slot, then reports
                // code 9 with the number of frames. With frames 0 to 2 drawn, slots 0, 1 and 2 are
                // saved and (9, 3) is sent.
                for (int i = 0; i < 20; i++) {
                    if (drawViews[i] == null) {
                        listener.onGameFragment(9, i);
                        break;
                    }
                    else
                        drawViews[i].SaveBitmap(i);
                }
                // When all twenty slots are filled, the loop ends without meeting an empty slot,
                // so the count 20 is reported here instead.
                if (drawViews[19] != null)
                    listener.onGameFragment(9, 20);
                Toast.makeText(getContext(), R.string.save, Toast.LENGTH_LONG).show();
                break;
            case R.id.imageViewClear:
                // Alternately grows the current frame's layout height by one pixel and shrinks it
                // back, then requests a layout pass. Each press therefore re-lays out that view
                // with a changed size; the strokes are not touched in this method.
                drawViews[index].getLayoutParams().height = drawViews[index].getHeight() + clearFlag;
                clearFlag *= -1;
                drawViews[index].requestLayout();
                break;
            case R.id.imageViewLast:
                // Undo and redo act only on the frame being edited.
                drawViews[index].onClickUndo();
                break;
            case R.id.imageViewNext:
                drawViews[index].onClickRedo();
                break;
            case R.id.imageViewBack:
                listener.onGameFragment(0, -1);
                break;
            case R.id.layoutRule:
                // Each tap on the overlay advances the help by one step. It stops the animation on
                // the group highlighted last, shows the next text and animates the next group.
                switch (mRule) {
                    case 1:
                        imageViewSelectButton1.clearAnimation();
                        imageViewSelectButton2.clearAnimation();
                        imageViewSelectButton3.clearAnimation();
                        textViewRule.setText(R.string.rule2);
                        imageViewLast.startAnimation(animationScale);
                        imageViewNext.startAnimation(animationScale);
                        imageViewClear.startAnimation(animationScale);
                        mRule++;
                        break;
                    case 2:
                        imageViewLast.clearAnimation();
                        imageViewNext.clearAnimation();
                        imageViewClear.clearAnimation();
                        textViewRule.setText(R.string.rule3);
                        imageViewBefore.startAnimation(animationScale);
                        imageViewAfter.startAnimation(animationScale);
                        imageViewPlay.startAnimation(animationScale);
                        mRule++;
                        break;
                    case 3:
                        imageViewBefore.clearAnimation();
                        imageViewAfter.clearAnimation();
                        imageViewPlay.clearAnimation();
                        textViewRule.setText(R.string.rule4);
                        imageViewOK.startAnimation(animationScale);
                        mRule++;
                        break;
                    // The final step hides the overlay and stores -1, so onCreateView skips the
                    // overlay next time. mRule then matches no case.
                    case 4:
                        imageViewOK.clearAnimation();
                        layoutRule.setVisibility(View.GONE);
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt(APP_PREFERENCES_NAME, -1);
                        editor.apply();
                        mRule = -1;
                }
                break;
        }
    }

    /**
     * Resets all twenty dots to the empty image; each caller then fills the dot for the frame it
     * shows.
     */
    private void clearDots() {
        for (int i = 0; i < imageViewDots.length; i++)
            imageViewDots[i].setImageResource(R.drawable.dot);
    }

    /**
     * Takes the same codes that onClick sends for locked items and performs the selection that
     * click would have made if unlocked, also swapping in the item's real image. Other codes do
     * nothing, and the lock fields are left unchanged. The parameter hides the field of the same
     * name, which is why this.index is used for the current frame.
     */
    public void unLock(int index) {
        switch (index) {
            case 1:
                clearSettings();
                isSelectSettings1 = false;
                isSelectSettings2 = false;
                isSelectSettings3 = true;
                imageViewSelectButton3.setBackgroundResource(R.drawable.btn_game_on);
                imageViewSelectButton3.setImageResource(R.drawable.button3);
                Settings3.setVisibility(View.VISIBLE);
                break;
            case 6:
                clearColor();
                imageViewColor6.setBackgroundResource(R.color.color1);
                imageViewColor6.setImageResource(R.color.color6);
                mColor = getResources().getColor(R.color.color6);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
            case 7:
                clearColor();
                imageViewColor7.setBackgroundResource(R.color.color1);
                imageViewColor7.setImageResource(R.color.color7);
                mColor = getResources().getColor(R.color.color7);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
            case 8:
                clearColor();
                imageViewColor8.setBackgroundResource(R.color.color1);
                imageViewColor8.setImageResource(R.color.color8);
                mColor = getResources().getColor(R.color.color8);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
            case 13:
                clearColor();
                imageViewColor13.setBackgroundResource(R.color.color1);
                imageViewColor13.setImageResource(R.color.color13);
                mColor = getResources().getColor(R.color.color13);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
            case 14:
                clearColor();
                imageViewColor14.setBackgroundResource(R.color.color1);
                imageViewColor14.setImageResource(R.color.color14);
                mColor = getResources().getColor(R.color.color14);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
            case 15:
                clearColor();
                imageViewColor15.setBackgroundResource(R.color.color1);
                imageViewColor15.setImageResource(R.color.color15);
                mColor = getResources().getColor(R.color.color15);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
            case 16:
                clearColor();
                imageViewColor16.setBackgroundResource(R.color.color1);
                imageViewColor16.setImageResource(R.color.color16);
                mColor = getResources().getColor(R.color.color16);
                drawViews[this.index].setPaint(mColor, mAlpha, mWidth);
                break;
        }
    }

    /**
     * Removes the selection background from all sixteen swatches; each caller then marks the one
     * it picked.
     */
    public void clearColor() {
        imageViewColor1.setBackgroundDrawable(null);
        imageViewColor2.setBackgroundDrawable(null);
        imageViewColor3.setBackgroundDrawable(null);
        imageViewColor4.setBackgroundDrawable(null);
        imageViewColor5.setBackgroundDrawable(null);
        imageViewColor6.setBackgroundDrawable(null);
        imageViewColor7.setBackgroundDrawable(null);
        imageViewColor8.setBackgroundDrawable(null);
        imageViewColor9.setBackgroundDrawable(null);
        imageViewColor10.setBackgroundDrawable(null);
        imageViewColor11.setBackgroundDrawable(null);
        imageViewColor12.setBackgroundDrawable(null);
        imageViewColor13.setBackgroundDrawable(null);
        imageViewColor14.setBackgroundDrawable(null);
        imageViewColor15.setBackgroundDrawable(null);
        imageViewColor16.setBackgroundDrawable(null);
    }

    /**
     * Hides only the panels whose flag is set and leaves the flags to the caller. A panel whose
     * flag was already cleared is left as it is.
     */
    private void clearSettings() {
        if (isSelectSettings1) {
            imageViewSelectButton1.setBackgroundResource(R.drawable.btn_game_off);
            Settings1.setVisibility(View.INVISIBLE);
        }
        if (isSelectSettings2) {
            imageViewSelectButton2.setBackgroundResource(R.drawable.btn_game_off);
            Settings2.setVisibility(View.INVISIBLE);
        }
        if (isSelectSettings3) {
            imageViewSelectButton3.setBackgroundResource(R.drawable.btn_game_off);
            Settings3.setVisibility(View.INVISIBLE);
        }
    }
}
