/*
 * Registers the open-subscription-screen use case with Koin, so each request for the interface
 * builds a new implementation instance.
 */
package com.dalvabex.stickmandrawanimation.domain.subscription.di

import com.dalvabex.stickmandrawanimation.domain.subscription.usecase.OpenSubscriptionScreenUseCase
import com.dalvabex.stickmandrawanimation.domain.subscription.usecase.OpenSubscriptionScreenUseCaseImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val subscriptionModule = module {

    // factoryOf resolves the three repository constructor parameters from Koin, so each needs a
    // definition or resolution fails.
    factoryOf(::OpenSubscriptionScreenUseCaseImpl) { bind<OpenSubscriptionScreenUseCase>() }

}
