/*
 * Saves a downscaled frame preview to a file and, only if the save succeeds, refreshes that
 * frame's row in the list.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDrawBinding
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.FrameListAdapter
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect

/**
 * For example, a 1080x1920 project yields a 108x192 unfiltered preview, while sizes under 10 would
 * scale to zero.
 */
internal suspend fun onSetOutsideGifFrame(it: DrawEffect.OnSetOutsideGifFrame, fragment: DrawFragment, binding: FragmentDrawBinding?) {
    // Preview is stored at a tenth of the project size
    val bitmap = Bitmap.createScaledBitmap(it.kmmImage, it.widthProject / 10, it.heightProject / 10, false)
    val isSaved = bitmap.saveBitmapToFile(fragment.requireContext(), it.pathPreview)
    // A null binding or an adapter of another type skips the refresh.
    if (isSaved) {
        (binding?.listFrame?.adapter as? FrameListAdapter)?.notifyItemChanged(it.index)
    }
}
