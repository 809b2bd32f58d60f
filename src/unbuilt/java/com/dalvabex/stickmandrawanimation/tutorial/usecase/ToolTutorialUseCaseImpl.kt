/*
 * Decides which tool tutorial, start-of-drawing tutorial or promotional dialog to show, and
 * publishes that choice as one state value for collectors. A tool click shows a first-time
 * tutorial when tool tutorials are enabled, that tool's shown flag is unset and the current lesson
 * type does not exclude it; otherwise it shows a repeat tutorial only while repeat mode is on.
 * Dismissal handlers read the current state to set the matching shown flag in the tutorial
 * repository. They then clear the state or chain into onOpenDrawScreen, which picks the next
 * dialog. Repeat mode is switched on by onClickRepeatTutorialButton and switched off by
 * onClickContinue or onClickNotShow.
 */
package com.dalvabex.stickmandrawanimation.tutorial.usecase

import com.dalvabex.stickmandrawanimation.core.data.LessonType
import com.dalvabex.stickmandrawanimation.core.repository.ads.AdsRepository
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.core.repository.tutorial.TutorialRepository
import com.dalvabex.stickmandrawanimation.tutorial.data.ToolTutorialState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ToolTutorialUseCaseImpl(
    private val tutorialRepository: TutorialRepository,
    private val settingsRepository: SettingsRepository,
    private val adsRepository: AdsRepository,
) : ToolTutorialUseCase {

    /**
     * Single writable state that starts at None and is written by every handler. As a StateFlow it
     * does not re-notify collectors when a value equal to the current one is set.
     */
    private val _toolTutorialStateFlow: MutableStateFlow<ToolTutorialState> by lazy {
        MutableStateFlow<ToolTutorialState>(ToolTutorialState.None)
    }
    /**
     * Read-only view, so observers can collect the state but only this class changes it.
     */
    override val toolTutorialStateFlow: Flow<ToolTutorialState> by lazy {
        _toolTutorialStateFlow.asStateFlow()
    }

    /**
     * The first-time brush tutorial is skipped during a TracingPaper lesson. In that case, or once
     * the brush flag is set, it still appears with isFirstTime = false while repeat mode is on. If
     * neither branch matches, the state is left unchanged.
     */
    override fun onClickBrushButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isBrushTutorialShown && settingsRepository.currentLessonType !is LessonType.TracingPaper ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowBrushTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowBrushTutorial(isFirstTime = false)
        }
    }

    /**
     * The state is captured before it is marked shown because marking a start-of-drawing tutorial
     * runs onCloseAnyStartDrawDialog, which may replace the state with None or a follow-up dialog.
     * The identity check resets to None only when nothing replaced it, so that follow-up dialog is
     * kept.
     */
    override fun onClickContinue() {
        // Any continue ends repeat mode, so later tool clicks show tutorials only while their
        // first-time conditions hold.
        tutorialRepository.isRepeatToolTutorial = false
        val shownState = _toolTutorialStateFlow.value
        onSetTutorialShownByState()
        if (_toolTutorialStateFlow.value === shownState) {
            _toolTutorialStateFlow.value = ToolTutorialState.None
        }
    }

    /**
     * Unlike brush, the eraser has no lesson-type exclusion, so only the global switch and its own
     * flag gate the first-time case.
     */
    override fun onClickEraserButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isEraserTutorialShown ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowEraserTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowEraserTutorial(isFirstTime = false)
        }
    }

    /**
     * A FloodFill lesson suppresses the first-time flood fill tutorial, but repeat mode still
     * shows it.
     */
    override fun onClickFloodFillButton() {
        when {
            tutorialRepository.isShowToolTutorial
                    && !tutorialRepository.isFloodFillTutorialShown
                    && settingsRepository.currentLessonType !is LessonType.FloodFill ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTutorial(isFirstTime = false)
        }
    }

    override fun onClickGifButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isGifsTutorialShown ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowGifsTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowGifsTutorial(isFirstTime = false)
        }
    }

    override fun onClickNewFrameButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isAddNewFrameTutorialShown ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowAddNewFrameTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowAddNewFrameTutorial(isFirstTime = false)
        }
    }

    /**
     * Turns off every tutorial switch and marks the current tutorial shown. The settings tutorial
     * then appears at most once, because its flag is set before the state is published. Whatever
     * onSetTutorialShownByState left in the state is overwritten by this assignment.
     */
    override fun onClickNotShow() {
        tutorialRepository.isRepeatToolTutorial = false
        tutorialRepository.isShowToolTutorial = false
        tutorialRepository.isShowTutorial = false
        onSetTutorialShownByState()

        _toolTutorialStateFlow.value = if (!tutorialRepository.isSettingsTutorialShown) {
            tutorialRepository.isSettingsTutorialShown = true
            ToolTutorialState.OnShowSettingsTutorial
        } else ToolTutorialState.None
    }

    /**
     * Maps the current state to the repository flag it represents. The three start-of-drawing
     * types also close the dialog and re-run onOpenDrawScreen. None, the repeat prompt, the
     * settings tutorial and the dialogs fall to else and change nothing.
     */
    private fun onSetTutorialShownByState() {
        when(_toolTutorialStateFlow.value) {
            is ToolTutorialState.OnShowTracingPaperTypeTutorial -> onDrawStartTutorialShown()
            is ToolTutorialState.OnShowStickerTypeTutorial -> onDrawStartStickerTutorialShown()
            is ToolTutorialState.OnShowFloodFillTypeTutorial -> onDrawStartFloodFillTutorialShown()

            is ToolTutorialState.OnShowBrushTutorial -> tutorialRepository.isBrushTutorialShown = true
            is ToolTutorialState.OnShowEraserTutorial -> tutorialRepository.isEraserTutorialShown = true
            is ToolTutorialState.OnShowFloodFillTutorial -> tutorialRepository.isFloodFillTutorialShown = true
            is ToolTutorialState.OnShowPipetteTutorial -> tutorialRepository.isPipetteTutorialShown = true
            is ToolTutorialState.OnShowShapesTutorial -> tutorialRepository.isShapesTutorialShown = true
            is ToolTutorialState.OnShowStickersTutorial -> tutorialRepository.isStickersTutorialShown = true
            is ToolTutorialState.OnShowGifsTutorial -> tutorialRepository.isGifsTutorialShown = true
            is ToolTutorialState.OnShowAddNewFrameTutorial -> tutorialRepository.isAddNewFrameTutorialShown = true
            else -> {}
        }
    }

    /**
     * Like flood fill, the first-time pipette tutorial is skipped during a FloodFill lesson.
     */
    override fun onClickPipetteButton() {
        when {
            tutorialRepository.isShowToolTutorial
                    && !tutorialRepository.isPipetteTutorialShown
                    && settingsRepository.currentLessonType !is LessonType.FloodFill ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowPipetteTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowPipetteTutorial(isFirstTime = false)
        }
    }

    /**
     * Repeat mode lets every tool click show its tutorial with isFirstTime = false until continue
     * or not-show turns it off.
     */
    override fun onClickRepeatTutorialButton() {
        tutorialRepository.isRepeatToolTutorial = true
        _toolTutorialStateFlow.value = ToolTutorialState.OnShowRepeatTutorial
    }

    override fun onClickShapesButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isShapesTutorialShown ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowShapesTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowShapesTutorial(isFirstTime = false)
        }
    }

    /**
     * A Sticker lesson suppresses the first-time stickers tutorial.
     */
    override fun onClickStickersButton() {
        when {
            tutorialRepository.isShowToolTutorial
                    && !tutorialRepository.isStickersTutorialShown
                    && settingsRepository.currentLessonType !is LessonType.Sticker ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickersTutorial(isFirstTime = true)
            tutorialRepository.isRepeatToolTutorial ->
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickersTutorial(isFirstTime = false)
        }
    }

    /**
     * Each of these helpers sets its flag before calling onCloseAnyStartDrawDialog. Otherwise
     * onOpenDrawScreen would still see the flag unset and show the same start tutorial again.
     */
    private fun onDrawStartFloodFillTutorialShown() {
        tutorialRepository.isDrawStartFloodFillTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    private fun onDrawStartStickerTutorialShown() {
        tutorialRepository.isDrawStartStickerTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    private fun onDrawStartTutorialShown() {
        tutorialRepository.isDrawStartTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    /**
     * Clears the state first, then re-evaluates via onOpenDrawScreen. If no branch there matches,
     * the state stays None.
     */
    override fun onCloseAnyStartDrawDialog() {
        _toolTutorialStateFlow.value = ToolTutorialState.None
        onOpenDrawScreen()
    }

    /**
     * Branches are checked in priority order and only the first match writes the state; if none
     * match, the state is untouched. Example: a non-ads-free user with interstitialCount 3 gets
     * the sale dialog and the count becomes 4, so an immediate second call moves on to the
     * tutorial branches.
     */
    override fun onOpenDrawScreen() {
        when {
            !adsRepository.isAdsFreeByMoney && adsRepository.interstitialCount == 3 -> {
                adsRepository.interstitialCount++
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowSaleRewardDialog
            }
            // Each start-of-drawing tutorial needs the general tutorial switch, its own unset flag
            // and the matching lesson type.
            tutorialRepository.isShowTutorial
                    && !tutorialRepository.isDrawStartTutorialShown
                    && settingsRepository.currentLessonType is LessonType.TracingPaper -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowTracingPaperTypeTutorial
            }
            tutorialRepository.isShowTutorial
                    && !tutorialRepository.isDrawStartStickerTutorialShown
                    && settingsRepository.currentLessonType is LessonType.Sticker -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickerTypeTutorial
            }
            tutorialRepository.isShowTutorial
                    && !tutorialRepository.isDrawStartFloodFillTutorialShown
                    && settingsRepository.currentLessonType is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTypeTutorial
            }
            // The new sticker dialog has the lowest priority and appears only for users who are
            // not ads-free by purchase.
            !adsRepository.isAdsFreeByMoney && !settingsRepository.isShownNewStickerDialog -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowNewStickerDialog
            }
        }
    }

    override fun onHideSettingsTutorial() {
        _toolTutorialStateFlow.value = ToolTutorialState.None
    }
}
