/*
 * Holds the drawing screen's UI state in a StateFlow, sends one-shot UI effects through a
 * SharedFlow, and keeps working values in a DrawData object. Helpers read the current draw mode to
 * pick that mode's thickness value, progress and label. They build new state copies to close
 * panels, block saving on training projects until every frame is drawn, and decide whether the
 * settings screen opens directly or behind an interstitial. State is changed only through
 * copy-and-update on _state, so each change replaces the whole DrawState value.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.data.LessonType
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.model.DrawReward
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.usecase.wholedraw.IsWholeFramesDrawnUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The class implements DrawEvent itself, so event handling and state changes live on one object.
 */
class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val lockGifsRepository: LockGifsRepository,
    private val trainingRepository: TrainingRepository,
    internal val analyticsUseCases: AnalyticsUseCases,
    internal val storageRepository: StorageRepository,
    internal val imageHelper: ImageHelper,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val tutorialRepository: TutorialRepository,
    internal val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
    private val deleteRepository: DeleteRepositoryImpl,
    private val isWholeFramesDrawnUseCase: IsWholeFramesDrawnUseCase,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    private val _state = MutableStateFlow(DrawState())
    private val state = _state.asStateFlow()
    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is dropped, and
     * emit suspends until every current collector takes it.
     */
    internal val _effect: MutableSharedFlow<DrawEffect> = MutableSharedFlow()
    private val effect = _effect.asSharedFlow()
    /**
     * Points at this object because the class is its own DrawEvent implementation.
     */
    private val event: DrawEvent = this
    internal val data = DrawData()

    /**
     * The button is disabled only for a training project whose frames are not all drawn. A normal
     * project forces the drawn result to true, so the flag is false. A training project with an
     * unfinished undo list gives true && !false, which disables the button.
     */
    private fun checkIsDisableSaveButton() {
        val isTraining = _state.value.isTrainingProject
        val wholeFramesDrawResult = if (isTraining) {
            isWholeFramesDrawnUseCase(getData().mUndoList)
        } else {
            true
        }
        _state.update {
            it.copy(isDisableSaveButton = isTraining && !wholeFramesDrawResult)
        }
    }

    /**
     * Keeps a thickness within MIN_THICKNESS..MAX_THICKNESS: 2 becomes 3, 80 becomes 70, and 10
     * stays 10. NaN fails both comparisons and is returned unchanged.
     */
    private fun clamp(value: Float): Float {
        return if (value < MIN_THICKNESS) {
            MIN_THICKNESS
        } else if (value > MAX_THICKNESS) {
            MAX_THICKNESS
        } else value
    }

    /**
     * Returns a new state and does not write it, so the caller has to pass the result to
     * _state.update. Panel flags are turned off and the three alphas are reset to fully visible.
     */
    private fun closeAllPanels(currentState: DrawState): DrawState {

        return currentState.copy(
            isSelectGroupStickerNeed = false,
            getStickersPackGroups = false,
            isSelectPositionDialog = false,
            isPolygonShape = false,
            isColorPanelVisible = false,
            isFooterEnabled = false,
            stickerPackFooterAlpha = VISIBLE_ALPHA,
            stickersAlpha = VISIBLE_ALPHA,
            footerAlpha = VISIBLE_ALPHA
        )
    }

    /**
     * The collector runs until viewModelScope is cancelled, so each call starts one more
     * collector. Every color it receives replaces indexColor on the current draw object.
     */
    private fun collectCurrentColor() {
        viewModelScope.launch {
            drawSettingsRepository.currentColorFlow.collect { color ->
                _state.update {
                    it.copy(drawObject = it.drawObject.copy(indexColor = color))
                }
            }
        }
    }

    /**
     * Launched in a coroutine because emit can suspend while collectors take the effect. The shown
     * thickness is the stored count times K_SHOW_THICKNESS, so 70 is sent as about 0.888 and 3 as
     * about 0.038.
     */
    private fun emitDrawStateThickness() {
        viewModelScope.launch {
            _effect.emit(
                DrawEffect.OnDrawStateThickness(
                    thicknessCount = getThicknessCount() * K_SHOW_THICKNESS,
                    thicknessText = getThicknessText()
                )
            )
        }
    }

    /**
     * chosenGifId indexes gifList directly and the first image name is read, so an out-of-range id
     * or an empty imageNames throws. The image is applied only when there are enough frames, but
     * OnSetGif is always emitted with that result, followed by updateGifList with the current
     * list.
     */
    private suspend fun emitOnSetGif() {
        val colorId =
            _state.value.gifList[getData().chosenGifId].imageNames[0]
        val isEnough = isEnoughFrames()
        if (isEnough) {
            _state.update {
                it.copy(
                    drawObject = it.drawObject.copy(
                        currentImage = colorId
                    )
                )
            }
        }
        _effect.emit(DrawEffect.OnSetGif(isEnoughFrames = isEnough))
        updateGifList(_state.value.gifList)
    }

    /**
     * Thickness comes from the mode in the current state, not from copyDrawObject's mode.
     * FloodFill is forced only for another project, when the lesson type is FloodFill or when
     * there is no training image list but the current project has a training project.
     */
    private fun getFirstDrawObject(copyDrawObject: DrawObject): DrawObject {
        val isFloodFill = getData().trainingImageList == null &&
            projectRepository.getCurrentProject().trainingProject != null
        val isLessonTypeFloodFill = settingsRepository.getCurrentLessonType() is LessonType.FloodFill || isFloodFill
        return copyDrawObject.copy(
            thicknessCount = getThicknessCount(),
            drawMode = if (getData().isAnotherProject && isLessonTypeFloodFill) DrawMode.FloodFill else copyDrawObject.drawMode
        )
    }

    private fun getRewardName(): String {
        val reward = getData().drawReward

        // The when is used as a value, so it compiles only if these three branches cover every
        // DrawReward.
        return when (reward) {
            is DrawReward.Gif -> reward.rewardName
            is DrawReward.Frame -> reward.rewardName
            is DrawReward.Sticker -> reward.rewardName
        }
    }

    /**
     * Group 0 maps to 0, group 6 wraps to 0, and any other group moves one ahead, so 3 gives 4.
     */
    private fun getScrollToPosition(): Int {
        return when (getData().currentGroupSticker) {
            0 -> getData().currentGroupSticker
            6 -> 0
            else -> getData().currentGroupSticker + 1

        }
    }

    /**
     * Shows an interstitial only when the ad count is above 1 and the state is not ads-free.
     * Before returning it, the target screen and the effect to show after the ad are stored in
     * data.
     */
    private fun getSettingsScreenEffect(): DrawEffect {
        return if (adsRepository.getCountAds() > 1 && !getState().value.isAdsFree) {
            getData().toScreen = "ProjectSettings"
            getData().screenAfterInterstitial = DrawEffect.OnShowSettingsScreen
            DrawEffect.OnShowInterstitial
        } else {
            DrawEffect.OnShowSettingsScreen
        }
    }

    /**
     * An explicit mode overrides the state's mode. Modes other than Brush, Shape and Eraser fall
     * back to the brush value, while progress and text below fall back to the shape values.
     */
    private fun getThicknessCount(drawMode: DrawMode? = null): Float = when (drawMode ?: _state.value.drawObject.drawMode) {
        DrawMode.Brush -> getData().thicknessCountBrush
        DrawMode.Shape -> getData().thicknessCountShape
        DrawMode.Eraser -> getData().thicknessCountEraser
        else -> getData().thicknessCountBrush
    }

    private fun getThicknessProgress(): Int {
        return when (_state.value.drawObject.drawMode) {
            DrawMode.Brush -> getData().thicknessProgressBrush
            DrawMode.Eraser -> getData().thicknessProgressEraser
            else -> getData().thicknessProgressShape
        }
    }

    private fun getThicknessText(): String {
        return when (_state.value.drawObject.drawMode) {
            DrawMode.Brush -> getData().thicknessTextBrush
            DrawMode.Eraser -> getData().thicknessTextEraser
            else -> getData().thicknessTextShape
        }
    }

    /**
     * MIN_THICKNESS and MAX_THICKNESS bound clamp, K_SHOW_THICKNESS scales thickness for display,
     * and VISIBLE_ALPHA is what closeAllPanels restores.
     */
    private companion object {
        const val MIN_THICKNESS = 3f
        const val MAX_THICKNESS = 70f
        const val K_SHOW_THICKNESS = 0.012686567f
        // alphas
        const val VISIBLE_ALPHA = 1f
        const val HALF_VISIBLE_ALPHA = 0.5f
        const val TRAINING = "training"
        const val PROJECT = "project"
        const val DEFAULT_SIZE_DELAY = 1500L
        const val DELAY_BETWEEN_SAVING = 3000L
        const val GIF = "gif_"
        const val ADD_FRAME = 1
        const val ADD_FRAME_REWARD = "add_frame"
    }
}
