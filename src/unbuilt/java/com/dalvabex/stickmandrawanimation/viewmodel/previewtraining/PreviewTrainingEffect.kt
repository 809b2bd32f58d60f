/*
 * Defines the one-off effects the preview screen can emit. Because the hierarchy is sealed, a
 * `when` over these effects can be exhaustive. One effect is also stored in the screen's data as
 * the destination to reach after an interstitial, and that stored value defaults to popping the
 * back stack.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.previewtraining

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class PreviewTrainingEffect : BaseEffect() {
    data class OnShowImagePreview(val imageName: String, val isBlackLesson: Boolean) :
        PreviewTrainingEffect()

    data object OnShowTrainingDrawScreen : PreviewTrainingEffect()
    /**
     * Carries a colour, width and height, plus two path strings: one for a background and one for
     * a frame folder.
     */
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String,
        val pathFolderFrame: String
    ) : PreviewTrainingEffect()

    data object OnShowInterstitial : PreviewTrainingEffect()
    data object OnShowFpsScreen : PreviewTrainingEffect()
    data object OnPopBackStack : PreviewTrainingEffect()
    data object OnShowNewFramesThanksDialog : PreviewTrainingEffect()
    data object OnShowSaleRewardDialog : PreviewTrainingEffect()
}
