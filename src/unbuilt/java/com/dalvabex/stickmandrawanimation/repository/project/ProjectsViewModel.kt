package com.dalvabex.stickmandrawanimation.repository.project

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

// View model for the DrawProject
class ProjectsViewModel(application: Application) : AndroidViewModel(application) {
    private val drawProjectRepository: DrawProjectRepository

    // Currently selected or created DrawProject object
    var currentDrawProject: DrawProject = DrawProject()
        set(value) {
            // Kotlin assigns the initial value straight to the field, so this setter is not run
            // before currentProjectViewModel exists. Until the first assignment, the field and the
            // LiveData hold two separate default projects.
            field = value
            // LiveData.setValue must run on the main thread, so assign currentDrawProject only
            // there.
            currentProjectViewModel.value = value
        }

    // This variable reflects the current selected DrawProject to UI
    val currentProjectViewModel = MutableLiveData(DrawProject())

    // Name of current gif to be exported
    var nameOfGif = "MyAnimation"

    // Background of current DrawProject
    val backgroundBitmap = MutableLiveData<Bitmap?>(null)

    /**
     * With REPLACE, saving a project whose id is already stored overwrites that row.
     */
    suspend fun insertCurrentProject() {
        drawProjectRepository.insertProjectToDatabase(currentDrawProject)
    }

    init {
        val drawProjectDao = DrawProjectDatabase.getDatabase(application).drawProjectDao()
        drawProjectRepository = DrawProjectRepository(drawProjectDao)
    }

    suspend fun updateProjects(drawProject: List<DrawProject>) = drawProjectRepository.updateProjectsInDatabase(drawProject)

    suspend fun insertDrawProject(item: DrawProject) = drawProjectRepository.insertProjectToDatabase(item)

    suspend fun deleteProject(item: DrawProject) = drawProjectRepository.deleteProjectFromDatabase(item)

    suspend fun getAllDrawProjects(): MutableList<DrawProject> = drawProjectRepository.getAllProjectsFromDatabase()
}
