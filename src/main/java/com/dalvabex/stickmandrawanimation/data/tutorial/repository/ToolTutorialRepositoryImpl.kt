/*
 * Drives one state flow that tells the draw screen which tutorial overlay to show, choosing from
 * persisted flags in TutorialDataSource and the current project's lesson type. Opening the screen
 * picks a lesson-start tutorial, and tool clicks pick a tool tutorial. Continue or Not Show
 * persist the shown flag for whatever state is current, then clear it. Repeat mode is set by the
 * repeat button and cleared by Continue or Not Show; it lets tool tutorials show again with
 * isFirstTime false. All flags live in TutorialDataSource, so the class keeps nothing beyond the
 * flow value.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.repository

import com.dalvabex.stickmandrawanimation.data.core.repository.tutorial.TutorialDataSource
import com.dalvabex.stickmandrawanimation.data.tutorial.data.ToolTutorialState
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ToolTutorialRepositoryImpl(
    private val tutorialRepository: TutorialDataSource,
    private val projectRepository: ProjectRepository
) : ToolTutorialRepository {

    /**
     * Created on first access and starts at None. Every method writes to it directly, and
     * onSetTutorialShownByState reads it back to learn which flag to persist.
     */
    private val _toolTutorialStateFlow by lazy { MutableStateFlow<ToolTutorialState>(ToolTutorialState.None) }
    /**
     * Read-only view returned by getToolTutorialStateFlow, so collectors cannot set the value; as
     * a StateFlow it replays the latest state to new collectors and skips equal consecutive
     * values.
     */
    private val toolTutorialStateFlowDelegate by lazy { _toolTutorialStateFlow.asStateFlow() }

    override fun getToolTutorialStateFlow(): Flow<ToolTutorialState> {
        return toolTutorialStateFlowDelegate
    }

    /**
     * Resetting to None first means that when no start tutorial applies, onOpenDrawScreen leaves
     * None in place rather than the dismissed dialog's state.
     */
    override fun onCloseAnyStartDrawDialog() {
        _toolTutorialStateFlow.value = ToolTutorialState.None
        onOpenDrawScreen()
    }

    override fun onOpenDrawScreen() {
        // The first matching branch wins, and there is no else branch, so the state is left
        // unchanged when tutorials are off, the matching start flag is already set, or the lesson
        // type is none of these. Example: isShowTutorial true, isDrawStartTutorialShown false and
        // a TracingPaper lesson give OnShowTracingPaperTypeTutorial.
        when {
            tutorialRepository.isShowTutorial &&
                    !tutorialRepository.isDrawStartTutorialShown &&
                    projectRepository.currentProject.lessonType is LessonType.TracingPaper -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowTracingPaperTypeTutorial
            }

            tutorialRepository.isShowTutorial &&
                    !tutorialRepository.isDrawStartStickerTutorialShown &&
                    projectRepository.currentProject.lessonType is LessonType.Sticker -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickerTypeTutorial
            }

            tutorialRepository.isShowTutorial &&
                    !tutorialRepository.isDrawStartFloodFillTutorialShown &&
                    projectRepository.currentProject.lessonType is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTypeTutorial
            }

            tutorialRepository.isShowTutorial &&
                    !tutorialRepository.isDrawStartDrawAndFloodFillTutorialShown &&
                    projectRepository.currentProject.lessonType is LessonType.DrawAndFloodFill -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowDrawAndFloodFillTypeTutorial
            }

            tutorialRepository.isShowTutorial &&
                    !tutorialRepository.isDrawStartAiMagicTutorialShown &&
                    projectRepository.currentProject.lessonType is LessonType.Magic -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowAiMagicTypeTutorial
            }
        }
    }

    /**
     * The first-time branch is checked before the repeat branch, so a tool whose tutorial was
     * never shown gets isFirstTime true even in repeat mode. The first-time brush tutorial is
     * skipped in TracingPaper lessons, but repeat mode still shows it there. When neither branch
     * matches, the state is left unchanged.
     */
    override fun onClickBrushButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isBrushTutorialShown &&
                    projectRepository.currentProject.lessonType !is LessonType.TracingPaper -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowBrushTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowBrushTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickEraserButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isEraserTutorialShown -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowEraserTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowEraserTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Skipped as a first-time tutorial while the current lesson is FloodFill; the repeat branch
     * ignores the lesson type.
     */
    override fun onClickFloodFillButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isFloodFillTutorialShown &&
                    projectRepository.currentProject.lessonType !is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowFloodFillTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Uses the same FloodFill exclusion as the flood fill button, so in such a lesson neither
     * tutorial appears unless repeat mode is on.
     */
    override fun onClickPipetteButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isPipetteTutorialShown &&
                    projectRepository.currentProject.lessonType !is LessonType.FloodFill -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowPipetteTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowPipetteTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickShapesButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isShapesTutorialShown -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowShapesTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowShapesTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * The first-time sticker tutorial is withheld in Sticker lessons, but repeat mode still shows
     * it there.
     */
    override fun onClickStickersButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isStickersTutorialShown &&
                    projectRepository.currentProject.lessonType !is LessonType.Sticker -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickersTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowStickersTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Like the eraser, shapes and new frame buttons, this applies no lesson-type check.
     */
    override fun onClickGifButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isGifsTutorialShown -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowGifsTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowGifsTutorial(isFirstTime = false)
            }
        }
    }

    override fun onClickNewFrameButton() {
        when {
            tutorialRepository.isShowToolTutorial &&
                    !tutorialRepository.isAddNewFrameTutorialShown -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowAddNewFrameTutorial(isFirstTime = true)
            }

            tutorialRepository.isRepeatToolTutorial -> {
                _toolTutorialStateFlow.value = ToolTutorialState.OnShowAddNewFrameTutorial(isFirstTime = false)
            }
        }
    }

    /**
     * Order matters: onSetTutorialShownByState reads the current state to decide which flag to
     * persist, so it must run before the state is overwritten with None. Clearing repeat mode here
     * ends it once the user continues past a tutorial.
     */
    override fun onClickContinue() {
        tutorialRepository.isRepeatToolTutorial = false
        onSetTutorialShownByState()
        _toolTutorialStateFlow.value = ToolTutorialState.None
    }

    /**
     * All three switches are turned off before the shown flag is persisted. So when a start-type
     * tutorial is marked and onOpenDrawScreen re-runs, isShowTutorial is already false and nothing
     * new is picked. The settings tutorial follows only while its flag is false; the flag is set
     * before emitting, so later calls end at None.
     */
    override fun onClickNotShow() {
        tutorialRepository.isRepeatToolTutorial = false
        tutorialRepository.isShowToolTutorial = false
        tutorialRepository.isShowTutorial = false
        onSetTutorialShownByState()

        _toolTutorialStateFlow.value = if (tutorialRepository.isSettingsTutorialShown) {
            ToolTutorialState.None
        } else {
            tutorialRepository.isSettingsTutorialShown = true
            ToolTutorialState.OnShowSettingsTutorial
        }
    }

    /**
     * Unlike the other entry points, this checks neither isShowTutorial nor isShowToolTutorial.
     * The AI frame tutorial therefore shows on the first call while isDrawAiMagicTutorialShown is
     * false, even with tutorials switched off.
     */
    override fun onAiFramesGenerated() {
        _toolTutorialStateFlow.value = if (tutorialRepository.isDrawAiMagicTutorialShown) {
            ToolTutorialState.None
        } else {
            tutorialRepository.isDrawAiMagicTutorialShown = true
            ToolTutorialState.OnShowAiFrameTutorial
        }
    }

    // Marks the tutorial matching the current state as shown
    private fun onSetTutorialShownByState() {
        // Snapshot of the state at entry. States with no branch here, such as None,
        // OnShowRepeatTutorial, OnShowSettingsTutorial or OnShowAiFrameTutorial, persist nothing.
        // The five start-type branches also reset the state and re-run onOpenDrawScreen through
        // their helpers; the tool branches only set a flag.
        val value = _toolTutorialStateFlow.value
        when {
            value is ToolTutorialState.OnShowTracingPaperTypeTutorial -> {
                onDrawStartTutorialShown()
            }
            value is ToolTutorialState.OnShowStickerTypeTutorial -> {
                onDrawStartStickerTutorialShown()
            }
            value is ToolTutorialState.OnShowFloodFillTypeTutorial -> {
                onDrawStartFloodFillTutorialShown()
            }
            value is ToolTutorialState.OnShowDrawAndFloodFillTypeTutorial -> {
                onDrawStartDrawAndFloodFillTutorialShown()
            }
            value is ToolTutorialState.OnShowAiMagicTypeTutorial -> {
                onDrawStartAiMagicTutorialShown()
            }
            value is ToolTutorialState.OnShowBrushTutorial -> {
                tutorialRepository.isBrushTutorialShown = true
            }
            value is ToolTutorialState.OnShowEraserTutorial -> {
                tutorialRepository.isEraserTutorialShown = true
            }
            value is ToolTutorialState.OnShowFloodFillTutorial -> {
                tutorialRepository.isFloodFillTutorialShown = true
            }
            value is ToolTutorialState.OnShowPipetteTutorial -> {
                tutorialRepository.isPipetteTutorialShown = true
            }
            value is ToolTutorialState.OnShowShapesTutorial -> {
                tutorialRepository.isShapesTutorialShown = true
            }
            value is ToolTutorialState.OnShowStickersTutorial -> {
                tutorialRepository.isStickersTutorialShown = true
            }
            value is ToolTutorialState.OnShowGifsTutorial -> {
                tutorialRepository.isGifsTutorialShown = true
            }
            value is ToolTutorialState.OnShowAddNewFrameTutorial -> {
                tutorialRepository.isAddNewFrameTutorialShown = true
            }
        }
    }

    /**
     * Only sets the mode flag and shows the repeat notice. The repeated tutorials appear on later
     * tool clicks through each button's repeat branch.
     */
    override fun onClickRepeatTutorialButton() {
        tutorialRepository.isRepeatToolTutorial = true
        _toolTutorialStateFlow.value = ToolTutorialState.OnShowRepeatTutorial
    }

    /**
     * Each start-type helper sets its persisted flag before calling onCloseAnyStartDrawDialog, so
     * the re-check in onOpenDrawScreen no longer matches this lesson's branch.
     */
    private fun onDrawStartTutorialShown() {
        tutorialRepository.isDrawStartTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    private fun onDrawStartStickerTutorialShown() {
        tutorialRepository.isDrawStartStickerTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    private fun onDrawStartFloodFillTutorialShown() {
        tutorialRepository.isDrawStartFloodFillTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    private fun onDrawStartDrawAndFloodFillTutorialShown() {
        tutorialRepository.isDrawStartDrawAndFloodFillTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    private fun onDrawStartAiMagicTutorialShown() {
        tutorialRepository.isDrawStartAiMagicTutorialShown = true
        onCloseAnyStartDrawDialog()
    }

    /**
     * Only clears the flow; isSettingsTutorialShown was already set in onClickNotShow, so hiding
     * needs nothing persisted.
     */
    override fun onHideSettingsTutorial() {
        _toolTutorialStateFlow.value = ToolTutorialState.None
    }
}
