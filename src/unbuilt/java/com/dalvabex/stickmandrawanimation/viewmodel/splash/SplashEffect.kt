/*
 * Sealed splash effects naming which screen to show next: policy, sale or start.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.splash

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class SplashEffect : BaseEffect() {

	object ShowPolicyScreen : SplashEffect()

	object ShowSaleScreen : SplashEffect()

	object ShowStartScreen : SplashEffect()
}
