/*
 * Saves a shrunken copy of a frame to the preview path. Only when the save reports success does it
 * redraw that frame's row in the list.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.FrameListAdapter
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect

private suspend fun savePreview(preview: CanvasEffect.OnSavePreview, fragment: DrawTrainingFragment) {

    // Integer division can give zero, for example a width of 9 / 10 = 0, and createScaledBitmap
    // then throws IllegalArgumentException, which is caught below.
    try {
        // The preview is stored at a tenth of the project size
        val calculatedBitmap = Bitmap.createScaledBitmap(preview.bitmap,
            preview.widthProject / 10,
            preview.heightProject / 10, false)
        val res = calculatedBitmap.saveBitmapToFile(preview.pathPreview)

        // A null binding, list or adapter fails this cast with NullPointerException, which is also
        // caught below.
        if (res) (fragment.binding?.listFrame?.adapter as FrameListAdapter).notifyItemChanged(preview.index)
    } catch (e: java.lang.IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}
