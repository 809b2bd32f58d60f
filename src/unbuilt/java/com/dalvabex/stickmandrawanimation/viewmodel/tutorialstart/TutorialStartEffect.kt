/*
 * Defines the single one-shot signal that closes the tutorial start screen.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorialstart

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class TutorialStartEffect : BaseEffect() {
    data object OnCloseTutorialStart : TutorialStartEffect()
}
