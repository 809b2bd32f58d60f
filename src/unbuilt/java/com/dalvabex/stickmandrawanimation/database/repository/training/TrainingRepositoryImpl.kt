/*
 * Serves training projects from SQLDelight queries, running database work on the IO dispatcher and
 * model mapping on Default. getTrainingProjects emits a new sorted list whenever the query results
 * change, and stores each list in cashProjects. The other methods look up or update one row.
 */
package com.dalvabex.stickmandrawanimation.database.repository.training

import com.dalvabex.stickmandrawanimation.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.database.mapper.toModelWithContext
import com.dalvabex.stickmandrawanimation.database.sql.TrainingQueries
import com.dalvabex.stickmandrawanimation.models.Project
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TrainingRepositoryImpl(
    private val trainingQueries: TrainingQueries
) : TrainingRepository {

    /**
     * Stays empty until the getTrainingProjects flow is collected, then holds the latest emitted
     * list.
     */
    override var cashProjects: List<Project.TrainingProject> = emptyList()

    override fun getTrainingProjects(): Flow<List<Project.TrainingProject>> =
        trainingQueries.getTrainingProjects()
            .asFlow()
            .flowOn(Dispatchers.IO)
            .mapToList()
            .map { projectDBList ->
                projectDBList.sortedBy {
                    it.id
                }
            }
            .mapToModel()
            .onEach { cashProjects = it }
            .flowOn(Dispatchers.Default)

    override suspend fun getProjectById(projectId: Int): Project.TrainingProject? =
        withContext(Dispatchers.IO) {
            val projectDB = trainingQueries
                .getProjectById(projectId = projectId)
                .executeAsOneOrNull() ?: return@withContext null

            projectDB.toModelWithContext(Dispatchers.Default)
        }

    override suspend fun setCompletedProject(lessonName: String) {
        withContext(Dispatchers.IO) {
            // Matches the row by lesson name rather than by id.
            trainingQueries.setCompletedProject(name = lessonName)
        }
    }

    override suspend fun unlockTrainingProject(projectId: Int) {
        withContext(Dispatchers.IO) {
            trainingQueries.unlockTrainingProject(lessonId = projectId)
        }
    }

    override suspend fun getTrainingImageListByName(name: String?): List<String>? =
        withContext(Dispatchers.IO) {
            // Returns null without querying when no name is given.
            if (name == null) return@withContext null

            val lesson = trainingQueries
                .getTrainingImageListByName(name = name)
                .executeAsOneOrNull() ?: return@withContext null

            // The safe call gives null when the mapped model is null.
            lesson
                .toModelWithContext(Dispatchers.Default)
                ?.listOfTracingPaperNames
        }

}
