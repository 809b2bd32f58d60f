/*
 * Runs a one-time card arrow migration on the Default dispatcher, guarded by a stored flag. For
 * each saved project linked to a training lesson, it loads that project's frames from storage. It
 * marks the lesson completed when the whole-frames check accepts those frames.
 */
package com.dalvabex.stickmandrawanimation.domain.database.usecase

import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.domain.database.repository.MigrationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CheckMigrationUseCaseImpl(
    private val migrationRepository: MigrationRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val lessonsRepository: LessonsRepository,
    private val storageRepository: StorageRepository,
    private val isWholeFramesDrawnUseCase: IsWholeFramesDrawnUseCase,
) : CheckMigrationUseCase {

    private suspend fun cardArrowMigration() {
        // The flag is set before any project is processed, so if a later step throws, the
        // migration is not attempted again.
        migrationRepository.setCardArrowMigrated(value = true)

        // first() takes one snapshot of the project list rather than collecting later updates.
        val projects = myProjectsRepository.getMyProjects().first()
        projects.forEach { project ->
            val trainingProject = project.trainingProject ?: return@forEach
            // One undo list per frame, filled from the stored frames.
            val undoList = storageRepository.loadProject(project.countFrame, project.folder.folderFrame)
            // Only projects whose loaded frames pass the whole-frames check mark their lesson
            // completed.
            if (isWholeFramesDrawnUseCase.invoke(undoList)) {
                lessonsRepository.setCompleted(trainingProject)
            }
        }
    }

    /**
     * The flag check and the migration both run on Dispatchers.Default, whatever the caller's
     * context.
     */
    override suspend fun invoke() = withContext(Dispatchers.Default) {
        if (!migrationRepository.isCardArrowMigrated()) {
            cardArrowMigration()
        }
    }
}
