/*
 * Defines the closed set of effects for the drawing screen as subtypes of BaseEffect. Payload-free
 * cases are data objects, and cases that carry values are data classes holding bitmaps, alphas,
 * positions, paths or flags. Because the set is sealed, a `when` that covers every subtype needs
 * no else branch.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

/**
 * Any case added here becomes a compile error in every exhaustive `when` over DrawEffect until
 * that `when` handles it.
 */
sealed class DrawEffect : BaseEffect() {
    data object OnOpenSettingsMenu : DrawEffect()
    /**
     * Two separate alpha values let the undo and redo buttons show different states in a single
     * effect.
     */
    data class OnUpdateUndoRedoButtons(val undoAlpha: Float, val redoAlpha: Float) : DrawEffect()
    data class OnSetGif(val isEnoughFrames: Boolean) : DrawEffect()
    data object OnStopShowPreview : DrawEffect()
    data class OnAddNewFrameForGif(val index: Int) : DrawEffect()
    data class OnAddNewFrameDuringGeneration(val position: Int) : DrawEffect()
    data class OnUpdateTracingPaper(val tracingPaperImage: String, val isBlackLesson: Boolean) : DrawEffect()
    /**
     * Both the removed index and the index to move to are carried, so the receiver does not have
     * to recompute either one.
     */
    data class OnSetPositionAfterDeleteFrame(val deletedPosition: Int, val newPosition: Int) : DrawEffect()
    data class OnSelectFrameAfterDeleteFrame(val position: Int) : DrawEffect()
    data object OnShowBillingDialog : DrawEffect()
    /**
     * The default text is not derived from the percent, so `OnDrawStateThickness()` yields 15f and
     * "15 px" only because both defaults say 15. Changing one default without the other makes them
     * disagree.
     */
    data class OnDrawStateThickness(val thicknessPercent: Float = 15f, val thicknessText: String = "15 px") : DrawEffect()
    /**
     * This is the only nullable bitmap payload, so receivers must handle a null image here.
     */
    data class OnUpdateOnion(val kmmImage: Bitmap?) : DrawEffect()
    data class OnUpdateDrawData(val kmmImage: Bitmap, val stepBackAlpha: Float, val stepForwardAlpha: Float) : DrawEffect()
    data object OnCloseSettings : DrawEffect()
    data object OnShowSettingsScreen : DrawEffect()
    data class OnShowPreview(val kmmImage: Bitmap) : DrawEffect()
    data object OnShowDeleteScreen : DrawEffect()
    data class OnSetDefaultSize(val landscapeCoefficient: Float, val defDrawX: Float, val defDrawY: Float) : DrawEffect()
    /**
     * As a data class, two instances are equal only when all eight fields match.
     */
    data class OnInitDrawScreen(
        val isAiLesson: Boolean,
        val widthProject: Int,
        val heightProject: Int,
        val backgroundPath: String,
        val framePosition: Int,
        val previewFolder: String,
        val frameCountWithAddFrame: Int,
        val isCanAddFrames: Boolean
    ) : DrawEffect()
    data class OnNotifyFrameChanged(val index: Int) : DrawEffect()
    data class OnUndoDrawCanvas(val kmmImage: Bitmap) : DrawEffect()
    data class OnRedoDrawCanvas(val kmmImage: Bitmap) : DrawEffect()
    data class OnNotifyAiFrameChanged(val previewFolder: String) : DrawEffect()
    data class OnSetCurrentFrame(val position: Int, val kmmImage: Bitmap) : DrawEffect()
    data object OnShowAnimations : DrawEffect()
    data object OnDeleteAIFrames : DrawEffect()
    data object OnShowErrorNetworkConnection : DrawEffect()
    data object OnShowNewFramesThanksDialog : DrawEffect()
    data object OnBackPressed : DrawEffect()
    data object OnPopBackStack : DrawEffect()
    data object OnShowInterstitial : DrawEffect()
    data object OnShowReward : DrawEffect()
    data object OnShowColorPickerDialog : DrawEffect()
    data object OnShowNewFramesDialog : DrawEffect()
    data object OnShowSaleRewardDialog : DrawEffect()
    data object OnShowRepeatTutorDialog : DrawEffect()
    data object OnShowNewStickerDialog : DrawEffect()
    data object OnShowNeedsOpenFramesDialog : DrawEffect()
    data object OnShowFramesCancellationNoticeDialog : DrawEffect()
    data object OnShowShareScreen : DrawEffect()
    data object OnShowShareVideoScreen : DrawEffect()
    data object OnShowLessonExit : DrawEffect()
    data object OnShowToolTutorial : DrawEffect()
    data object OnShowShareMagicScreen : DrawEffect()
    data object OnShowShareLessonScreen : DrawEffect()
    data class OnUpdateBitmap(val kmmImage: Bitmap, val path: String) : DrawEffect()
    data class OnUpdateListsAfterAddNewFrame(val position: Int) : DrawEffect()
}
