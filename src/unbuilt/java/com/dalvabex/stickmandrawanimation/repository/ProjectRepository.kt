package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.models.Project

/**
 * Editing session state. currentProject is never null, while currentLesson may be.
 */
interface ProjectRepository {
    var currentLesson: Project.TrainingProject?
    val currentProject: Project.MyProject

    fun onCreateProject(name: String, width: Int, folderName: String)
    fun onCreateLesson(
        name: String,
        width: Int,
        lesson: Project.TrainingProject,
        folderName: String
    )
    fun deleteCurrentWatermark()
    fun onClickProject(project: Project.MyProject)
    /**
     * isMp4Format selects the output format recorded for the project.
     */
    fun onSetProjectCreated(isMp4Format: Boolean)
    fun onSetLessonCreated()
    fun onSaveProjectSettings(isMp4Format: Boolean, newProjectName: String)
    fun onNotSaveChanges()
    /**
     * Either keeps or discards the pending settings edits.
     */
    fun onSaveChanges()
    fun setUnlimitedFrames()
    fun onChangeProjectName(newProjectName: String)
    fun onChangeCountFrame(newCountFrame: Int)
    fun onChangeFormat(newFormat: Int)
    fun onChangeFps(newFps: Int)
}
