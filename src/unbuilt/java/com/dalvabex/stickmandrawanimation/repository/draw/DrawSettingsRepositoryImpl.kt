/*
 * Keeps drawing settings in a key-value Settings store: a background mode with an optional pattern
 * name, and a color mode that chooses between a stored background color and a stored brush color.
 * The getters read the store on every access; only the brush color stream is held in memory.
 */
package com.dalvabex.stickmandrawanimation.repository.draw

import com.dalvabex.stickmandrawanimation.model.BackgroundState
import com.dalvabex.stickmandrawanimation.model.Color
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DrawSettingsRepositoryImpl(
    private val settings: Settings
) : DrawSettingsRepository {

    /**
     * Seeded from the stored brush color at construction. brushColor has no backing field and
     * settings is already assigned, so this read works.
     */
    private val _currentColorFlow: MutableStateFlow<Int> = MutableStateFlow(brushColor)

    override val backgroundColor: Int
        get() = settings.getInt(
            key = KEY_BACKGROUND_COLOR,
            defaultValue = android.graphics.Color.BLACK
        )

    override var backgroundState: BackgroundState
        get() {
            // Stored ints map 0 to Color, 1 to Image and 2 to Pattern. A missing key reads as 0,
            // and any unknown int also falls back to Color.
            val key = settings.getInt(KEY_BACKGROUND_STATE, DEFAULT_BACKGROUND_STATE)
            return when (key) {
                BACKGROUND_STATE -> {
                    BackgroundState.Color
                }
                IMAGE_STATE -> {
                    BackgroundState.Image
                }
                PATTERN_STATE -> {
                    BackgroundState.Pattern(
                        backgroundImage = settings.getString(
                            KEY_PATTERN_BACKGROUND,
                            DEFAULT_PATTERN_BACKGROUND
                        )
                    )
                }
                else -> {
                    BackgroundState.Color
                }
            }
        }
        set(value) {
            when (value) {
                is BackgroundState.Color -> {
                    settings.putInt(KEY_BACKGROUND_STATE, BACKGROUND_STATE)
                }
                is BackgroundState.Image -> {
                    settings.putInt(KEY_BACKGROUND_STATE, IMAGE_STATE)
                }
                is BackgroundState.Pattern -> {
                    // The pattern name is written before the mode, so once the mode reads
                    // PATTERN_STATE the matching name is already stored. Switching to Color or
                    // Image leaves the old name in place.
                    settings.putString(KEY_PATTERN_BACKGROUND, value.backgroundImage)
                    settings.putInt(KEY_BACKGROUND_STATE, PATTERN_STATE)
                }
            }
        }

    override val brushColor: Int
        get() = settings.getInt(
            key = KEY_BRUSH_COLOR,
            defaultValue = android.graphics.Color.BLACK
        )

    override var colorState: Color
        get() {
            // A missing key defaults to COLOR_STATE, so a fresh store yields Background(BLACK).
            // Any other stored int, not just BRUSH_STATE, yields Brush.
            val key = settings.getInt(KEY_COLOR_STATE, COLOR_STATE)
            return when (key) {
                COLOR_STATE -> Color.Background(backgroundColor)
                else -> Color.Brush(brushColor)
            }
        }
        set(color) {
            when (color) {
                is Color.Background -> {
                    settings.putInt(KEY_BACKGROUND_COLOR, color.color)
                    settings.putInt(KEY_COLOR_STATE, COLOR_STATE)
                }
                is Color.Brush -> {
                    settings.putInt(KEY_BRUSH_COLOR, color.color)
                    settings.putInt(KEY_COLOR_STATE, BRUSH_STATE)
                    // Only brush changes reach the stream; setting a background color leaves the
                    // stream's value unchanged.
                    _currentColorFlow.value = color.color
                }
            }
        }

    override val currentColorFlow: Flow<Int> get() = _currentColorFlow.asStateFlow()

    /**
     * True only in brush mode, so it is false on a fresh store, where the mode defaults to
     * background.
     */
    override val isDrawState: Boolean get() = colorState !is Color.Background

    companion object {
        const val KEY_COLOR_STATE = "KEY_COLOR_STATE"
        const val COLOR_STATE = 0
        const val BRUSH_STATE = 1
        const val KEY_BACKGROUND_COLOR = "KEY_BACKGROUND_COLOR"
        const val KEY_BRUSH_COLOR = "KEY_BRUSH_COLOR"
        const val KEY_BACKGROUND_STATE = "KEY_BACKGROUND_STATE"
        const val BACKGROUND_STATE = 0
        const val IMAGE_STATE = 1
        const val PATTERN_STATE = 2
        const val DEFAULT_BACKGROUND_STATE = 0
        const val KEY_PATTERN_BACKGROUND = "KEY_PATTERN_BACKGROUND"
        const val DEFAULT_PATTERN_BACKGROUND = "pattern0"
    }
}
