/*
 * Declares OnCloseDialog, the effect the view model emits to close the dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.repeattutorial

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class RepeatTutorialEffect : BaseEffect() {
    data object OnCloseDialog : RepeatTutorialEffect()
}
