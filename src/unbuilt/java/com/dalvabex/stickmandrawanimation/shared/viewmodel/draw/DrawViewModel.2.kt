package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.tutorial.data.ToolTutorialState
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DrawViewModel : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent, KoinComponent,
    BillingHandler {

    //region DI region
    private val adsRepository: AdsRepository = get()
    private val settingsRepository: SettingsRepository = get()
    private val lessonsRepository: LessonsRepository = get()
    private val toolTutorialRepository: ToolTutorialRepository = get()

    private val projectRepository: ProjectRepository = get()
    private val drawRepository: DrawRepository = get()
    //endregion

    private val _state = MutableStateFlow(DrawState())
    override val state: StateFlow<DrawState> = _state

    /**
     * With no replay, an effect emitted while nothing collects is dropped; otherwise emit suspends
     * until collectors take it.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()


    /**
     * Order matters: onInitDrawData sets projectId, isAnotherProject and trainingImageList, which
     * setFirstDrawObjectState reads. onCheckGetNewStickers may wait a second, so every later step
     * waits too.
     */
    private suspend fun onLoadedState(isAiFrameSelected: Boolean) {
        onInitDrawScreen()
        onInitDrawData()
        onOpenDrawScreen()
        onCheckGetNewStickers()
        setFramePosition()
        setFirstDrawObjectState(isAiFrameSelected)
        drawRepository.updateUndoRedoButtons()
    }

    private fun observeToolTutorialState() {
        // Cancel the old collector first so repeated calls do not leave two collectors each
        // emitting the same tutorial effects.
        getData().tutorialJob.cancel()
        getData().tutorialJob = toolTutorialRepository.getToolTutorialStateFlow()
            .onEach { state ->
                when (state) {
                    is ToolTutorialState.None -> _state.update { it.copy(isShowSettingsTutorial = false, isShowRepeatTutorialDialog = false) }
                    is ToolTutorialState.OnShowRepeatTutorial -> _effect.emit(DrawEffect.OnShowRepeatTutorDialog)
                    is ToolTutorialState.OnShowSettingsTutorial -> _state.update { it.copy(isShowSettingsTutorial = true) }
                    is ToolTutorialState.OnShowAiFrameTutorial -> onShowAiFrameTutorial()
                    else -> {
                        // This delay suspends the collector, so any later tutorial state is
                        // handled only after the effect is emitted.
                        delay(500)
                        _effect.emit(DrawEffect.OnShowToolTutorial)
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    //region Init Logic region
    private suspend fun onCheckGetNewStickers() {
        if (!settingsRepository.isShowNewFramesThanks()) return
        delay(1000)
        _effect.emit(DrawEffect.OnShowNewFramesThanksDialog)
    }

    private suspend fun onInitDrawData() {
        val currentProject = projectRepository.getCurrentProject()
        settingsRepository.setCurrentScreen(if (currentProject.trainingProject == null) "project" else "training")
        // Read projectId before it is filled in below: true only on the first load, when no
        // project id was held yet.
        getData().isAnotherProject = (getData().projectId == null)
        if (getData().projectId == null) getData().projectId = currentProject.id

        // Sticker groups are reset only on a first load; training projects start on group 6,
        // others on 0.
        if (getData().isAnotherProject && currentProject.countFrame >= 0) {
            getData().currentGroupSticker = if (currentProject.trainingProject != null) 6 else 0
            updateStickerPackList()
        }
        // AI lessons always use one fixed template image instead of a lookup by lesson name.
        getData().trainingImageList = if (currentProject.isAiLesson)
            listOf("skeleton_template")
        else
            lessonsRepository.getLessonImageListByName(currentProject.trainingProject)
    }


    private fun setFirstState() {
        getData().isShowOnion = settingsRepository.isShowOnion()

        val isShowEffectsHint = projectRepository.getCurrentProject().trainingProject == null || projectRepository.getCurrentProject().isOld

        // thicknessPercent scales the thickness count by 0.012686567, so a count of 10 gives about
        // 0.127. currentGroupSticker must be a valid index into stickerPacks.
        _state.update {
            it.copy(
                isCurrentFrame = true,
                showOnion = getData().isShowOnion,
                isShowGrid = settingsRepository.isShowGrid(),
                thicknessPercent = 0.012686567f * getThicknessCount(),
                isNewPackTutorialVisible = projectRepository.getCurrentProject().trainingProject != null,
                isPremiumHintVisible = isShowEffectsHint,
                currentGIFGroup = getData().stickerPacks[getData().currentGroupSticker]
            )
        }
    }

    private fun setFirstDrawObjectState(isAiFrameSelected: Boolean) {
        val isFloodFillDefault = (getData().trainingImageList == null && projectRepository.getCurrentProject().trainingProject != null) ||
                projectRepository.getCurrentProject().lessonType is LessonType.FloodFill

        // Flood fill is forced only on a first load; otherwise the current draw mode is kept.
        val newDrawMode =
            if (getData().isAnotherProject && isFloodFillDefault) DrawMode.FloodFill
            else state.value.drawObject.drawMode

        val newDrawObject = state.value.drawObject.copy(thicknessPercent = getThicknessCount(), drawMode = newDrawMode)
        _state.update { it.copy(
            drawObject = newDrawObject,
            isFloodFillDefault = projectRepository.getCurrentProject().isAiLesson,
            isShowAiFrameTutorial = isAiFrameSelected
        ) }
    }
    //endregion Init Logic region


    //region Billing Handler region
    private fun observeAdsFree() {
        // combine emits only after both flows have a value, then again on every change of either,
        // redoing the list and visibility refresh each time.
        getData().adsJob = combine(
            adsRepository.isAdsFree,
            adsRepository.isAdsFreeByMoneyFlow,
        ) { isAdsFree, isAdsFreeByMoney ->
            _state.update {
                it.copy(
                    isAdsFree = isAdsFree,
                    isAdsFreeByMoney = isAdsFreeByMoney,
                    isShowSaleItem = !isAdsFreeByMoney && adsRepository.isExistBilling,
                    isPremium = isAdsFreeByMoney
                )
            }
            observeGifList()
            observeStickerPackList()
            refreshNewFrameButtonVisibility()
            // Launched separately so the dialog does not hold up this combine block.
            if (!isAdsFree && getAdsLogicManager().shouldShowSaleRewardDialog(adsRepository.getInterstitialCount())) {
                viewModelScope.launch { showSaleRewardDialog() }
            }
        }.launchIn(viewModelScope)
    }
    //endregion Billing Handler region
}
