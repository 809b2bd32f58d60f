/*
 * Declares storage for MyProject entries, read both as a Flow and as a cached list, with lookup by
 * id that may return null, id allocation through getNextId, and per-id updates and deletion.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import kotlinx.coroutines.flow.Flow

interface MyProjectsRepository {
    /**
     * Synchronous snapshot of projects, alongside the getMyProjects flow for observers.
     */
    val cashProjects: List<Project.MyProject>
    fun getMyProjects(): Flow<List<Project.MyProject>>
    fun getNextId(): Int
    fun getProjectById(projectId: Int): Project.MyProject?
    fun insertMyProject(myProject: Project.MyProject)
    fun deleteProjectById(projectId: Int)
    fun setUnlimitedFramesById(projectId: Int)
    fun deleteWatermarkById(projectId: Int)
    fun setLessonProjectComplete(projectId: Int)
}
