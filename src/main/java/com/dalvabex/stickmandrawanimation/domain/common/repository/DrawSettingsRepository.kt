/*
 * Declares the drawing-settings contract: a Flow of the current color as Int, mutable Color and
 * BackgroundDrawingState properties, read-only Int colors, a draw flag and onSetDefaultState.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.domain.common.models.Color
import kotlinx.coroutines.flow.Flow

interface DrawSettingsRepository {
    val currentColorFlow: Flow<Int>
    var colorState: Color
    val instrumentColor: Int
    val backgroundColor: Int
    val isDrawState: Boolean
    var backgroundDrawingState: BackgroundDrawingState
    fun onSetDefaultState()
}
