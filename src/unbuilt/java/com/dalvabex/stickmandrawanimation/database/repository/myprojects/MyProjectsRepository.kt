/*
 * Declares the user's project store: a Flow of all projects, insertion, lookup and deletion by id,
 * and per-project switches for watermark removal and unlimited frames.
 */
package com.dalvabex.stickmandrawanimation.database.repository.myprojects

import com.dalvabex.stickmandrawanimation.core.data.Project
import kotlinx.coroutines.flow.Flow

interface MyProjectsRepository {

    val myProjects: Flow<List<Project.MyProject>>

    fun insertMyProject(myProject: Project.MyProject)

    val nextId: Int

    fun getProjectById(projectId: Int): Project.MyProject

    fun deleteProjectById(projectId: Int)

    fun deleteWatermarkById(projectId: Int)

    fun setUnlimitedFramesById(projectId: Int)
}
