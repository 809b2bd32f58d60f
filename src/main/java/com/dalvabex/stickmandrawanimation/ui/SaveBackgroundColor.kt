package com.dalvabex.stickmandrawanimation.ui

import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectEffect
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile

internal suspend fun saveBackgroundColor(
    effect: NewProjectEffect.SaveBackgroundColor,
    fragment: NewVideoProjectFragment
) {
    val bitmap = createBackgroundBitmapByColor(
        width = effect.width,
        height = effect.height,
        color = effect.colorBackground
    )
    val didSave = bitmap.saveBitmapToFile(fragment.requireContext(), effect.backgroundPath)
    // The draw screen is requested only after the background bitmap was written to disk; a failed
    // save sends no event.
    if (didSave) fragment.newProjectViewModel.event.onShowDrawScreenAfterSave()
}
