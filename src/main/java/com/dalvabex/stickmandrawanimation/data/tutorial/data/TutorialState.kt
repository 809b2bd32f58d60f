/*
 * Closed set of tutorial states, so a when over it can be exhaustive without an else branch.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.data

sealed interface TutorialState {
    data object None : TutorialState

    data object OnShowStartTutorial : TutorialState

    data object OnShowWatermarkTutorial : TutorialState

    data object OnShowNewProjectPopup : TutorialState

    data object OnShowLessonsPopup : TutorialState

    /**
     * The only state that holds data: two separate flags, one per lesson popup.
     */
    data class OnShowLessons(
        val isShowFirstLessonPopup: Boolean,
        val isShowSecondLessonPopup: Boolean
    ) : TutorialState
}
