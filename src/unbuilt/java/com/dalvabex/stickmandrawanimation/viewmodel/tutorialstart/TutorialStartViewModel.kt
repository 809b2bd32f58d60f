/*
 * Handles the tutorial start screen's two buttons. Each one records the choice in the tutorial
 * repository, emits a close effect from a coroutine, and then sends its own analytics event. The
 * view model acts as its own event handler and holds no state.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorialstart

import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TutorialStartViewModel(
    private val tutorialRepository: TutorialRepository,
    private val analyticsUseCases: AnalyticsUseCases
) : BaseSEEDViewModel<BaseState, TutorialStartEffect, TutorialStartEvent, BaseData>(),
    TutorialStartEvent {

    // This screen keeps no state of its own
    override var state: StateFlow<BaseState>? = null
        private set

    /**
     * This flow has no replay and no buffer. So emit suspends until every current collector has
     * taken the effect, and an effect emitted while nobody collects is dropped.
     */
    private val _effect = MutableSharedFlow<TutorialStartEffect>()
    override val effect: SharedFlow<TutorialStartEffect> = _effect.asSharedFlow()

    /**
     * Points at this instance, so calls made through event reach onClickReady and onClickLater
     * below.
     */
    override val event: TutorialStartEvent = this

    override val data: BaseData = BaseData()

    override fun onClickLater() {
        tutorialRepository.onClickStartLater()
        viewModelScope.launch {
            _effect.emit(TutorialStartEffect.OnCloseTutorialStart)
        }
        analyticsUseCases.sendBtnTutorialLater()
    }

    override fun onClickReady() {
        tutorialRepository.onClickStartReady()
        viewModelScope.launch {
            _effect.emit(TutorialStartEffect.OnCloseTutorialStart)
        }
        analyticsUseCases.sendBtnTutorialNow()
    }
}
