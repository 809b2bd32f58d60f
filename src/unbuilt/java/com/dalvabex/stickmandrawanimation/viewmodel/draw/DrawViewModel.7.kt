/*
 * Handles the drawing screen's button taps by turning each one into a new DrawState, a one-off
 * DrawEffect, or a change to the shared DrawData from getData(). DrawState is kept in a StateFlow
 * and replaced through update/copy. Effects such as navigation and reward prompts go out through a
 * SharedFlow from coroutines. DrawData holds what must outlast a single tap: the per-frame undo
 * and redo lists, the previous draw mode, the preview and hint jobs, and the sticker selection.
 * Most handlers also bump adsRepository.countAds and tell the tutorial and analytics collaborators
 * about the tap.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.model.DrawReward
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.model.StickersRes
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Shapes
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.util.getRewardSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val tutorialRepository: TutorialRepository,
    private val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    /**
     * Mutable backing for state. Every handler changes it through update with copy, so each change
     * replaces the whole DrawState rather than editing it in place.
     */
    private val _state = MutableStateFlow(DrawState())
    override val state: StateFlow<DrawState> = _state

    /**
     * Carries one-off events with no replay. emit is a suspend call, so handlers send effects from
     * inside viewModelScope.launch.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()
    override val effect: SharedFlow<DrawEffect> = _effect

    /**
     * Stores the mode and shape in use before switching to the pipette, so they can be restored
     * after a colour is picked.
     */
    override fun onClickPipetteButton() {
        adsRepository.countAds++

        if (_state.value.drawObject.drawMode !is DrawMode.Pipette) {
            // Only saved when the pipette isn't already active; otherwise a second tap would
            // record Pipette as the mode to go back to.
            getData().previousDrawMode = _state.value.drawObject.drawMode
        }

        getData().previousShape = _state.value.drawObject.shape

        updateStateByDrawMode(DrawMode.Pipette)

        toolTutorialRepository.onClickPipetteButton()
    }

    /**
     * Toggles between NormalMode and PlayMode, then starts or stops the frame preview to match the
     * new mode.
     */
    override fun onClickPlayModeButton() {

        val mode = if (_state.value.drawScreenVisibleMode is DrawScreenVisibleMode.NormalMode) {
            DrawScreenVisibleMode.PlayMode
        } else {
            DrawScreenVisibleMode.NormalMode
        }

        _state.update {
            it.copy(
                drawScreenVisibleMode = mode
            )
        }

        if (mode is DrawScreenVisibleMode.NormalMode) {
            stopPreview()
        } else {
            // The job is kept in DrawData so a later toggle back to NormalMode can stop it through
            // stopPreview.
            getData().jobPreview = startPreview()
        }

        analyticsUseCases.sendBtnPlay()
    }

    override fun onClickProjectSettings() {
        adsRepository.countAds++

        viewModelScope.launch {
            _effect.emit(getSettingsScreenEffect())
        }
    }

    override fun onClickRectButton() {
        updateStateByDrawMode(
            DrawMode.Shape,
            Shapes.Rect
        )
    }

    /**
     * The project is read before saveProject runs, so the analytics and the save flow both see the
     * project as it was when the button was tapped.
     */
    override fun onClickSaveProject() {
        val currentProject = projectRepository.getCurrentProject()

        adsRepository.countAds++

        if (!_state.value.isDisableSaveButton) {

            // Clearing these before the share screen opens keeps later screens from reusing the
            // previous project's id or training images.
            getData().projectId = null
            getData().trainingImageList = null

            setShowShareScreenEffect()

            storageRepository.deleteGifCachePathMovie()

            saveProject(false)

            // Sends the frame count and the type "training" or "project", based on whether
            // trainingProject is set; a plain project sends an empty training name.
            analyticsUseCases.sendBtnDone(
                currentProject.countFrame,
                if (currentProject.trainingProject != null) {
                    "training"
                } else {
                    "project"
                },
                currentProject.trainingProject ?: ""
            )

            if (isIosUseCase()) {
                _state.update {
                    it.copy(
                        drawObject = DrawObject()
                    )
                }
            }

            viewModelScope.launch {
                onClickSaveProjectFlow(currentProject, this@DrawViewModel)
            }

            tutorialRepository.onClickToShareScreen()
        } else {

            // Cancelling the previous hint job first means repeated taps restart the three-second
            // timer. Without it, an older job could hide the dialog early.
            getData().notWholeLessonJob.cancel()
            // Shows the hint for three seconds, then hides it again
            getData().notWholeLessonJob = viewModelScope.launch {
                _state.update {
                    closeAllPanels(it).copy(
                        isDialogNotWholeLesson = true
                    )
                }

                delay(3000)

                _state.update {
                    closeAllPanels(it).copy(
                        isDialogNotWholeLesson = false
                    )
                }
            }
        }
    }

    override fun onClickSettingsBackgroundTutorial() {
        adsRepository.countAds++

        toolTutorialRepository.onHideSettingsTutorial()

        analyticsUseCases.sendBtnTutorialLaterPopup(2)
    }

    override fun onClickSettingsTutorial() {
        onClickButtonSettings()

        analyticsUseCases.sendBtnTutorialLaterPopup(0)
    }

    /**
     * Opening the panel sets its scale to 0.5f and closing it sets 1f. closeAllPanels runs first,
     * so any other open panel is closed in the same update.
     */
    override fun onClickShapesButton() {
        adsRepository.countAds++

        val isOpen = _state.value.isShapePanelOpen

        _state.update {
            closeAllPanels(it).copy(
                isShapePanelOpen = !isOpen,
                shapePanelScale = if (!isOpen) {
                    0.5f
                } else {
                    1f
                }
            )
        }

        toolTutorialRepository.onClickShapesButton()
    }

    /**
     * Undoes the last object on the active frame. A GIF object goes through onClickStepBackGif;
     * any other object is copied to the redo list before rendering.
     */
    override fun onClickStepBack() {

        val data = getData()

        adsRepository.countAds++

        onCloseAllPanels()

        // Returns without changing anything when there is no undo list for the active frame.
        val frameDrawObjects = data.mUndoList.getOrNull(data.activeFrame) ?: return

        // An empty list, or one that isUndoBackground rejects, is left as it is, so the step stops
        // there.
        if (frameDrawObjects.isNotEmpty() && !isUndoBackground(frameDrawObjects)) {

            val lastElement = frameDrawObjects.last()

            if (lastElement.drawMode is DrawMode.Gif) {
                onClickStepBackGif(lastElement)
            } else {
                data.mRedoList[data.activeFrame].add(lastElement)
                // onRenderStepBack gets the active frame and the index of its last undo entry,
                // which is the element just copied to redo.
                onRenderStepBack(
                    data.activeFrame,
                    data.mUndoList[data.activeFrame].lastIndex
                )
            }
        }
    }

    /**
     * Moves the newest redo entry of the active frame to its undo list, then draws that object
     * into the frame's image through imageHelper.
     */
    override fun onClickStepForward() {
        val data = getData()

        adsRepository.countAds++

        onCloseAllPanels()
        try {

            // Only checks that the outer redo list isn't empty. If the active frame has no slot,
            // the index access throws and the catch below swallows it, so the tap does nothing.
            if (data.mRedoList.isNotEmpty() && (data.mRedoList[data.activeFrame].isNotEmpty())) {

                val lastElement = data.mRedoList[data.activeFrame].last()

                data.mUndoList[data.activeFrame].add(lastElement)

                data.mRedoList[data.activeFrame].removeAt(data.mRedoList[data.activeFrame].lastIndex)

                updateUndoRedoButtons()

                imageHelper.addDrawObjectInPosition(
                    projectRepository.getCurrentProject().width,
                    projectRepository.getCurrentProject().height,
                    lastElement,
                    data.activeFrame,
                ) {
                    // The callback continues with onClickStepForwardFrame only when imageList
                    // already holds an image for the active frame.
                    if (imageHelper.imageList.size > data.activeFrame) {
                        viewModelScope.launch {
                            onClickStepForwardFrame(this@DrawViewModel, data)
                        }
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Selects a sticker and switches drawing to sticker mode. Tapping a sticker in group 5 while
     * that pack is locked calls onClickNewFrameButton instead.
     */
    override fun onClickSticker(sticker: Sticker) {

        val data = getData()

        if (data.currentGroupSticker == 5 && getData().is24StickerPackLocked) {
            onClickNewFrameButton()
        } else {

            // The packs are rebuilt from the StickersRes resources each time, and isSelected is
            // set only on entries equal to the tapped sticker.
            val stickerPacks = ArrayList<List<Sticker>>().also { list ->
                list.addAll(StickersRes().resStickersPack)
            }

            data.stickerPacks = stickerPacks.map {
                it.map { sticker1 ->
                    sticker1.copy(
                        isSelected = sticker1 == sticker
                    )
                }
            }

            // Closes the pack panel, shows the chosen group's list, and puts the sticker's
            // imageName into drawObject.
            _state.update {
                it.copy(
                    isColorVisible = isVisibleColor(DrawMode.Sticker),
                    isThicknessVisible = isVisibleThickness(DrawMode.Sticker),
                    isStickerPackPanelOpen = false,
                    stickerPackPanelScale = 1f,
                    stickerList = getData().stickerPacks[getData().currentGroupSticker],
                    drawObject = it.drawObject.copy(
                        drawMode = DrawMode.Sticker,
                        imageName = sticker.imageName
                    )
                )
            }

            analyticsUseCases.sendBtnSticker(
                pack = data.currentGroupSticker,
                item = sticker.id
            )
        }
    }

    /**
     * Pack 5 can be opened even while locked, and its lock flag is stored for onClickSticker to
     * check. Any other locked pack leads to the reward flow instead.
     */
    override fun onClickStickerPackItem(stickerPack: StickerPack) {
        adsRepository.countAds++

        if (!stickerPack.isLocked || stickerPack.id == 5) {
            getData().currentGroupSticker = stickerPack.id

            if (stickerPack.id == 5) {
                getData().is24StickerPackLocked = stickerPack.isLocked
            }

            updateStickerPackList()
        } else {
            viewModelScope.launch {
                // The reward is stored in DrawData before OnShowReward is emitted, so whatever
                // handles that effect can find which pack to unlock.
                getData().drawReward = DrawReward.Sticker(
                    rewardSticker = getRewardSp(stickerPack.id),
                    groupSticker = stickerPack.id
                )

                _effect.emit(DrawEffect.OnShowReward)
            }
        }
    }

    override fun onClickStickersButton() {
        adsRepository.countAds++

        val isOpen = _state.value.isStickerPackPanelOpen

        _state.update {
            closeAllPanels(it).copy(
                isStickerPackPanelOpen = !isOpen,
                stickerPackPanelScale = if (!isOpen) {
                    0.5f
                } else {
                    1f
                }
            )
        }

        toolTutorialRepository.onClickStickersButton()
    }

    /**
     * Toggles the thickness panel and refreshes its progress and text from getThicknessProgress
     * and getThicknessText in the same update.
     */
    override fun onClickThicknessButton() {
        adsRepository.countAds++

        val isOpen = _state.value.isPanelThicknessOpen

        _state.update {
            closeAllPanels(it).copy(
                isPanelThicknessOpen = !isOpen,
                thicknessProgress = getThicknessProgress(),
                thicknessText = getThicknessText()
            )
        }
    }

}
