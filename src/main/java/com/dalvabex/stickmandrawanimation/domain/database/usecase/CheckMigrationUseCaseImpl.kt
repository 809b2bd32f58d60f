package com.dalvabex.stickmandrawanimation.usecase

import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.repository.MigrationRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import com.dalvabex.stickmandrawanimation.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckMigrationUseCaseImpl(
    private val migrationRepository: MigrationRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val trainingRepository: TrainingRepository,
    private val storageRepository: StorageRepository,
    private val isWholeFramesDrawnUseCase: IsWholeFramesDrawnUseCase,
) : CheckMigrationUseCase {

    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private suspend fun cardArrowMigration() {
        // The flag is set before the work, so an exception or crash midway never reruns this
        // migration.
        migrationRepository.setCardArrowMigrated(value = true)

        // first() takes a single snapshot of the projects; projects added later are not migrated
        // here.
        val projects = myProjectsRepository.getMyProjects().first()
        projects.forEach { project ->
            val trainingProject = project.trainingProject ?: return@forEach
            // One empty undo list per frame, to be filled by loading the stored frames.
            storageRepository.loadProject(
                count = project.countFrame,
                basePath = getFolderFrame(project.folder),
                undoList = List(project.countFrame) { mutableListOf<DrawObject>() },
            ) { mUndoList ->
                if (isWholeFramesDrawnUseCase.invoke(mUndoList)) {
                    // Launched in the class's own scope, so invoke can return before completion is
                    // recorded; the SupervisorJob keeps one failure from cancelling the others.
                    coroutineScope.launch {
                        trainingRepository.setCompletedProject(trainingProject)
                    }
                }
            }
        }
    }

    override suspend fun invoke() = withContext(Dispatchers.Default) {
        if (!migrationRepository.isCardArrowMigrated()) {
            cardArrowMigration()
        }
    }
}
