/*
 * Scales a pasted empty frame's image to the project size, saves it as that frame's preview file,
 * then redraws the frame's list row.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.FrameListAdapter
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect

internal suspend fun DrawFragment.pasteEmptyItemPreview(item: DrawEffect.OnPasteEmptyItem) {
    val preview = Bitmap.createScaledBitmap(
        item.kmmImage, item.widthProject, item.heightProject, false
    )

    val saved = saveBitmapToFile(
        preview,
        requireContext(),
        item.pathPreview
    )
    // The row is redrawn only if saving reported success and the list's adapter is a
    // FrameListAdapter; otherwise the list stays as it was.
    if (saved) (binding?.listFrame?.adapter as? FrameListAdapter)?.notifyItemChanged(item.index)
}
