package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import kotlin.math.roundToInt

internal class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val toolTutorialRepository: ToolTutorialRepository
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent,
    KoinComponent,
    BillingHandler {

    private val _state = MutableStateFlow(DrawState())
    private val _effect = MutableSharedFlow<DrawEffect>()

    override fun onClickVipButton() {
        sendAnalyticsEventUseCases(Send.BtnPurchase("draw"))
        // Most toolbar clicks raise countAds, which is what getSettingsScreenEffect checks before
        // deciding on an interstitial.
        adsRepository.countAds++

        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowBillingDialog)
        }
    }

    override fun onClickTutorialButton() {
        adsRepository.countAds++
        toolTutorialRepository.onClickRepeatTutorialButton()
        sendAnalyticsEventUseCases(Send.BtnTutorial)
    }

    override fun onPurchaseCompleted() {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.EvPurchase("draw"))
        }
    }

    override fun onClickTurnOffAdsButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowSaleRewardDialog)
        }
    }

    override fun onClickColorButton() {
        adsRepository.countAds++
        _state.update { it.closeAllPanels() }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowColorPickerDialog)
        }
    }

    override fun onClickThicknessButton() {
        adsRepository.countAds++

        val isPanelThicknessOpen = _state.value.isPanelThicknessOpen
        _state.update {
            it.closeAllPanels().copy(
                isPanelThicknessOpen = !isPanelThicknessOpen,
                thicknessProgress = getThicknessProgress(),
                thicknessText = getThicknessText()
            )
        }
    }

    override fun onClickBrushButton() {
        adsRepository.countAds++
        updateStateByDrawMode(DrawMode.Brush)
        toolTutorialRepository.onClickBrushButton()
    }

    override fun onClickEraserButton() {
        adsRepository.countAds++
        updateStateByDrawMode(DrawMode.Eraser)
        toolTutorialRepository.onClickEraserButton()
    }

    override fun onClickFloodFillButton() {
        adsRepository.countAds++
        updateStateByDrawMode(DrawMode.FloodFill)
        toolTutorialRepository.onClickFloodFillButton()
    }

    override fun onClickPipetteButton() {
        adsRepository.countAds++
        if (_state.value.drawObject.drawMode !is DrawMode.Pipette) {
            data.previousDrawMode = _state.value.drawObject.drawMode
        }
        data.previousShape = _state.value.drawObject.shape

        updateStateByDrawMode(DrawMode.Pipette)
        toolTutorialRepository.onClickPipetteButton()
    }

    override fun onClickShapesButton() {
        adsRepository.countAds++
        val isShapePanelOpen = _state.value.isShapePanelOpen

        _state.update {
            it.closeAllPanels().copy(
                isShapePanelOpen = isShapePanelOpen.not(),
                shapePanelAlpha = if (isShapePanelOpen) 1f else 0.5f,
            )
        }
        toolTutorialRepository.onClickShapesButton()
    }

    override fun onClickOvalButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Oval)
    }

    override fun onClickRectButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Rect)
    }

    override fun onClickLineButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Line)
    }

    private fun updateStateByDrawMode(
        drawMode: DrawMode,
        shapes: Shapes = Shapes.None
    ) {
        resetStickerCheck()
        _state.update {
            it.copy(
                thicknessCursorX = getThicknessCount(drawMode) * 0.012686567f,
                isVisibleColor = isVisibleColor(drawMode),
                isVisibleThickness = isVisibleThickness(drawMode),
                stickerList = data.stickerPacks[data.currentGroupSticker],
                drawObject = it.drawObject.copy(
                    thicknessCount = getThicknessCount(drawMode),
                    drawMode = drawMode,
                    shape = shapes
                )
            ).closeAllPanels()
        }
    }

    override fun onClickStickersButton() {
        sendAnalyticsEventUseCases(
            Send.BtnStickerPack(_state.value.stickerPackList.find { it.id == data.currentGroupSticker }?.icon.orEmpty())
        )
        adsRepository.countAds++
        val isStickerPackPanelOpen = _state.value.isStickerPackPanelOpen

        _state.update {
            it.closeAllPanels().copy(
                isStickerPackPanelOpen = !isStickerPackPanelOpen,
                stickerPackPanelAlpha = if (isStickerPackPanelOpen) 1f else 0.5f,
            )
        }
        toolTutorialRepository.onClickStickersButton()
    }

    private fun getSettingsScreenEffect(): DrawEffect {
        // An interstitial is shown only after more than one counted click and without ads-free
        // status. The target is stored so that the settings screen opens after the ad.
        return if (adsRepository.countAds > 1 && !state.value.isAdsFree) {
            data.toScreen = "ProjectSettings"
            data.screenAfterInterstitial = DrawEffect.OnShowSettingsScreen
            DrawEffect.OnShowInterstitial
        } else {
            DrawEffect.OnShowSettingsScreen
        }
    }

    override fun onThicknessActionMovie(progress: Int) {
        // Slider events are ignored unless the thickness panel is open.
        if (_state.value.isPanelThicknessOpen) {
            // Slider progress in percent mapped onto a thickness of up to 67
            val thickness = clamp(progress * 67f / 100f)

            // Any mode other than Brush and Eraser (shapes, flood fill, pipette) shares the shape
            // thickness slot.
            when (_state.value.drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessCountBrush = thickness
                DrawMode.Eraser -> data.thicknessCountEraser = thickness
                else -> data.thicknessCountShape = thickness
            }

            // This runs after the write above, so the text always matches the count just stored
            // for the same mode.
            when (_state.value.drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessTextBrush = "${data.thicknessCountBrush.roundToInt()} px"
                DrawMode.Eraser -> data.thicknessTextEraser = "${data.thicknessCountEraser.roundToInt()} px"
                else -> data.thicknessTextShape = "${data.thicknessCountShape.roundToInt()} px"
            }

            // While dragging, only an effect is emitted; the state is not updated until
            // onThicknessActionUp.
            emitDrawStateThickness()
        }
    }

    private fun emitDrawStateThickness() {
        viewModelScope.launch {
            _effect.emit(
                DrawEffect.OnDrawStateThickness(
                    thicknessCursorX = getThicknessCount() * 0.012686567f,
                    thicknessText = getThicknessText()
                )
            )
        }
    }

    /**
     * The slider position is stored per mode only on release, so each tool restores its own
     * position when reselected.
     */
    override fun onThicknessActionUp(progress: Int) {
        if (_state.value.isPanelThicknessOpen) {

            when (_state.value.drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessProgressBrush = progress
                DrawMode.Eraser -> data.thicknessProgressEraser = progress
                else -> data.thicknessProgressShape = progress
            }

            _state.update {
                it.copy(
                    thicknessProgress = getThicknessProgress(),
                    thicknessCursorX = getThicknessCount() * 0.012686567f,
                    thicknessText = getThicknessText(),
                    drawObject = it.drawObject.copy(thicknessCount = getThicknessCount())
                )
            }
        }
    }
}
