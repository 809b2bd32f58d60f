/*
 * Turns the repository's frame-timer flow into screen state and a stop signal. onLoadState
 * collects the flow in viewModelScope, caching each new value in data.currentTime and emitting a
 * NewFramesState only when the value changes. On the zero value it clears isFrameTimerStart and
 * emits OnStopTimer instead. onSaveState cancels that collection through data.timeJob, so the two
 * calls are meant to be paired.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class NewFramesViewModel(
    private val settingsRepository: SettingsRepository,
) : BaseSEEDViewModel<NewFramesState, NewFramesEffect, NewFramesEvent, NewFramesData>(),
    NewFramesEvent {

    private val _state = MutableStateFlow(NewFramesState())
    override val state: StateFlow<NewFramesState> = _state.asStateFlow()
    /**
     * With no replay, an OnStopTimer emitted while no collector is subscribed is dropped rather
     * than delivered later.
     */
    private val _effect = MutableSharedFlow<NewFramesEffect>()
    override val effect: SharedFlow<NewFramesEffect> = _effect.asSharedFlow()
    override val event: NewFramesEvent = this
    override val data: NewFramesData = NewFramesData()

//region = Event implementation =
    override fun onLoadState() {
        // The job is kept so onSaveState can cancel it, and the default Job in NewFramesData makes
        // that cancel harmless before any load.
        data.timeJob = viewModelScope.launch {
            settingsRepository.newFrameTimerFlow().collect {
                // The timer reports "00:00:00" once it has run out
                if (it == Constants.ZERO_TIME) {
                    settingsRepository.isFrameTimerStart = false
                    _effect.emit(NewFramesEffect.OnStopTimer)
                } else if (data.currentTime != it) {
                    data.currentTime = it
                    _state.emit(NewFramesState(data.currentTime))
                }
            }
        }
    }

    override fun onSaveState() {
        data.timeJob.cancel()
    }
//endregion = Event implementation =
}
