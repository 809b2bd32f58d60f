package com.dalvabex.stickmandrawanimation.shared.viewmodel.animations

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

/**
 * One-shot signals to the dialog: close it, or show the rewarded ad that unlocks the choice.
 */
sealed class AnimationsEffect : BaseEffect() {
    data object OnCloseDialog : AnimationsEffect()
    data object OnShowRewardAds : AnimationsEffect()
}
