/*
 * Defines the closed set of effects for the drawing screen, as subtypes of BaseEffect. Subtypes
 * declared as data objects carry no payload, so each acts as a bare signal. Subtypes declared as
 * data classes carry the values a consumer needs to act on, such as frame positions, project
 * dimensions, preview paths and Bitmaps.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.base.BaseEffect

/**
 * Because the class is sealed, every subtype is declared here, so a `when` over a DrawEffect can
 * be exhaustive without an else branch; adding a subtype makes such an exhaustive `when` fail to
 * compile until it handles the new case.
 */
sealed class DrawEffect : BaseEffect() {

    /**
     * As a data object, each payload-free effect is a single instance, so equality checks and `is`
     * checks on it give the same result, and toString prints the plain name.
     */
    data object OnShowReward : DrawEffect()

    data object OnShowSaleRewardDialog : DrawEffect()

    data object OnCloseSettings : DrawEffect()

    data object OnShowBillingDialog : DrawEffect()

    data object OnShowToolTutorial : DrawEffect()

    data object OnShowColorPickerDialog : DrawEffect()

    data object OnShowRepeatTutorDialog : DrawEffect()

    data object OnShowInterstitial : DrawEffect()

    data object OnShowShareScreen : DrawEffect()

    data object OnShowShareVideoScreen : DrawEffect()

    data object OnOpenSettingsMenu : DrawEffect()

    data object OnShowSettingsScreen : DrawEffect()

    data object OnShowNewStickerDialog : DrawEffect()

    data object OnShowNewFramesDialog : DrawEffect()

    data object OnShowNewFramesThanksDialog : DrawEffect()

    data object OnPopBackStack : DrawEffect()

    data object OnShowDeleteScreen : DrawEffect()

    data object OnShowNeedsOpenFramesDialog : DrawEffect()

    /**
     * Data class equality includes the Bitmap field, and Bitmap does not compare pixel content in
     * equals, so two such effects are equal only when they hold the same Bitmap instance.
     */
    data class OnSetCurrentFrame(
        val position: Int,
        val kmmImage: Bitmap,
    ) : DrawEffect()

    data class OnSetOutsideGifFrame(
        val index: Int,
        val kmmImage: Bitmap,
        val widthProject: Int,
        val heightProject: Int,
        val pathPreview: String
    ) : DrawEffect()

    /**
     * Carries both the removed position and the position to move to, so a consumer gets both
     * values from one effect.
     */
    data class OnSetPositionAfterDeleteFrame(
        val deletedPosition: Int,
        val newPosition: Int,
    ) : DrawEffect()

    data class OnSelectFrameAfterDeleteFrame(
        val position: Int,
    ) : DrawEffect()

    data class OnSetDefaultSize(
        val landscapeCoefficient: Float,
        val defDrawX: Float,
        val defDrawY: Float
    ) : DrawEffect()

    data class OnSetGif(
        val isEnoughFrames: Boolean
    ) : DrawEffect()

    data class OnUpdateBitmap(
        val kmmImage: Bitmap,
        val path: String
    ) : DrawEffect()

    data class OnAddNewFrameForGif(
        val index: Int
    ) : DrawEffect()

    data class OnUpdateUndoRedoButtons(
        val undoAlpha: Float,
        val redoAlpha: Float
    ) : DrawEffect()

    data class OnSavePreview(
        val index: Int,
        val widthProject: Int,
        val heightProject: Int,
        val pathPreview: String
    ) : DrawEffect()

    data class OnUpdateDrawData(
        val kmmImage: Bitmap,
        val stepBackAlpha: Float,
        val stepForwardAlpha: Float
    ) : DrawEffect()

    data object OnStopShowPreview : DrawEffect()

    /**
     * The image is nullable, so a consumer must handle an effect whose kmmImage is null.
     */
    data class OnUpdateOnion(
        val kmmImage: Bitmap?
    ) : DrawEffect()

    data class OnUpdateListsAfterAddNewFrame(
        val position: Int
    ) : DrawEffect()

    data class OnInitDrawScreen(
        val widthProject: Int,
        val heightProject: Int,
        val backgroundPath: String,
        val framePosition: Int,
        val previewFolder: String,
        val frameCountWithAddFrame: Int,
        val isCanAddFrames: Boolean
    ) : DrawEffect()

    /**
     * A no-argument instance yields 15f and "15 px". The two defaults are independent, so passing
     * only thicknessPercent = 30f keeps thicknessText at "15 px".
     */
    data class OnDrawStateThickness(
        val thicknessPercent: Float = 15f,
        val thicknessText: String = "15 px"
    ) : DrawEffect()

    data class OnUndoDrawCanvas(
        val kmmImage: Bitmap
    ) : DrawEffect()

    data class OnRedoDrawCanvas(
        val kmmImage: Bitmap
    ) : DrawEffect()

    data class OnPasteEmptyItem(
        val index: Int,
        val kmmImage: Bitmap,
        val widthProject: Int,
        val heightProject: Int,
        val pathPreview: String
    ) : DrawEffect()

    data class OnShowPreview(
        val kmmImage: Bitmap
    ) : DrawEffect()

    data class OnUpdateTracingPaper(
        val tracingPaperImage: String,
        val isBlackLesson: Boolean
    ) : DrawEffect()
}
