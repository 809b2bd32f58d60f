/*
 * Sole side effect of the tool tutorial: a request to close its dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class ToolTutorialEffect : BaseEffect() {
    data object OnCloseDialog : ToolTutorialEffect()
}
