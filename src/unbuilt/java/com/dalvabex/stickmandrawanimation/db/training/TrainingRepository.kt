/*
 * Declares training-project access: lookup by Int id or by name, a Flow of the full project list,
 * and unlocking by id.
 */
package com.dalvabex.stickmandrawanimation.db.training

import com.dalvabex.stickmandrawanimation.model.Project
import kotlinx.coroutines.flow.Flow

interface TrainingRepository {
    fun getProjectById(projectId: Int) : Project.TrainingProject?
    fun getTrainingImageListByName(name: String) : List<String>?
    fun getTrainingProjects() : Flow<List<Project.TrainingProject>>
    fun unlockTrainingProject(projectId:Int)
}
