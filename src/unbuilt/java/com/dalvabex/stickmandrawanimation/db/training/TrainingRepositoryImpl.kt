/*
 * Wraps the generated training queries, converting Int ids to Long and query rows to
 * Project.TrainingProject models through the imported mapper functions.
 */
package com.dalvabex.stickmandrawanimation.db.training

import com.dalvabex.stickmandrawanimation.db.sql.TrainingQueries
import com.dalvabex.stickmandrawanimation.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.mapper.toModel
import com.dalvabex.stickmandrawanimation.model.Project
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TrainingRepositoryImpl(
    private val trainingQueries: TrainingQueries
) : TrainingRepository {

    override fun getProjectById(projectId: Int) : Project.TrainingProject? {
        // executeAsOneOrNull yields null when no row matches, so an unknown id returns null; more
        // than one matching row would throw.
        return trainingQueries.getProjectById(projectId.toLong())
            .executeAsOneOrNull()?.toModel()
    }

    override fun getTrainingImageListByName(name: String) : List<String>? {
        // Reads one project by name and returns its frame image names; returns null when the name
        // matches no row.
        return trainingQueries.getTrainingImageListByName(name)
            .executeAsOneOrNull()?.toModel()?.getListOfFrameImageNames()
    }

    override fun getTrainingProjects(): Flow<List<Project.TrainingProject>> {
        // Re-runs the query on every table change, sorts each emitted list by ascending id (ids 3,
        // 1, 2 become 1, 2, 3), then converts it.
        return trainingQueries.getTrainingProjects()
            .asFlow()
            .mapToList()
            .map { listProject ->
                listProject.sortedBy { it.id }
            }
            .mapToModel()
    }

    override fun unlockTrainingProject(projectId: Int) {
        trainingQueries.updateTrainingProject(
            is_locked = IS_LOCKED_FALSE,
            id = projectId.toLong()
        )
    }

    private companion object {
        /**
         * Unlocking writes this value into is_locked.
         */
        const val IS_LOCKED_FALSE = 0L
    }

}
