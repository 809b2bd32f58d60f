/*
 * Implements the project repository over SQL queries, turning the Int ids callers use into the
 * Long ids the queries take and converting stored rows to and from model objects with mapper
 * functions. getMyProjects returns a live stream, while the other methods run their query directly
 * when called. getNextId calls getProjectById, so it issues two queries.
 */
package com.dalvabex.stickmandrawanimation.db.myprojects

import com.dalvabex.stickmandrawanimation.db.sql.MyProjectsQueries
import com.dalvabex.stickmandrawanimation.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.mapper.toDrawProject
import com.dalvabex.stickmandrawanimation.mapper.toModel
import com.dalvabex.stickmandrawanimation.model.Project
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MyProjectsRepositoryImpl(
    private val myProjectsQueries: MyProjectsQueries
) : MyProjectsRepository {

    private companion object {
        const val FIRST_PROJECT = 0
        const val NEXT_PROJECT = 1
    }

    override fun deleteProjectById(projectId: Int) {
        myProjectsQueries.deleteProjectById(projectId.toLong())
    }

    /**
     * The query becomes a flow that emits a fresh list whenever the query reports a change, and
     * the rows are sorted by ascending id before mapping.
     */
    override fun getMyProjects(): Flow<List<Project.MyProject>> =
        myProjectsQueries
            .getMyProjects()
            .toFlow()
            .mapToList()
            .map { myProjects ->
                myProjects.sortedBy { it.id }
            }
            .mapToModel()

    /**
     * Example: if the highest id is 3 and that project is not created yet, the result is 3, so the
     * pending slot is reused. If it is created, the result is 3 + 1 = 4. With no rows or a
     * negative highest id, the result stays 0.
     */
    override fun getNextId(): Int {
        var nextId = FIRST_PROJECT
        val lastId = myProjectsQueries.getMaxIdProject().executeAsOneOrNull()?.id
        val lastProject = lastId?.let { getProjectById(it.toInt()) }

        // The last id is reused while its project has not been created yet
        if (lastId != null && lastId >= 0) {
            nextId = if (lastProject != null && !lastProject.isCreated) lastId.toInt()
            else lastId.toInt() + NEXT_PROJECT
        }
        return nextId
    }

    override fun getProjectById(projectId: Int): Project.MyProject? {
        val drawProject = myProjectsQueries.getProjectById(projectId.toLong()).executeAsOneOrNull()
        return if (drawProject != null) drawProject.toModel()
        else null
    }

    override fun insertMyProject(myProject: Project.MyProject) {
        myProjectsQueries.insertDrawProject(myProject.toDrawProject())
    }

    override fun setUnlimitedFramesById(projectId: Int) {
        myProjectsQueries.updateUnlimitedFramesById(projectId.toLong())
    }
}
