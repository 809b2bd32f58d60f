package com.dalvabex.stickmandrawanimation.android

import android.app.Application

import com.dalvabex.stickmandrawanimation.analytics.initAnalytics
import com.dalvabex.stickmandrawanimation.core.ad.di.coreAdModule
import com.dalvabex.stickmandrawanimation.core.analytics.di.coreAnalyticsModule
import com.dalvabex.stickmandrawanimation.core.billing.di.coreBillingModule
import com.dalvabex.stickmandrawanimation.shared.di.initAndroid

class StickmanApp: Application(){

    override fun onCreate() {
        super.onCreate()
        // Starts Koin with this Application as its Android context and the ad, billing and
        // analytics modules.
        initAndroid(this, coreAdModule, coreBillingModule, coreAnalyticsModule)

        // The metrics SDK key comes from string resources.
        initAnalytics(this, getString(R.string.app_metrics_sdk_key))
    }

}
