package com.dalvabex.stickmandrawanimation.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.base.BaseEffect

/**
 * Neither effect carries data, so each is a single data object.
 */
sealed class NewStickersEffect : BaseEffect() {

    data object OnShowInterReward : NewStickersEffect()

    data object OnCloseDialog : NewStickersEffect()

}
