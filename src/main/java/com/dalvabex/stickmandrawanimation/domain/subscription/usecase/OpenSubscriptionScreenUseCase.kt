package com.dalvabex.stickmandrawanimation.domain.subscription.usecase

/**
 * Chooses which subscription screen opens from the current screen and the ads-free state.
 */
interface OpenSubscriptionScreenUseCase {
    operator fun invoke(isFromSettingsMenu: Boolean)
}
