/*
 * Supplies the platform-specific Koin module, registering billing, two ad managers and GDPR
 * consent as singletons. BillingManagerImpl and GdprConsentImpl are built by constructor reference
 * and bound to their interfaces, so consumers inject the interface types.
 */
package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.ad.AdManagerAndroidGoogleImpl
import com.dalvabex.stickmandrawanimation.ad.AdManagerAndroidYandexImpl
import com.dalvabex.stickmandrawanimation.ad.GdprConsentImpl
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.billing.BillingManager
import com.dalvabex.stickmandrawanimation.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.gdpr.GdprConsent
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The actual side of an expect declaration, declared as a var so the module can be replaced.
 */
actual var platformModule: Module = module {
    singleOf(::BillingManagerImpl) { bind<BillingManager>() }

    // Both ad managers share the AdManagerAndroid type, so each needs a qualifier, and lookups
    // must name "google" or "yandex" because neither is registered unqualified.
    single<AdManagerAndroid>(named("google")) { AdManagerAndroidGoogleImpl(androidContext()) }
    single<AdManagerAndroid>(named("yandex")) { AdManagerAndroidYandexImpl(androidContext()) }

    singleOf(::GdprConsentImpl) { bind<GdprConsent>() }
}
