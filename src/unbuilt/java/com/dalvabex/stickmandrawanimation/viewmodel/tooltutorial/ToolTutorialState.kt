/*
 * Immutable tool-tutorial UI state: an image resource string, one alpha per tool, and the big
 * dialog's visibility.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.base.BaseState

/**
 * Every alpha starts at 0f, and the big dialog starts visible.
 */
data class ToolTutorialState(
    val imageResource: String = "",
    val alphaBrush: Float = 0f,
    val alphaEraser: Float = 0f,
    val alphaFloodFill: Float = 0f,
    val alphaPipette: Float = 0f,
    val alphaShape: Float = 0f,
    val alphaSticker: Float = 0f,
    val alphaGif: Float = 0f,
    val isVisibleBigDialog: Boolean = true,
) : BaseState()
