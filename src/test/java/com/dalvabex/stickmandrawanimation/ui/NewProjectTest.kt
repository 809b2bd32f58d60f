/*
 * Drives the new-project form and the project video settings through MainActivity's navigation
 * graph under Robolectric with native graphics. It then checks what was stored: the record in
 * MyProjectsRepository and the background written as projects/p<id>/bg.png under filesDir. Each
 * test first goes through startApp, which launches the activity, lets start-up settle and swaps
 * the draw screen for an empty fragment; openNewProjectScreen then creates a project and opens the
 * form. Private helpers find views in whichever screen or dialog is on top, click them and turn
 * number pickers. They also let the main looper and the IO threads run between steps.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.ui.background.BackgroundListAdapter
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.dalvabex.stickmandrawanimation.ui.colorpicker.ColorPickerView
import com.dalvabex.stickmandrawanimation.ui.draw.assertWords
import com.dalvabex.stickmandrawanimation.ui.draw.word
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewProjectTest {

    /**
     * Both are set by startApp; using them before it throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * Looked up in Koin on each access, so it follows the context the current test's app started.
     */
    private val projects get() = GlobalContext.get().get<ProjectRepository>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun gifProjectWithFormatFpsAndColourBackgroundIsStored() {
        openNewProjectScreen()
        assertWords({ v(it) }, R.id.btn_back to R.string.back, R.id.btn_next_format to R.string.next, R.id.btn_previous_format to R.string.previous)

        click(R.id.btn_format)
        assertEquals(R.id.formatScreen, nav.currentDestination?.id)
        assertWords({ v(it) }, R.id.btn_back to R.string.back)
        pick(R.id.number_picker, 2) // 4 : 3
        click(R.id.btn_ok)
        // The picked format comes back to the form as text.
        assertEquals("4 : 3", text(R.id.number_format))

        click(R.id.btn_fps)
        assertWords({ v(it) }, R.id.btn_back to R.string.back)
        pick(R.id.number_picker, 12)
        click(R.id.btn_ok)
        assertEquals("12 fps", text(R.id.number_fps))

        click(R.id.btn_background)
        // With no camera its button and its word are hidden.
        assertWords({ v(it) }, R.id.btn_back to R.string.back, R.id.fab_color to R.string.color, R.id.fab_gallery to R.string.gallery)
        assertEquals(null, word(v(R.id.fab_camera)))
        click(R.id.fab_color)
        assertEquals(R.id.colorPickerDialog, nav.currentDestination?.id)
        v<ColorPickerView>(R.id.color_picker).setColor(Color.BLUE, true)
        idle()
        click(R.id.btn_ok)
        assertEquals(R.id.newVideoProjectFragment, nav.currentDestination?.id)

        // One step of next turns the form's format to GIF; the MP4 test below submits without it
        // and gets MP4.
        click(R.id.btn_next_format)
        assertEquals("GIF", text(R.id.animation_format_text))
        v<EditText>(R.id.edit_text_name).setText("Dance")
        click(R.id.btn_submit)

        assertEquals(R.id.drawScreen, nav.currentDestination?.id)
        val id = projects.currentProject.id
        // The !! fails the test if no record is stored under the current project's id.
        val stored = GlobalContext.get().get<MyProjectsRepository>().getProjectById(id)!!
        assertEquals("Dance", stored.name)
        assertEquals(12, stored.fps)
        // 4 : 3 is stored as 0.75, that is 3 / 4; the 16 : 9 test stores 9 / 16 = 0.5625.
        assertEquals(0.75f, stored.canvasFormat)
        assertEquals(false, stored.isMp4Format)
        // decodeFile gives null if bg.png was never written, and getPixel then throws rather than
        // failing an assertion.
        val background = BitmapFactory.decodeFile(File(activity.filesDir, "projects/p$id/bg.png").path)
        assertEquals(Color.BLUE, background.getPixel(1, 1))
    }

    @Test
    fun mp4ProjectWithCroppedGalleryImageIsStored() {
        openNewProjectScreen()
        click(R.id.btn_background)
        click(R.id.fab_gallery)

        // The gallery answers with an image of 400 x 300.
        val image = File(activity.cacheDir, "picked.png")
        // Writes a real PNG to the cache so that the picked uri points at a decodable file.
        image.outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The gallery button must have started an ACTION_PICK activity for result; the shadow then
        // hands back the file's uri as its answer.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idle()
        assertEquals(R.id.cropImageScreen, nav.currentDestination?.id)
        assertWords({ v(it) }, R.id.btn_back to R.string.back)

        pick(R.id.number_picker, 3) // 16 : 9
        click(R.id.btn_crop)
        assertEquals(R.id.newVideoProjectFragment, nav.currentDestination?.id)
        assertEquals("MP4", text(R.id.animation_format_text))
        click(R.id.btn_submit)

        assertEquals(R.id.drawScreen, nav.currentDestination?.id)
        val id = projects.currentProject.id
        val stored = GlobalContext.get().get<MyProjectsRepository>().getProjectById(id)!!
        assertEquals(true, stored.isMp4Format)
        assertEquals(0.5625f, stored.canvasFormat)
        val background = BitmapFactory.decodeFile(File(activity.filesDir, "projects/p$id/bg.png").path)
        // The largest 16 : 9 window of a 400 x 300 image.
        assertEquals(400, background.width)
        // 400 × 9 / 16 = 225 fits in the 300 px height, while a full-height crop would need 300 ×
        // 16 / 9 ≈ 533 px of width.
        assertEquals(225, background.height)
        assertEquals(Color.RED, background.getPixel(10, 10))
    }

    @Test
    fun untouchedWhiteBackgroundIsWrittenBeforeTheDrawScreen() {
        openNewProjectScreen()
        // Submitting at once keeps the untouched background and the name "My project" given by
        // openNewProjectScreen.
        click(R.id.btn_submit)

        assertEquals(R.id.drawScreen, nav.currentDestination?.id)
        val project = projects.currentProject
        val background = BitmapFactory.decodeFile(File(activity.filesDir, "projects/p${project.id}/bg.png").path)
        assertEquals(Color.WHITE, background.getPixel(1, 1))
        // The written background is as wide as the project, 1080 px from openNewProjectScreen.
        assertEquals(project.width, background.width)
        // Submitting also creates the frames folder beside bg.png.
        assertTrue(File(activity.filesDir, "projects/p${project.id}/frames").isDirectory)
    }

    @Test
    fun emptyNameKeepsTheScreenAndAsksForAName() {
        openNewProjectScreen()
        v<EditText>(R.id.edit_text_name).setText("")
        idle()
        // The warning shows as soon as the name is cleared, before any submit.
        assertEquals(View.VISIBLE, v<View>(R.id.txt_name_not_empty).visibility)

        click(R.id.btn_submit)

        assertEquals(R.id.newVideoProjectFragment, nav.currentDestination?.id)
        val keyboard = activity.getSystemService(InputMethodManager::class.java)
        // Instead of navigating, submit leaves the soft keyboard showing.
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        // The record exists from onCreateProject but stays not created. With no record at all, ?.
        // gives null and the assertion fails as well.
        assertEquals(false, GlobalContext.get().get<MyProjectsRepository>().getProjectById(projects.currentProject.id)?.isCreated)
    }

    @Test
    fun projectVideoSettingsChangeFpsAndBackgroundOfAProject() {
        startApp()
        projects.onCreateProject(name = "My project", width = 1080, folderName = "/projects/p")
        // Marks the project as created in MP4, so the settings screen edits an existing project.
        projects.onSetProjectCreated(isMp4Format = true)
        val id = projects.currentProject.id
        nav.navigate(R.id.projectVideoSettings)
        idle()
        assertWords({ v(it) }, R.id.btn_back to R.string.back, R.id.btn_next_format to R.string.next, R.id.btn_previous_format to R.string.previous)
        // A new project shows 8 fps before any change.
        assertEquals("8 fps", text(R.id.number_fps))

        click(R.id.btn_fps)
        pick(R.id.number_picker, 20)
        click(R.id.btn_ok)
        assertEquals("20 fps", text(R.id.number_fps))

        click(R.id.btn_background)
        val list = v<RecyclerView>(R.id.list_background)
        // Finds the background item whose id is 10; if there is none, indexOfFirst gives -1 and
        // the !! below fails.
        val pattern = (list.adapter as BackgroundListAdapter).currentList.indexOfFirst { it.id == 10 }
        // Scrolling and idling first lets RecyclerView bind a holder there;
        // findViewHolderForAdapterPosition returns null for items not laid out.
        list.scrollToPosition(pattern)
        idle()
        list.findViewHolderForAdapterPosition(pattern)!!.itemView.performClick()
        idle()
        // Picking a list background returns to the settings screen rather than opening a further
        // step.
        assertEquals(R.id.projectVideoSettings, nav.currentDestination?.id)
        click(R.id.btn_submit)

        // Submitting the settings of an existing project leads to the policy screen instead of the
        // draw screen.
        assertEquals(R.id.policyScreen, nav.currentDestination?.id)
        assertEquals(20, GlobalContext.get().get<MyProjectsRepository>().getProjectById(id)!!.fps)
        val background = BitmapFactory.decodeFile(File(activity.filesDir, "projects/p$id/bg.png").path)
        // The list background is written at the project's full width and height.
        assertEquals(projects.currentProject.width, background.width)
        assertEquals(projects.currentProject.height, background.height)
    }

    private fun openNewProjectScreen() {
        startApp()
        // What the start screen does for "new project".
        projects.onCreateProject(name = "My project", width = 1080, folderName = "/projects/p")
        // Navigates straight to the form, without the start screen's views.
        nav.navigate(R.id.newVideoProjectFragment)
        idle()
    }

    private fun startApp() {
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        // The thanks for new frames was seen before.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false).commit()
        // The !! fails if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() moves the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // Advances the looper clock 6 seconds, so work the start-up posts with delays up to that
        // long has run before the test's own steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The draw screen is ported elsewhere; an empty screen stands at its place.
        (nav.graph.findNode(R.id.drawScreen) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
    }

    /** A view of the screen or dialog on top. */
    private fun <T : View> v(id: Int): T = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
        .childFragmentManager.fragments.last().requireView().findViewById(id)

    /** Lets the screens run, also what they hand to the IO threads (bitmaps, files). */
    private fun idle() = repeat(10) {
        // Ten rounds give 2 seconds of looper time, and the 30 ms sleeps give background threads
        // about 300 ms of real time to finish and post back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(30)
    }

    private fun click(id: Int) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(v<View>(id).performClick())
        idle()
    }

    private fun text(id: Int) = v<TextView>(id).text.toString()

    /** Turns the picker as a user does, which tells its listener. */
    private fun pick(id: Int, value: Int) {
        val picker = v<NumberPicker>(id)
        // The public setValue does not notify the OnValueChangeListener, so the private
        // setValueInternal is called by reflection with notify set to true. getDeclaredMethod
        // throws NoSuchMethodException if the platform class lacks it.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }
            .invoke(picker, value, true)
        idle()
    }
}
