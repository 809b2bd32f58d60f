package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.models.Project
import kotlinx.coroutines.flow.Flow

interface MyProjectsRepository {
    /**
     * Synchronous snapshot of projects, alongside the myProjects flow for observers.
     */
    val cashProjects: List<Project.MyProject>
    val myProjects: Flow<List<Project.MyProject>>
    val nextId: Int
    /**
     * Returns null when no project has the given id.
     */
    fun getProjectById(projectId: Int): Project.MyProject?
    fun insertMyProject(myProject: Project.MyProject)
    fun deleteProjectById(projectId: Int)
    fun setUnlimitedFramesById(projectId: Int)
    fun deleteWatermarkById(projectId: Int)
}
