/*
 * Runs a tool-tutorial dialog. onLoadState collects the repository's tutorial flow and turns each
 * emitted data-layer state into screen state: a gif name, which tool highlight is opaque, and
 * whether the big dialog shows. It also logs an analytics event with a numeric tool id. That id is
 * kept in data, so the later button handlers report the tutorial that was last shown. The close
 * actions (continue, ok, background tap and not-show) each add one to the ad counter, notify the
 * repository, cancel the collecting job and emit a close-dialog effect.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.data.tutorial.data.ToolTutorialState as TutorialDataState
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Also implements its own event interface, so calls the view makes through event land directly on
 * the overrides below.
 */
class ToolTutorialViewModel(
    private val toolTutorialRepository: ToolTutorialRepository,
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
) : BaseSEEDViewModel<ToolTutorialState, ToolTutorialEffect, ToolTutorialEvent, ToolTutorialData>(),
    ToolTutorialEvent {

    /**
     * Starts from the default ToolTutorialState. Every later update derives from the current value
     * through onEmptyState, so fields that no handler sets carry over.
     */
    private val _state: MutableStateFlow<ToolTutorialState> = MutableStateFlow(ToolTutorialState())
    override val state: StateFlow<ToolTutorialState> = _state.asStateFlow()

    /**
     * Has no replay or buffer, so an effect emitted while nothing is collecting is dropped and not
     * delivered later.
     */
    private val _effect: MutableSharedFlow<ToolTutorialEffect> = MutableSharedFlow()
    override val effect: SharedFlow<ToolTutorialEffect> = _effect.asSharedFlow()

    /**
     * Publishes the view model as its own event handler during construction; the suppression
     * silences the warning about exposing this before the constructor finishes.
     */
    @Suppress("LeakingThis")
    override val event: ToolTutorialEvent = this

    /**
     * Holds the mutable toolId and tutorialJob that the flow collector and the click handlers
     * share.
     */
    override val data: ToolTutorialData = ToolTutorialData()

    private companion object {
        // Opacity values for the tool highlights: 0 hides a highlight and 1 shows it.
        const val ALPHA_INVISIBLE = 0f
        const val ALPHA_VISIBLE = 1f
        // Names stored in state.imageResource; each show handler picks exactly one.
        const val TUTORIAL_BRUSH_GIF = "tutorial_brush"
        const val TUTORIAL_ERASER_GIF = "tutorial_eraser"
        const val TUTORIAL_FLOOD_FILL_GIF = "tutorial_flood_fill"
        const val TUTORIAL_PIPETTE_GIF = "tutorial_pipette"
        const val TUTORIAL_SHAPES_GIF = "tutorial_shapes"
        const val TUTORIAL_STICKERS_GIF = "tutorial_stickers"
        const val TUTORIAL_GIFS_GIF = "tutorial_gifs"
        const val TUTORIAL_ADD_NEW_FRAME_GIF = "tutorial_add_new_frame"
        const val TUTORIAL_ONION_GIF = "tutorial_onion"
        const val TUTORIAL_STICKER_TYPE_GIF = "tutorial_sticker_lesson"
        const val TUTORIAL_FLOOD_FILL_TYPE_GIF = "tutorial_flood_fill_lesson"
        const val TUTORIAL_DRAW_AND_FLOOD_FILL_TYPE_GIF = "tutorial_draw_and_flood_fill_lesson"
        const val TUTORIAL_AI_MAGIC = "tutorial_ai_magic"
    }

    /**
     * Cancels any earlier collector first, so repeated calls don't leave two collectors both
     * updating state and logging each event twice.
     */
    override fun onLoadState() {
        data.tutorialJob.cancel()
        data.tutorialJob = viewModelScope.launch {
            // Each emission replaces the screen state. For example,
            // OnShowPipetteTutorial(isFirstTime = true) sets toolId 3, gif tutorial_pipette and
            // alphaPipette 1 with the others at 0, and shows the big dialog. A state not matched
            // below only clears the highlights and keeps the previous gif and dialog flag.
            toolTutorialRepository.getToolTutorialStateFlow().collect { state ->
                when (state) {
                    is TutorialDataState.OnShowTracingPaperTypeTutorial -> onShowTracingPaperTypeTutorial()

                    is TutorialDataState.OnShowStickerTypeTutorial -> onShowStickerTypeTutorial()

                    is TutorialDataState.OnShowFloodFillTypeTutorial -> onShowFloodFillTypeTutorial()

                    is TutorialDataState.OnShowDrawAndFloodFillTypeTutorial -> onShowDrawAndFloodFillTypeTutorial()

                    is TutorialDataState.OnShowAiMagicTypeTutorial -> onShowAiMagicTypeTutorial()

                    is TutorialDataState.OnShowBrushTutorial -> onShowBrushTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowEraserTutorial -> onShowEraserTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowFloodFillTutorial -> onShowFloodFillTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowPipetteTutorial -> onShowPipetteTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowShapesTutorial -> onShowShapesTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowStickersTutorial -> onShowStickersTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowGifsTutorial -> onShowGifsTutorial(state.isFirstTime)

                    is TutorialDataState.OnShowAddNewFrameTutorial -> onShowAddNewFrameTutorial(state.isFirstTime)

                    else -> _state.update { onEmptyState(it) }
                }
            }
        }
    }

    /**
     * The five lesson-type tutorials all set tool id 8, so their analytics events carry the same
     * id. They always use the small dialog and light no highlight.
     */
    private fun onShowTracingPaperTypeTutorial() {
        data.toolId = 8
        _state.update {
            onEmptyState(it).copy(imageResource = TUTORIAL_ONION_GIF, isVisibleBigDialog = false)
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    /**
     * Same steps as the tracing-paper case; only the gif differs.
     */
    private fun onShowStickerTypeTutorial() {
        data.toolId = 8
        _state.update {
            onEmptyState(it).copy(imageResource = TUTORIAL_STICKER_TYPE_GIF, isVisibleBigDialog = false)
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    private fun onShowFloodFillTypeTutorial() {
        data.toolId = 8
        _state.update {
            onEmptyState(it).copy(imageResource = TUTORIAL_FLOOD_FILL_TYPE_GIF, isVisibleBigDialog = false)
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    private fun onShowDrawAndFloodFillTypeTutorial() {
        data.toolId = 8
        _state.update {
            onEmptyState(it).copy(imageResource = TUTORIAL_DRAW_AND_FLOOD_FILL_TYPE_GIF, isVisibleBigDialog = false)
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    /**
     * Same steps as the other lesson types, with the AI magic gif.
     */
    private fun onShowAiMagicTypeTutorial() {
        data.toolId = 8
        _state.update {
            onEmptyState(it).copy(imageResource = TUTORIAL_AI_MAGIC, isVisibleBigDialog = false)
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    /**
     * Tool tutorials use ids 0 to 7. The repository's isFirstTime flag is passed in as
     * isVisibleBigDialog, so the big dialog shows only when that flag is true.
     */
    private fun onShowBrushTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 0
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_BRUSH_GIF,
                alphaBrush = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    /**
     * onEmptyState zeroes every alpha first, so after copy only the eraser highlight is 1.
     */
    private fun onShowEraserTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 1
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_ERASER_GIF,
                alphaEraser = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    private fun onShowFloodFillTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 2
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_FLOOD_FILL_GIF,
                alphaFloodFill = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    /**
     * Id 3. Handlers 0 to 6 follow the same pattern and differ only in the id, the gif and the
     * alpha field they raise.
     */
    private fun onShowPipetteTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 3
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_PIPETTE_GIF,
                alphaPipette = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    private fun onShowShapesTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 4
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_SHAPES_GIF,
                alphaShape = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    private fun onShowStickersTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 5
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_STICKERS_GIF,
                alphaSticker = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    private fun onShowGifsTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 6
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_GIFS_GIF,
                alphaGif = ALPHA_VISIBLE,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    /**
     * No alpha field exists for this tool, so every highlight stays at 0 and only the gif and id 7
     * mark it.
     */
    private fun onShowAddNewFrameTutorial(isVisibleBigDialog: Boolean) {
        data.toolId = 7
        _state.update {
            onEmptyState(it).copy(
                imageResource = TUTORIAL_ADD_NEW_FRAME_GIF,
                isVisibleBigDialog = isVisibleBigDialog
            )
        }
        sendAnalyticsEventUseCases(Send.BtnTutorialTool(data.toolId))
    }

    // Hides every tool highlight; gif name and dialog size are kept.
    private fun onEmptyState(state: ToolTutorialState) = state.copy(
        alphaBrush = ALPHA_INVISIBLE,
        alphaEraser = ALPHA_INVISIBLE,
        alphaFloodFill = ALPHA_INVISIBLE,
        alphaPipette = ALPHA_INVISIBLE,
        alphaShape = ALPHA_INVISIBLE,
        alphaSticker = ALPHA_INVISIBLE,
        alphaGif = ALPHA_INVISIBLE
    )

    /**
     * Logs after closing. toolId still holds the value set by the last tutorial shown, because
     * nothing in the close path changes it.
     */
    override fun onClickContinue() {
        onContinueTutor()
        sendAnalyticsEventUseCases(Send.BtnContinueTutorial(data.toolId))
    }

    /**
     * Same steps as onContinueTutor, except that the repository is told onClickNotShow instead of
     * onClickContinue and the event logged is BtnNoHints.
     */
    override fun onClickNotShow() {
        adsRepository.countAds += 1
        toolTutorialRepository.onClickNotShow()
        data.tutorialJob.cancel()
        viewModelScope.launch { _effect.emit(ToolTutorialEffect.OnCloseDialog) }
        sendAnalyticsEventUseCases(Send.BtnNoHints(data.toolId))
    }

    /**
     * Ok and background taps differ only in the first argument of BtnTutorialRepeat: 0 here, 1 for
     * the background.
     */
    override fun onClickOk() {
        onContinueTutor()
        sendAnalyticsEventUseCases(Send.BtnTutorialRepeat(0, data.toolId))
    }

    override fun onClickBackground() {
        onContinueTutor()
        sendAnalyticsEventUseCases(Send.BtnTutorialRepeat(1, data.toolId))
    }

    /**
     * Order: count the ad, notify the repository, then stop collecting, so later flow emissions no
     * longer change this dialog's state. The close effect is emitted in its own coroutine because
     * emit is a suspend function and this method is not.
     */
    private fun onContinueTutor() {
        adsRepository.countAds += 1
        toolTutorialRepository.onClickContinue()
        data.tutorialJob.cancel()
        viewModelScope.launch { _effect.emit(ToolTutorialEffect.OnCloseDialog) }
    }
}
