/*
 * Drives which tool tutorial, start-of-drawing tutorial or promotional dialog the drawing screen
 * should show, exposing the choice as a state flow that starts at None. Tool button clicks pick a
 * first-time tutorial or, in repeat mode, a replay. Continue and "not show" persist a "shown" flag
 * for the current state and then clear or replace it. Opening the draw screen checks the ad dialog
 * first, then the start-of-drawing tutorials, then the new-sticker dialog. All persistent flags
 * live in the tutorial, settings and ads repositories, so this class holds only the current state.
 */
package com.dalvabex.stickmandrawanimation.tutorial.repository

import com.dalvabex.stickmandrawanimation.core.data.LessonType
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.tutorial.data.ToolTutorialState
import com.dalvabex.stickmandrawanimation.core.repository.tutorial.TutorialRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.lazy

internal class ToolTutorialRepositoryImpl(
    private val tutorialRepository: TutorialRepository,
    private val settingsRepository: SettingsRepository,
    private val adsRepository: AdsRepository,
) : ToolTutorialRepository {
    /**
     * The single mutable source of the current state; everything else reads it through the
     * read-only view below.
     */
    private val _toolTutorialStateFlow by lazy { MutableStateFlow<ToolTutorialState>(ToolTutorialState.None) }
    override val toolTutorialStateFlow: Flow<ToolTutorialState> by lazy {
        _toolTutorialStateFlow.asStateFlow()
    }

    /**
     * Persists the "shown" flag that matches the current state. The four start-of-drawing states
     * also close the dialog and rerun onOpenDrawScreen, so they can replace the state. States with
     * no flag, such as None, the repeat dialog or the settings tutorial, fall through to the empty
     * else.
     */
    private fun onSetTutorialShownByState() {
        when (_toolTutorialStateFlow.value) {
            is ToolTutorialState.OnShowTracingPaperTypeTutorial -> onDrawStartTutorialShown()
            is ToolTutorialState.OnShowStickerTypeTutorial -> onDrawStartStickerTutorialShown()
            is ToolTutorialState.OnShowFloodFillTypeTutorial -> onDrawStartFloodFillTutorialShown()
            is ToolTutorialState.OnShowDrawAndFloodFillTypeTutorial -> onDrawStartDrawAndFloodFillTutorialShown()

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

    override fun onClickBrushButton() {
        when {
            // The first-time brush tutorial is skipped during a TracingPaper lesson; in that case,
            // or once it has been shown, only repeat mode can bring it up, with isFirstTime =
            // false.
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isBrushTutorialShown && settingsRepository.currentLessonType !is LessonType.TracingPaper -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowBrushTutorial(isFirstTime = true)
            }

            // Repeat mode stays on across tool clicks until Continue or "not show" clears it, so
            // each tool clicked in the meantime replays its tutorial.
            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowBrushTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Turns repeat mode off on every Continue, so a repeat run ends after the first tutorial the
     * user dismisses.
     */
    override fun onClickContinue() {
        tutorialRepository.isRepeatToolTutorial = false

        val shownState = _toolTutorialStateFlow.value
        onSetTutorialShownByState()

        // A start-of-drawing tutorial may already have chosen the next dialog; keep it.
        if (_toolTutorialStateFlow.value == shownState) {
            _toolTutorialStateFlow.value = ToolTutorialState.None
        }
    }

    override fun onClickEraserButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isEraserTutorialShown -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowEraserTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowEraserTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickFloodFillButton() {
        when {
            // No first-time flood-fill tutorial during a FloodFill lesson; the pipette handler
            // below applies the same exclusion.
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isFloodFillTutorialShown && settingsRepository.currentLessonType !is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowFloodFillTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowFloodFillTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickGifButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isGifsTutorialShown -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowGifsTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowGifsTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickNewFrameButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isAddNewFrameTutorialShown -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowAddNewFrameTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowAddNewFrameTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Turns off tool tutorials and general tutorials for good and marks the current one as shown.
     * The settings tutorial is offered only once: its flag is set before it is emitted. Any state
     * chosen by onSetTutorialShownByState is overwritten at the end.
     */
    override fun onClickNotShow() {
        tutorialRepository.isRepeatToolTutorial = false

        tutorialRepository.isShowToolTutorial = false
        tutorialRepository.isShowTutorial = false

        onSetTutorialShownByState()

        // The result replaces any state written by onSetTutorialShownByState, including a dialog
        // picked by onOpenDrawScreen for a start-of-drawing state.
        _toolTutorialStateFlow.value = if (!tutorialRepository.isSettingsTutorialShown) {
            tutorialRepository.isSettingsTutorialShown = true
            ToolTutorialState.OnShowSettingsTutorial
        } else {
            ToolTutorialState.None
        }
    }

    override fun onClickPipetteButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isPipetteTutorialShown && settingsRepository.currentLessonType !is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowPipetteTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowPipetteTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickRepeatTutorialButton() {
        // The flag is set before the repeat dialog is emitted, so the tool clicks that follow take
        // their repeat branch.
        tutorialRepository.isRepeatToolTutorial = true
        _toolTutorialStateFlow.value = ToolTutorialState.OnShowRepeatTutorial
    }

    override fun onClickShapesButton() {
        when {
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isShapesTutorialShown -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowShapesTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowShapesTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickStickersButton() {
        when {
            // No first-time stickers tutorial during a Sticker lesson.
            tutorialRepository.isShowToolTutorial && !tutorialRepository.isStickersTutorialShown && settingsRepository.currentLessonType !is LessonType.Sticker -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowStickersTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowStickersTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Resets to None first, so the state stays None if no branch in onOpenDrawScreen matches.
     */
    override fun onCloseAnyStartDrawDialog() {
        _toolTutorialStateFlow.value = ToolTutorialState.None

        onOpenDrawScreen()
    }

    override fun onHideSettingsTutorial() {
        _toolTutorialStateFlow.value = ToolTutorialState.None
    }

    /**
     * Only the first matching branch runs, and nothing changes if none matches. The ad check comes
     * first, so it can hide a pending start-of-drawing tutorial until the next call.
     */
    override fun onOpenDrawScreen() {
        when {
            // The dialog fires only when the count is exactly 3. Incrementing it to 4 means the
            // next call skips this branch, e.g. count 3 shows the dialog, then 4 moves on to the
            // tutorial checks.
            !adsRepository.isAdsFreeByMoney && adsRepository.interstitialCount == 3 -> {
                adsRepository.interstitialCount++

                _toolTutorialStateFlow.value = ToolTutorialState.OnShowSaleRewardDialog
            }

            // Each lesson type has its own start-of-drawing tutorial. Its flag is set only on
            // Continue, through onSetTutorialShownByState, so closing it any other way lets it
            // appear again.
            tutorialRepository.isShowTutorial && !tutorialRepository.isDrawStartTutorialShown && settingsRepository.currentLessonType is LessonType.TracingPaper -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowTracingPaperTypeTutorial
            }

            tutorialRepository.isShowTutorial && !tutorialRepository.isDrawStartStickerTutorialShown && settingsRepository.currentLessonType is LessonType.Sticker -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickerTypeTutorial
            }

            tutorialRepository.isShowTutorial && !tutorialRepository.isDrawStartFloodFillTutorialShown && settingsRepository.currentLessonType is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTypeTutorial
            }

            tutorialRepository.isShowTutorial && !tutorialRepository.isDrawStartDrawAndFloodFillTutorialShown && settingsRepository.currentLessonType is LessonType.DrawAndFloodFill -> {
                _toolTutorialStateFlow.value =
                    ToolTutorialState.OnShowDrawAndFloodFillTypeTutorial
            }

            // Nothing here sets isShownNewStickerDialog, so this dialog can be chosen again on
            // each open until that flag changes.
            !adsRepository.isAdsFreeByMoney && !settingsRepository.isShownNewStickerDialog -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowNewStickerDialog
            }
        }
    }

    /**
     * These four helpers mark the matching start-of-drawing flag before onCloseAnyStartDrawDialog
     * reruns onOpenDrawScreen, so the same tutorial cannot be picked again.
     */
    private fun onDrawStartDrawAndFloodFillTutorialShown() {
        tutorialRepository.isDrawStartDrawAndFloodFillTutorialShown = true

        onCloseAnyStartDrawDialog()
    }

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
}
