/*
 * Keeps the user's drawn projects in the myProjects table. getMyProjects streams them newest id
 * first and keeps the last list in cashProjects. getNextId picks the id for a new project, and the
 * other methods run a single insert or update by id. Models are built with AdsRepository's paid
 * ads-free flag as a mapper input. Every call except the flow runs synchronously on the caller's
 * thread.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.myprojects

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.data.database.mapper.toDrawProject
import com.dalvabex.stickmandrawanimation.data.database.mapper.toModel
import com.dalvabex.stickmandrawanimation.data.database.sql.MyProjectsQueries
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MyProjectsRepositoryImpl(
    private val myProjectsQueries: MyProjectsQueries,
    private val adsRepository: AdsRepository
) : MyProjectsRepository {

    /**
     * Stays empty until getMyProjects is collected, then is overwritten with each emitted list.
     */
    override var cashProjects: List<Project.MyProject> = emptyList()

    override fun deleteProjectById(projectId: Int) {
        myProjectsQueries.deleteProjectById(projectId.toLong())
    }

    override fun deleteWatermarkById(projectId: Int) {
        myProjectsQueries.updateWatermarkById(projectId.toLong())
    }

    override fun getMyProjects(): Flow<List<Project.MyProject>> {
        // mapToList runs the query on IO; sorting newest-id first, mapping and the cashProjects
        // update run on Default. The ads-free flag is read once, when this
        // flow is built.
        return myProjectsQueries.getMyProjects().asFlow()
            .mapToList(Dispatchers.IO)
            .map { list -> list.sortedByDescending { item -> item.id } }
            .mapToModel(adsRepository.isAdsFreeByMoney)
            .onEach { cashProjects = it }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Runs two queries: first the max id, then that project's row to read isCreated.
     */
    override fun getNextId(): Int {
        val nextId = myProjectsQueries.getMaxIdProject().executeAsOneOrNull()?.id

        // If the max-id row cannot be loaded, projectId is null and the result is max + 1.
        val projectId = nextId?.let { id -> getProjectById(id.toInt()) }
        // A missing or negative max id starts numbering at 0. If the highest-id project is not
        // marked created, its id is reused; otherwise the next id follows it. Example: max id 4,
        // created, gives 5; uncreated gives 4.
        return when {
            nextId == null || nextId < 0 -> FIRST_PROJECT
            else -> {
                if (projectId != null && !projectId.isCreated) {
                    nextId.toInt()
                } else {
                    nextId.toInt() + NEXT_PROJECT
                }
            }
        }
    }

    /**
     * Returns null when no row has that id. The ads-free flag is read at call time, not cached.
     */
    override fun getProjectById(projectId: Int): Project.MyProject? {
        return myProjectsQueries.getProjectById(projectId.toLong()).executeAsOneOrNull()?.toModel(
            adsRepository.isAdsFreeByMoney
        )
    }

    override fun insertMyProject(myProject: Project.MyProject) {
        myProjectsQueries.insertDrawProject(
            myProject.toDrawProject()
        )
    }

    override fun setUnlimitedFramesById(projectId: Int) {
        myProjectsQueries.updateUnlimitedFramesById(projectId.toLong())
    }

    override fun setLessonProjectComplete(projectId: Int) {
        myProjectsQueries.setLessonProjectComplete(projectId.toLong())
    }

    private companion object {
        const val FIRST_PROJECT = 0
        const val NEXT_PROJECT = 1
    }
}
