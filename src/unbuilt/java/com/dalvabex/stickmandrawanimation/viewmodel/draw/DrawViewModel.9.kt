/*
 * Drives the drawing screen: it reports ad events to analytics, applies the thickness slider, and
 * routes finished touches. Interstitial show and fail callbacks log the event, then emit
 * `data.screenAfterInterstitial` as a one-shot effect. Rewarded-ad callbacks log under the current
 * reward name. The thickness slider writes per-mode values into the shared `data` object while it
 * moves, and publishes them to `_state` only on release. Each touch-up closes every panel before
 * the stroke or GIF is handled.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.model.DrawReward
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val analyticsUseCases: AnalyticsUseCases,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    /**
     * Single source of UI state; every change goes through `update` with `copy`, so each write
     * replaces the whole state value atomically.
     */
    private val _state = MutableStateFlow(DrawState())
    override val state: StateFlow<DrawState> = _state.asStateFlow()
    /**
     * With default settings there is no replay, so an effect emitted while nothing collects is
     * dropped rather than queued.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()

    /**
     * A failed interstitial still ends with the same navigation effect as a shown one, emitted
     * only after the failure is logged.
     */
    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(
                data.toScreen,
                placementId,
                errorCode
            )
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(
            placementId,
            data.toScreen,
            price
        )
    }

    override fun onSendAdIntShow(placementId: String) {
        // Showing an interstitial resets `countAds` to 0 and increments `interstitialCount` before
        // the analytics call.
        adsRepository.countAds = 0
        adsRepository.interstitialCount++
        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(
                data.toScreen,
                placementId
            )
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(
            data.toScreen,
            placementId,
        )
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(
            data.toScreen,
            placementId,
        )
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        analyticsUseCases.sendAdRewFail(
            getRewardName(),
            placementId,
            errorCode
        )
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdRewPaid(
            placementId,
            getRewardName(),
            price
        )
    }

    override fun onSendAdRewShow(placementId: String) {
        // The name is read before `renderReward` runs, so analytics gets the name as it stood when
        // the ad showed.
        val name = getRewardName()
        renderReward()

        adsRepository.countAds = 0
        analyticsUseCases.sendAdRewShow(
            name,
            placementId
        )
    }

    override fun onSendAdRewStart(placementId: String) {
        analyticsUseCases.sendAdRewStart(
            getRewardName(),
            placementId,
        )
    }

    override fun onSetIsScroll(isScroll: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(isScroll = isScroll) }
        }
    }

    override fun onShowRewardAddFrame() {
        // Stores the pending frame reward in `data` before asking the view to show the rewarded
        // ad.
        data.drawReward = DrawReward.Frame("add_frame")
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowReward)
        }
    }

    override fun onStopNewFramesTimer() {
        // Stopping the timer updates the lock stickers pack repository and clears the reward-ad
        // flag.
        lockStickersPackRepository.updateLockStickersPack(5)
        _state.update {
            it.copy(
                isShowRewardAd = false,
            )
        }
    }

    /**
     * Ignored unless the thickness panel is open. Progress maps linearly onto a 0 to 67 scale
     * before `clamp`, e.g. 50 gives 33.5, whose text is "34 px". Brush and Eraser keep their own
     * values; every other mode shares the shape fields.
     */
    override fun onThicknessActionMove(progress: Int) = _state.value.run {
        if (isPanelThicknessOpen) {
            val thickness = clamp(progress * 67f / 100f)
            when (drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessCountBrush = thickness
                DrawMode.Eraser -> data.thicknessCountEraser = thickness
                else -> data.thicknessCountShape = thickness
            }
            when (drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessTextBrush = "${data.thicknessCountBrush.roundToInt()} px"
                DrawMode.Eraser -> data.thicknessTextEraser = "${data.thicknessCountEraser.roundToInt()} px"
                else -> data.thicknessTextShape = "${data.thicknessCountShape.roundToInt()} px"
            }

            emitDrawStateThickness()
        }
    }

    /**
     * On release the raw progress is stored for the current mode, then state takes both values.
     * `thicknessCount` is scaled, so 33.5 becomes about 0.425, while `drawObject.thickness` keeps
     * the unscaled count.
     */
    override fun onThicknessActionUp(progress: Int) = _state.value.run {
        if (isPanelThicknessOpen) {
            when (drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessProgressBrush = progress
                DrawMode.Eraser -> data.thicknessProgressEraser = progress
                else -> data.thicknessProgressShape = progress
            }

            _state.update {
                it.copy(
                    thicknessProgress = getThicknessProgress(),
                    // Scaled thickness, 0.85 / 67 of the thickness count
                    thicknessCount = getThicknessCount() * 0.012686567f,
                    thicknessText = getThicknessText(),
                    drawObject = it.drawObject.copy(
                        thickness = getThicknessCount()
                    ),
                )
            }
        }
    }

    /**
     * GIF mode sends the object to the frame list, and any other mode goes to the canvas. The save
     * button is rechecked afterwards in either case.
     */
    override fun onTouchUp(drawObject: DrawObject) {
        _state.update { closeAllPanels(it) }

        if (drawObject.drawMode == DrawMode.Gif) {
            onPutGifFrames(drawObject)
        } else {
            onTouchUpCanvas(drawObject)
        }

        checkIsDisableSaveButton()
    }

    override fun setDrawCanvasXY(defDrawX: Float, defDrawY: Float) {
        data.defDrawX = defDrawX
        data.defDrawY = defDrawY
    }

    override fun setLandscapeCoefficient(coefficient: Float) {
        data.landscapeCoefficient = coefficient
    }

    private companion object
}
