package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepository
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getFolderFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex

class DrawRepositoryImpl(
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val projectRepository: ProjectRepository,
    private val websocketRepository: WebsocketRepository,
    private val humanAnimationsRepository: HumanAnimationsRepository,
) : DrawRepository {

    override var activeFrame = 0
    override var isMagicFrameSelected: Boolean = false

    private val mainMutex = Mutex()

    private var undoList: MutableList<MutableList<DrawObject>> = emptyList<MutableList<DrawObject>>().toMutableList()
    private var redoList: MutableList<MutableList<DrawObject>> = emptyList<MutableList<DrawObject>>().toMutableList()

    /**
     * With no replay, events emitted while nobody collects are lost. With DROP_OLDEST, emit never
     * suspends, and a slow collector loses the oldest of 25 buffered events.
     */
    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>(
        replay = 0,
        extraBufferCapacity = 25,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val drawRepositorySharedFlow = _sharedFlow.asSharedFlow()

    override suspend fun initMigrationProject(project: Project.MyProject) {
        // Only undoList is replaced here. redoList, activeFrame and the image list keep their
        // values, and mainMutex is not taken.
        undoList = storageRepository.loadProject(project.countFrame, getFolderFrame(project.folder))
    }

    override suspend fun initProject() {
        mainMutex.executeThroughMutex {
            // The image list is cleared first so images from a previously loaded project are not
            // mixed in.
            imageHelper.onClearImageList()
            activeFrame = 0
            val currentProject = projectRepository.getCurrentProject()
            isMagicFrameSelected = currentProject.isAiLesson

            undoList = storageRepository.loadProject(currentProject.countFrame, getFolderFrame(currentProject.folder))
            // There is one empty redo list per frame, so redo history starts cleared for every
            // frame.
            redoList = MutableList(currentProject.countFrame) { mutableListOf() }

            imageHelper.onGenerateImageList(currentProject.width, currentProject.height, undoList)
        }
        // This is emitted after the lock is released, once undoList, redoList and the image list
        // reflect the current project.
        _sharedFlow.emit(DrawRepositoryState.InitCanvas(isMagicFrameSelected))
    }

    /**
     * An empty undoList is taken as "not loaded yet". Otherwise the canvas is re-announced without
     * reloading from storage.
     */
    override suspend fun tryReInitProject() {
        if (undoList.isEmpty()) {
            initProject()
        } else {
            _sharedFlow.emit(DrawRepositoryState.InitCanvas(isMagicFrameSelected))
        }
        // Generation state is only re-sent when no generation is in progress
        if (generationPercent == 0 || generationPercent == 100) {
            _sharedFlow.emit(
                DrawRepositoryState.OnGenerationPercent(
                    generationPercent,
                    loading = true,
                    isFull = generationPercent == 100,
                    isMagic = true,
                ),
            )
        }
    }

    /**
     * -1 matches no frame index, since frames start at 0.
     */
    private var previousSaveFrame = -1
    private var saveFrameJob: Job = Job()
    private var isCancelGeneration = false

    private var generationPercent = 0
    private val processIds = mutableListOf<Int>()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    private val drawRepositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var copiedPosition: Int? = null
}
