/*
 * Declares the training project store: a Flow of projects, lookup and unlocking by id, and string
 * lists of images fetched by a name.
 */
package com.dalvabex.stickmandrawanimation.database.repository.training

import com.dalvabex.stickmandrawanimation.core.data.Project
import kotlinx.coroutines.flow.Flow

interface TrainingRepository {

    val trainingProjects: Flow<List<Project.TrainingProject>>

    fun getTrainingImageListByName(name: String): List<String>

    fun getProjectById(projectId: Int): Project.TrainingProject

    fun unlockTrainingProject(projectId: Int)
}
