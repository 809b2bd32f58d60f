/*
 * Koin module that provides one AndroidNetworkHelper instance wherever NetworkHelper is requested;
 * Koin resolves its constructor dependencies from the graph.
 */
package com.dalvabex.stickmandrawanimation.data.magic.di

import com.dalvabex.stickmandrawanimation.data.magic.internetconnection.AndroidNetworkHelper
import com.dalvabex.stickmandrawanimation.data.magic.internetconnection.NetworkHelper
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val networkAndroidModule = module {

    singleOf(::AndroidNetworkHelper) { bind<NetworkHelper>() }

}
