/*
 * Drives a color picker dialog. The color being edited lives in data.color, tagged as a background
 * or instrument color, and is mirrored into the exposed state flow; outcomes go out as one-shot
 * effects. onLoadState seeds the color from the draw settings and starts collecting recent colors,
 * and each emission rebuilds state through emitColorPickerState. onSaveState stops that
 * collection. On confirm, a background color is stored and sent with the project size and path for
 * saving; any other color is recorded as recent and the dialog closes.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.model.LastColor
import com.dalvabex.stickmandrawanimation.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.LastColorsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ColorPickerViewModel(
    private val drawSettingsRepository: DrawSettingsRepository,
    private val adsRepository: AdsRepository,
    private val lastColorsRepository: LastColorsRepository,
    private val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase
): BaseSEEDViewModel<ColorPickerState, ColorPickerEffect, ColorPickerEvent, ColorPickerData>(), ColorPickerEvent {

    /**
     * isDrawState is read once here at construction; later rebuilds take it from data.isDrawState,
     * which onLoadState refreshes.
     */
    private val _state = MutableStateFlow(
        ColorPickerState(
            isDrawState = drawSettingsRepository.isDrawState()
        )
    )
    override val state: StateFlow<ColorPickerState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is not delivered later.
     */
    private val _effect = MutableSharedFlow<ColorPickerEffect>()
    override val effect: SharedFlow<ColorPickerEffect> = _effect.asSharedFlow()

    override val event: ColorPickerEvent = this

    override val data = ColorPickerData()

    private fun emitColorPickerState(lastColors: List<LastColor>? = null) {
        // A null argument keeps the stored recent colors; oldColor then takes the first entry, or
        // keeps its old value when the list is empty.
        val currentLastColors = lastColors ?: _state.value.lastColors
        val currentColor = getCurrentColor()
        _state.update {
            it.copy(
                color = currentColor,
                oldColor = currentLastColors.getOrNull(0)?.color ?: it.oldColor,
                isDrawState = data.isDrawState,
                lastColors = currentLastColors,
                alphaColorIos = currentColor.getAlpha()
            )
        }
    }

    // 0 for a fully opaque color, 1 for a fully transparent one
    private fun Int.getAlpha(): Float {
        // ushr moves the top byte down without sign extension, so alphas of 0x80 and above stay
        // positive; for example 0x80FFFFFF gives 128, and 1 - 128/255 is about 0.498.
        return 1 - (this ushr 24) / 255f
    }

    private fun getCurrentColor(): Int {
        // With no color chosen yet, this falls back to opaque black.
        return when (val dataColor = data.color) {
            is Color.Background -> dataColor.color
            is Color.Instrument -> dataColor.color
            else -> 0xFF000000.toInt()
        }
    }

    private fun observeColors() {
        // Cancelling first keeps a repeated onLoadState from leaving two collectors that both
        // write state.
        data.stateJob.cancel()
        // Each recent color is paired with its list index. flowOn moves only the upstream mapping
        // onto Default, while onEach runs in the viewModelScope context.
        data.stateJob = lastColorsRepository.lastColorsFlow.flatMapLatest { colors ->
            flowOf(
                colors.mapIndexed { i, c ->
                    LastColor(i, c)
                }
            )
        }.flowOn(Dispatchers.Default)
            .onEach {
                emitColorPickerState(it)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun onSaveBackgroundColor(color: Int) {
        // The size and id are read from currentProject at the moment of emitting.
        _effect.emit(
            ColorPickerEffect.SaveBackgroundColor(
                colorBackground = color,
                width = projectRepository.currentProject.width,
                height = projectRepository.currentProject.height,
                backgroundPath = getBackgroundPath(projectRepository.currentProject.id)
            )
        )
    }

    private fun setCurrentColor(newColor: Int) {
        // The new value keeps the current kind, background or instrument; with no color set,
        // opaque black is stored as a background color and newColor is not used.
        when (data.color) {
            is Color.Background -> {
                data.color = Color.Background(newColor)
            }
            is Color.Instrument -> {
                data.color = Color.Instrument(newColor)
            }
            else -> {
                data.color = Color.Background(0xFF000000.toInt())
            }
        }
    }

    override fun onClickButtonOk() {
        // The background drawing state becomes Color whichever kind of color is being confirmed.
        adsRepository.countAds++
        drawSettingsRepository.backgroundDrawingState = BackgroundDrawingState.Color
        viewModelScope.launch {
            // On iOS, state is rebuilt from data before the result is handled.
            if (isIosUseCase()) {
                emitColorPickerState()
            }
            // With no color, nothing is emitted, so the dialog is neither saved nor closed.
            val color = data.color ?: return@launch
            when (color) {
                is Color.Background -> {
                    drawSettingsRepository.colorState = color
                    onSaveBackgroundColor(color.color)
                }
                else -> {
                    updateLastColorsUseCase.invoke(getCurrentColor())
                    _effect.emit(ColorPickerEffect.OnCloseDialog)
                }
            }
        }
    }

    override fun onColorChanged(newColor: Int) {
        // The first callback after onLoadState is ignored, and so are values equal to the current
        // color. The flag is cleared in both cases, so the next callback counts.
        if (newColor != getCurrentColor() && !data.isFirstChange) {
            setCurrentColor(newColor)
            viewModelScope.launch {
                _effect.emit(ColorPickerEffect.OnSetNewColor(newColor))
            }
        }
        data.isFirstChange = false
    }

    override fun onLastColorSelected(newColor: Int) {
        setCurrentColor(newColor)
        // Only color and alpha change here; oldColor and the recent list stay as they were, and no
        // OnSetNewColor effect is sent.
        _state.update { it.copy(color = newColor, alphaColorIos = newColor.getAlpha()) }
    }

    override fun onLoadState() {
        data.isFirstChange = true
        data.isDrawState = drawSettingsRepository.isDrawState()
        // A color already held survives a reload; on iOS, onSaveState clears it, so the next load
        // reads it again from the settings.
        if (data.color == null)
            data.color = drawSettingsRepository.colorState
        observeColors()
    }

    override fun onSaveState() {
        data.stateJob.cancel()
        if (isIosUseCase()) {
            data.color = null
        }
    }
}
