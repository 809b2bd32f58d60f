/*
 * Decides from an interstitial ad count whether a sale reward dialog should appear, and keeps a
 * mutable flag for start-screen loading.
 */
package com.dalvabex.stickmandrawanimation.data.variant.util

import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository

class AdsLogicManager(
    val testRepository: TestRepository
) {
    var isStartScreenLoaded = false

    /**
     * Returns true only for counts 3, 6 and 9, the constant values, so 4 or 0 give false.
     */
    fun shouldShowSaleRewardDialog(interstitialCount: Int): Boolean =
        when (interstitialCount) {
            THREE_TIMES, FIVE_TIMES, SEVEN_TIMES -> true
            else -> false
        }

    companion object {
        private const val THREE_TIMES = 3
        private const val FIVE_TIMES = 6
        private const val SEVEN_TIMES = 9
    }
}
