/*
 * Declares the tool-tutorial contract: a stream of ToolTutorialState values for the screen to
 * observe, one handler per tool button click, and handlers that dismiss tutorials, open the draw
 * screen or hide the settings tutorial.
 */
package com.dalvabex.stickmandrawanimation.tutorial.usecase

import com.dalvabex.stickmandrawanimation.tutorial.data.ToolTutorialState

import kotlinx.coroutines.flow.Flow

interface ToolTutorialUseCase {

    val toolTutorialStateFlow: Flow<ToolTutorialState>

    fun onClickBrushButton()

    fun onClickEraserButton()

    fun onClickShapesButton()

    fun onClickFloodFillButton()

    fun onClickPipetteButton()

    fun onClickStickersButton()

    fun onClickGifButton()

    fun onClickNewFrameButton()

    fun onClickRepeatTutorialButton()

    fun onClickContinue()

    fun onClickNotShow()

    fun onOpenDrawScreen()

    fun onCloseAnyStartDrawDialog()

    fun onHideSettingsTutorial()
}
