/*
 * Picks which subscription screen variant to show from the current screen name, whether ads were
 * removed by purchase, and the entry point, then stores it in the subscription repository. The
 * result is written rather than returned, so callers must invoke this before anything reads the
 * state.
 */
package com.dalvabex.stickmandrawanimation.domain.subscription.usecase

import com.dalvabex.stickmandrawanimation.domain.common.models.SubscriptionScreenState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.subscription.repository.SubscriptionRepository

internal class OpenSubscriptionScreenUseCaseImpl(
    private val subscriptionRepository: SubscriptionRepository,
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
) : OpenSubscriptionScreenUseCase {

    override fun invoke(isFromSettingsMenu: Boolean) {
        val currentScreen = settingsRepository.currentScreen
        val isAdsFreeByMoney = adsRepository.isAdsFreeByMoney

        // Branches are checked top to bottom with exact, case-sensitive name matches. Start
        // ignores isFromSettingsMenu, so Start with a purchase gives StartUnsubscribe from either
        // entry point.
        subscriptionRepository.subscriptionScreenState = when {
            currentScreen == "Start" && isAdsFreeByMoney -> {
                SubscriptionScreenState.StartUnsubscribe
            }
            currentScreen == "Start" && !isAdsFreeByMoney -> {
                SubscriptionScreenState.StartSubscribe
            }
            currentScreen == "project" && isFromSettingsMenu && isAdsFreeByMoney -> {
                SubscriptionScreenState.DrawMenuUnsubscribe
            }
            currentScreen == "project" && isFromSettingsMenu && !isAdsFreeByMoney -> {
                SubscriptionScreenState.DrawMenuSubscribe
            }
            currentScreen == "training" && isFromSettingsMenu && isAdsFreeByMoney -> {
                SubscriptionScreenState.DrawMenuUnsubscribe
            }
            currentScreen == "training" && isFromSettingsMenu && !isAdsFreeByMoney -> {
                SubscriptionScreenState.DrawMenuSubscribe
            }
            else -> {
                // Any other screen name, or project or training not opened from the settings menu,
                // falls back here whatever the purchase status.
                SubscriptionScreenState.DrawOffer
            }
        }
    }
}
