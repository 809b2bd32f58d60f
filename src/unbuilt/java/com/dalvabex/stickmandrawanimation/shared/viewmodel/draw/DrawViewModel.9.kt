package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getFolderFrame
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCase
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
import org.koin.core.component.inject

// This file shows part 9 of 12 of the DrawViewModel class. This part holds the
// handlers for saving previews, double-finger clicks, pipette colour changes,
// frame-count checks, canvas geometry, and frame and onion positioning.
// Members used here but declared elsewhere in the class:
//   fun getData(): DrawData
//   private suspend fun emitOnSetGif()
//   private fun updateStateByDrawMode(drawMode: DrawMode, shapes: Shapes)
//   private fun DrawState.closeAllPanels(): DrawState
class DrawViewModel(
): BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent,
    KoinComponent,
    BillingHandler {

    private val projectRepository:ProjectRepository by inject()

    private val drawRepository:DrawRepository by inject()
    private val sendAnalyticsEventUseCases:SendAnalyticsEventUseCases by inject()
    private val mainScope: CoroutineScope by inject()
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase by inject()
    private val updateLastColorsUseCase: UpdateLastColorsUseCase by inject()
    override val _state:MutableStateFlow<DrawState> = MutableStateFlow(DrawState())
    override val _effect = MutableSharedFlow<DrawEffect?>()

    override val data: DrawData = DrawData()

    private suspend fun DrawRepositoryState.OnAddNewFrameForGif.onAddNewFrameForGif() {
        _effect.emit(DrawEffect.OnAddNewFrameForGif(index))
        drawRepository.onSetNoneState()
    }

    private suspend fun DrawRepositoryState.OnSendEvDrawFrame.onSendEvDrawFrame() {
        // activeFrame is zero-based and the event takes a one-based number, so frame 0 is reported
        // as 1.
        sendAnalyticsEventUseCases.invoke(event = Send.EvDrawFrame(activeFrame + 1))
        drawRepository.onSetNoneState()
    }

    override fun onSavePreview() {
        mainScope.launch {
            drawRepository.onStartSavePreview(drawRepository.activeFrame)
        }
    }

    override fun onClickDoubleFinger() {
        // Cancelling the previous job restarts the 1.5 s timer on every double tap, so an older
        // job cannot hide the button early.
        getData().defaultSizeJob.cancel()
        getData().defaultSizeJob = viewModelScope.launch {
            _state.update { drawState ->
                drawState.closeAllPanels().copy(
                    isShowBtnDeafaultSize = true
                )
            }
            // The default-size button stays visible for 1500 ms unless another double tap restarts
            // the timer.
            delay(1500L)
            _state.update { drawState ->
                drawState.copy(
                    isShowBtnDeafaultSize = false
                )
            }
        }
    }

    override fun onChangePipetteColor(color: Int, isSave: Boolean) {
        _state.update {
            it.copy(
                drawObject = it.drawObject.copy(color = color),
            )
        }
        // The picked colour always goes into the state. Only a save also records it among the last
        // colours and restores the previous draw mode and shape.
        if(isSave) {
            viewModelScope.launch {
                updateLastColorsUseCase(color)
                updateStateByDrawMode(
                    getData().previousDrawMode,
                    getData().previousShape,
                )
            }
        }
    }

    override fun onNotEnoughFrames () {
        // Changes are saved before the dialog effect is emitted.
        projectRepository.onSaveChanges()
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowNeedsOpenFramesDialog)
        }
    }

    override fun setLandscapeCoefficient(coefficient: Float){
        getData().landscapeCoefficient = coefficient
    }

    override fun setDrawCanvasXY(defDrawX:Float, defDrawY: Float) {
        getData().defDrawX = defDrawX
        getData().defDrawY = defDrawY
    }

    /**
     * When no position is given, the repository's active frame is used.
     */
    private suspend fun setFramePosition(position: Int = drawRepository.activeFrame) {
        val project = projectRepository.getCurrentProject()
        // AI lessons skip the bounds check. For all other projects an out-of-range position does
        // nothing.
        if (isPositionInFrames(position) || projectRepository.getCurrentProject().isAiLesson) {
            if (_state.value.drawObject.drawMode == DrawMode.Gif) {
                emitOnSetGif()
            }
            val frameBitmap = drawRepository.getImageByPosition(position)
            // A missing bitmap skips only the bitmap effect. Undo/redo and the onion or tracing
            // layer are still updated.
            frameBitmap?.let {
                _effect.emit(
                    DrawEffect.OnUpdateBitmap(
                        it,
                        getFolderFrame(project.folder) + position
                    )
                )
            }
            drawRepository.updateUndoRedoButtons()
            setOnionPosition(position)
        }
    }

    /**
     * The position must fit the project's frame count and the repository image list. When a
     * training list exists, it must fit that list too.
     */
    private fun isPositionInFrames(pos: Int): Boolean {
        val onion = if (data.trainingImageList != null) {
            pos in data.trainingImageList!!.indices
        } else true
        return pos in 0 until projectRepository.getCurrentProject().countFrame &&
                pos in 0 until drawRepository.imageListSize &&
                onion
    }

    private suspend fun setOnionPosition(position: Int) {
        var tracingImage:String? = data.trainingImageList?.getOrNull(position)
        // Without a tracing image, non-AI projects use the onion layer, which is emitted only when
        // it is shown. The tracing paper is not touched.
        if (tracingImage == null && !projectRepository.getCurrentProject().isAiLesson) {
            if(_state.value.isShowOnion) {
                var onionBitmap: Bitmap? = null
                // Frame 0 has no previous frame, so a null onion bitmap is emitted.
                if(position != 0) {
                    onionBitmap = drawRepository.getImageByPosition(position - 1)
                }
                _effect.emit(DrawEffect.OnUpdateOnion(onionBitmap))
            }
            return
        }

        if (tracingImage != null) {
            _effect.emit(DrawEffect.OnUpdateTracingPaper(tracingImage, isCurrentLessonBlackUseCase()))
        } else {
            // This branch is reached only for AI lessons that have no training image at this
            // position.
            _effect.emit(DrawEffect.OnUpdateTracingPaper("", isCurrentLessonBlackUseCase()))
        }
    }
}
