/*
 * Star click, load and rate button actions that the UI calls on the rating view model.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.rating

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface RatingEvent : BaseEvent {
    fun onLoadState()

    fun onClickFirstStar()

    fun onClickSecondStar()

    fun onClickThirdStar()

    fun onClickFourthStar()

    fun onClickFifthStar()

    fun onClickRateButton(rateText: String)
}
