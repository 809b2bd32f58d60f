/*
 * Declares the single event the sale-reward thanks screen can send: closing it.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.salerewardthanks

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface SaleRewardThanksEvent : BaseEvent {

	fun onCloseThanksScreen()
}
