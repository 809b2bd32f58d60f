/*
 * Tool tutorial display state: an image resource key, seven alphas named after tools, and
 * big-dialog visibility.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

/**
 * Every alpha starts at 0 while the big dialog starts visible.
 */
data class ToolTutorialState(
    val imageResource: String = "",
    val alphaBrush: Float = 0F,
    val alphaEraser: Float = 0F,
    val alphaFloodFill: Float = 0F,
    val alphaPipette: Float = 0F,
    val alphaShape: Float = 0F,
    val alphaSticker: Float = 0F,
    val alphaGif: Float = 0F,
    val isVisibleBigDialog: Boolean = true
) : BaseState()
