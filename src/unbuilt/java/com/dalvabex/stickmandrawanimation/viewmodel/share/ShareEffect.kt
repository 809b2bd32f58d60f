/*
 * Sealed set of effects the share screen emits for navigation, ads, rewards, video playback,
 * dialogs and the share result.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.share

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class ShareEffect : BaseEffect() {

	object OnShowInterstitial : ShareEffect()

	object OnPopBackStack : ShareEffect()

	object OnShowHomeScreen : ShareEffect()

	object OnStopPlayVideo : ShareEffect()

	object OnPlayVideo : ShareEffect()

	object OnShowNewFramesThanksDialog : ShareEffect()

	object OnShowSaleRewardDialog : ShareEffect()

	object OnShowReward : ShareEffect()

	/**
	 * Any field left out takes its default, so OnShareResult() alone shares without a background
	 * and with socialMediaId -1.
	 */
	data class OnShareResult(
		val name: String = "MyAnimation",
		val hashTag: String = "#StickmanDrawAnimation",
		val isWithBackground: Boolean = false,
		val socialMediaId: Int = -1
	) : ShareEffect()
}
