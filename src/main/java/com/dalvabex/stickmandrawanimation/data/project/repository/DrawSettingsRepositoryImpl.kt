/*
 * Holds the current drawing colors and background mode in memory. Assigning colorState routes its
 * color into backgroundColor or instrumentColor, and only instrument colors reach
 * currentColorFlow, whose collectors always see the latest one. isDrawState is derived from which
 * kind colorState holds.
 */
package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.domain.common.models.Color
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DrawSettingsRepositoryImpl : DrawSettingsRepository {

    // ARGB white
    override var backgroundColor: Int = -1
        private set

    // ARGB black
    override var instrumentColor: Int = -16777216
        private set

    /**
     * Seeded with the initial black, so collectors get a value before any instrument color is
     * chosen.
     */
    private val _currentColorFlow = MutableStateFlow(instrumentColor)

    override var colorState: Color = Color.Background(backgroundColor)
        set(value) {
            when (value) {
                is Color.Background -> backgroundColor = value.color
                is Color.Instrument -> {
                    instrumentColor = value.color
                    _currentColorFlow.value = value.color
                }
            }
            field = value
        }

    override val isDrawState: Boolean get() = colorState !is Color.Background

    override val currentColorFlow: Flow<Int> get() = _currentColorFlow.asStateFlow()

    override var backgroundDrawingState: BackgroundDrawingState = BackgroundDrawingState.Color

    override fun onSetDefaultState() {
        backgroundDrawingState = BackgroundDrawingState.Color
        // Returns to background mode with white; instrumentColor and the flow's last value stay as
        // they were.
        colorState = Color.Background(-1)
    }
}
