/*
 * Storage contract for the user's projects keyed by Int id: an observable list, lookup, insert,
 * delete, next id to use and an unlimited-frames update.
 */
package com.dalvabex.stickmandrawanimation.db.myprojects

import com.dalvabex.stickmandrawanimation.model.Project
import kotlinx.coroutines.flow.Flow

interface MyProjectsRepository {
    fun deleteProjectById(projectId: Int)
    fun getMyProjects(): Flow<List<Project.MyProject>>
    fun getNextId(): Int
    fun getProjectById(projectId: Int): Project.MyProject?
    fun insertMyProject(myProject: Project.MyProject)
    fun setUnlimitedFramesById(projectId: Int)
}
