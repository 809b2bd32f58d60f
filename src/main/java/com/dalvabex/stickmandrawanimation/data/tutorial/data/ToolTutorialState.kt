/*
 * Models which tool tutorial is being shown, if any, as a closed set of states that a `when` can
 * match exhaustively. Object cases carry no data, while the per-tool cases also record whether
 * this is the first showing.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.data

sealed interface ToolTutorialState {

    /**
     * The state in which no tutorial is showing.
     */
    data object None : ToolTutorialState

    data object OnShowDrawAndFloodFillTypeTutorial : ToolTutorialState

    data object OnShowFloodFillTypeTutorial : ToolTutorialState

    data object OnShowTracingPaperTypeTutorial : ToolTutorialState

    data object OnShowStickerTypeTutorial : ToolTutorialState

    data object OnShowAiMagicTypeTutorial : ToolTutorialState

    data object OnShowAiFrameTutorial : ToolTutorialState

    data object OnShowSettingsTutorial : ToolTutorialState

    data object OnShowRepeatTutorial : ToolTutorialState

    /**
     * Being data classes, two states of the same tool with the same isFirstTime flag compare
     * equal.
     */
    data class OnShowAddNewFrameTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowBrushTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowEraserTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowFloodFillTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowPipetteTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowShapesTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowStickersTutorial(val isFirstTime: Boolean) : ToolTutorialState

    data class OnShowGifsTutorial(val isFirstTime: Boolean) : ToolTutorialState
}
