package com.dalvabex.stickmandrawanimation.data.magic.di

import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepository
import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepository
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val networkModule = module {

    // A singleton, so every consumer shares one state flow and the saved default is read once.
    singleOf(::CancelScreenRepositoryImpl) { bind<CancelScreenRepository>() }

    // The main-thread scope WebsocketRepositoryImpl runs its connectivity checks and delayed client
    // closes in; one for the whole app.
    single<CoroutineScope> { MainScope() }

    // A factory, so each injection gets a new WebsocketRepositoryImpl.
    factoryOf(::WebsocketRepositoryImpl) { bind<WebsocketRepository>() }

}
