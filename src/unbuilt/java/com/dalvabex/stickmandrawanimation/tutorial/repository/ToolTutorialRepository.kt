/*
 * Describes the tool tutorial as a contract: callers report tool button clicks, dialog choices and
 * screen events through methods, and read tutorial state from one flow.
 */
package com.dalvabex.stickmandrawanimation.tutorial.repository

import com.dalvabex.stickmandrawanimation.tutorial.data.ToolTutorialState
import kotlinx.coroutines.flow.Flow

interface ToolTutorialRepository {
    /**
     * Typed as a read-only Flow, so collectors cannot emit state through this interface.
     */
    val toolTutorialStateFlow: Flow<ToolTutorialState>

    fun onClickBrushButton()
    fun onClickEraserButton()
    fun onClickFloodFillButton()
    fun onClickPipetteButton()
    fun onClickStickersButton()
    fun onClickShapesButton()
    fun onClickGifButton()
    fun onClickNewFrameButton()

    fun onClickContinue()
    fun onClickRepeatTutorialButton()
    fun onClickNotShow()

    fun onOpenDrawScreen()
    fun onCloseAnyStartDrawDialog()
    fun onHideSettingsTutorial()
}
