package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.models.Project
import kotlinx.coroutines.flow.Flow

interface TrainingRepository {
    val trainingProjects: Flow<List<Project.TrainingProject>>
    val cashProjects: List<Project.TrainingProject>

    /**
     * The return type is non-null, so an unknown id cannot yield null from this call.
     */
    suspend fun getProjectById(projectId: Int): Project.TrainingProject

    suspend fun setCompletedProject(lessonName: String)

    suspend fun unlockTrainingProject(projectId: Int)

    suspend fun getTrainingImageListByName(name: String): List<String>
}
