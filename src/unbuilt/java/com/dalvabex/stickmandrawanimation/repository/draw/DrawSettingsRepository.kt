/*
 * Contract for drawing settings: the background and color state can be set, while the draw flag,
 * both color ints and the color stream are read-only.
 */
package com.dalvabex.stickmandrawanimation.repository.draw

import com.dalvabex.stickmandrawanimation.model.BackgroundState
import com.dalvabex.stickmandrawanimation.model.Color
import kotlinx.coroutines.flow.Flow

interface DrawSettingsRepository {
    var backgroundState: BackgroundState
    var colorState: Color
    val isDrawState: Boolean
    val backgroundColor: Int
    val brushColor: Int
    val currentColorFlow: Flow<Int>
}
