package com.dalvabex.stickmandrawanimation.android

import android.app.Application

import com.dalvabex.stickmandrawanimation.analytics.initAnalytics
import com.dalvabex.stickmandrawanimation.android.di.platformModule
import com.dalvabex.stickmandrawanimation.di.initAndroid

class StickmanApp: Application(){

    override fun onCreate() {
        super.onCreate()
        // Registers platformModule with this Application as the Koin Android context.
        initAndroid(this, platformModule)

        // The metrics SDK key comes from string resources.
        initAnalytics(this, getString(R.string.app_metrics_sdk_key))
    }

}
