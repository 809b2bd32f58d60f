/*
 * Binds one BillingManagerImpl for the app, built with the Android context Koin was started with.
 */
package com.dalvabex.stickmandrawanimation.core.billing.di

import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.core.billing.BillingManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreBillingModule = module {
    single<BillingManager> { BillingManagerImpl(androidContext()) }
}
