/*
 * Sealed tool-tutorial effect type; OnCloseDialog is a singleton data object.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class ToolTutorialEffect : BaseEffect() {
    data object OnCloseDialog : ToolTutorialEffect()
}
