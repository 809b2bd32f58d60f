/*
 * Mutable working data for the color picker, kept apart from its immutable state.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.models.Color
import kotlinx.coroutines.Job

/**
 * All fields are var, so updates change this object in place instead of making copies.
 */
data class ColorPickerData(
    var stateJob: Job = Job(),
    var isDrawState: Boolean = false,
    var color: Color? = null,
    var isFirstChange: Boolean = true,
) : BaseData()
