/*
 * Holds the active project in memory and writes it through MyProjectsRepository while projects or
 * lessons are created, selected and edited. Each edit replaces the cached project with a copy.
 * Reads go through currentProject, which falls back first to the stored project whose id
 * SettingsRepository keeps, then to a default project. Format and fps edits stay unsaved and share
 * one snapshot, which onSaveChanges discards after persisting and onNotSaveChanges uses to roll
 * back. Creating a project or lesson also resets the draw settings and records a lesson type.
 */
package com.dalvabex.stickmandrawanimation.project.usecase

import com.dalvabex.stickmandrawanimation.core.data.LessonType
import com.dalvabex.stickmandrawanimation.core.data.Project
import com.dalvabex.stickmandrawanimation.core.repository.ads.AdsRepository
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.core.util.getSafetyVideoSize
import com.dalvabex.stickmandrawanimation.database.repository.myprojects.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.project.repository.DrawSettingsRepository

class ProjectUseCaseImpl(
    private val drawSettingsRepository: DrawSettingsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository
) : ProjectUseCase {

    /**
     * Replaced by onCreateLesson; until then it is a default-constructed training project.
     */
    override var currentLesson = Project.TrainingProject()

    private var _currentProject: Project.MyProject? = null

    // Snapshot taken before the first unsaved change, restored by onNotSaveChanges
    private var beforeChangesProject: Project.MyProject? = null


    /**
     * Until _currentProject is set, every read queries the repository again by the saved id; the
     * last fallback is a default-constructed project.
     */
    override val currentProject: Project.MyProject
        get() = _currentProject ?: myProjectsRepository.getProjectById(settingsRepository.getCurrentProjectId())
            ?: Project.MyProject()


    /**
     * True while no format or fps edit is pending; the first such edit clears it, so later edits
     * keep the original snapshot.
     */
    private var isSaveBeforeChanges = true

    override fun onClickProject(project: Project.MyProject) {
        // Stores the id so currentProject can find this project again if no cached value exists.
        settingsRepository.setCurrentProjectId(project.id)
        _currentProject = project
    }

    override fun onCreateProject(name: String, width: Int, folderName: String) {
        val newId = myProjectsRepository.getNextId()

        settingsRepository.setCurrentProjectId(newId)
        settingsRepository.setCurrentLessonType(LessonType.TracingPaper)

        drawSettingsRepository.onSetDefaultState()

        // The new id is appended to name and folder: folderName "projects/", id 5 and name "Draft"
        // give folderPath "projects/5/" and name "Draft 5". Height uses factor 1F, so it starts
        // from the width; onSetProjectCreated recomputes it from the chosen canvasFormat.
        _currentProject = Project.MyProject(
            id = newId,
            folderPath = folderName + newId + "/",
            name = name + " " + newId,
            fps = 8,
            canvasFormat = 1F,
            width = getSafetyVideoSize(width),
            height = getSafetyVideoSize((1F * width).toInt()),
            unlimitedFrames = adsRepository.isAdsFreeByMoney()

        )

        // currentProject now returns the value just built, which is persisted at once.
        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onCreateLesson(
        name: String,
        width: Int,
        lesson: Project.TrainingProject,
        folderName: String
    ) {
        currentLesson = lesson

        val newId = myProjectsRepository.getNextId()

        settingsRepository.setCurrentProjectId(newId)
        // Lesson id 11 maps to FloodFill, 12 to Sticker, and any other id to TracingPaper.
        settingsRepository.setCurrentLessonType(
            when (lesson.id) {
                11 -> LessonType.FloodFill
                12 -> LessonType.Sticker
                else -> LessonType.TracingPaper
            }
        )

        drawSettingsRepository.onSetDefaultState()

        // Unlike onCreateProject, the name is kept as given, frames are always unlimited and the
        // frame count comes from the lesson.
        _currentProject = Project.MyProject(
            id = newId,
            folderPath = folderName + newId + "/",
            name = name,
            fps = 8,
            canvasFormat = 1F,
            width = getSafetyVideoSize(width),
            height = getSafetyVideoSize((1F * width).toInt()),
            countFrame = lesson.countFrame,
            unlimitedFrames = true,
            lessonName = lesson.name
        )

        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onSetProjectCreated(isMp4Format: Boolean) {
        // Height is rebuilt from the current canvasFormat: width 1080 with format 0.75 passes 810
        // to getSafetyVideoSize.
        _currentProject = currentProject.copy(
            isMp4Format = isMp4Format,
            height = getSafetyVideoSize((currentProject.canvasFormat * currentProject.width).toInt()),
            isCreated = true
        )

        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onSetLessonCreated() {
        _currentProject = currentProject.copy(isCreated = true)
        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onSaveProjectSettings(isMp4Format: Boolean, newProjectName: String) {
        _currentProject = currentProject.copy(
            isMp4Format = isMp4Format,
            name = newProjectName
        )

        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onSaveChanges() {
        myProjectsRepository.insertMyProject(currentProject)

        beforeChangesProject = null
        isSaveBeforeChanges = true
    }

    override fun onNotSaveChanges() {
        // Only canvasFormat and fps are rolled back; a name or frame count changed meanwhile
        // stays. Without a snapshot nothing changes, and the result is not persisted here.
        beforeChangesProject?.let { beforeChanges ->
            _currentProject = currentProject.copy(
                canvasFormat = beforeChanges.canvasFormat,
                fps = beforeChanges.fps
            )
        }

        beforeChangesProject = null
        isSaveBeforeChanges = true
    }

    override fun onChangeProjectName(newProjectName: String) {
        _currentProject = currentProject.copy(name = newProjectName)
        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onChangeFormat(newFormat: Int) {
        // Snapshots only on the first pending edit, so a format change followed by an fps change
        // still rolls back to the values before both.
        if (isSaveBeforeChanges) {
            beforeChangesProject = currentProject
        }

        isSaveBeforeChanges = false

        // newFormat 1 gives 1F, 2 gives 0.75F and any other value 0.5625F; it is not persisted
        // until onSaveChanges.
        _currentProject = currentProject.copy(
            canvasFormat = when (newFormat) {
                1 -> 1F
                2 -> 0.75F
                else -> 0.5625F
            }
        )
    }

    override fun onChangeFps(newFps: Int) {
        if (isSaveBeforeChanges) {
            beforeChangesProject = currentProject
        }

        isSaveBeforeChanges = false

        // Kept only in memory until onSaveChanges writes it.
        _currentProject = currentProject.copy(fps = newFps)
    }

    override fun onChangeCountFrame(newCountFrame: Int) {
        // Neither snapshotted nor persisted, so onNotSaveChanges leaves it alone and only a later
        // insert stores it.
        _currentProject = currentProject.copy(countFrame = newCountFrame)
    }

    override fun deleteCurrentWatermark() {
        _currentProject = currentProject.copy(hasWatermark = false)
        // Updates the cached copy and the stored project by id, so both agree.
        myProjectsRepository.deleteWatermarkById(currentProject.id)
    }

    override fun setUnlimitedFrames() {
        _currentProject = currentProject.copy(unlimitedFrames = true)
        myProjectsRepository.setUnlimitedFramesById(currentProject.id)
    }
}
