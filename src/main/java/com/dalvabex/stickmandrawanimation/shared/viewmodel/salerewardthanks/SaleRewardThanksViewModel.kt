package com.dalvabex.stickmandrawanimation.shared.viewmodel.salerewardthanks

import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SaleRewardThanksViewModel(
    private val toolTutorialRepository: ToolTutorialRepository,
) : BaseSEEDViewModel<BaseState, BaseEffect, SaleRewardThanksEvent, BaseData>(),
    SaleRewardThanksEvent {

    /**
     * This screen keeps no data, effects or state of its own: data is an empty BaseData, effect
     * is never set and state stays null.
     */
    override val data: BaseData = BaseData()
    override lateinit var effect: SharedFlow<BaseEffect>
    override val state: StateFlow<BaseState>? = null
    /**
     * The view model handles its own events.
     */
    override val event: SaleRewardThanksEvent = this

    override fun onCloseThanksScreen() {
        // Closing the thanks screen is reported to the tutorial repository as closing a start-draw
        // dialog.
        toolTutorialRepository.onCloseAnyStartDrawDialog()
    }
}
