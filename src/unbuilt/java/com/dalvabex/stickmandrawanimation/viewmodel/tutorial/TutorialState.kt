/*
 * Immutable view state: the image name to show and whether back is visible or the last step is
 * reached. The defaults match step 0.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorial

import com.dalvabex.stickmandrawanimation.base.BaseState

data class TutorialState(
    val step: Int = 0,
    val imageResource: String = "tutorial1",
    val isVisibleBack: Boolean = false,
    val isLastTutorial: Boolean = false
) : BaseState()
