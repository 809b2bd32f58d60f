package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent, KoinComponent,
    BillingHandler {

    override val _state: MutableStateFlow<DrawState> = MutableStateFlow(DrawState())

    /**
     * Replay of 1 means a collector that subscribes late still receives the most recent effect.
     */
    override val _effect: MutableSharedFlow<DrawEffect> = MutableSharedFlow(1)

    /**
     * UndoRedo State
     */
    private suspend fun onUpdateUndoRedoButtons(state: DrawRepositoryState.OnUpdateUndoRedoButtons) {
        _effect.emit(DrawEffect.OnUpdateUndoRedoButtons(state.undoAlpha, state.redoAlpha))
        checkIsDisableButtons()
        // The reset runs only after the effect has been emitted and the buttons rechecked.
        drawRepository.onSetNoneState()
    }

    private suspend fun onUndoDrawCanvas(state: DrawRepositoryState.OnUndoDrawCanvas) {
        _effect.emit(DrawEffect.OnUndoDrawCanvas(state.kmmImage))
        drawRepository.onSetNoneState()
    }

    private suspend fun onSetOnionPosition(state: DrawRepositoryState.OnSetOnionPosition) {
        setOnionPosition(state.activeFrame)
        drawRepository.onSetNoneState()
    }

    override fun onClickStepForward() {
        adsRepository.countAds++
        onCloseAllPanels()
        mainScope.launch {
            drawRepository.onClickStepForward()
        }
    }

    private suspend fun onRedoDrawCanvas(state: DrawRepositoryState.OnRedoDrawCanvas) {
        // This nested call already resets the repository state once, before the redo image is
        // emitted.
        onUpdateUndoRedoButtons(
            DrawRepositoryState.OnUpdateUndoRedoButtons(
                undoAlpha = state.undoAlpha,
                redoAlpha = state.redoAlpha,
            )
        )

        _effect.emit(DrawEffect.OnRedoDrawCanvas(state.kmmImage))
        drawRepository.onSetNoneState()
    }

    /**
     * Frames State
     */
    private fun onUpdateSelectedFrame(state: DrawRepositoryState.OnUpdateSelectedFrame) {
        // With an AI frame selected, the save button follows the generation-button flag instead of
        // the save flag.
        val isDisableSave = if (state.isAiFrameSelected) {
            data.isDisableGenerationButton
        } else {
            data.isDisableSaveButton
        }

        _state.update {
            it.copy(
                isDisableSaveButton = isDisableSave,
                isAiFrameSelected = state.isAiFrameSelected
            )
        }
    }

    private suspend fun onGenerationPercent(state: DrawRepositoryState.OnGenerationPercent) {
        state.position?.let { position ->
            _effect.emit(DrawEffect.OnAddNewFrameDuringGeneration(position))
        }

        delay(100)

        // Together with the visibility flag set below, this sends the progress event only on the
        // first unfinished update of a run. Later updates see the layout already visible.
        if (!_state.value.isVisibleLayoutGeneration && !state.isFinish) {
            sendAnalyticsEventUseCases(Send.EvMagicProgress)
        }

        _state.update {
            it.copy(
                isVisibleLayoutGeneration = !state.isFinish,
                generationPercent = state.percent,
            )
        }

        // The tutorial step and the completion event need a successful finish. A finish without
        // success only hides the layout.
        if (state.isSuccessFinish) {
            toolTutorialRepository.onAiFramesGenerated()
            sendAnalyticsEventUseCases(Send.EvMagicCompleted)
        }
    }

    private suspend fun onDeleteAIFrames() {
        // The frame position returns to 0 before the UI is told the AI frames are gone.
        setFramePosition(0)
        _effect.emit(DrawEffect.OnDeleteAIFrames)
    }

    private suspend fun onErrorNetworkConnection(state: DrawRepositoryState.OnErrorNetworkConnection) {
        sendAnalyticsEventUseCases(Send.EvMagicError(
            454,
            state.socketId
        ))
        _effect.emit(DrawEffect.OnShowErrorNetworkConnection)
    }

}
