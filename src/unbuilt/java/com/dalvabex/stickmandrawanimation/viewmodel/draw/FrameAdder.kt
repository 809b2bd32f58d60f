/*
 * Inserts an empty frame at pos. It moves the files of later frames up by one index, adds an empty
 * image at pos and raises the frame count by one. It then selects the new frame, sends an
 * analytics event and emits an effect so the lists refresh.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.models.Project
import com.dalvabex.stickmandrawanimation.util.folderFrameCount
import com.dalvabex.stickmandrawanimation.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.util.previewFolder

internal class FrameAdder(
    private val pos: Int,
    private val data: Project.MyProject,
    private val viewModel: DrawViewModel,
    private val folderFrame: String,
    private val folderProject: String
) {

    suspend fun addFrame() {
        // When pos equals countFrame, the frame is appended and no files move.
        if (pos < data.countFrame) {
            // Shift the files of following frames one index up to free the slot
            for (i in data.countFrame - 1 downTo pos) {
                // The loop runs from the highest index down, so each rename targets a slot that
                // has already been vacated; with countFrame 3 and pos 1, frame 2 moves to 3, then
                // frame 1 moves to 2.
                viewModel.storageRepository.onRenameFrameFiles(
                    jsonSuffixCount(folderFrame, i),
                    jsonSuffixCount(folderFrame, i + 1),
                    folderFrameCount(folderProject, i),
                    folderFrameCount(folderProject, i + 1),
                    previewFolder(folderProject, i),
                    previewFolder(folderProject, i + 1),
                )
            }
        }
        viewModel.imageHelper.addEmptyByPosition(data.width, data.height, pos)
        viewModel.projectRepository.onChangeCountFrame(data.countFrame + 1)
        viewModel.onSelectFrame(pos)
        viewModel.analyticsUseCases.sendEvAddFrame(data.countFrame)
        viewModel._effect.emit(DrawEffect.OnUpdateListsAfterAddNewFrame(pos))
    }
}
