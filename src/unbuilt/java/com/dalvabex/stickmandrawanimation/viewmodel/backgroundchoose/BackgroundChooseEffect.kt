/*
 * Commands the screen carries out: showing ads and dialogs, picking an image from the gallery or
 * camera, cropping, going back and saving the chosen background. Cases without data are
 * singletons, and the four with data compare equal when their fields match.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class BackgroundChooseEffect : BaseEffect() {
    data object ShowGalleryImage : BackgroundChooseEffect()
    data object OnShowInterstitial : BackgroundChooseEffect()
    data object OnPopBackStack : BackgroundChooseEffect()
    data object OnShowNewFramesThanksDialog : BackgroundChooseEffect()

    data object ShowRewardAds : BackgroundChooseEffect()
    data object ShowColorPickerDialog : BackgroundChooseEffect()
    data object OnShowSaleRewardDialog : BackgroundChooseEffect()

    data object OpenCamera : BackgroundChooseEffect()
    data class ShowCropImageScreen(
        val backgroundImage: String
    ) : BackgroundChooseEffect()

    /**
     * Saves an image pattern into a background of the given width and height at backgroundPath.
     * SaveBackgroundColor takes the same size and path but a colour Int instead of an image
     * string.
     */
    data class SaveBackgroundPattern(
        val backgroundImage: String,
        val width: Int,
        val height: Int,
        val backgroundPath: String
    ) : BackgroundChooseEffect()

    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String
    ) : BackgroundChooseEffect()
}
