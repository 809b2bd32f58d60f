/*
 * Drives a color-picker dialog. The selected color lives in data.color as a Background or
 * Instrument variant. The observable state mirrors that color together with the recent colors
 * streamed from the last-colors repository. onLoadState seeds the color from draw settings and
 * starts observing, and onSaveState stops the observation. The event methods change the color and
 * send one-off effects, such as closing the dialog or saving a background. When isIosUseCase
 * reports true, the color is cleared on save and the state is re-emitted before confirming.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.domain.common.models.Color
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.domain.content.repository.LastColorsRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.model.LastColor
import kotlinx.coroutines.Dispatchers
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
import kotlinx.coroutines.launch

class ColorPickerViewModel(
    private val drawSettingsRepository: DrawSettingsRepository,
    private val adsRepository: AdsRepository,
    private val lastColorsRepository: LastColorsRepository,
    private val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase
) : BaseSEEDViewModel<ColorPickerState, ColorPickerEffect, ColorPickerEvent, ColorPickerData>(),
    ColorPickerEvent {

    /**
     * isDrawState is read only once here at construction, and emitColorPickerState reads it again
     * from the repository on each later emission.
     */
    private val _state = MutableStateFlow(
        ColorPickerState(
            isDrawState = drawSettingsRepository.isDrawState
        )
    )
    override val state: StateFlow<ColorPickerState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while no collector is active is dropped. When
     * collectors are present, emit suspends until each one has received it.
     */
    private val _effect = MutableSharedFlow<ColorPickerEffect>()
    override val effect: SharedFlow<ColorPickerEffect> = _effect.asSharedFlow()

    override val event: ColorPickerEvent = this

    override val data: ColorPickerData = ColorPickerData()

    /**
     * firstChange is set so that the picker's first onColorChanged callback after loading is
     * ignored. A color already held, kept across onSaveState when not on iOS, is not overwritten.
     */
    override fun onLoadState() {
        data.firstChange = true
        if (data.color == null) data.color = drawSettingsRepository.colorState
        observeColors()
    }

    private fun observeColors() {
        // Cancelling the previous job first stops repeated loads from leaving several collectors
        // running that would each write the state.
        data.stateJob.cancel()
        // Each list from the repository is paired with its positions, so [a, b] becomes
        // LastColor(0, a), LastColor(1, b). The mapping runs on the Default dispatcher before the
        // state is updated.
        data.stateJob = lastColorsRepository.getLastColorsFlow()
            .flatMapLatest { colors -> flowOf(colors.mapIndexed { index, i -> LastColor(index, i) }) }
            .flowOn(Dispatchers.Default)
            .onEach { lastColors -> emitColorPickerState(lastColors) }
            .launchIn(viewModelScope)
    }

    /**
     * Called with no argument, it keeps the current lastColors and only refreshes the color
     * fields. oldColor takes the first recent color, or keeps its previous value when the list is
     * empty.
     */
    private fun emitColorPickerState(
        lastColors: List<LastColor>? = null
    ) {
        val listColors = lastColors ?: _state.value.lastColors
        val currentColor = getCurrentColor()

        _state.update {
            it.copy(
                color = currentColor,
                oldColor = listColors.getOrNull(0)?.color ?: it.oldColor,
                isDrawState = drawSettingsRepository.isDrawState,
                lastColors = listColors,
                alphaColorIos = getAlpha(currentColor)
            )
        }
    }

    /**
     * On iOS the color is cleared, so the next onLoadState reads it again from draw settings.
     */
    override fun onSaveState() {
        data.stateJob.cancel()

        if (isIosUseCase()) {
            data.color = null
        }
    }

    override fun onClickButtonOk() {
        // The ad counter grows on every press, even when no color is set and nothing else happens.
        adsRepository.countAds++

        viewModelScope.launch {
            if (isIosUseCase()) {
                emitColorPickerState()
            }

            // A background color is stored in draw settings and passed to the view for saving,
            // without being added to the recent colors. Any other non-null color is added to the
            // recent colors and the dialog is closed.
            when (val color = data.color) {
                null -> return@launch
                is Color.Background -> {
                    drawSettingsRepository.backgroundDrawingState = BackgroundDrawingState.Color
                    drawSettingsRepository.colorState = color
                    onSaveBackgroundColor(color.color)
                }
                else -> {
                    updateLastColorsUseCase(getCurrentColor())
                    _effect.emit(ColorPickerEffect.OnCloseDialog)
                }
            }
        }
    }

    /**
     * Width, height and background path are read from the current project at the time of the call.
     */
    private suspend fun onSaveBackgroundColor(color: Int) {
        _effect.emit(
            ColorPickerEffect.SaveBackgroundColor(
                colorBackground = color,
                width = projectRepository.currentProject.width,
                height = projectRepository.currentProject.height,
                backgroundPath = getBackgroundPath(projectRepository.currentProject.id)
            )
        )
    }

    override fun onColorChanged(newColor: Int) {
        // A value equal to the current color is ignored, and so is the first callback after
        // onLoadState. Both cases still clear firstChange.
        if (newColor != getCurrentColor() && !data.firstChange) {
            setCurrentColor(newColor)

            viewModelScope.launch {
                _effect.emit(ColorPickerEffect.OnSetNewColor(newColor))
            }
        }

        data.firstChange = false
    }

    /**
     * Falls back to a fixed default value when no color is set.
     */
    private fun getCurrentColor(): Int =
        when (val color = data.color) {
            is Color.Background -> color.color
            is Color.Instrument -> color.color
            else -> -16777216
        }

    /**
     * Keeps the variant of the stored color. With none stored, it creates a Background holding the
     * fixed default value and ignores newColor.
     */
    private fun setCurrentColor(newColor: Int) {
        data.color = when (data.color) {
            is Color.Background -> Color.Background(newColor)
            is Color.Instrument -> Color.Instrument(newColor)
            else -> Color.Background(-16777216)
        }
    }

    /**
     * Unlike onColorChanged, this updates the state directly, sends no effect, and applies even
     * when the color is unchanged.
     */
    override fun onLastColorSelected(newColor: Int) {
        setCurrentColor(newColor)

        _state.update {
            it.copy(color = newColor, alphaColorIos = getAlpha(newColor))
        }
    }

    // Transparency of the color: 0 for fully opaque, 1 for fully transparent
    private fun getAlpha(color: Int): Float = 1F - (color ushr 24) / 255F
}
