/*
 * Hosts the main screen and connects the view model's state and one-shot effects to ads, billing,
 * notification scheduling and the notification permission request. A launching intent is routed
 * only on a fresh start, and later intents arrive through onNewIntent. onCreate then starts
 * billing connections and collects three flows: state, effects and billing status, each only while
 * the lifecycle is at least STARTED. State pushes ad personalization, ads-free status and banner
 * visibility into the ad engine and billing manager. Effects initialize ads, schedule
 * notifications, show the sale dialog and ask for permission, and their outcomes are reported back
 * to the view model.
 */
package com.dalvabex.stickmandrawanimation.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.shared.gdpr.GdprConsent
import com.dalvabex.stickmandrawanimation.shared.viewmodel.main.MainEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.main.MainState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.main.MainViewModel
import com.dalvabex.stickmandrawanimation.ui.SaleRewardDialogFragment
import com.dalvabex.stickmandrawanimation.ui.notification.NotificationHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {
    private val adEngine by inject<AdEngine>()
    private val mainViewModel: MainViewModel by viewModel()
    private val billingManager by inject<BillingManager>()
    private val gdprConsent by inject<GdprConsent>()
    private val startScreenRepository: StartScreenRepository by inject()
    private val settingsRepository: SettingsRepository by inject()

    /** Last applied ads personalization, used to detect when the banner must be reloaded */
    private var lastPersonalizationAds: Boolean? = null

    /**
     * Intents delivered to an already running instance go through the same routing as the
     * launching intent, so notification taps and deep links behave the same in both cases.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    /**
     * The two notification actions tell the view model which notification opened the app by
     * passing 1 or 2, and every other action is dropped.
     */
    private fun processIntent(intent: Intent) {
        when (intent.action) {
            "NEW_STICKERS_ACTION" -> mainViewModel.onOpenAppFromNotification(1)
            "LONG_ABSENCE_ACTION" -> mainViewModel.onOpenAppFromNotification(2)
            Intent.ACTION_VIEW -> handleDeepLink(intent.data)
            else -> { /** ignore */
            }
        }
    }

    /**
     * Any VIEW intent sets the opened-from-push flag, even when the uri is null or its host is
     * unknown. Only the "lessons" host also moves the start screen to tab 1.
     */
    private fun handleDeepLink(uri: Uri?) {
        settingsRepository.isOpenedFromPush = true

        when (uri?.host) {
            "lessons" -> startScreenRepository.changeTabPosition(1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /** Compare only the lower 16 bits of the request code */
        if (requestCode and 0xffff == 5432) {
            billingManager.onRenderBillingRequest(data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // getOrNull guards against an empty result array, which the platform returns when
                // the request is interrupted. Only the first entry is checked, and a denial
                // reports nothing.
                grantResults.getOrNull(0)
                    ?.let {
                        if (it == PackageManager.PERMISSION_GRANTED) {
                            mainViewModel.event.onNotificationPermissionGranted()
                        }
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved state exists only after recreation, so skipping it keeps a rotation from
        // replaying the tab switch or notification event of the original intent.
        if (savedInstanceState == null) {
            intent?.let(::processIntent)
        }

        /** Reload the banner if the activity was recreated */
        if (savedInstanceState != null && adEngine.isAdsInitialized) {
            adEngine.invalidateBannerLoad()
            onLoadBanner()
        }

        billingManager.startDataSourceConnections()
        observeMainState()
        observeMainEffect()
        observeBilling()
    }

    override fun onResume() {
        // The consent check receives onLoadState as its callback and runs before super.onResume.
        gdprConsent.onCheckToOpenConsent(this, mainViewModel.event::onLoadState)
        super.onResume()
    }

    /**
     * When binding is null no banner is requested and nothing is reported. The two callbacks
     * forward banner start and paid events to the view model.
     */
    private fun onLoadBanner() {
        with(binding) {
            if (this != null) {
                adEngine.loadBanner(
                    adViewContainer,
                    this@MainActivity,
                    mainViewModel.event::onSendAdBannerStart,
                    mainViewModel.event::onSendAdBannerPaid
                )
            }
        }
    }

    private fun observeMainState() {
        mainViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderMainState)
            .launchIn(lifecycleScope)
    }

    private fun renderMainState(mainState: MainState) {
        // An exception thrown inside onEach would cancel the collecting job, so catching it here
        // keeps later states flowing.
        try {
            adEngine.setPersonalizationAds(mainState.isPersonalizationAds)
            billingManager.isAdsFree = mainState.isAdsFree

            if (mainState.isShowBanner) {
                adEngine.showBanner()
            } else {
                adEngine.hideBanner()
            }

            // The stored value is null until the first state is rendered, so the first render
            // never reloads. For example, true on the first state causes no reload, a later false
            // differs and reloads, and another false does nothing.
            val needReloadBanner = lastPersonalizationAds != null
                    && lastPersonalizationAds != mainState.isPersonalizationAds

            lastPersonalizationAds = mainState.isPersonalizationAds

            if (needReloadBanner) {
                adEngine.invalidateBannerLoad()
                onLoadBanner()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeMainEffect() {
        mainViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderMainEffect(it) }
            .launchIn(lifecycleScope)
    }

    private suspend fun renderMainEffect(mainEffect: MainEffect) {
        when (mainEffect) {
            is MainEffect.CheckNotificationPermission -> checkNotificationPermission()
            is MainEffect.ScheduleNewStickersNotification -> {
                NotificationHelper.scheduleNewStickersNotification(applicationContext, mainEffect.delayTime)
            }
            is MainEffect.ScheduleLongAbsenceNotification -> {
                NotificationHelper.scheduleLongAbsenceNotification(applicationContext, mainEffect.delayTime)
            }
            is MainEffect.OnInitAds -> {
                // Ads are initialized before the view model is notified and before the first
                // banner load is requested.
                adEngine.initAds(this)

                /** Set start loading services */
                mainViewModel.event.onInterstitialLoaded()
                onLoadBanner()
            }
            is MainEffect.OnShowSaleRewardDialog -> showSaleRewardDialog()
        }
    }

    private fun checkNotificationPermission() {
        // Below Android 13 posting notifications needs no runtime permission, so it is reported as
        // granted straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val showPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // When the system asks for a rationale, no request is made and the view model hears
            // nothing.
            if (!showPermissionRationale) {
                try {
                    ActivityCompat.requestPermissions(
                        this,
                        kotlin.arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        PERMISSION_REQUEST_CODE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            mainViewModel.event.onNotificationPermissionGranted()
        }
    }

    private fun showSaleRewardDialog() {
        val dialog = SaleRewardDialogFragment()
        dialog.show(supportFragmentManager, "SaleRewardDialog")
    }

    private fun observeBilling() {
        billingManager.sharedFlow
            .flowWithLifecycle(lifecycle)
            .onEach(::renderBillingState)
            .launchIn(lifecycleScope)
    }

    /**
     * Every billing emission is copied into the view model. Once ads-free, the connections opened
     * in onCreate are closed, while false leaves them open.
     */
    private fun renderBillingState(isAdsFree: Boolean) {
        mainViewModel.event.setAdsFree(isAdsFree)

        if (isAdsFree) billingManager.endDataSourceConnections()
    }

    override fun onStop() {
        // save feature state
        mainViewModel.event.onSaveState()
        super.onStop()
    }

    private companion object {
        /**
         * This code is matched again in onRequestPermissionsResult to recognize the notification
         * permission reply.
         */
        const val PERMISSION_REQUEST_CODE = 112
        const val FIRST_RESULT = 0
    }
}
