/*
 * Actions the rating screen forwards: loading state, tapping one of five stars, and submitting the
 * rating with its text.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.rating

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface RatingEvent : BaseEvent {

    fun onLoadState()
    fun onClickFirstStar()
    fun onClickSecondStar()
    fun onClickThirdStar()
    fun onClickFourthStar()
    fun onClickFifthStar()
    fun onClickRateButton(rateText: String)

}
