/*
 * Drives a confirmation dialog shown while frame generation runs, switching its main action
 * between showing animations and cancelling generation. onLoadState starts two collectors: one
 * mirrors the screen-cut repository state into isCancelState, the other emits a close effect when
 * generation finishes; onSaveState cancels both jobs stored in data. Button handlers read the
 * current isCancelState, bump the ad counter, send analytics and emit one-off effects.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice

import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepository
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenState
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as its own event handler, so the view calls the click methods directly on this object.
 */
internal class FramesCancellationNoticeViewModel(
    private val adsRepository: AdsRepository,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
    private val cancelScreenRepository: CancelScreenRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
) : BaseSEEDViewModel<
        FramesCancellationNoticeState,
        FramesCancellationNoticeEffect,
        FramesCancellationNoticeEvent,
        FramesCancellationNoticeData
        >(), FramesCancellationNoticeEvent {

    //Коммуникация - стейт потоки и ивенты
    private val _state = MutableStateFlow(FramesCancellationNoticeState())
    override val state: StateFlow<FramesCancellationNoticeState> = _state.asStateFlow()

    // With no replay or buffer, emit suspends until collectors receive the effect, and effects
    // emitted while nothing collects are not kept for later.
    private val _effect = MutableSharedFlow<FramesCancellationNoticeEffect>()
    override val effect: SharedFlow<FramesCancellationNoticeEffect> = _effect.asSharedFlow()

    override val event: FramesCancellationNoticeEvent = this

    override val data: FramesCancellationNoticeData = FramesCancellationNoticeData()

    /**
     * Подписка на состояние скрин ката, чтобы в реальном времени обновлять стейт диалога,
     * и на окончание генерации, чтобы закрыть диалог
     */
    override fun onLoadState() {
        // Any screen state other than CancelScreenState.Cancel, including a return from Cancel,
        // resets isCancelState to false.
        data.stateJob = cancelScreenRepository.screenStateFlow.onEach { screenState ->
            _state.update { it.copy(isCancelState = screenState is CancelScreenState.Cancel) }
        }.launchIn(viewModelScope)

        // Only finished generation reports that are not project re-init attempts close the dialog;
        // progress updates and re-init completions pass through silently.
        data.generationStateJob = drawRepository.drawRepositorySharedFlow.filterIsInstance<DrawRepositoryState.OnGenerationPercent>()
            .filter { it.isFinish && !it.isTryReInitProject }
            .onEach {
                // Закрытие данного диалога по окончанию генерации
                _effect.emit(FramesCancellationNoticeEffect.OnCloseDialog)
            }.launchIn(viewModelScope)
    }

    // Cancels the jobs assigned in onLoadState, so onLoadState must run first; a later onLoadState
    // starts fresh collectors.
    override fun onSaveState() {
        data.stateJob.cancel()
        data.generationStateJob.cancel()
    }

    //Показать анимации, если скрин кат не активен, иначе
    //отменить генерацию и закрыть диалог
    override fun onClickMainBtn() {
        // Counted on every main-button click, whichever branch runs.
        adsRepository.countAds += 1
        viewModelScope.launch {
            // isCancelState is read when the coroutine runs, not when the click happened.
            if (!_state.value.isCancelState) {
                sendAnalyticsEventUseCases(Send.BtnRestartMagicConfirm(confirm = true))
                _effect.emit(FramesCancellationNoticeEffect.OnShowAnimations)
            } else {
                // Generation is cancelled before the close effect, so the request is issued even
                // if the dialog's scope ends right after closing.
                drawRepository.onClickBtnCancelGeneration()
                sendAnalyticsEventUseCases(Send.BtnCloseMagicConfirm(confirm = true))
                _effect.emit(FramesCancellationNoticeEffect.OnCloseDialog)
            }
        }
    }

    //Закрыть данное диалоговое окно, для любого сценария
    override fun onClickCancelBtn() {
        adsRepository.countAds += 1
        // Analytics runs in mainScope rather than viewModelScope, so clearing this view model
        // after the close does not cancel the send.
        mainScope.launch {
            if (_state.value.isCancelState) sendAnalyticsEventUseCases(Send.BtnCloseMagicConfirm(confirm = false))
            else sendAnalyticsEventUseCases(Send.BtnRestartMagicConfirm(confirm = false))
        }
        viewModelScope.launch {
            _effect.emit(FramesCancellationNoticeEffect.OnCloseDialog)
        }
    }
}
