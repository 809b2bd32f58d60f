/*
 * Mirrors a repository timer stream into UI state. onLoadState collects the timer and publishes
 * each changed value as new state. At "00:00:00" it sets the timer-start setting to false and
 * emits a stop effect instead. onSaveState cancels that collection, so the two calls pair in that
 * order.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class NewFramesViewModel(
    private val settingsRepository: SettingsRepository,
) : BaseSEEDViewModel<NewFramesState, NewFramesEffect, NewFramesEvent, NewFramesData>(), NewFramesEvent {

    private val _state = MutableStateFlow(NewFramesState())
    override val state = _state.asStateFlow()

    /**
     * With no replay, an OnStopTimer emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<NewFramesEffect>()
    override val effect = _effect.asSharedFlow()

    /**
     * The view model serves as its own event handler, so screen calls land on the methods below.
     */
    override val event: NewFramesEvent = this

    override val data = NewFramesData()

    override fun onLoadState() {
        // Stored so onSaveState can cancel this collection.
        data.timeJob = viewModelScope.launch {
            settingsRepository.newFrameTimerFlow().collect { timer ->
                // A zeroed timer means the countdown has finished
                if (timer == "00:00:00") {
                    settingsRepository.setFrameTimerStart(false)
                    _effect.emit(NewFramesEffect.OnStopTimer)
                } else {
                    // Skips repeats: receiving "00:00:05" twice emits state only once.
                    if (data.currentTime != timer) {
                        data.currentTime = timer
                        _state.emit(NewFramesState(data.currentTime))
                    }
                }
            }
        }
    }

    override fun onSaveState() {
        // If onLoadState never ran, this cancels only the placeholder Job from NewFramesData.
        data.timeJob.cancel()
    }
}
