/*
 * Bridges a Google Mobile Ads mediation rewarded request to the DraraTix placement SDK.
 * loadRewardedAd checks the context and the "parameter" server string, derives a distributor id
 * and a placement name from that string, and starts HyprMXSdkInitializer with a
 * RewardedInitListener. When initialization completes, that listener attaches a placement listener
 * and loads the ad. onAdAvailable then hands this object to the load callback and keeps the
 * returned MediationRewardedAdCallback in rewardedAdCallback, and later playback events (open,
 * reward, close, show failures) are forwarded through it. placementName is shared state:
 * loadRewardedAd must set it before showAd or initialization completion, since both look the
 * placement up by that name.
 */
package com.draratix.android

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.VersionInfo
import com.google.android.gms.ads.rewarded.RewardItem
import com.draratix.android.sdk.core.DraraTix
import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.core.DraraTixIf
import com.draratix.android.sdk.placement.Placement
import com.draratix.android.sdk.placement.RewardedPlacementListener
import initializer.HyprMXSdkInitializer

/**
 * A [MediationRewardedAd] that will load rewarded ads from DraraTix.
 *
 * @Keep annotation prevents this class from being stripped by proguard when minified.
 */
@Keep
class DraraTixCustomEventRewarded : Adapter(), MediationRewardedAd {
    /**
     * Empty until loadRewardedAd sets it from the server parameter; every placement lookup uses
     * whatever value it holds at that moment.
     */
    private var placementName = ""
    /**
     * Null until onAdAvailable fires; the safe calls on it mean playback events arriving before a
     * successful load are not reported.
     */
    var rewardedAdCallback: MediationRewardedAdCallback? = null

    companion object {
        private const val TAG = "DraraTixRewarded"
    }

    /**
     * Gets the rewarded ad placement object
     *
     * @return Placement instance to be used for Rewarded Ads
     */
    private fun getRewardedPlacement(): Placement {
        // Resolved by name on every call, so it follows whatever placementName was last set by
        // loadRewardedAd.
        return DraraTix.getPlacement(placementName)
    }

    override fun initialize(
            context: Context,
            initializationCompleteCallback: InitializationCompleteCallback,
            mediationConfigurations: List<MediationConfiguration>
    ) {
        // SDK setup happens per request in loadRewardedAd rather than here, so this only logs.
        Log.d(TAG, "DraraTixCustomEventRewarded initialize not supported.")
    }

    override fun getSDKVersionInfo(): VersionInfo {
        val versionString = "5.1.2"
        // Splitting on an escaped dot regex turns "5.1.2" into ["5", "1", "2"], so the result
        // below is VersionInfo(5, 1, 2).
        val splits = versionString.split("\\.".toRegex()).toTypedArray()

        return VersionInfo(splits[0].toInt(), splits[1].toInt(), splits[2].toInt())
    }

    override fun getVersionInfo(): VersionInfo {
        return VersionInfo(0, 0, 331)
    }

    override fun loadRewardedAd(
            adConfiguration: MediationRewardedAdConfiguration,
            mediationAdLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        Log.d(TAG, "loadRewardedAd")

        // takeUnless returns null when its predicate is true, so a null context is logged and
        // stays null for the check below.
        val context = adConfiguration.context.takeUnless {
            if (it == null) {
                Log.w("DraraTix", "Context cannot be null.")
            }

            it == null
        }

        if (context == null) {
            mediationAdLoadCallback.onFailure(AdError(3, "Context is invalid", "DraraTix"))
            return
        }

        val mediationExtras = adConfiguration.mediationExtras
        val serverParameters = adConfiguration.serverParameters

        // The same pattern applies to the "parameter" server string: a missing value is logged,
        // yields null and fails the load.
        val distributor = serverParameters.getString("parameter").takeUnless { distributorId ->
            if (distributorId == null) {
                Log.w("DraraTix", "HyprMarketplace requires the custom event in the AdMob setup to be your to have parameters.")
            }
            distributorId == null
        }

        if (distributor == null) {
            mediationAdLoadCallback.onFailure(AdError(3, "Server parameters are null", "DraraTix"))
            return
        }

        // Both the distributor id and the placement name are parsed from the same server string,
        // and the placement lookup is passed "Rewarded" as its second argument.
        val distributorId = DraraTixServerParams.getDistributorId(distributor)
        placementName = DraraTixServerParams.getPlacementName(distributor, "Rewarded")

        // userId stays null when no mediation extras are supplied or the key is absent.
        var userId:String? = null
        if (mediationExtras != null) {
            userId = mediationExtras.getString("userId")
        }
        // Called even when mediationExtras is null, so getConsentStatus receives that null.
        val coppaApplies = DraraTixServerParams.getConsentStatus(mediationExtras)

        // This check runs after placementName has already been overwritten, so a load that fails
        // here still changes placementName.
        if (distributorId == null) {
            Log.e(TAG, "Distributor is invalid, initialization failed")
            mediationAdLoadCallback.onFailure(AdError(3, "Distributor is invalid, initialization failed", "DraraTix"))
            return
        }

        // The load continues asynchronously: the listener holds both this adapter and the load
        // callback so it can report success or failure once the SDK is ready.
        HyprMXSdkInitializer.instance.initialize(context, distributorId, userId, coppaApplies, RewardedInitListener(this, mediationAdLoadCallback))
    }

    override fun showAd(context: Context) {
        Log.d(TAG, "showAd")

        // Shows only if the placement reports an ad. Otherwise the failure goes through
        // rewardedAdCallback, and nothing is reported if no load has succeeded yet.
        if (getRewardedPlacement().isAdAvailable()) {
                getRewardedPlacement().showAd()
        } else {
            Log.w(TAG, "No ad available when requesting to show a rewarded ad.")
            val errorMessage = "No ad available when requesting to show a rewarded ad."
            val error = AdError(3, errorMessage, "DraraTix")

            rewardedAdCallback?.onAdFailedToShow(error)
        }
    }

    /**
     * Carries the adapter and its load callback from loadRewardedAd into the SDK's initialization
     * result; placement events can only arrive after initializationComplete, because that is where
     * the placement listener is attached.
     */
    class RewardedInitListener(private val rewarded: DraraTixCustomEventRewarded, private val callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) : DraraTixIf.DraraTixInitializationListener {
        /**
         * Availability and non-availability answer the load callback, while every other placement
         * event goes through the adapter's rewardedAdCallback.
         */
        class RewardedPlacementListener2(private val initListener: RewardedInitListener) : RewardedPlacementListener {
            override fun onAdAvailable(placement: Placement) {
               // onSuccess returns the callback for playback events; storing it here is what lets
               // later events reach Google Mobile Ads.
               initListener.rewarded.rewardedAdCallback = initListener.callback.onSuccess(initListener.rewarded)
            }

            override fun onAdClosed(placement: Placement, wasRewarded: Boolean) {
                // wasRewarded is not forwarded; rewards are reported separately through
                // onAdRewarded.
                initListener.rewarded.rewardedAdCallback?.onAdClosed()
            }

            /**
             * Display errors carry code 0 and the DraraTix error name, unlike the code 3 used
             * elsewhere.
             */
            override fun onAdDisplayError(placement: Placement, draraTixError: DraraTixErrors) {
                initListener.rewarded.rewardedAdCallback?.onAdFailedToShow(
                        AdError(0, "Ad Display Error: "
                                + draraTixError.name, "DraraTix"))
            }

            override fun onAdExpired(placement: Placement) {
                // Expiry is reported as a show failure, and it only reaches Google Mobile Ads
                // after a load has succeeded, since rewardedAdCallback is set only then.
                initListener.rewarded.rewardedAdCallback?.onAdFailedToShow(AdError(3, "Ad Expired for placement "
                        + placement.name + ".", "DraraTix"))
            }

            override fun onAdNotAvailable(placement: Placement) {
                // Goes to the load callback, so it reports a failed load rather than a failed
                // show.
                initListener.callback.onFailure(AdError(3,
                        "Ad not available for placement " + placement.name, "DraraTix"))
            }

            override fun onAdRewarded(placement: Placement, rewardName: String, rewardAmount: Int) {
                // Wraps the SDK's name and amount, so ("coins", 10) becomes a RewardItem with type
                // "coins" and amount 10.
                val rewardItem = RewardItemImpl(rewardName, rewardAmount)
                initListener.rewarded.rewardedAdCallback?.onUserEarnedReward(rewardItem)
            }

            override fun onAdStarted(placement: Placement) {
                // The start of playback is reported as the ad opening.
                initListener.rewarded.rewardedAdCallback?.onAdOpened()
            }

           private class RewardItemImpl(private val rewardType: String?, private val rewardAmount: Int) :
                    RewardItem {

                override fun getType(): String? {
                    return rewardType;
                }

                override fun getAmount(): Int {
                    return rewardAmount;
                }
            }
        }

        /** DraraTixInitializationListener implementation */
        override fun initializationComplete() {
            // The listener is attached before loadAd is called so the load's result events are
            // delivered to it.
            rewarded.getRewardedPlacement().placementListener = RewardedPlacementListener2(this)
            rewarded.getRewardedPlacement().loadAd()
        }

        override fun initializationFailed() {
            // An SDK initialization failure fails the pending load with the same code as the other
            // load errors.
            callback.onFailure(
            AdError(3,
                    "Initialization Failed", "DraraTix"))
        }
    }
}
