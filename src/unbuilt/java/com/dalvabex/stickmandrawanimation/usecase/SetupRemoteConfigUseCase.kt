/*
 * Contract for starting remote config setup and reporting the ads-init decision.
 */
package com.dalvabex.stickmandrawanimation.usecase

interface SetupRemoteConfigUseCase {

    suspend operator fun invoke(onInitAds: (Boolean) -> Unit)
}
