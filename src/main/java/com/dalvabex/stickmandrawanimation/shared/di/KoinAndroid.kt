/*
 * Starts the app's Koin container on Android and adds a helper for declaring view models.
 * initAndroid binds the context and loads the shared data, domain, resource and UI modules along
 * with three modules supplied by the caller. startKoin runs only once per process, so this must be
 * called a single time before any injection.
 */
package com.dalvabex.stickmandrawanimation.shared.di

import android.content.Context
import com.dalvabex.stickmandrawanimation.data.analytics.di.dataAnalyticsCommonModule
import com.dalvabex.stickmandrawanimation.data.core.di.coreModule
import com.dalvabex.stickmandrawanimation.data.database.di.databaseModule
import com.dalvabex.stickmandrawanimation.data.magic.di.networkAndroidModule
import com.dalvabex.stickmandrawanimation.data.magic.di.networkModule
import com.dalvabex.stickmandrawanimation.data.project.di.imageModule
import com.dalvabex.stickmandrawanimation.data.project.di.projectModule
import com.dalvabex.stickmandrawanimation.data.screens.di.screensDataModule
import com.dalvabex.stickmandrawanimation.data.tutorial.di.tutorialModule
import com.dalvabex.stickmandrawanimation.data.variant.di.dataTestCommonModule
import com.dalvabex.stickmandrawanimation.domain.content.di.domainContentModule
import com.dalvabex.stickmandrawanimation.domain.database.di.domainDatabaseModule
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.di.domainRemoteConfigModule
import com.dalvabex.stickmandrawanimation.domain.subscription.di.subscriptionModule
import com.dalvabex.stickmandrawanimation.resource.di.resourcesModule
import com.dalvabex.stickmandrawanimation.shared.base.BaseViewModel
import com.dalvabex.stickmandrawanimation.shared.di.modules.androidModule
import com.dalvabex.stickmandrawanimation.shared.di.modules.settingsModule
import com.dalvabex.stickmandrawanimation.shared.di.modules.viewModelsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

/**
 * The ad, billing and analytics modules come in as parameters, so the caller chooses their
 * implementations; the result is the KoinApplication from startKoin.
 */
fun initAndroid(
  context: Context,
  coreAdModule: Module,
  coreBillingModule: Module,
  coreAnalyticsModule: Module
) =
  startKoin {
    // Registers the context so definitions in the loaded modules can obtain it through
    // androidContext().
    androidContext(context)
    // Definitions are resolved lazily at get() time, so this list need not follow dependency
    // order.
    modules(
      coreModule,
      androidModule,
      imageModule,
      viewModelsModule,
      settingsModule,
      coreAdModule,
      coreBillingModule,
      coreAnalyticsModule,
      databaseModule,
      tutorialModule,
      projectModule,
      resourcesModule,
      dataAnalyticsCommonModule,
      dataTestCommonModule,
      domainContentModule,
      domainRemoteConfigModule,
      screensDataModule,
      domainDatabaseModule,
      networkModule,
      networkAndroidModule,
      subscriptionModule,
    )
  }

/**
 * Declares a view model as a factory, so each resolution builds a fresh instance; the reified
 * bound restricts it to BaseViewModel subclasses.
 */
inline fun <reified T : BaseViewModel> Module.viewModelDefinition(
  qualifier: Qualifier? = null,
  noinline definition: Definition<T>,
): KoinDefinition<T> {
  return factory(qualifier = qualifier, definition = definition)
}
