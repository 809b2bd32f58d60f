/*
 * Contract between the draw screen and the tutorial logic: the screen reports UI events through
 * the on* callbacks, and getToolTutorialStateFlow emits which tutorial to display.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.repository

import com.dalvabex.stickmandrawanimation.data.tutorial.data.ToolTutorialState
import kotlinx.coroutines.flow.Flow

interface ToolTutorialRepository {
    fun getToolTutorialStateFlow(): Flow<ToolTutorialState>

    fun onCloseAnyStartDrawDialog()
    fun onOpenDrawScreen()
    fun onClickBrushButton()
    fun onClickEraserButton()
    fun onClickNotShow()
    fun onAiFramesGenerated()
    fun onClickContinue()
    fun onClickFloodFillButton()
    fun onClickPipetteButton()
    fun onClickStickersButton()
    fun onClickShapesButton()
    fun onClickGifButton()
    fun onClickNewFrameButton()
    fun onHideSettingsTutorial()
    fun onClickRepeatTutorialButton()
}
