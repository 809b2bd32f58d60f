/*
 * Declares the callbacks the drawing screen calls on its view model, extending BaseEvent so the
 * view model can be driven through that shared event contract. Every member returns Unit, so an
 * implementer exposes outcomes through its own state rather than through return values. Frame
 * operations address a frame by an Int position, and ad callbacks each take a placement id string,
 * with some variants adding a price or an error code.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseEvent
import com.dalvabex.stickmandrawanimation.core.data.Gif
import com.dalvabex.stickmandrawanimation.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.models.DrawObject

/**
 * Actions the drawing screen sends to its view model, grouped into sections by tool or panel.
 */
interface DrawEvent: BaseEvent {
    //====================================================================================================
    // Base
    //====================================================================================================
    fun onBackPressed()
    /**
     * Takes no arguments, so the implementer must find whatever state it loads by itself rather
     * than having it passed in; the same holds for onSaveState below.
     */
    fun onLoadState()
    fun onSaveState()
    /**
     * Receives the canvas origin as x then y; swapping them at a call site would still compile,
     * because both parameters are Float.
     */
    fun setDrawCanvasXY(defDrawX: Float, defDrawY: Float)
    fun setLandscapeCoefficient(coefficient: Float)
    /**
     * Receives the DrawObject that was produced when the touch ends.
     */
    fun onTouchUp(drawObject: DrawObject)
    fun onItemLongPress()
    fun onSetIsScroll(isScroll: Boolean)
    fun onClickTurnOffAdsButton()
    fun onClickVipButton()
    fun onClickTutorialButton()
    fun onClickSettingsTutorial()
    fun onClickOkSettingsTutorial()
    fun onCloseAllPanels()
    fun onClickOnionButton()
    fun onClickDefaultSizeButton()
    fun onClickGridButton()
    fun onClickPlayModeButton()
    fun onClickStepBack()
    fun onClickStepForward()
    fun onClickSettingsBackgroundTutorial()
    fun onClickDoubleFinger()
    fun onClickProjectSettings()

    //====================================================================================================
    // Tools
    //====================================================================================================
    fun onClickBrushButton()
    fun onClickEraserButton()
    fun onClickLineButton()
    fun onClickColorButton()
    fun onClickFloodFillButton()
    fun onClickThicknessButton()
    fun onClickShapesButton()
    fun onClickStickersButton()
    fun onClickGifButton()


    //====================================================================================================
    // Pipette
    //====================================================================================================
    fun onClickPipetteButton()
    /**
     * One callback carries both the picked color, as an Int, and the isSave flag, so callers
     * separate the two cases only through that Boolean.
     */
    fun onChangePipetteColor(color: Int, isSave: Boolean)

    //====================================================================================================
    // Preview
    //====================================================================================================
    fun onSavePreview()
    fun onNotEnoughFrames()


    //====================================================================================================
    // Frames
    //====================================================================================================
    fun onAddNewFrame(position: Int)
    fun onClickNewFrameButton()
    fun onShowRewardAddFrame()
    fun onStopNewFramesTimer()
    /**
     * Selecting, deleting, copying and pasting all identify a frame by Int position; nothing here
     * limits its range, so an implementer must handle negative or too-large values itself.
     */
    fun onSelectFrame(position: Int)
    fun onDeleteFrame(position: Int)
    fun onCopyItem(position: Int)
    fun onPasteItem(position: Int)
    fun onClickButtonSettings()
    fun onClickCloseSettings()


    //====================================================================================================
    // Shapes
    //====================================================================================================
    fun onClickRectButton()
    fun onClickOvalButton()


    //====================================================================================================
    // Stickers
    //====================================================================================================
    fun onClickSticker(sticker: Sticker)
    fun onClickStickerPackItem(stickerPack: StickerPack)


    //====================================================================================================
    // Gif
    //====================================================================================================
    fun onClickGifItem(gif:Gif)


    //====================================================================================================
    // Thickness
    //====================================================================================================
    fun onThicknessActionUp(progress: Int)
    /**
     * Move and up both carry the same Int progress, so an implementer tells an ongoing drag from
     * its final value only by which of the two methods was called.
     */
    fun onThicknessActionMove(progress: Int)


    //====================================================================================================
    // Save
    //====================================================================================================
    fun onClickSaveProject()


    //====================================================================================================
    // Ads
    //====================================================================================================
    fun onSendAdIntStart(placementId: String)
    /**
     * Ad callbacks come in two parallel groups, Int and Rew, each keyed by a placement id string;
     * Paid adds a Float price and Fail an Int error code. Only the Int group has a Trig callback.
     */
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdRewStart(placementId: String)
    fun onSendAdRewPaid(placementId: String, price: Float)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdRewShow(placementId: String)
}
