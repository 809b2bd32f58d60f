/*
 * Sends one stored frame to the UI as a preview effect, sized to a tenth of the project.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.models.Project
import com.dalvabex.stickmandrawanimation.util.previewFolder

internal suspend fun emitOutsideGifFrame(
    model: DrawViewModel,
    index: Int,
    project: Project.MyProject
) {
    model._effect.emit(
        DrawEffect.OnSetOutsideGifFrame(
            index = index,
            frame = model.imageHelper.imageList[index] as Bitmap,
            width = project.width / 10,
            height = project.height / 10,
            previewFolder = previewFolder(project.folder, index)
        )
    )
}
