/*
 * Handles the draw screen's user events: startup, frame selection, copy and paste, frame deletion,
 * previews, tutorial clicks and upgrade prompts. Screen state lives in _state and is changed with
 * update, while one-off UI actions go through _effect from launched coroutines. Per-frame undo and
 * redo lists, the active frame, the copied frame and the collector jobs are held in data and
 * shared by these handlers. onLoadState starts the observers and project setup, and onSaveState
 * saves the project and cancels most of those jobs.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.project.models.DeleteScreenState
import com.dalvabex.stickmandrawanimation.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.util.previewFolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model is its own DrawEvent, so the screen's callbacks arrive directly at the overrides
 * below.
 */
class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val imageHelper: ImageHelper,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository,
    private val deleteRepository: DeleteRepositoryImpl,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    /**
     * update performs an atomic read-modify-write, so concurrent handlers do not overwrite each
     * other's changes.
     */
    private val _state = MutableStateFlow(DrawState())
    override val state: StateFlow<DrawState> = _state.asStateFlow()

    /**
     * There is no replay, so an effect emitted while nothing collects is lost, and emits are
     * launched so the calling handler never suspends.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()
    override val effect: SharedFlow<DrawEffect> = _effect.asSharedFlow()

    override fun onLoadState() {
        // The stored instrument colour is restored before collectCurrentColor starts observing it.
        drawSettingsRepository.colorState =
            Color.Instrument(drawSettingsRepository.getInstrumentColor())
        adsRepository.emitIsAdsFreeState()

        // These two observers start outside the initProject block, so they do not wait for the
        // project.
        observeAdsFree()
        observeToolTutorialState()

        // The steps below are handed to initProject as a block instead of running here, and
        // setFirstState comes first so the later steps start from the initial state.
        initProject {
            setFirstState()
            onOpenDrawScreen()
            collectCurrentColor()
            observeChangeProject()
            onCheckGetNewStickers()
        }
    }

    override fun onClickTutorialButton() {
        // Many clicks raise countAds, and getSettingsScreenEffect shows an interstitial only once
        // the count is above 1.
        adsRepository.countAds++
        toolTutorialRepository.onClickRepeatTutorialButton()
        analyticsUseCases.sendBtnTutorial()
    }

    override fun onClickVipButton() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(DrawEffect.OnShowBillingDialog) }
    }

    override fun onClickTurnOffAdsButton() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(DrawEffect.OnShowSaleRewardDialog) }
    }

    override fun onCloseAllPanels() {
        // This calls DrawState's own closeAllPanels, not the private helper with the same name
        // that takes a state.
        _state.update { it.closeAllPanels() }
    }

    override fun onSavePreview() {
        viewModelScope.launch {
            // The preview is a tenth of the project size, using integer division. For example,
            // 1080x1920 gives 108x192.
            _effect.emit(
                DrawEffect.OnSavePreview(
                    data.activeFrame,
                    projectRepository.getCurrentProject().width / 10,
                    projectRepository.getCurrentProject().height / 10,
                    previewFolder(projectRepository.getCurrentProject().folder, data.activeFrame)
                )
            )
        }
    }

    override fun onSaveState() {
        // The project is saved before the collectors are cancelled.
        saveProject(false)
        data.adsJob.cancel()
        data.updateProjectJob.cancel()
        data.stickerListJob.cancel()
        data.gifListJob.cancel()
        data.trainingPopupJob.cancel()
        data.tutorialJob.cancel()
    }

    /**
     * The active frame stored here is read later by onSavePreview and by onPasteItem's choice of
     * effect.
     */
    override fun onSelectFrame(position: Int) {
        data.activeFrame = position
        setFramePosition(position)

        // The new-frame tutorial step only advances for projects without a trainingProject.
        if (projectRepository.getCurrentProject().trainingProject == null) {
            toolTutorialRepository.onClickNewFrameButton()
        }
    }

    override fun onCopyItem(position: Int) {
        adsRepository.countAds++

        if (position < data.mUndoList.size) {
            data.copiedPosition = position
        }
    }

    override fun onPasteItem(position: Int) {
        viewModelScope.launch {
            adsRepository.countAds++

            val resultPosition = data.copiedPosition ?: return@launch
            try {
                // Pasting appends the copied frame's undo history to the target frame. The
                // target's redo list is cleared because that redo history no longer fits.
                data.mUndoList[position].addAll(data.mUndoList[resultPosition])
                data.mRedoList[position].clear()

                imageHelper.onPastePosition(position, resultPosition)

                // For the active frame, the canvas is redrawn with undo and redo alphas of 0.5
                // when that list is empty and 1.0 otherwise. Any other frame gets OnPasteEmptyItem
                // with the full project size and that frame's preview folder.
                _effect.emit(
                    if (position == data.activeFrame) {
                        DrawEffect.OnUpdateDrawData(
                            imageHelper.imageList[position],
                            if (data.mUndoList[data.activeFrame].isEmpty()) 0.5f else 1.0f,
                            if (data.mRedoList[data.activeFrame].isEmpty()) 0.5f else 1.0f,
                        )
                    } else {
                        DrawEffect.OnPasteEmptyItem(
                            position,
                            imageHelper.imageList[position],
                            projectRepository.getCurrentProject().width,
                            projectRepository.getCurrentProject().height,
                            previewFolder(projectRepository.getCurrentProject().folder, position)
                        )
                    }
                )
            } catch (exp: IndexOutOfBoundsException) {
                // An index outside the frame lists ends the paste here with a printed stack trace
                // instead of a crash.
                exp.printStackTrace()
            }
        }
    }
    
    override fun onDeleteFrame(position: Int) {
        adsRepository.countAds++
        data.deleteScreenJob.cancel()
        deleteRepository.setProject(false)
        // Cancelling inside the collector makes this a one-shot wait: only the first delete-screen
        // result is handled, and only an OnDeleteFrame result deletes the frame.
        data.deleteScreenJob = deleteRepository.deleteSharedFlow.onEach {
            if (it is DeleteScreenState.OnDeleteFrame) {
                onDeleteFrameState(position)
            }
            data.deleteScreenJob.cancel()
        }.launchIn(viewModelScope)
        // The collector is set up before the screen is requested, so the result has a waiting
        // handler.
        viewModelScope.launch { _effect.emit(DrawEffect.OnShowDeleteScreen) }
    }

    override fun onItemLongPress() {
        // A long press advances the same tutorial step as selecting a frame, but without the
        // trainingProject check.
        toolTutorialRepository.onClickNewFrameButton()
    }
    
    override fun onNotEnoughFrames() {
        // Changes are saved before the dialog asking for more frames is requested.
        projectRepository.onSaveChanges()
        viewModelScope.launch { _effect.emit(DrawEffect.OnShowNeedsOpenFramesDialog) }
    }
}
