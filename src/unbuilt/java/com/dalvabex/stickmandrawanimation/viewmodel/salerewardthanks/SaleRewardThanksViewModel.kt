/*
 * View model for the sale-reward thanks screen that handles its only event itself and exposes no
 * state, effect or data.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.salerewardthanks

import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.base.BaseEffect
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SaleRewardThanksViewModel(private val toolTutorialRepository: ToolTutorialRepository) :
	BaseSEEDViewModel<BaseState, BaseEffect, SaleRewardThanksEvent, BaseData>(),
	SaleRewardThanksEvent {

	override val state: StateFlow<BaseState>? = null
	override val effect: SharedFlow<BaseEffect>? = null
	override val data: BaseData? = null

	/**
	 * Pointing event at this lets callers invoke onCloseThanksScreen directly on the view model.
	 */
	override val event: SaleRewardThanksEvent = this

	/**
	 * Closing the thanks screen is handled the same way as closing any start-draw dialog.
	 */
	override fun onCloseThanksScreen() {
		toolTutorialRepository.onCloseAnyStartDrawDialog()
	}
}
