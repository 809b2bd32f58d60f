/*
 * Full-screen launch screen that loads an interstitial ad and then opens MainActivity. The Started
 * flag lets either the ad being shown or the 5-second fallback happen, never both: whichever of
 * onAdLoaded or the delayed runnable runs first sets it, and the other then does nothing. When a
 * shown ad is closed, onAdClosed opens MainActivity and finishes this activity.
 */
package com.dalvabex.stickmandrawanimation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    boolean Started;
    InterstitialAd mInterstitialAd;
    Handler DelayedStart;
    Runnable r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.ID_DEVICE))
                .build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.AdMob_banner_full));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (Started == false){
                    Started = true;
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                Intent MainActivity1 = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(MainActivity1);
                finish();
            }

        });
        // Opens the main screen if no ad has been shown within 5 seconds
        DelayedStart = new Handler();
        r = new Runnable() {
            @Override
            public void run() {
                if (Started == false){
                    Started = true;
                    Intent MainActivity1 = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(MainActivity1);
                    finish();
                }
            }
        };
        DelayedStart.postDelayed(r, 5000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the full 5 seconds, so time spent paused does not count toward the
        // fallback.
        DelayedStart.removeCallbacks(r);
        DelayedStart.postDelayed(r, 5000);
    }

    @Override
    protected void onPause() {
        // Removing the runnable while paused keeps it from opening MainActivity while this screen
        // is in the background.
        DelayedStart.removeCallbacks(r);
        super.onPause();
    }
}
