/*
 * Drives the user-level dialog. onLoadState fetches level progress from a use case in a coroutine
 * and copies it into the state flow. onClickOkButton adds one to the ad counter, then emits the
 * close effect. The view model acts as its own event handler, so the screen calls these methods on
 * it directly.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.GetLevelStateProgressUseCase
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserLevelViewModel(
    private val adsRepository: AdsRepository,
    private val getLevelStateProgressUseCase: GetLevelStateProgressUseCase,
) : BaseSEEDViewModel<UserLevelState, UserLevelEffect, UserLevelEvent, BaseData>(),
    UserLevelEvent {

    private val _state = MutableStateFlow(UserLevelState())
    override val state: StateFlow<UserLevelState> = _state.asStateFlow()

    /**
     * With no replay, a close effect emitted while nothing collects is dropped, so the screen must
     * be collecting before OK is pressed.
     */
    private val _effect = MutableSharedFlow<UserLevelEffect>()
    override val effect: SharedFlow<UserLevelEffect> = _effect.asSharedFlow()

    override val event: UserLevelEvent = this

    /**
     * No extra screen data is needed, so a plain BaseData fills the base class slot.
     */
    override val data = BaseData()

    override fun onLoadState() {
        viewModelScope.launch {
            // The use case's current level, next level and progress overwrite the state defaults
            // of 0, 1 and 50.
            getLevelStateProgressUseCase().also { levelProgressModel ->
                _state.update {
                    it.copy(
                        currentLevel = levelProgressModel.currentLevel,
                        nextLevel = levelProgressModel.nextLevel,
                        progressLevel = levelProgressModel.progressLevel
                    )
                }
            }
        }
    }

    override fun onClickOkButton() {
        viewModelScope.launch {
            val countAds = adsRepository.countAds
            // Each OK press raises the repository's ad count by one, so 3 becomes 4.
            adsRepository.countAds = countAds + 1

            _effect.emit(UserLevelEffect.OnCloseDialog)
        }
    }

}
