/*
 * Declares the editing-session contract over one current project and lesson: creating a project or
 * lesson from a name, width and folder name, opening an existing project, adjusting name, frame
 * count, format and fps, and committing or dropping those changes. Only currentProject is
 * read-only; the lesson and share state are writable.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.CurrentLesson
import com.dalvabex.stickmandrawanimation.domain.common.models.Project

/**
 * Editing session state. currentProject is never null.
 */
interface ProjectRepository {
    var currentLesson: CurrentLesson
    val currentProject: Project.MyProject
    var shareLessonState: Int

    fun onCreateProject(name: String, width: Int, folderName: String)
    fun onCreateLesson(
        name: String,
        width: Int,
        lesson: Project.Lesson,
        folderName: String
    )
    fun deleteCurrentWatermark()
    fun onClickProject(project: Project.MyProject, isOpen: Boolean)
    /**
     * isMp4Format selects the output format recorded for the project.
     */
    fun onSetProjectCreated(isMp4Format: Boolean)
    fun onSetLessonCreated()
    /**
     * Takes the format and the name in one call, whereas the onChange methods below each set a
     * single value.
     */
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
    fun discardCurrentProjectIfNotCreated()
    fun setIsDisableGeneration(isDisable: Boolean)
    fun generateShareLessonState()
}
