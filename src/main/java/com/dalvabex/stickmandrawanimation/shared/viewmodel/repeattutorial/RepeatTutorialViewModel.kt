/*
 * Handles the repeat tutorial dialog's two dismissal actions, OK and tapping the background,
 * through one shared close path. Either click raises the ad counter, logs a tutorial-hint
 * analytics event tagged with the path taken, and hides the settings tutorial. It then emits a
 * close effect for the UI to collect. State and data stay at their base defaults.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.repeattutorial

import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RepeatTutorialViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val toolTutorialRepository: ToolTutorialRepository,
) : BaseSEEDViewModel<BaseState, RepeatTutorialEffect, RepeatTutorialEvent, BaseData>(),
    RepeatTutorialEvent {
    private val _state = MutableStateFlow(BaseState())
    override val state: StateFlow<BaseState> = _state.asStateFlow()
    private val _effect = MutableSharedFlow<RepeatTutorialEffect>()
    override val effect: SharedFlow<RepeatTutorialEffect> = _effect.asSharedFlow()
    /**
     * The view model is its own event handler, so the UI calls the click methods on it directly.
     */
    override val event: RepeatTutorialEvent = this
    override val data: BaseData = BaseData()

    override fun onClickOk() {
        onCloseDialog(USER_PATH_OK)
    }

    override fun onClickBackground() {
        onCloseDialog(USER_PATH_BACKGROUND)
    }

    /**
     * userPath tells the two actions apart in analytics: 1 for OK, 0 for background.
     */
    private fun onCloseDialog(userPath: Int) {
        adsRepository.countAds += 1
        sendAnalyticsEventUseCases(Send.BtnTutorialHint(userPath))
        toolTutorialRepository.onHideSettingsTutorial()
        // emit is a suspend call, so it needs a coroutine. With no replay, an effect emitted while
        // nothing collects is dropped.
        viewModelScope.launch {
            _effect.emit(RepeatTutorialEffect.OnCloseDialog)
        }
    }

    private companion object {
        const val USER_PATH_BACKGROUND = 0
        const val USER_PATH_OK = 1
    }
}
