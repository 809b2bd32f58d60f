/*
 * Holds immutable crop screen UI state, so every change needs copy().
 */
package com.dalvabex.stickmandrawanimation.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.base.BaseState

/**
 * Defaults agree: formatPosition 0 selects "1 : 1" in formats, a ratio of 1, matching formatValue
 * and targetAspectRatio of 1f.
 */
data class CropImageState(
    val formatPosition: Int = 0,
    val formatValue: Float = 1f,
    val targetAspectRatio: Float = 1f,
    val backgroundPath: String = "/projects/p0/bg.png",
    val isCurrentProjectCreated: Boolean = false,
    val formats: List<String> = listOf("1 : 1", "4 : 3", "16 : 9")
) : BaseState()
