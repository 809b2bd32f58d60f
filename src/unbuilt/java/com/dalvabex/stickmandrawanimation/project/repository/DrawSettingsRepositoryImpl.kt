/*
 * Holds the background and tool colours. Assigning colorState sends a Background colour to
 * backgroundColor and an Instrument colour to both instrumentColor and currentColorFlow, so only
 * tool colours are observable. While colorState is a Background, isDrawState reports false.
 */
package com.dalvabex.stickmandrawanimation.project.repository

import com.dalvabex.stickmandrawanimation.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DrawSettingsRepositoryImpl : DrawSettingsRepository {

    // white
    override var backgroundColor: Int = -1
        private set

    // opaque black
    override var instrumentColor: Int = -16777216
        private set

    /**
     * Seeded from instrumentColor, which must be declared above so it is already initialised here
     * rather than still 0.
     */
    private val _currentColorFlow = MutableStateFlow(instrumentColor)
    override val currentColorFlow = _currentColorFlow.asStateFlow()

    override var colorState: Color = Color.Background(backgroundColor)
        set(value) {
            when (value) {
                is Color.Background -> {
                    backgroundColor = value.color
                }

                is Color.Instrument -> {
                    instrumentColor = value.color
                    _currentColorFlow.value = value.color
                }
            }
            field = value
        }

    override var backgroundDrawingState: BackgroundDrawingState = BackgroundDrawingState.Color

    override fun isDrawState(): Boolean {
        return colorState !is Color.Background
    }

    override fun onSetDefaultState() {
        backgroundDrawingState = BackgroundDrawingState.Color
        // Goes through the colorState setter, so backgroundColor also returns to -1 while the tool
        // colour is kept.
        colorState = Color.Background(-1)
    }
}
