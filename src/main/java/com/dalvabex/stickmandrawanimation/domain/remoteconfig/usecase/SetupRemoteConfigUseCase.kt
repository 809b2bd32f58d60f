/*
 * Starts remote config setup and tells onInitAds whether Google ads apply.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

interface SetupRemoteConfigUseCase {
    suspend fun invoke(onInitAds: (Boolean) -> Unit)
}
