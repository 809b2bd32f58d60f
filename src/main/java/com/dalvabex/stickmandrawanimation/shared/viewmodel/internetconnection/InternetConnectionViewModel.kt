/*
 * Handles a dialog's reconnect and cancel buttons and acts as its own event handler. Both clicks
 * bump the ads counter and hand generation work to the draw repository on the injected mainScope.
 * Each click then asks the UI to close through the effect flow. Reconnect also logs an analytics
 * event and restarts frame generation.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.internetconnection

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InternetConnectionViewModel(
    private val adsRepository: AdsRepository,
    private val mainScope: CoroutineScope,
    private val drawRepository: DrawRepository,
    private val isIosUseCase: IsIosUseCase,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<BaseState, InternetConnectionEffect, InternetConnectionEvent, BaseData>(),
    InternetConnectionEvent {

    /**
     * No method here updates _state, so collectors only ever see the default BaseState.
     */
    private val _state = MutableStateFlow(BaseState())
    override val state: StateFlow<BaseState> = _state.asStateFlow()
    /**
     * No replay or buffer is set, so an effect emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<InternetConnectionEffect>()
    override val effect: SharedFlow<InternetConnectionEffect> = _effect.asSharedFlow()
    override val event: InternetConnectionEvent = this
    override val data = BaseData()

    override fun onClickReconnectBtn() {
        // Raised synchronously on each click, before any coroutine starts.
        adsRepository.countAds += 1
        val currentProject = projectRepository.currentProject
        // A project with a null trainingProject is reported with an empty string.
        sendAnalyticsEventUseCases(
            Send.BtnMagicErrorRepeat(
                currentProject.trainingProject ?: "",
                currentProject.id
            )
        )
        // This runs in its own coroutine, apart from the close effect below, so the dialog closes
        // without waiting for generation to finish.
        mainScope.launch {
            drawRepository.onClickBtnGenerateFrames(isIosUseCase())
        }
        viewModelScope.launch {
            _effect.emit(InternetConnectionEffect.OnCloseDialog)
        }
    }

    override fun onClickCancelBtn() {
        adsRepository.countAds += 1
        // Close is emitted in this same coroutine and only after onClickBtnCancelGeneration
        // returns.
        mainScope.launch {
            drawRepository.onClickBtnCancelGeneration()
            _effect.emit(InternetConnectionEffect.OnCloseDialog)
        }
    }
}
