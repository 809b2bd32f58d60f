/*
 * Drives a tool tutorial dialog. onLoadState collects the repository's tutorial state flow and
 * turns each kind of state into a UI state: a gif resource name, whether the big dialog shows, and
 * at most one visible tool button. Each shown tutorial also records a tool id in data and sends an
 * analytics event. The view model is its own event handler, so the UI's clicks land on the
 * overrides below. Each closing click raises the ad counter, informs the repository, cancels the
 * collecting job and emits a one-shot close effect.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.tutorial.data.ToolTutorialState as DataToolTutorialState
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ToolTutorialViewModel(
  private val toolTutorialRepository: ToolTutorialRepository,
  private val adsRepository: AdsRepository,
  private val analyticsUseCases: AnalyticsUseCases
) : BaseSEEDViewModel<
  ToolTutorialState,
  ToolTutorialEffect,
  ToolTutorialEvent,
  ToolTutorialData>(), ToolTutorialEvent {

  /**
   * Gif names are stored as plain strings in imageResource. The alpha pair switches a tool button
   * fully off (0f) or fully on (1f).
   */
  private companion object {
    const val TUTORIAL_ADD_NEW_FRAME_GIF = "tutorial_add_new_frame"
    const val TUTORIAL_BRUSH_GIF = "tutorial_brush"
    const val TUTORIAL_DRAW_AND_FLOOD_FILL_TYPE_GIF = "tutorial_draw_and_flood_fill_lesson"
    const val TUTORIAL_ERASER_GIF = "tutorial_eraser"
    const val TUTORIAL_FLOOD_FILL_GIF = "tutorial_flood_fill"
    const val TUTORIAL_FLOOD_FILL_TYPE_GIF = "tutorial_flood_fill_lesson"
    const val TUTORIAL_GIFS_GIF = "tutorial_gifs"
    const val TUTORIAL_ONION_GIF = "tutorial_onion"
    const val TUTORIAL_PIPETTE_GIF = "tutorial_pipette"
    const val TUTORIAL_SHAPES_GIF = "tutorial_shapes"
    const val TUTORIAL_STICKER_TYPE_GIF = "tutorial_sticker_lesson"
    const val TUTORIAL_STICKERS_GIF = "tutorial_stickers"

    const val ALPHA_INVISIBLE = 0f
    const val ALPHA_VISIBLE = 1f
  }

  /**
   * Every change goes through _state.update with a copy, so each step is applied atomically to the
   * latest state.
   */
  private val _state = MutableStateFlow(ToolTutorialState())
  override val state: StateFlow<ToolTutorialState> = _state.asStateFlow()

  /**
   * Built with no replay and no buffer, so an OnCloseDialog emitted while nothing collects effect
   * is dropped rather than delivered later.
   */
  private val _effect = MutableSharedFlow<ToolTutorialEffect>()
  override val effect: SharedFlow<ToolTutorialEffect> = _effect.asSharedFlow()

  /**
   * Points at this instance, so callers reach the click handlers through event.
   */
  override val event: ToolTutorialEvent = this

  override val data: ToolTutorialData = ToolTutorialData()
  /**
   * Shared close path for continue, background and ok. Cancelling tutorialJob stops the collector,
   * so later repository states can no longer change state after the dialog closes. The emit is
   * launched in viewModelScope because this function is not suspending.
   */
  private fun onContinueTutor() {
    adsRepository.countAds += 1
    toolTutorialRepository.onClickContinue()
    data.tutorialJob.cancel()
    viewModelScope.launch { _effect.emit(ToolTutorialEffect.OnCloseDialog) }
  }

  // Hides every tool button; the current gif and dialog size are kept.
  private fun ToolTutorialState.onEmptyState() = copy(
    alphaEraser = ALPHA_INVISIBLE,
    alphaFloodFill = ALPHA_INVISIBLE,
    alphaPipette = ALPHA_INVISIBLE,
    alphaShape = ALPHA_INVISIBLE,
    alphaSticker = ALPHA_INVISIBLE,
    alphaGif = ALPHA_INVISIBLE,
    alphaBrush = ALPHA_INVISIBLE
  )

  /**
   * A background tap is reported as a tutorial repeat with flag 1, while onClickOk reports flag 0.
   */
  override fun onClickBackground() {
    onContinueTutor()
    analyticsUseCases.sendBtnTutorialRepeat(1, data.toolId)
  }

  override fun onClickContinue() {
    onContinueTutor()
    analyticsUseCases.sendBtnContinueTutorial(data.toolId)
  }

  /**
   * Same steps as onContinueTutor, except it calls the repository's onClickNotShow instead of
   * onClickContinue and sends the no-hints analytics event.
   */
  override fun onClickNotShow() {
    adsRepository.countAds += 1
    toolTutorialRepository.onClickNotShow()
    data.tutorialJob.cancel()
    viewModelScope.launch { _effect.emit(ToolTutorialEffect.OnCloseDialog) }
    analyticsUseCases.sendBtnNoHints(data.toolId)
  }

  override fun onClickOk() {
    onContinueTutor()
    analyticsUseCases.sendBtnTutorialRepeat(0, data.toolId)
  }

  /**
   * Cancels any earlier collector before starting a new one, so repeated calls leave only one job
   * updating state.
   */
  override fun onLoadState() {
    data.tutorialJob.cancel()
    data.tutorialJob = viewModelScope.launch {
      // collect keeps running until the flow ends or the job is cancelled. Any state kind not
      // matched below only hides every tool button and keeps the current gif and dialog size.
      toolTutorialRepository.getToolTutorialStateFlow().collect { state ->
        when (state) {
          is DataToolTutorialState.OnShowAddNewFrameTutorial -> onShowAddNewFrameTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowBrushTutorial -> onShowBrushTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowDrawAndFloodFillTypeTutorial -> onShowDrawAndFloodFillTypeTutorial()
          is DataToolTutorialState.OnShowEraserTutorial -> onShowEraserTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowFloodFillTutorial -> onShowFloodFillTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowFloodFillTypeTutorial -> onShowFloodFillTypeTutorial()
          is DataToolTutorialState.OnShowGifsTutorial -> onShowGifsTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowPipetteTutorial -> onShowPipetteTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowShapesTutorial -> onShowShapesTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowStickerTypeTutorial -> onShowStickerTypeTutorial()
          is DataToolTutorialState.OnShowStickersTutorial -> onShowStickersTutorial(
            state.isFirstTime
          )
          is DataToolTutorialState.OnShowTracingPaperTypeTutorial -> onShowTracingPaperTypeTutorial()
          else -> _state.update { it.onEmptyState() }
        }
      }
    }
  }

  /**
   * Tool ids are: brush 0, eraser 1, flood fill 2, pipette 3, shapes 4, stickers 5, gifs 6, add
   * new frame 7. All four type lessons share 8.
   */
  private fun onShowAddNewFrameTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 7
    _state.update {
      // Starting from onEmptyState clears the previous tutorial's button. This tutorial sets no
      // alpha, so all buttons stay hidden.
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_ADD_NEW_FRAME_GIF
      )
    }
    // Sent after toolId is assigned, so the event carries this tutorial's id.
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Example: OnShowBrushTutorial with isFirstTime true gives toolId 0, the big dialog, gif
   * tutorial_brush, and alphaBrush 1 with every other alpha 0.
   */
  private fun onShowBrushTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 0
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_BRUSH_GIF,
        alphaBrush = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Type lessons take no isFirstTime flag. They always use the small dialog and show no tool
   * button.
   */
  private fun onShowDrawAndFloodFillTypeTutorial() {
    data.toolId = 8
    _state.update {
      it.onEmptyState().copy(imageResource = TUTORIAL_DRAW_AND_FLOOD_FILL_TYPE_GIF, isVisibleBigDialog = false)
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Only alphaEraser becomes visible, because onEmptyState zeroed the rest first.
   */
  private fun onShowEraserTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 1
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_ERASER_GIF,
        alphaEraser = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * The flood fill tool tutorial uses id 2, unlike the flood fill type lesson below, which uses 8.
   */
  private fun onShowFloodFillTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 2
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_FLOOD_FILL_GIF,
        alphaFloodFill = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Shares id 8 with the other type lessons, so analytics cannot tell these lessons apart by
   * toolId alone.
   */
  private fun onShowFloodFillTypeTutorial() {
    data.toolId = 8
    _state.update {
      it.onEmptyState().copy(imageResource = TUTORIAL_FLOOD_FILL_TYPE_GIF, isVisibleBigDialog = false)
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Makes only alphaGif visible, with id 6.
   */
  private fun onShowGifsTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 6
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_GIFS_GIF,
        alphaGif = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Makes only alphaPipette visible, with id 3.
   */
  private fun onShowPipetteTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 3
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_PIPETTE_GIF,
        alphaPipette = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * Makes only alphaShape visible, with id 4.
   */
  private fun onShowShapesTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 4
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_SHAPES_GIF,
        alphaShape = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * The sticker type lesson uses id 8 and shows no button. The stickers tool tutorial below uses
   * id 5 with alphaSticker.
   */
  private fun onShowStickerTypeTutorial() {
    data.toolId = 8
    _state.update {
      it.onEmptyState().copy(imageResource = TUTORIAL_STICKER_TYPE_GIF, isVisibleBigDialog = false)
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * isFirstTime from the repository state decides whether the big dialog shows.
   */
  private fun onShowStickersTutorial(isVisibleBigDialog: Boolean) {
    data.toolId = 5
    _state.update {
      it.onEmptyState().copy(
        isVisibleBigDialog = isVisibleBigDialog,
        imageResource = TUTORIAL_STICKERS_GIF,
        alphaSticker = ALPHA_VISIBLE
      )
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }

  /**
   * The tracing paper lesson shows the onion gif, small dialog, id 8.
   */
  private fun onShowTracingPaperTypeTutorial() {
    data.toolId = 8
    _state.update {
      it.onEmptyState().copy(imageResource = TUTORIAL_ONION_GIF, isVisibleBigDialog = false)
    }
    analyticsUseCases.sendBtnTutorialTool(data.toolId)
  }
}
