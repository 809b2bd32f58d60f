/*
 * Lists the one-off effects the new-project screen can emit as a sealed hierarchy over BaseEffect,
 * so a when over it can cover every case without an else branch.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class NewProjectEffect : BaseEffect() {
    /**
     * Effects with no data are objects, so each is a single shared instance.
     */
    object OnShowEmptyNameState : NewProjectEffect()
    object OnShowInterstitial : NewProjectEffect()
    object OnShowFormatScreen : NewProjectEffect()
    object OnShowFpsScreen : NewProjectEffect()
    object OnShowBackgroundChooseScreen : NewProjectEffect()
    object OnShowSaleRewardDialog : NewProjectEffect()
    object OnShowNewFramesThanksDialog : NewProjectEffect()
    object OnPopBackStack : NewProjectEffect()
    /**
     * Carries the frame folder path the draw screen is opened with.
     */
    data class OnShowDrawScreen(val pathFolderFrame: String) : NewProjectEffect()
    /**
     * Carries colour, width, height and destination path together, so the receiver has everything
     * needed to save the background.
     */
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String
    ) : NewProjectEffect()
}
