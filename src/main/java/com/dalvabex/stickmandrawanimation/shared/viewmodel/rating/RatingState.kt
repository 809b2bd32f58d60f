package com.dalvabex.stickmandrawanimation.shared.viewmodel.rating

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

// Star tints default to gray (0xFFCBDDE9)
data class RatingState(
    val isShowComment: Boolean = false,
    val isVisibleThanks: Boolean = false,
    val isRateDisable: Boolean = true,
    val firstTintColor: Int = 0xFFCBDDE9.toInt(),
    val secondTintColor: Int = 0xFFCBDDE9.toInt(),
    val thirdTintColor: Int = 0xFFCBDDE9.toInt(),
    val fourthTintColor: Int = 0xFFCBDDE9.toInt(),
    val fifthTintColor: Int = 0xFFCBDDE9.toInt(),
) : BaseState()
