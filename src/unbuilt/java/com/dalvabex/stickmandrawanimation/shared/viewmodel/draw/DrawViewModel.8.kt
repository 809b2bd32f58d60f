package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getPreviewFolder
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DrawViewModel: BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent, KoinComponent, BillingHandler {

    /**
     * Has no dispatcher, so launched work runs on Dispatchers.Default.
     */
    private val mainScope = CoroutineScope(Job())

    private val adsRepository: AdsRepository = get()
    private val projectRepository: ProjectRepository = get()
    private val drawRepository: DrawRepository = get()

    private val _state = MutableStateFlow(DrawState())
    /**
     * No replay or buffer, so emit suspends until current collectors take the effect, and the
     * effect is dropped if nobody collects.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()

    private suspend fun onSetPositionAfterDeleteFrame(frame: DrawRepositoryState.OnSetPositionAfterDeleteFrame) {
        // Selection is updated before the effect goes out, so the effect matches the selected
        // frame.
        onSelectFrame(frame.newPosition)
        _effect.emit(DrawEffect.OnSetPositionAfterDeleteFrame(
            deletedPosition = frame.deletedPosition,
            newPosition = frame.newPosition
        ))
        // Runs only after emit has returned, so collectors get the effect before the repository
        // state is reset.
        drawRepository.onSetNoneState()
    }

    private suspend fun onSelectFrameAfterDeleteFrame(frame: DrawRepositoryState.OnSelectFrameAfterDeleteFrame) {
        onSelectFrame(frame.position)
        _effect.emit(DrawEffect.OnSelectFrameAfterDeleteFrame(frame.position))
        drawRepository.onSetNoneState()
    }

    private suspend fun onSetCurrentFrame(frame: DrawRepositoryState.OnSetCurrentFrame) {
        _effect.emit(DrawEffect.OnSetCurrentFrame(
            position = frame.position,
            kmmImage = frame.kmmImage
        ))
        drawRepository.onSetNoneState()
    }

    override fun onCopyItem(position: Int) {
        adsRepository.countAds++
        drawRepository.onCopyItem(position)
    }

    override fun onPasteItem(position: Int) {
        // Counted before the paste is launched, so it counts even if the paste does not finish.
        adsRepository.countAds++
        mainScope.launch {
            drawRepository.onPasteItem(position = position)
        }
    }

    private suspend fun onUpdateDrawData(update: DrawRepositoryState.OnUpdateDrawData) {
        _effect.emit(DrawEffect.OnUpdateDrawData(
            bitmap = update.kmmImage,
            countStepDownBack = update.stepBackAlpha,
            countStepDownForward = update.stepForwardAlpha
        ))
        drawRepository.onSetNoneState()
    }

    private suspend fun onNotifyFrameChanged(changed: DrawRepositoryState.OnNotifyFrameChanged) {
        // AI lessons keep their first frame as a preview, so frame indices are shifted by one
        val position = when (projectRepository.currentProject.isAiLesson) {
            true -> changed.saveFrame - 1
            else -> changed.saveFrame
        }

        when {
            position >= 0 -> _effect.emit(DrawEffect.OnNotifyFrameChanged(position))
            else -> _effect.emit(
                DrawEffect.OnNotifyAiFrameChanged(getPreviewFolder(projectRepository.currentProject.folder))
            )
        }

        drawRepository.onSetNoneState()
    }

    override fun onTouchUp(drawObject: DrawObject) {
        _state.update { it.closeAllPanels() }

        mainScope.launch {

            // Read when the coroutine runs, not at the moment of touch-up.
            val gifId = getData().chosenGifId

            drawRepository.onTouchUp(drawObject, gifId)

            // Runs only after the repository has finished the touch-up.
            checkIsDisableButtons()
        }
    }
}
