package com.dalvabex.stickmandrawanimation.viewmodel.rating

import com.dalvabex.stickmandrawanimation.base.BaseState

// Star tints default to gray (-3416599)
data class RatingState(
    val isShowComment: Boolean = false,
    val isVisibleThanks: Boolean = false,
    val isRateDisable: Boolean = true,
    val firstTintColor: Int = -3416599,
    val secondTintColor: Int = -3416599,
    val thirdTintColor: Int = -3416599,
    val fourthTintColor: Int = -3416599,
    val fifthTintColor: Int = -3416599
) : BaseState()
