/*
 * Contract for drawing settings: a flow of the current color, the background and brush colors,
 * mutable color and background drawing states, and a reset to defaults.
 */
package com.dalvabex.stickmandrawanimation.project.repository

import com.dalvabex.stickmandrawanimation.core.data.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.core.data.Color
import kotlinx.coroutines.flow.Flow

interface DrawSettingsRepository {
    val currentColorFlow: Flow<Int>

    val backgroundColor: Int
    val brushColor: Int

    var colorState: Color
    val isDrawState: Boolean

    var backgroundDrawingState: BackgroundDrawingState

    fun onSetDefaultState()
}
