/*
 * Closed set of tool tutorial states, so a when over it can cover every case without an else.
 * Objects are single shared instances with no data, while data classes carry a first-time flag and
 * compare by value.
 */
package com.dalvabex.stickmandrawanimation.tutorial.data

sealed interface ToolTutorialState {
    data object None : ToolTutorialState

    data object OnShowNewStickerDialog : ToolTutorialState

    data object OnShowSettingsTutorial : ToolTutorialState

    /**
     * Each of the eight tool states from here to the pipette carries isFirstTime, so a first
     * showing of a tutorial can be told apart from a later one.
     */
    data class OnShowAddNewFrameTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowStickersTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowBrushTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowEraserTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowFloodFillTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowShapesTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowGifsTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    data class OnShowPipetteTutorial(
        val isFirstTime: Boolean,
    ) : ToolTutorialState

    /**
     * The remaining states hold no data, so each is one shared instance.
     */
    data object OnShowDrawAndFloodFillTypeTutorial : ToolTutorialState

    data object OnShowRepeatTutorial : ToolTutorialState

    data object OnShowStickerTypeTutorial : ToolTutorialState

    data object OnShowTracingPaperTypeTutorial : ToolTutorialState

    data object OnShowFloodFillTypeTutorial : ToolTutorialState

    data object OnShowSaleRewardDialog : ToolTutorialState
}
