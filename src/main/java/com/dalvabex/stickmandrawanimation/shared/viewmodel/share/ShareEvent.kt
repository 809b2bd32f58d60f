/*
 * Share screen actions sent by the view: state load and save around the lifecycle, navigation
 * buttons, sharing, the background switch, and starting and stopping the movie.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.share

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

/**
 * Share screen actions; ShareViewModel implements this itself.
 */
interface ShareEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onClickHomeButton()
    fun onClickChangeButton()
    fun onClickLevelButton()
    fun onClickShareButton()
    fun onSwitchBackground(isChecked: Boolean)
    fun onClickMovieButton()
    fun onClickStopMovieButton()
}
