/*
 * Builds a Koin module with one BillingManager and two AdManagerAndroid singletons. Each is
 * created on its first request, using the Android context that Koin was started with.
 */
package com.dalvabex.stickmandrawanimation.android.di

import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.ad.AdManagerAndroidGoogleImpl
import com.dalvabex.stickmandrawanimation.android.ad.AdManagerAndroidYandexImpl
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import com.dalvabex.stickmandrawanimation.android.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.analytics.AnalyticsManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

var platformModule: Module = module {
    single<BillingManager> {
        // Needs an AnalyticsManager defined in some loaded module, or resolving BillingManager
        // fails.
        BillingManagerImpl(
            androidContext(),
            get<AnalyticsManager>()
        )
    }
    // Both ad managers have the same type, so only the qualifier tells them apart. Lookups must
    // pass named("google") or named("yandex"), because there is no definition without a qualifier.
    single<AdManagerAndroid>(qualifier = named("google")) { AdManagerAndroidGoogleImpl(androidContext()) }
    single<AdManagerAndroid>(qualifier = named("yandex")) { AdManagerAndroidYandexImpl(androidContext()) }
}
