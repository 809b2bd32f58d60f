/*
 * One-shot effects from the view model: close the dialog or start a rewarded ad.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class NeedOpenFramesEffect : BaseEffect() {

    data object OnCloseDialog : NeedOpenFramesEffect()

    data object OnShowRewardAd : NeedOpenFramesEffect()
}
