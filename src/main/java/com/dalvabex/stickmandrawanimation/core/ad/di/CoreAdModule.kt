/*
 * Registers the ad singletons for Koin: three AdManagerAndroid implementations told apart by the
 * qualifiers google, yandex and mock, plus AdEngine, AdsLifecycle and GdprConsent. All three
 * managers share one type, so any caller asking for an AdManagerAndroid must name a qualifier.
 */
package com.dalvabex.stickmandrawanimation.core.ad.di

import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.ad.AdManagerAndroidGoogleImpl
import com.dalvabex.stickmandrawanimation.core.ad.AdManagerAndroidYandexImpl
import com.dalvabex.stickmandrawanimation.core.ad.AdsLifecycle
import com.dalvabex.stickmandrawanimation.core.ad.AdsLifecycleImpl
import com.dalvabex.stickmandrawanimation.core.ad.GdprConsentImpl
import com.dalvabex.stickmandrawanimation.data.location.datasource.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.shared.gdpr.GdprConsent
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import com.dalvabex.stickmandrawanimation.core.ad.mock.AdManagerAndroidMockImpl
import org.koin.dsl.module

/**
 * AdEngine gets the Google manager first and the Yandex manager as its fallback.
 */
val coreAdModule = module {
    single<AdManagerAndroid>(named("google")) { AdManagerAndroidGoogleImpl() }
    single<AdManagerAndroid>(named("yandex")) { AdManagerAndroidYandexImpl() }
    // AdEngine below is not wired to this one; only code that asks for the mock qualifier by name
    // gets it.
    single<AdManagerAndroid>(named("mock")) { AdManagerAndroidMockImpl(get()) }
    single { AdEngine(get(named("google")), get(named("yandex"))) }
    single<AdsLifecycle> { AdsLifecycleImpl() }
    // androidContext() only resolves if Koin was started with an Android context; otherwise
    // resolving this throws.
    single<GdprConsent> { GdprConsentImpl(androidContext()) }
}
