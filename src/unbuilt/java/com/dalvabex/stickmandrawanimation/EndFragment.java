/*
 * Shows the finished animation: loads the saved PNG frames into memory, displays the first one,
 * and offers back, save-as-GIF and play actions. setCount must be called before the view is
 * created, since onCreateView sizes the bitmap array and reads files 0 to mCount-1 from
 * DrawView.BASE_PATH. onPause and onResume toggle isPlay, which the playback runnable checks so
 * playing stops once the fragment leaves the foreground. Each button first reports a code to the
 * host activity through OnSelectedButtonListener.
 */
package com.dalvabex.stickmandrawanimation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EndFragment extends Fragment implements View.OnClickListener {

    /**
     * Number of frames; stays 0 unless setCount is called, which gives an empty array.
     */
    int mCount;
    ImageView imageViewResult, imageViewVK;
    /**
     * Frames indexed by their file number; an entry stays null when its file can't be opened or
     * decoded.
     */
    Bitmap bitmap[];
    /**
     * True only between onResume and onPause; read on each step of the playback runnable.
     */
    boolean isPlay;

    public void setCount(int mCount){
        this.mCount = mCount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_end, container, false);
        AdView mAdView = (AdView)rootView. findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.ID_DEVICE))
                .build();
        mAdView.loadAd(adRequest);
        imageViewResult = (ImageView) rootView.findViewById(R.id.imageViewResult);
        imageViewVK = (ImageView) rootView.findViewById(R.id.imageViewVK);
        ImageView imageViewSave = (ImageView) rootView.findViewById(R.id.imageViewSave);
        ImageView imageViewBack = (ImageView) rootView.findViewById(R.id.imageViewBack);
        imageViewSave.setOnClickListener(this);
        imageViewVK.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);

        bitmap = new Bitmap[mCount];
        File file;
        for (int i=0; i<mCount; i++){
            try {
                // Frame i is read from BASE_PATH followed by the index and .png, so the fourth
                // frame is BASE_PATH + "3.png".
                file = new File(DrawView.BASE_PATH + i + ".png");
                FileInputStream fis = new FileInputStream(file);
                bitmap[i] = BitmapFactory.decodeStream(fis);
                fis.close();
            }
            catch (IOException e){

            }
        }
        imageViewResult.setImageBitmap(bitmap[0]);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPlay = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPlay = true;
    }

    /**
     * Adds every entry of the frame array, in index order, to an in-memory GIF with a 200 ms delay
     * per frame, and takes the bytes only after finish.
     */
    public byte[] generateGIF(){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.setDelay(200);
        encoder.setRepeat(0);
        encoder.start(bos);
        for (Bitmap bitmap : this.bitmap){
            encoder.addFrame(bitmap);
        }
        encoder.finish();
        return bos.toByteArray();
    }

    @Override
    public void onClick(View view) {
        // Codes sent to the host: 0 for back, 4 for save and -1 for play.
        OnSelectedButtonListener listener = (OnSelectedButtonListener)getActivity();
        switch(view.getId()){
            case R.id.imageViewBack:
                listener.onEndClickButton(0);
                break;
            case R.id.imageViewSave:
                listener.onEndClickButton(4);
                // The GIF goes to BASE_PATH followed by _finish.gif, replacing any earlier file;
                // try-with-resources closes the stream, and a failure is only logged.
                try (FileOutputStream outStream = new FileOutputStream(DrawView.BASE_PATH + "_finish.gif")) {
                    outStream.write(generateGIF());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.imageViewVK:
                listener.onEndClickButton(-1);
                // The play button is hidden during playback so it cannot start a second runnable
                // alongside the first.
                imageViewVK.setVisibility(View.INVISIBLE);
                Handler h = new Handler();
                // Plays the frames once, then restores the first frame and the button
                h.post(new Runnable() {
                    // Index of the next frame; it lives in this runnable, so each playback starts
                    // again from 0.
                    int i = 0;
                    @Override
                    public void run() {
                        // Trace with mCount 3: frames 0, 1 and 2 show 200 ms apart, then the
                        // fourth run restores frame 0 and the button. If the fragment pauses, the
                        // chain stops and only the button comes back.
                        if (isPlay) {
                            if (i < mCount) {
                                imageViewResult.setImageBitmap(bitmap[i]);
                                i++;
                                h.postDelayed(this, 200);
                            } else {
                                imageViewVK.setVisibility(View.VISIBLE);
                                imageViewResult.setImageBitmap(bitmap[0]);
                            }
                        } else {
                            imageViewVK.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }
}
