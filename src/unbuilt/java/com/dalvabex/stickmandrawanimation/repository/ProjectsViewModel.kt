package com.dalvabex.stickmandrawanimation.repository

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvabex.stickmandrawanimation.utils.heightProject
import com.dalvabex.stickmandrawanimation.utils.notifyObserver
import com.dalvabex.stickmandrawanimation.utils.widthProject

class ProjectsViewModel(application: Application) : AndroidViewModel(application) {

    // Current active project and project name
    private val currentDrawProject = MutableLiveData<DrawProject?>()

    /**
     * This is evaluated at construction, while currentDrawProject is still null, so it always
     * starts as "MyAnimation". setProject replaces it later.
     */
    val nameOfProject = MutableLiveData(
        this.currentDrawProject.value?.name ?: "MyAnimation"
    )

    var nameOfGif = "MyAnimation" // Default name for the exported GIF file

    // Database access
    private val drawProjectDao: DrawProjectDao =
        DrawProjectDatabase.getDatabase(application).drawProjectDao()

    // Background bitmap
    val backgroundBitmap = MutableLiveData<Bitmap?>(null)

    // Project management
    val project: LiveData<DrawProject?> get() = currentDrawProject

    /**
     * Sets the active project and updates the project name.
     */
    fun setProject(project: DrawProject) {
        // The object is stored as given, so the setters below edit this same instance in place.
        currentDrawProject.value = project
        nameOfProject.value = project.name
    }

    /**
     * Retrieves the project ID, defaulting to 0 if no project is active.
     */
    val projectId: Int
        get() = currentDrawProject.value?.id ?: 0

    /**
     * Getter for the frames per second (FPS) of the project.
     */
    /**
     * Setter for the frames per second (FPS).
     */
    var fpsProject: Int
        get() = currentDrawProject.value?.fps ?: 5
        set(value) {
            // This does nothing when no project is set. fps is changed inside the existing object,
            // so the LiveData value itself is not replaced.
            currentDrawProject.value?.let { project ->
                project.fps = value
                notifyObserver(currentDrawProject) // Notify observers of the change
            }
        }

    /**
     * Getter for the canvas size of the project.
     */
    val sizeProject: Pair<Int, Int>
        get() = currentDrawProject.value?.let { project ->
            project.width to project.height
        } ?: (widthProject to heightProject)

    /**
     * Getter for the project's folder path.
     */
    val projectFolder: String
        get() = currentDrawProject.value?.pathFolder ?: "error"

    var projectFrameCount: Int
        get() = currentDrawProject.value?.countFrame ?: 1
        set(value) {
            // Changed in place without notifying observers, unlike fpsProject. Ignored when no
            // project is set.
            currentDrawProject.value?.countFrame = value
        }

    var unlimitedFramesProject: Boolean
        get() = currentDrawProject.value?.unlimitedFrames ?: false
        set(value) {
            // Like projectFrameCount, this is a silent in-place change and is ignored without a
            // project.
            currentDrawProject.value?.unlimitedFrames = value
        }
    // Database operations (suspend functions)
    suspend fun getAllProjectsFromDatabase(): List<DrawProject> = drawProjectDao.loadData()

    suspend fun insertProjectToDatabase(item: DrawProject) = drawProjectDao.insert(item)

    suspend fun deleteProjectFromDatabase(item: DrawProject) = drawProjectDao.delete(item)

    suspend fun insertCurrentProjectToDatabase() {
        // Does nothing without an active project. Otherwise REPLACE overwrites the stored row with
        // the same id.
        currentDrawProject.value?.let { drawProjectDao.insert(it) }
    }
}
