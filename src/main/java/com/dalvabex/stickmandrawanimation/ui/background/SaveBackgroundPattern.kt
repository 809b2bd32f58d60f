package com.dalvabex.stickmandrawanimation.ui.background

import android.content.Context
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect
import com.dalvabex.stickmandrawanimation.util.createBackgroundFromPattern
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile

internal suspend fun BackgroundChooseFragment.saveBackgroundPattern(
    context: Context,
    effect: BackgroundChooseEffect.SaveBackgroundPattern
) {
    // The pattern is looked up by resource name at runtime. getIdentifier yields 0 when no
    // drawable has that name.
    val drawablePattern = context.resources.getIdentifier(
        effect.backgroundImage,
        "drawable",
        context.packageName
    )

    val background = context.createBackgroundFromPattern(
        w = effect.width,
        h = effect.height,
        resPattern = drawablePattern
    )
    // Back navigation happens only after a successful write. A failed save is not reported here.
    if (background.saveBitmapToFile(
            context = requireContext(),
            path = effect.backgroundPath
        )
    ) {
        backgroundChooseViewModel.event.onRenderBackNavigation()
    }
}
