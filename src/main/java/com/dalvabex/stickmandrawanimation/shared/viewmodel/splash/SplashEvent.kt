/*
 * Actions the splash UI calls on the view model, which implements this interface itself.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.splash

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

sealed interface SplashEvent : BaseEvent {
    fun onLoadState()
    fun onHideBanner()
    fun onPause()
}
