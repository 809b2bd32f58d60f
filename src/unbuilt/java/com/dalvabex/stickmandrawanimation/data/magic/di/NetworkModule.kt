package com.dalvabex.stickmandrawanimation.data.magic.di

import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepository
import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepository
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val networkModule = module {

    // A singleton, so every consumer shares one state flow and the saved default is read once.
    singleOf(::CancelScreenRepositoryImpl) { bind<CancelScreenRepository>() }

    // A factory, so each injection gets a new WebsocketRepositoryImpl.
    factoryOf(::WebsocketRepositoryImpl) { bind<WebsocketRepository>() }

}
