/*
 * Passes calls straight to the DAO, exposing only the name-ordered full list and single-row
 * inserts.
 */
package com.dalvabex.stickmandrawanimation.repository.training

class TrainingProjectRepository (private val trainingProjectDao: TrainingProjectDao) {
    suspend fun getAllProjectsFromDatabase(): List<TrainingProject> {
        return trainingProjectDao.loadData()
    }

    suspend fun insertProjectToDatabase(item: TrainingProject) {
        trainingProjectDao.insert(item)
    }
}
