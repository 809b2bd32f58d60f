/*
 * Bridges an AdMob custom interstitial request to a DraraTix placement. requestInterstitialAd
 * reads a distributor and placement name from the server parameter and a user id and consent
 * status from the extras. It then initializes the SDK, attaches a placement listener and loads an
 * ad. Placement callbacks become AdMob listener calls: loaded, opened, closed or failed to load.
 * showInterstitial is meant to follow a load; it looks the placement up again by the stored name.
 * The listener, context reference and placement name are fields shared by the request, the
 * asynchronous callbacks and the show call.
 */
package com.draratix.android;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.draratix.android.sdk.consent.ConsentStatus;
import com.draratix.android.sdk.core.DraraTix;
import com.draratix.android.sdk.core.DraraTixErrors;
import com.draratix.android.sdk.core.DraraTixIf;
import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;

import java.lang.ref.WeakReference;

import init.HyprMXSdkInitializer;

/**
 * AdMob custom event that loads and shows DraraTix interstitial ads.
 */
@Keep
public final class DraraTixCustomEventInterstitial implements CustomEventInterstitial, MediationExtrasReceiver {

    public static final class InterstitialCompanion {
    }

    public static final InterstitialCompanion Companion = new InterstitialCompanion();

    private static final String TAG = "DraraTixInterstitial";
    /**
     * Held weakly so the adapter does not keep the requesting Context alive; showInterstitial only
     * checks that it is still reachable.
     */
    private WeakReference<Context> contextWeakReference;
    private CustomEventInterstitialListener mediationInterstitialListener;

    /**
     * Starts empty and is overwritten on each request, so a later request changes which placement
     * showInterstitial looks up.
     */
    private String placementName = "";

    /**
     * Looked up from the SDK singleton on every call rather than cached, so it always follows the
     * current placementName.
     */
    private Placement getInterstitialPlacement() {
        return DraraTix.INSTANCE.getPlacement(placementName);
    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
        // Stored before any validation so the early failure path below can still report through
        // it.
        mediationInterstitialListener = listener;
        contextWeakReference = new WeakReference<Context>(context);

        final String distributorId = DraraTixServerParams.getDistributor(serverParameter);
        // "Interstitial" is passed along with the server parameter to getPlacementName.
        placementName = DraraTixServerParams.getPlacementName(serverParameter, "Interstitial");

        String userId = null;
        ConsentStatus consentStatus = DraraTixServerParams.getConsentStatus(mediationExtras);

        if (mediationExtras != null) {
            userId = mediationExtras.getString(DraraTixMediationExtras.KEY_USER_ID);
        }
        // A null distributor ends the request with a no-fill error before initialization, so no
        // placement listener is ever attached.
        if (distributorId == null) {
            Log.e(TAG, "Distributor is invalid, initialization failed");
            if (mediationInterstitialListener != null) {
                mediationInterstitialListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "Distributor is invalid, initialization failed", "DraraTix"));
            }
            return;
        }

        HyprMXSdkInitializer initializer = HyprMXSdkInitializer.INSTANCE;
        // Initialization completes through this callback, and loading starts only once it reports
        // completion; a failed initialization is reported to AdMob as no-fill.
        initializer.initialize(context, distributorId, userId, consentStatus, new DraraTixIf.DraraTixInitializationListener() {
            @Override
            public void initializationComplete() {
                // The listener is attached before loadAd so it is in place when the load reports
                // availability or no fill.
                getInterstitialPlacement().setPlacementListener(new PlacementListener() {
                    @Override
                    public void onAdAvailable(Placement placement) {
                        if (mediationInterstitialListener != null) {
                            mediationInterstitialListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdClosed(Placement placement, boolean finished) {
                        if (mediationInterstitialListener != null) {
                            mediationInterstitialListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdDisplayError(Placement placement, DraraTixErrors draraTixError) {
                        // Display errors and expirations are only logged; AdMob's listener is not
                        // called for them.
                        Log.d(TAG, "onAdDisplayError for placement " + placement.getName() + " with error " + draraTixError);
                    }

                    @Override
                    public void onAdExpired(Placement placement) {
                        Log.d(TAG, "onAdExpired for placement " + placement.getName());

                    }

                    @Override
                    public void onAdNotAvailable(Placement placement) {
                        if (mediationInterstitialListener != null) {
                            // The no-fill error names the placement so the failed load can be
                            // traced in AdMob's error message.
                            mediationInterstitialListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "Ad not available for placement " + placement.getName(), "DraraTix"));
                        }
                    }

                    @Override
                    public void onAdStarted(Placement placement) {
                        if (mediationInterstitialListener != null) {
                            mediationInterstitialListener.onAdOpened();
                        }
                    }
                });
                getInterstitialPlacement().loadAd();
            }

            @Override
            public void initializationFailed() {
                if (mediationInterstitialListener != null) {
                    mediationInterstitialListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "Initialization Failed", "DraraTix"));
                }
            }
        });
    }

    @Override
    public void showInterstitial() {
        // The context is never passed to showAd; it only serves as a liveness check, and a
        // collected context closes the request without showing.
        final Context context = contextWeakReference != null ? contextWeakReference.get() : null;
        if (context == null) {
            Log.w(TAG, "A valid Context is required to show DraraTix.");
            if (mediationInterstitialListener != null) {
                mediationInterstitialListener.onAdClosed();
            }
            return;
        }

        // When no ad is ready, AdMob receives onAdClosed rather than a show failure, which ends
        // its interstitial flow.
        if (getInterstitialPlacement().isAdAvailable()) {
            getInterstitialPlacement().showAd();
        } else {
            Log.w(TAG, "No ad available when requesting to show a interstitial ad.");
            if (mediationInterstitialListener != null) {
                mediationInterstitialListener.onAdClosed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // No Op
    }

    @Override
    public void onPause() {
        // No Op
    }

    @Override
    public void onResume() {
        // No Op
    }
}
