/*
 * Runs a step-through tutorial dialog. Button events move a step index held in TutorialData, and
 * each move rebuilds an immutable TutorialState on the state flow. Closing sends a one-shot
 * effect. The view model is its own event handler, so the view calls these methods directly.
 * onLoadState should run first so a state exists for the current step.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorial

import com.dalvabex.stickmandrawanimation.analytics.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.repository.ads.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.settings.SettingsRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TutorialViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsUseCases: AnalyticsUseCases
): BaseSEEDViewModel<TutorialState, TutorialEffect, TutorialEvent, TutorialData>(), TutorialEvent {

    private companion object {
        const val ONE_STEP = 1
    }

    private val _state: MutableStateFlow<TutorialState> = MutableStateFlow(TutorialState())
    override val state: StateFlow<TutorialState> = _state.asStateFlow()

    private val _effect: MutableSharedFlow<TutorialEffect> = MutableSharedFlow()
    override val effect: SharedFlow<TutorialEffect> = _effect.asSharedFlow()

    override val event: TutorialEvent =  this

    override val data: TutorialData = TutorialData()

    override fun onClickBackButton() {
            // At step 0 the call returns early, so the step never goes negative and no ad count or
            // analytics fires.
            if (data.step == 0) return

            adsRepository.countAds++
            data.step = data.step.minus(ONE_STEP)
            emitTutorialState()
            analyticsUseCases.sendEvTutorStart(data.step)

    }

    override fun onClickNextButton() {

            // On the last index the next button closes instead of advancing; with five tutorials,
            // step 4 closes.
            if (data.step == data.tutorials.lastIndex) {
                onCloseDialog()
            } else {
                onSetNextStep()
            }
            // After a close this reports step 0, because onCloseDialog has already reset it.
            analyticsUseCases.sendEvTutorStart(data.step)

    }

    override fun onCloseDialog() {

            // Resetting to 0 makes a reopened tutorial start from the first image.
            adsRepository.countAds++
            data.step = 0
            closeState()

    }

    override fun onLoadState(projectId: Int) {

            data.projectId = projectId
            emitTutorialState()
            analyticsUseCases.sendEvTutorStart(data.step)

    }

    private fun closeState() {

            settingsRepository.showTutorial = true
            settingsRepository.setIsShowNewStickersDialog(true)
            analyticsUseCases.sendEvTutorComplete()
            // The shared flow has no replay, so the close effect reaches only collectors active
            // when it is emitted.
            viewModelScope.launch { _effect.emit(TutorialEffect.OnCloseDialog) }

    }

    private fun emitTutorialState() {
        viewModelScope.launch {
            // Values are read from data when the coroutine runs. Back is hidden at step 0, and the
            // last flag is set at lastIndex.
            val state = TutorialState(
                step = data.step,
                imageResource = data.tutorials[data.step],
                isVisibleBack = data.step != 0,
                isLastTutorial = data.step == data.tutorials.lastIndex
            )
            _state.emit(state)
        }
    }

    private fun onSetNextStep() {

            adsRepository.countAds++
            data.step = data.step.plus(ONE_STEP)
            emitTutorialState()


    }

}
