/*
 * Immutable crop settings whose defaults agree: formats position 0 is "1 : 1", and formatValue and
 * targetAspectRatio both start at 1.0f.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class CropImageState(
    val formatPosition: Int = 0,
    val formatValue: Float = 1.0f,
    val targetAspectRatio: Float = 1.0f,
    val backgroundPath: String = "/projects/p0/bg.png",
    val isCurrentProjectCreated: Boolean = false,
    val formats: List<String> = listOf("1 : 1", "4 : 3", "16 : 9")
) : BaseState()
