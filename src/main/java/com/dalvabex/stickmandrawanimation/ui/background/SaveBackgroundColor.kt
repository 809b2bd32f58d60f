package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile

internal suspend fun BackgroundChooseFragment.saveBackgroundColor(effect: BackgroundChooseEffect.SaveBackgroundColor) {
    val background = createBackgroundBitmapByColor(
        width = effect.width,
        height = effect.height,
        color = effect.colorBackground
    )
    // Back navigation happens only after a successful write. When saveBitmapToFile returns false,
    // this function does nothing further.
    if (background.saveBitmapToFile(
            context = requireContext(),
            path = effect.backgroundPath
        )
    ) {
        backgroundChooseViewModel.event.onRenderBackNavigation()
    }
}
