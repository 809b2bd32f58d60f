/*
 * Handles the drawing screen's toolbar clicks by updating the shared _state flow and emitting
 * one-shot DrawEffect values from coroutines in viewModelScope. Most handlers first add one to
 * adsRepository.countAds. Handlers that open a panel or dialog pass the state through
 * closeAllPanels so other panels collapse first. Toggles compute the new flag inside
 * _state.update, then read it back from _state.value to save it into settingsRepository and, for
 * onion, into data. Tool buttons pick the mode through updateStateByDrawMode and then notify
 * toolTutorialRepository.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.data.Gif
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.Shapes
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    // region Clicks
    override fun onClickButtonSettings() {
        adsRepository.countAds += 1
        toolTutorialRepository.onHideSettingsTutorial()
        // Panels are collapsed before the settings menu effect is emitted, so the menu never opens
        // over an open panel.
        _state.update {
            closeAllPanels(it)
        }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnOpenSettingsMenu)
        }
    }

    override fun onClickCloseSettings() {
        adsRepository.countAds += 1
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnCloseSettings)
        }
    }

    override fun onClickOkSettingsTutorial() {
        adsRepository.countAds += 1
        toolTutorialRepository.onHideSettingsTutorial()
        analyticsUseCases.sendBtnTutorialLaterPopup(1)
    }

    override fun onClickColorButton() {
        adsRepository.countAds += 1
        _state.update {
            closeAllPanels(it)
        }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowColorPickerDialog)
        }
    }

    /**
     * Running inside with(data) makes landscapeCoefficient, defDrawX and defDrawY resolve to
     * data's members.
     */
    override fun onClickDefaultSizeButton(): Unit = with(data) {
        adsRepository.countAds += 1
        _state.update {
            it.copy(
                isShowZoomButtons = false
            )
        }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnSetDefaultSize(landscapeCoefficient, defDrawX, defDrawY))
        }
    }

    override fun onClickDoubleFinger() {
        // Cancelling the previous job restarts the 1500 ms window. Two double taps 1000 ms apart
        // keep the zoom buttons visible until 1500 ms after the second tap, instead of the first
        // job hiding them 500 ms after it.
        data.defaultSizeJob.cancel()
        data.defaultSizeJob = viewModelScope.launch {
            //show zoom buttons for 1500 ms and hide
            _state.update {
                closeAllPanels(it).copy(isShowZoomButtons = true)
            }
            delay(1500)
            _state.update {
                it.copy(isShowZoomButtons = false)
            }
        }
    }

    override fun onClickEraserButton() {
        adsRepository.countAds += 1
        updateStateByDrawMode(DrawMode.Eraser)
        toolTutorialRepository.onClickEraserButton()
    }

    override fun onClickFloodFillButton() {
        adsRepository.countAds += 1
        updateStateByDrawMode(DrawMode.FloodFill)
        toolTutorialRepository.onClickFloodFillButton()
    }

    override fun onClickGifButton() {
        adsRepository.countAds += 1
        // A null trainingProject selects the ordinary gif panel; any other value toggles the
        // lesson gif panel instead.
        if (projectRepository.getCurrentProject().trainingProject == null) {
            //open gif set
            val needOpen = _state.value.isGifPanelOpen
            _state.update { drawState ->
                closeAllPanels(drawState).copy(
                    isGifPanelOpen = !needOpen,
                    gifPanelAlpha = if (!needOpen) 0.5F else 1F
                )
            }
            toolTutorialRepository.onClickGifButton()
        } else {
            //open gif lesson set
            val needOpen = _state.value.isGifPanelLessonOpen
            _state.update { drawState ->
                closeAllPanels(drawState).copy(
                    isGifPanelLessonOpen = !needOpen
                )
            }
        }
    }

    override fun onClickGifItem(gif: Gif) {
        // processGifItem runs in viewModelScope, so it is cancelled when this view model is
        // cleared.
        viewModelScope.launch {
            processGifItem(gif)
        }
    }

    override fun onClickGridButton() {
        adsRepository.countAds += 1
        _state.update {
            it.copy(isShowGrid = !it.isShowGrid)
        }
        // The toggled value is read back from _state.value after the update so the saved setting
        // matches what is shown.
        settingsRepository.showGrid = _state.value.isShowGrid
    }

    override fun onClickLineButton() {
        // Shape tools pass the shape along with DrawMode.Shape and, unlike the other tool buttons,
        // leave countAds unchanged.
        updateStateByDrawMode(DrawMode.Shape, Shapes.Line)
    }

    override fun onClickNewFrameButton() {
        adsRepository.countAds += 1
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowNewFramesDialog)
        }
    }

    override fun onClickOnionButton() {
        adsRepository.countAds += 1
        _state.update {
            it.copy(isShowOnion = !it.isShowOnion)
        }
        settingsRepository.showOnion = _state.value.isShowOnion
        // data.showOnion is set before the coroutine is launched, so data already holds the new
        // flag when setOnionPosition(data.activeFrame) runs.
        data.showOnion = _state.value.isShowOnion
        viewModelScope.launch {
            setOnionPosition(data.activeFrame)
        }
    }

    override fun onClickOvalButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Oval)
    }
}
