/*
 * Keeps the open project in memory and writes it through MyProjectsRepository. getCurrentProject
 * falls back from the cached copy to the stored project whose id the settings hold, then to a
 * blank MyProject, and edits copy from what it returns. The first format or fps edit snapshots the
 * project, and onSaveChanges or onNotSaveChanges ends that pending session. Creating a project or
 * lesson allocates the next id, stores it as current, resets draw settings and inserts the new
 * record.
 */
package com.dalvabex.stickmandrawanimation.project.repository

import com.dalvabex.stickmandrawanimation.core.data.LessonType
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.core.util.getSafetyVideoSize
import com.dalvabex.stickmandrawanimation.models.Project.MyProject
import com.dalvabex.stickmandrawanimation.models.Project.TrainingProject
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository

class ProjectRepositoryImpl(
    private val drawSettingsRepository: DrawSettingsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository
) : ProjectRepository {

    /**
     * Assigned here only by onCreateLesson.
     */
    override var currentLesson: TrainingProject = TrainingProject()

    private var _currentProject: MyProject? = null
    private var beforeChangesProject: MyProject? = null
    /**
     * True while no format or fps edit is pending, and the first such edit clears it so later
     * edits keep the original snapshot.
     */
    private var isSaveBeforeChanges = true

    override fun deleteCurrentWatermark() {
        // The stored record drops the watermark through a targeted update by id, not a full
        // insert.
        _currentProject = getCurrentProject().copy(watermark = false)
        myProjectsRepository.deleteWatermarkById(getCurrentProject().id)
    }

    /**
     * Neither fallback result is cached, so each call repeats the lookup until something assigns
     * _currentProject.
     */
    override fun getCurrentProject(): MyProject =
        _currentProject ?: myProjectsRepository.getProjectById(settingsRepository.getCurrentProjectId())
            ?: MyProject()

    override fun onChangeCountFrame(newCountFrame: Int) {
        // Changes memory only, and storage sees it at the next insert.
        _currentProject = getCurrentProject().copy(countFrame = newCountFrame)
    }

    override fun onChangeFormat(newFormat: Int) {
        if (isSaveBeforeChanges) beforeChangesProject = getCurrentProject()
        isSaveBeforeChanges = false
        _currentProject =
            getCurrentProject().copy(
                canvasFormat = when (newFormat) {
                    1 -> 1f
                    2 -> .75f
                    else -> 9f / 16f
                }
            )
    }

    override fun onChangeFps(newFps: Int) {
        if (isSaveBeforeChanges) beforeChangesProject = getCurrentProject()
        isSaveBeforeChanges = false
        _currentProject = getCurrentProject().copy(fps = newFps)
    }

    override fun onChangeProjectName(newProjectName: String) {
        _currentProject = getCurrentProject().copy(name = newProjectName)
        myProjectsRepository.insertMyProject(getCurrentProject())
    }

    override fun onClickProject(project: MyProject) {
        // The id is stored first, so later storage fallbacks resolve to this same project.
        settingsRepository.setCurrentProjectId(project.id)
        _currentProject = project
    }

    override fun onCreateLesson(
        name: String, width: Int, lesson: TrainingProject, folderName: String
    ) {
        currentLesson = lesson
        val newId = myProjectsRepository.getNextId()
        settingsRepository.setCurrentProjectId(newId)
        // Lesson ids 11 to 14 select fill, sticker or draw-and-fill types, and every other id gets
        // tracing paper.
        settingsRepository.setCurrentLessonType(
            when (lesson.id) {
                11 -> LessonType.FloodFill
                12 -> LessonType.Sticker
                13 -> LessonType.DrawAndFloodFill
                14 -> LessonType.DrawAndFloodFill
                else -> LessonType.TracingPaper
            }
        )
        drawSettingsRepository.onSetDefaultState()


        // Height starts equal to width since canvasFormat is 1, and newId 5 with folderName "a/"
        // gives pathId "a/5/". Lesson projects always get unlimited frames and keep the lesson's
        // frame count.
        _currentProject = MyProject(
            id = newId,
            pathId = folderName + newId.toString() + "/",
            name = name,
            fps = 8,
            canvasFormat = 1f,
            width = width.getSafetyVideoSize(),
            height = (width * 1f).toInt().getSafetyVideoSize(),
            countFrame = lesson.countFrame,
            isUnlimitedFrames = true,
            trainingType = lesson.name,
            watermark = !adsRepository.isAdsFreeByMoney()
        )
        myProjectsRepository.insertMyProject(getCurrentProject())
    }

    override fun onCreateProject(name: String, width: Int, folderName: String) {
        val newId = myProjectsRepository.getNextId()
        settingsRepository.setCurrentProjectId(newId)
        settingsRepository.setCurrentLessonType(LessonType.TracingPaper)
        drawSettingsRepository.onSetDefaultState()
        _currentProject = MyProject(
            id = newId, pathId = folderName + newId.toString() + "/",
            name = "$name $newId", fps = 8,
            canvasFormat = 1f, width = width.getSafetyVideoSize(),
            height = (width * 1f).toInt().getSafetyVideoSize(),
            watermark = !adsRepository.isAdsFreeByMoney(),
            isUnlimitedFrames = adsRepository.isAdsFreeByMoney()
        )
        myProjectsRepository.insertMyProject(getCurrentProject())
    }

    /**
     * This restores the snapshot in memory and in storage, since a rename inserts the whole
     * project, pending format and fps edits included.
     */
    override fun onNotSaveChanges() {
        beforeChangesProject?.let {
            _currentProject = it.copy()
            myProjectsRepository.insertMyProject(getCurrentProject())
        }
        beforeChangesProject = null
        isSaveBeforeChanges = true
    }

    override fun onSaveChanges() {
        // Dropping the snapshot here leaves a later onNotSaveChanges with nothing to restore.
        myProjectsRepository.insertMyProject(getCurrentProject())
        beforeChangesProject = null
        isSaveBeforeChanges = true
    }

    override fun onSaveProjectSettings(
        isMp4Format: Boolean, newProjectName: String
    ) {
        _currentProject = getCurrentProject().copy(name = newProjectName, isMp4Format = isMp4Format)
        myProjectsRepository.insertMyProject(getCurrentProject())
    }

    override fun onSetLessonCreated() {
        _currentProject = getCurrentProject().copy(isCreated = true)
        myProjectsRepository.insertMyProject(getCurrentProject())
    }

    override fun onSetProjectCreated(isMp4Format: Boolean) {
        // Width 720 with format 0.75 gives 540, which is then passed through getSafetyVideoSize.
        _currentProject = getCurrentProject().copy(
            height = (getCurrentProject().width * getCurrentProject().canvasFormat).toInt()
                .getSafetyVideoSize(), isCreated = true, isMp4Format = isMp4Format
        )
        myProjectsRepository.insertMyProject(getCurrentProject())
    }

    override fun setUnlimitedFrames() {
        _currentProject = getCurrentProject().copy(isUnlimitedFrames = true)
        // A targeted update by id, so other pending in-memory changes are not written.
        myProjectsRepository.setUnlimitedFramesById(getCurrentProject().id)
    }
}
