/*
 * ViewModel that builds the repository from the shared database's DAO and forwards its suspend
 * load and insert calls.
 */
package com.dalvabex.stickmandrawanimation.repository.training

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TrainingProjectsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once from the Application, so it lives as long as this ViewModel, across configuration
     * changes.
     */
    private val trainingProjectRepository: TrainingProjectRepository =
        TrainingProjectRepository(
            TrainingProjectDatabase.getDatabase(
                application
            ).trainingProjectDao()
        )

    /**
     * Selection kept in memory only; it starts null and is never written to the database.
     */
    var currentTrainingProject: TrainingProject? = null

    /**
     * The returned list is sorted by name.
     */
    suspend fun getAllTrainingProjects(): List<TrainingProject> {
        return trainingProjectRepository.getAllProjectsFromDatabase()
    }

    suspend fun insertTrainingProject(item: TrainingProject) {
        trainingProjectRepository.insertProjectToDatabase(item)
    }
}
