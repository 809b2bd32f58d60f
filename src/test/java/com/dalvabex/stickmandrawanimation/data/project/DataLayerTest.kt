/*
 * Exercises the storage, project, draw and lessons repositories that StickmanApp's Koin graph
 * builds, against the Robolectric files directory and database. One test follows a project's frame
 * files through save, load, rename, copy and delete, then cancels a frame load midway. The other
 * reads the seeded lessons through GetLessonsUseCase and the lessons repository and marks one
 * completed.
 */
package com.dalvabex.stickmandrawanimation.data.project

import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrameCount
import com.dalvabex.stickmandrawanimation.domain.common.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.GetLessonsUseCase
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The repositories as the app's own Koin graph (started by StickmanApp) builds them. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read while the test instance is built, so it relies on the application having started Koin
     * before the test class is created.
     */
    private val koin = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun framesAreSavedLoadedRenamedAndDeleted() = runBlocking {
        val storage = koin.get<StorageRepository>()
        val projectRepository = koin.get<ProjectRepository>()
        projectRepository.onCreateProject("Project", 720, "/projects/p")
        val project = projectRepository.currentProject
        assertEquals(project, koin.get<MyProjectsRepository>().getProjectById(project.id))
        val folder = project.folder
        val drawObject = DrawObject(
            points = mutableListOf(Point(1f, 2f), Point(3f, 4f)),
            drawMode = DrawMode.Shape,
            shape = Shapes.Oval
        )

        // Only frame 1 is saved, so loading two frames gives an empty list at index 0 and the
        // saved object at index 1.
        storage.saveFrame(1, folder.folderFrame, mutableListOf(drawObject))
        assertTrue(File(context.filesDir, folder.folderFrame.jsonSuffixCount(1)).isFile)
        val loaded = storage.loadProject(2, folder.folderFrame)
        assertEquals(listOf(emptyList(), listOf(drawObject)), loaded)

        // Renaming frame 1's json, count and preview files to index 0 moves the object to the
        // front: the same two-frame load now returns it first and an empty list second.
        storage.onRenameFrameFiles(
            folder.folderFrame.jsonSuffixCount(1), folder.folderFrame.jsonSuffixCount(0),
            folder.folderFrameCount(1), folder.folderFrameCount(0),
            folder.previewFolder(1), folder.previewFolder(0)
        )
        assertEquals(listOf(listOf(drawObject), emptyList()), storage.loadProject(2, folder.folderFrame))

        storage.copyProject(folder, "/projects/copy/")
        // The copy's first frame holds the object that was moved to index 0 before copying.
        assertEquals(listOf(drawObject), storage.loadProject(1, "/projects/copy/".folderFrame)[0])

        storage.deleteProject(folder)
        // After deleteProject, loading one frame gives a single empty list rather than an error.
        assertEquals(listOf(emptyList<DrawObject>()), storage.loadProject(1, folder.folderFrame))

        // A frame load cancelled midway, as when the draw screen closes, leaves the frames usable.
        val draw = koin.get<DrawRepository>()
        // yield lets initProject start and reach its first suspension before it is cancelled;
        // withTimeout then fails the test if setFramePosition(0) does not finish within five
        // seconds.
        launch { draw.initProject() }.also { yield() }.cancelAndJoin()
        withTimeout(5_000) { draw.setFramePosition(0) }
    }

    @Test
    fun seededLessonsAreGroupedInModulesAndLevels() = runBlocking {
        val lessonsRepository = koin.get<LessonsRepository>()

        // first() takes only the flow's first emission.
        val modules = koin.get<GetLessonsUseCase>().invoke().first()
        // The 60 seeded lessons group into 3 modules holding 12 levels between them.
        assertEquals(3, modules.size)
        assertEquals(12, modules.sumOf { it.levels.size })
        assertEquals(60, lessonsRepository.cacheLessons.size)
        assertTrue(lessonsRepository.cacheLessons.first { it.name == "capoeira" }.lessonType is LessonType.Magic)
        // The result is nullable, so take(2) goes through a safe call, and a null would fail the
        // comparison.
        assertEquals(listOf("light_fox0", "light_fox1"), lessonsRepository.getLessonImageListByName("light_fox")?.take(2))

        lessonsRepository.setCompleted("light_stickman_naruto")
        // The lesson named "light_stickman_naruto" is expected under id 0 in lessonsFlow, now
        // marked completed.
        assertTrue(lessonsRepository.lessonsFlow.first().first { it.id == 0 }.isCompleted)
    }
}
