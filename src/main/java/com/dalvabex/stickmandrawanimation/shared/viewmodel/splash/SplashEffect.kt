/*
 * Closed set of one-shot navigation effects; showNextScreen in SplashViewModel emits exactly one
 * per call.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.splash

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class SplashEffect : BaseEffect() {
    data object ShowPolicyScreen : SplashEffect()
    data object ShowSaleScreen : SplashEffect()
    data object ShowStartScreen : SplashEffect()
}
