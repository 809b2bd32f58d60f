/*
 * Lists the one-off actions the background chooser can request. Being sealed, a `when` over them
 * can cover every case. Some are plain signals; the crop and save cases carry the image or color,
 * the target size and the output path.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class BackgroundChooseEffect : BaseEffect() {
    data object ShowColorPickerDialog: BackgroundChooseEffect()
    data object ShowGalleryImage: BackgroundChooseEffect()
    data object OpenCamera: BackgroundChooseEffect()
    data class ShowCropImageScreen(
        val backgroundImage: String,
    ) : BackgroundChooseEffect()
    data class SaveBackgroundPattern(
        val backgroundImage: String,
        val width: Int,
        val height: Int,
        val backgroundPath: String,
    ) : BackgroundChooseEffect()
    /**
     * Shares width, height and backgroundPath with SaveBackgroundPattern, and differs only in
     * taking an Int color instead of an image string.
     */
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String,
    ) : BackgroundChooseEffect()

    data object ShowRewardAds : BackgroundChooseEffect()
    data object OnPopBackStack: BackgroundChooseEffect()

    data object OnShowSaleRewardDialog : BackgroundChooseEffect()
    data object OnShowNewFramesThanksDialog : BackgroundChooseEffect()
}
