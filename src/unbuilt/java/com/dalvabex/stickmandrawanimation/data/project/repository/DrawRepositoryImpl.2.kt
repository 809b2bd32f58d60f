package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrameCount
import com.dalvabex.stickmandrawanimation.domain.common.util.getFolderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

class DrawRepositoryImpl(
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val projectRepository: ProjectRepository,
    private val mainMutex: Mutex,
    private var undoList: MutableList<MutableList<DrawObject>>,
    private var redoList: MutableList<MutableList<DrawObject>>,
    private val _sharedFlow: MutableSharedFlow<DrawRepositoryState>
) : DrawRepository {
    private var isMagicFrameSelected = false

    override suspend fun addBackgroundLayer(isIos: Boolean) {
        val project = projectRepository.getCurrentProject()

        _sharedFlow.emit(DrawRepositoryState.Loading)

        // On iOS each coordinate works out to 100 for any nonzero size, e.g. 1080 / 10.8 = 100;
        // elsewhere the point sits 50 in from the bottom-right corner.
        val point = if (!isIos) Point(
            x = project.width - 50f,
            y = project.height - 50f
        ) else Point(
            x = project.width / (project.width / 100f),
            y = project.height / (project.height / 100f)
        )

        val background = DrawObject(
            zIndex = -10f,
            points = mutableListOf(Point(0f, 0f), point),
            mode = DrawMode.Sticker,
            stickerName = "${projectRepository.getCurrentLesson().name}_background"
        )

        for (i in 0 until project.countFrame) {
            // the light_ufo project uses the same sticker name on every frame
            val postfix =
                if (projectRepository.getCurrentProject().trainingProject == "light_ufo") 0 else i
            onTouchUpCanvas(
                background.copy(stickerName = "${background.stickerName}$postfix"), i
            )
            onSavePreview(i)
        }

        // Leaves frame 0 active once every frame has its background and preview.
        mainMutex.executeThroughMutex {
            setActiveFrame(activeFrame = 0)
        }

        _sharedFlow.emit(DrawRepositoryState.InitCanvas(isMagicFrameSelected()))
    }

    /**
     * Copies only the outer list; the inner frame lists are still the live mutable ones.
     */
    override fun getCopyUndoList(): List<List<DrawObject>> {
        return undoList.toList()
    }

    override suspend fun onAddNewFrame(position: Int) {
        val currentProject = projectRepository.getCurrentProject()

        // List.add(index) throws when index exceeds size, so an empty history entry is inserted
        // only where the list reaches that position.
        if (position <= undoList.size) {
            undoList.add(position, mutableListOf())
        }
        if (position <= redoList.size) {
            redoList.add(position, mutableListOf())
        }

        if (position < currentProject.countFrame) {
            // Renames run from the last frame down to position so that each frame's files move to
            // i + 1 before frame i + 1's old files are overwritten; with 3 frames and position 1,
            // 2 goes to 3, then 1 goes to 2, freeing slot 1.
            for (i in currentProject.countFrame - 1 downTo position) {
                storageRepository.onRenameFrameFiles(
                    firstName = jsonSuffixCount(getFolderFrame(currentProject.folder), i),
                    secondName = jsonSuffixCount(getFolderFrame(currentProject.folder), i + 1),
                    firstPreName = folderFrameCount(currentProject.folder, i),
                    secondPreName = folderFrameCount(currentProject.folder, i + 1),
                    firstPrePath = previewFolder(currentProject.folder, i),
                    secondPrePath = previewFolder(currentProject.folder, i + 1)
                )
            }
        }

        mainMutex.executeThroughMutex {
            imageHelper.addEmptyByPosition(
                width = currentProject.width,
                height = currentProject.height,
                position = position
            )
        }

        // Frame count grows only after the files and image slot have been shifted.
        projectRepository.onChangeCountFrame(projectRepository.getCurrentProject().countFrame + 1)
    }
}
