/*
 * Renames the frame folder, the JSON file and then the preview folder, each from its old path to
 * its new one, one after another.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.util.renameFile
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect

private suspend fun renameFiles(file: CanvasEffect.OnRenameFile) {

    renameFile(file.fromPathFrameFolder, file.toPathFrameFolder)
    renameFile(file.fromJson, file.toJson)
    renameFile(file.fromPreviewFolder, file.toPreviewFolder)
}
