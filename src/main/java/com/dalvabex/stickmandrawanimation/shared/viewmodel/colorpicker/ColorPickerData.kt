/*
 * Mutable color picker values: a coroutine Job, an optional selected Color, and a first-change
 * flag that starts true.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.domain.common.models.Color
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class ColorPickerData(
    var stateJob: Job = Job(),
    var color: Color? = null,
    var firstChange: Boolean = true
) : BaseData()
