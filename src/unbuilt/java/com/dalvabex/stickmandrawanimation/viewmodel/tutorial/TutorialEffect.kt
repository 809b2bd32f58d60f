/*
 * One-off tutorial effect; its only case tells the view to close the dialog.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorial

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class TutorialEffect : BaseEffect() {
    object OnCloseDialog : TutorialEffect()
}
