/*
 * Lists the one-time actions the new-project logic asks the UI to carry out: navigation to other
 * screens, dialogs, showing the keyboard, and a request to save the background.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class NewProjectEffect : BaseEffect() {
    data object OnShowKeyboard : NewProjectEffect()

    data object OnPopBackStack : NewProjectEffect()

    /**
     * Carries the frame folder path the draw screen is opened with.
     */
    data class OnShowDrawScreen(
            val pathFolderFrame: String
    ) : NewProjectEffect()

    data object OnShowNewFramesThanksDialog : NewProjectEffect()

    data object OnShowSaleRewardDialog : NewProjectEffect()

    /**
     * Bundles the background color, the pixel width and height, and the target path, which line up
     * with colorBackground and backgroundPath in NewProjectData.
     */
    data class SaveBackgroundColor(val colorBackground: Int,
                                   val width: Int,
                                   val height: Int,
                                   val backgroundPath:String) : NewProjectEffect()

    data object OnShowFpsScreen : NewProjectEffect()

    data object OnShowFormatScreen : NewProjectEffect()

    data object OnShowBackgroundChooseScreen : NewProjectEffect()
}
