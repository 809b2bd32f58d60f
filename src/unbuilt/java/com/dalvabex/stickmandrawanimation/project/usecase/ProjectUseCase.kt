/*
 * Contract for managing the active project and lesson: selecting, creating and marking projects or
 * lessons as created, and editing name, format, fps and frame count. It also commits or discards
 * pending edits and drops the watermark or frame limit, while exposing the current lesson and
 * project.
 */
package com.dalvabex.stickmandrawanimation.project.usecase

import com.dalvabex.stickmandrawanimation.core.data.Project

interface ProjectUseCase {
    fun onClickProject(project: Project.MyProject)
    fun onCreateProject(name: String, width: Int, folderName: String)
    fun onCreateLesson(name: String, width: Int, lesson: Project.TrainingProject, folderName: String)
    fun onSetProjectCreated(isMp4Format: Boolean)

    fun onSetLessonCreated()

    fun onSaveProjectSettings(isMp4Format: Boolean, newProjectName: String)
    fun onSaveChanges()
    fun onNotSaveChanges()

    fun onChangeProjectName(newProjectName: String)
    fun onChangeFormat(newFormat: Int)
    fun onChangeFps(newFps: Int)

    fun onChangeCountFrame(newCountFrame: Int)

    fun deleteCurrentWatermark()
    fun setUnlimitedFrames()

    var currentLesson: Project.TrainingProject
    val currentProject: Project.MyProject
}
