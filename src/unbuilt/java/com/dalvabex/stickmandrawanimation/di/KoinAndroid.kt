/*
 * Starts the app's Koin container with the Android context and the full module list, and adds a
 * helper that registers view models as plain factories. initAndroid merges caller-supplied ad,
 * billing and analytics modules with fixed ones. viewModelDefinition builds a factory definition
 * by hand and indexes it into the receiving module, so each lookup creates a new view model.
 */
package com.dalvabex.stickmandrawanimation.di

import android.content.Context
import com.dalvabex.stickmandrawanimation.base.BaseViewModel
import com.dalvabex.stickmandrawanimation.core.di.coreModule
import com.dalvabex.stickmandrawanimation.database.di.databaseModule
import com.dalvabex.stickmandrawanimation.di.modules.androidModule
import com.dalvabex.stickmandrawanimation.di.modules.settingsModule
import com.dalvabex.stickmandrawanimation.di.modules.viewModelsModule
import com.dalvabex.stickmandrawanimation.project.di.projectModule
import com.dalvabex.stickmandrawanimation.resource.di.resourcesModule
import com.dalvabex.stickmandrawanimation.tutorial.di.tutorialModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/**
 * Call once per process before any Koin lookup; the three module parameters carry the caller's ad,
 * billing and analytics bindings.
 */
fun initAndroid(
    context: Context,
    coreAdModule: Module,
    coreBillingModule: Module,
    coreAnalyticsModule: Module
) = startKoin {
    // Registers the Context so definitions in these modules can resolve it.
    androidContext(context)
    modules(
        coreModule,
        androidModule,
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
        dataLocationModule,
        dataLocationCommonModule,
        dataTestCommonModule,
        domainContentModule,
        domainRemoteConfigModule,
        screensDataModule,
        domainDatabaseModule,
    )
}

/**
 * Registers a view model as a factory definition in the root scope.
 */
inline fun <reified T : BaseViewModel> Module.viewModelDefinition(
    qualifier: Qualifier? = null,
    noinline definition: Scope.(ParametersHolder) -> T
): KoinDefinition<T> {
    // With an empty secondary-type list, the view model resolves only by its concrete type T plus
    // the optional qualifier.
    val beanDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        T::class,
        qualifier,
        definition,
        Kind.Factory,
        emptyList()
    )
    val factory = FactoryInstanceFactory(beanDefinition)
    // Indexes under T, qualifier and root scope so get<T>() finds it.
    indexPrimaryType(factory)
    return KoinDefinition(this, factory)
}
