/*
 * Declares a set of callbacks with no bodies, shared state or default implementations, so each
 * implementer decides what every call does. The parameter types show what is passed in: a finished
 * DrawObject, integer frame positions, boolean toggles, colour integers, Gif, StickerPack and
 * Sticker items, thickness progress values, canvas coordinates, and ad placement identifiers with
 * error codes or prices. Nothing here requires the calls to happen in any order.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent
import com.dalvabex.stickmandrawanimation.shared.model.Sticker

/**
 * Extends BaseEvent, so an implementer must also provide whatever BaseEvent declares.
 */
interface DrawEvent : BaseEvent {
    /**
     * Takes one DrawObject per call. What happens to it is left to the implementer.
     */
    fun onTouchUp(drawObject: DrawObject)
    fun onAddNewFrame(position: Int)
    fun onDeleteFrame(position: Int)
    fun onSetIsScroll(isScroll: Boolean)
    fun onSwitchGrid(isChecked: Boolean)
    fun onSelectFrame(position: Int)
    fun onChangePipetteColor(color: Int, isSave: Boolean)
    fun onClickColorButton()
    fun onClickBrushButton()
    fun onClickPipetteButton()
    fun onClickEraserButton()
    fun onClickFloodFillButton()
    fun onClickOvalButton()
    fun onClickRectButton()
    fun onClickLineButton()
    fun onClickGridButton()
    fun onClickThicknessButton()
    fun onClickStickersButton()
    fun onClickTutorialButton()
    fun onClickTurnOffAdsButton()
    fun onClickVipButton()
    fun onClickOnionButton()
    fun onClickNewFrameButton()
    fun onClickGifButton()
    fun onSwitchOnion(isChecked: Boolean)
    fun setLandscapeCoefficient(coefficient: Float)
    fun onSaveState()
    fun onLoadState()
    fun onClickDefaultSizeButton()
    fun onClickDoubleFinger()
    fun onClickPlayModeButton()
    fun onClickBackButton()
    fun onClickShapesButton()
    fun onClickStepBack()
    fun onClickStepForward()
    fun onStopNewFramesTimer()
    fun onClickCloseSettings()
    fun onShowRewardAddFrame()
    fun onSavePreview()
    fun onClickCancelGeneration()
    fun onClickProjectSettings()
    fun onClickBtnReady()
    fun onClickButtonSettings()
    fun onClickSettingsBackgroundTutorial()
    fun onClickSettingsTutorial()
    fun onClickOkSettingsTutorial()
    fun onClickAiFrameTutorial()
    fun onClickBackgroundAiFrameTutorial()
    fun onClickAiFrame()
    fun onClickOkAiFrameTutorial()
    fun onClickGifItem(gif: Gif)
    fun onClickStickerPackItem(stickerPack: StickerPack)
    fun onClickSticker(sticker: Sticker)
    /**
     * Move and up are separate calls that take the same kind of progress value, so an implementer
     * can treat intermediate values differently from the final one.
     */
    fun onThicknessActionMove(progress: Int)
    fun onThicknessActionUp(progress: Int)
    fun onNotEnoughFrames()
    fun onBackPressed()
    fun onItemLongPress()
    fun onCloseAllPanels()
    fun onCopyItem(position: Int)
    fun onPasteItem(position: Int)
    /**
     * Takes the two default canvas coordinates as a pair of floats.
     */
    fun setDrawCanvasXY(defDrawX: Float, defDrawY: Float)
    /**
     * Ad failure callbacks carry an Int error code alongside the placement identifier.
     */
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntShow(placementId: String)
    /**
     * Paid callbacks report the price as a Float along with the placement identifier.
     */
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdRewStart(placementId: String)
    fun onSendAdRewShow(placementId: String)
    fun onSendAdRewPaid(placementId: String, price: Float)
    /**
     * Unlike the other ad callbacks, this one takes no placement identifier.
     */
    fun onSendAllAdIntFailed()
}
