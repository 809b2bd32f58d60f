/*
 * Lists the one-shot effects for the want-to-change dialog: saving a background colour at a given
 * width and height to the given paths, showing a reward, closing, or opening the draw screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class WantToChangeEffect : BaseEffect() {
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String,
        val pathFolderFrame: String
    ) : WantToChangeEffect()

    data object OnShowReward : WantToChangeEffect()
    data object OnCloseDialog : WantToChangeEffect()
    data object OnShowDrawScreen : WantToChangeEffect()
}
