/*
 * Passes each call straight to DrawProjectDao without caching or changing the data. Because every
 * method is suspend, callers must run them inside a coroutine.
 */
package com.dalvabex.stickmandrawanimation.repository.project

class DrawProjectRepository(private val drawProjectDao: DrawProjectDao) {

    suspend fun updateProjectsInDatabase(drawProject: List<DrawProject>) = drawProjectDao.update(drawProject)

    suspend fun deleteProjectFromDatabase(item: DrawProject) = drawProjectDao.delete(item)

    suspend fun insertProjectToDatabase(item: DrawProject) = drawProjectDao.insert(item)

    suspend fun getAllProjectsFromDatabase(): MutableList<DrawProject> {
        return drawProjectDao.loadData()
    }
}
