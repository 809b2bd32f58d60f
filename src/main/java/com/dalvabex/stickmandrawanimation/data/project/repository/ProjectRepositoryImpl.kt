/*
 * Keeps the project being edited in memory and writes selected changes to the stored project list.
 * The current project is a cached copy; when the cache is empty it falls back to the stored
 * project for the saved id, then to a default project, and each edit replaces the cache with a
 * modified copy. Format and fps edits take a snapshot on the first change, so a later save
 * persists the edits and a discard restores the snapshot. Creation picks a new id, resets draw
 * settings and inserts the record at once, and projects never marked created can later be deleted
 * together with their folder.
 */
package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.core.repository.tutorial.TutorialDataSource
import com.dalvabex.stickmandrawanimation.data.core.util.getSafetyVideoSize
import com.dalvabex.stickmandrawanimation.domain.common.models.CurrentLesson
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import kotlin.random.Random

internal class ProjectRepositoryImpl(
    private val drawSettingsRepository: DrawSettingsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val tutorialRepository: TutorialDataSource,
    private val storageRepository: StorageRepository,
) : ProjectRepository {

    private var _currentProject: Project.MyProject? = null
    /**
     * Resolution order is the cache, then the stored project for the saved current id, then a
     * fresh default. The fallback result is not cached, so each read repeats the lookup until
     * something assigns the cache.
     */
    override val currentProject: Project.MyProject
        get() = _currentProject ?: settingsRepository.run {
            myProjectsRepository.getProjectById(currentProjectId)
        } ?: Project.MyProject()

    /**
     * Snapshot taken before the first unsaved format or fps edit; it is null when no edit is
     * pending.
     */
    private var beforeChangesProject: Project.MyProject? = null

    /**
     * Stays true until the first format or fps edit of a run, so later edits in the same run keep
     * the original snapshot instead of overwriting it.
     */
    private var isSaveBeforeChanges = true

    override fun onCreateProject(
        name: String,
        width: Int,
        folderName: String,
    ) {
        val id = myProjectsRepository.getNextId()

        settingsRepository.currentProjectId = id
        drawSettingsRepository.onSetDefaultState()

        // The id is appended to both folder and name: folder "draw/" with id 7 gives "draw/7/",
        // and name "Sketch" gives "Sketch 7". Height comes from width at ratio 1, so a new project
        // starts square. Frame limits and the watermark depend on whether ads were removed by
        // purchase.
        _currentProject = Project.MyProject(
            id = id,
            folder = "$folderName$id/",
            name = "$name $id",
            fps = 8,
            canvasFormat = 1f,
            width = getSafetyVideoSize(width),
            height = getSafetyVideoSize((width * 1f).toInt()),
            unlimitedFrames = adsRepository.isAdsFreeByMoney,
            isWatermark = !adsRepository.isAdsFreeByMoney,
        )

        // Inserted right away with isCreated unset, so discardCurrentProjectIfNotCreated can
        // remove it if the project is never finished.
        myProjectsRepository.insertMyProject(currentProject)
    }

    override var shareLessonState: Int = 0

    override var currentLesson: CurrentLesson = CurrentLesson()

    override fun onCreateLesson(
        name: String,
        width: Int,
        lesson: Project.Lesson,
        folderName: String,
    ) {
        // Must run first, because the frame count below is read from the lesson just stored in
        // currentLesson.
        setCurrentLesson(lesson)

        val id = myProjectsRepository.getNextId()

        settingsRepository.currentProjectId = id
        drawSettingsRepository.onSetDefaultState()

        // Magic lessons start with one frame and the others take the lesson's frame count. All
        // lessons get unlimited frames whatever the purchase state.
        val isAi = lesson.lessonType is LessonType.Magic

        _currentProject = Project.MyProject(
            id = id,
            folder = "$folderName$id/",
            name = name,
            fps = 8,
            canvasFormat = 1f,
            width = getSafetyVideoSize(width),
            height = getSafetyVideoSize((width * 1f).toInt()),
            countFrame = if (isAi) 1 else currentLesson.countFrame,
            unlimitedFrames = true,
            trainingProject = currentLesson.name,
            lessonType = lesson.lessonType,
            isWatermark = !adsRepository.isAdsFreeByMoney,
            isAiLesson = isAi,
        )

        myProjectsRepository.insertMyProject(currentProject)
    }

    /**
     * Magic projects carry no complication or level. Any project type other than Lesson or Magic
     * resets currentLesson to an empty value.
     */
    private fun setCurrentLesson(project: Project) {
        currentLesson = when (project) {
            is Project.Lesson -> {
                CurrentLesson(
                    id = project.id,
                    name = project.name,
                    countFrame = project.countFrame,
                    complication = project.complication,
                    listOfFrameImageNames = project.listOfFrameImageNames,
                    level = project.level,
                )
            }
            is Project.Magic -> {
                CurrentLesson(
                    id = project.id,
                    name = project.name,
                    countFrame = project.countFrame,
                    listOfFrameImageNames = project.listOfFrameImageNames,
                )
            }
            else -> {
                CurrentLesson()
            }
        }
    }

    /**
     * Opening (isOpen true) adds one to the draw counter in the cached copy only; nothing is
     * written to storage here.
     */
    override fun onClickProject(project: Project.MyProject, isOpen: Boolean) {
        settingsRepository.currentProjectId = project.id

        _currentProject = project.copy(
            countDrawProject = project.countDrawProject + if (isOpen) 1 else 0,
        )
    }

    override fun onChangeFormat(newFormat: Int) {

        if (isSaveBeforeChanges) {
            beforeChangesProject = currentProject
        }
        isSaveBeforeChanges = false

        // 1 -> 1:1, 2 -> 3:4, anything else -> 9:16
        _currentProject = currentProject.copy(
            canvasFormat = when (newFormat) {
                1 -> 1f
                2 -> 0.75f
                else -> 0.5625f
            },
        )
    }

    /**
     * Persists the cached project with any pending format or fps edits, then clears the snapshot
     * so the next edit starts a new one.
     */
    override fun onSaveChanges() {
        myProjectsRepository.insertMyProject(currentProject)

        beforeChangesProject = null
        isSaveBeforeChanges = true
    }

    /**
     * Restores the snapshot when one exists; with no pending edit the cache is left as is. Either
     * way the edit run ends.
     */
    override fun onNotSaveChanges() {
        beforeChangesProject?.let { project ->
            _currentProject = project.copy()
        }

        beforeChangesProject = null
        isSaveBeforeChanges = true
    }

    /**
     * Kept in memory only until a later insert writes the project.
     */
    override fun onChangeCountFrame(newCountFrame: Int) {
        _currentProject = currentProject.copy(
            countFrame = newCountFrame
        )
    }

    /**
     * Updates the cache and the stored record separately, using the id-specific call instead of a
     * full insert.
     */
    override fun setUnlimitedFrames() {
        _currentProject = currentProject.copy(
            unlimitedFrames = true
        )
        myProjectsRepository.setUnlimitedFramesById(currentProject.id)
    }

    override fun onChangeFps(newFps: Int) {

        if (isSaveBeforeChanges) {
            beforeChangesProject = currentProject
        }
        isSaveBeforeChanges = false

        _currentProject = currentProject.copy(
            fps = newFps
        )
    }

    /**
     * The rename is written to storage at once, unlike format and fps edits.
     */
    override fun onChangeProjectName(newProjectName: String) {
        _currentProject = currentProject.copy(
            name = newProjectName,
        )
        myProjectsRepository.insertMyProject(currentProject)
    }

    /**
     * Height is recomputed from width times canvas format. For example, width 720 with format 0.75
     * gives 540, which is then passed to getSafetyVideoSize.
     */
    override fun onSetProjectCreated(isMp4Format: Boolean) {
        _currentProject = currentProject.copy(
            isCreated = true,
            isMp4Format = isMp4Format,
            height = getSafetyVideoSize((currentProject.width * currentProject.canvasFormat).toInt()),
        )
        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onSaveProjectSettings(isMp4Format: Boolean, newProjectName: String) {
        _currentProject = currentProject.copy(
            name = newProjectName,
            isMp4Format = isMp4Format,
        )
        myProjectsRepository.insertMyProject(currentProject)
    }

    override fun onSetLessonCreated() {
        _currentProject = currentProject.copy(
            isCreated = true
        )

        // AI lessons only set a one-time flag. Every other lesson adds one to the created counter
        // each time this runs.
        if (currentProject.isAiLesson) {
            if (!tutorialRepository.isMagicLessonCreated) {
                tutorialRepository.isMagicLessonCreated = true
            }
        } else {
            tutorialRepository.lessonCreatedCount = tutorialRepository.lessonCreatedCount + 1
        }
        myProjectsRepository.insertMyProject(currentProject)
    }

    /**
     * Uses the cache or the stored project for the current id, and returns if neither exists. A
     * project not marked created with a non-negative id has its folder and record deleted and the
     * cache cleared, so the getter falls back again.
     */
    override fun discardCurrentProjectIfNotCreated() {
        val project = _currentProject ?: myProjectsRepository.getProjectById(
            settingsRepository.currentProjectId
        ) ?: return

        if (!project.isCreated && project.id >= 0) {
            storageRepository.deleteProject(project.folder)
            myProjectsRepository.deleteProjectById(project.id)

            _currentProject = null
        }
    }

    /**
     * Clears the flag in both the cache and storage by id.
     */
    override fun deleteCurrentWatermark() {
        _currentProject = currentProject.copy(
            isWatermark = false
        )
        myProjectsRepository.deleteWatermarkById(currentProject.id)
    }

    /**
     * Kept in memory only.
     */
    override fun setIsDisableGeneration(isDisable: Boolean) {
        _currentProject = currentProject.copy(
            isDisableGeneration = isDisable
        )
    }

    override fun generateShareLessonState() {
        // The upper bound is exclusive, so the state is 1, 2, 3 or 4.
        shareLessonState = Random.nextInt(1, 5)
    }
}
