/*
 * Opens a fresh project on the draw screen and, for each dialog, sets up the state that brings it
 * up. These states are a running new-frames timer, an unseen thanks, a tool's first use, a gif
 * sticker on the last of seven frames, and a frame's delete menu item. Each test then presses the
 * dialog's button and checks that the draw screen is back and that the project is unchanged or the
 * flag stored. Preference flags written before openNewProject decide which tips may open. The
 * package's shared helpers waitUntil, tap and assertWords run the looper and deliver touches.
 */
package com.dalvabex.stickmandrawanimation.ui.draw

import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The dialogs the draw screen opens, each in the situation its code names, and their buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp")
class DrawDialogsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Set by openNewProject, which each test calls before using them.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * Both repositories are looked up in Koin on each access, so they follow the context the
     * current test's app started.
     */
    private val draw get() = GlobalContext.get().get<DrawRepository>()
    private val project get() = GlobalContext.get().get<ProjectRepository>()
    /**
     * The app's default shared preferences, where the tip and timer flags the tests write and read
     * are kept.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun openNewProject(frames: Int = 1) {
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // A project 200 px wide in folder "/projects/p", given the frame count, then marked
        // created with isMp4Format false.
        project.onCreateProject("Project", 200, "/projects/p")
        project.onChangeCountFrame(frames)
        project.onSetProjectCreated(false)
        // initProject completes under runBlocking before navigation, so the draw screen opens on a
        // loaded project.
        runBlocking { draw.initProject() }
        nav.navigate(R.id.drawScreen)
        // Undo at half alpha marks the loaded frame with nothing to undo yet; waitUntil throws
        // after its default 10 seconds otherwise.
        waitUntil { activity.findViewById<View>(R.id.btn_step_back).alpha == 0.5f }
    }

    /**
     * The Boolean from performClick is ignored; the tests check results through navigation
     * instead.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Waits until the navigation destination is the given screen or dialog, and times out after
     * waitUntil's default 10 seconds.
     */
    private fun showing(destination: Int) = waitUntil { nav.currentDestination?.id == destination }

    /** The open dialog's view. */
    private fun dialog(): View =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last().requireView()

    /**
     * Looks the id up only in the topmost fragment's view, so a button with the same id on the
     * draw screen is not hit.
     */
    private fun clickInDialog(id: Int) = dialog().findViewById<View>(id).performClick()

    /**
     * Scrolls first and waits until a holder is bound, since unbound positions have no holder.
     */
    private fun frameItem(position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.list_frame)
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Writing false marks a tip as already seen; a flag left out keeps its default, so that tip
     * may open. Each test calls this before openNewProject.
     */
    private fun tipsSeen(thanks: Boolean = true, tools: Boolean = true) = prefs.edit().apply {
        if (thanks) putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false)
        if (tools) putBoolean("KEY_SHOW_TOOL_TUTORIAL", false)
    }.commit()

    @Test
    fun whileTheNewFramesTimerRunsItsDialogCountsDownAndOkClosesIt() {
        tipsSeen()
        // Stores a timer that ends one hour from now.
        prefs.edit().putLong("KEY_NEW_FRAME_TIMER", System.currentTimeMillis() + 3_600_000L).commit()
        openNewProject()
        click(R.id.btn_new_frame)
        showing(R.id.newFramesDialog)
        // With 3,600,000 ms less a few seconds left, the countdown reads 00:59:xx, so the prefix
        // shows it counts from the stored timer.
        waitUntil { dialog().findViewById<TextView>(R.id.txt_new_sticker_timer).text.startsWith("00:59:") }
        clickInDialog(R.id.btn_ok)
        showing(R.id.drawScreen)
    }

    @Test
    fun theThanksDialogOpensOnAFirstStartAndOkClaimsItsRewardOnce() {
        tipsSeen(thanks = false)
        openNewProject()
        // No button is pressed: opening the project alone brings up the thanks dialog.
        showing(R.id.newFramesThanksDialogFragment)
        clickInDialog(R.id.btn_ok)
        showing(R.id.drawScreen)
        // The default true makes a missing key fail, so OK must have stored false.
        assertFalse(prefs.getBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", true))
    }

    @Test
    fun aToolTutorialOpensOnEachToolsFirstUseUntilTurnedOff() {
        tipsSeen(tools = false)
        openNewProject()
        // First use of the eraser: its tutorial; continue closes it and it does not come back.
        click(R.id.btn_eraser)
        showing(R.id.toolTutorialDialogFragment)
        // Its tools show their words.
        assertWords({ dialog().findViewById(it) }, R.id.btn_brush to R.string.brush, R.id.btn_eraser to R.string.eraser,
            R.id.btn_flood_fill to R.string.fill, R.id.btn_pipette to R.string.pipette, R.id.btn_shapes to R.string.shapes)
        clickInDialog(R.id.btn_continue)
        showing(R.id.drawScreen)
        click(R.id.btn_eraser)
        // A second of looper time gives a repeated tutorial the chance to appear before the check
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.drawScreen, nav.currentDestination?.id)

        // "Don't show" on the pipette's tutorial turns the others off as well.
        click(R.id.btn_pipette)
        showing(R.id.toolTutorialDialogFragment)
        clickInDialog(R.id.btn_not_show)
        showing(R.id.drawScreen)
        // It shows the settings tutorial on the draw screen; its OK hides it.
        val later = activity.findViewById<View>(R.id.layout_tutorial_draw_settings)
        waitUntil { later.isShown }
        // Tapped through the window rather than with performClick, so the touch reaches the button
        // only if nothing lies over it.
        tap(later.findViewById(R.id.btn_ok))
        waitUntil { !later.isShown }
        click(R.id.btn_flood_fill)
        // After "don't show", the flood fill's first use opens no tutorial either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.drawScreen, nav.currentDestination?.id)
    }

    @Test
    fun aGifThatWouldPassTheFrameLimitOpensNeedOpenFrames() {
        tipsSeen()
        // Seven frames, with the last one (index 6) selected below, before a gif sticker is
        // placed.
        openNewProject(frames = 7)
        frameItem(6).performClick()
        waitUntil { draw.activeFrame == 6 }
        click(R.id.btn_gif)
        val gifs = activity.findViewById<RecyclerView>(R.id.list_of_gif)
        waitUntil { gifs.findViewHolderForAdapterPosition(0) != null }
        gifs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 100 ms of looper time lets the chosen gif close its list before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val canvas = activity.findViewById<View>(R.id.draw_canvas)
        val t = SystemClock.uptimeMillis()
        // A drag from (20, 20) to (60, 60) places the gif on the canvas of the last frame.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 60f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60f, 60f, 0))
        showing(R.id.needOpenFramesDialog)
        clickInDialog(R.id.btn_exit)
        showing(R.id.drawScreen)
        // Exit leaves the frame count at 7, so no frame was added.
        assertEquals(7, project.currentProject.countFrame)
    }

    @Test
    fun theDeleteDialogAsksAboutTheFrameAndCancelKeepsIt() {
        tipsSeen()
        openNewProject(frames = 2)
        // The long press opens the frame's popup menu.
        frameItem(1).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup sits in its own window, not under the activity's views. The framework's hidden
        // WindowManagerGlobal is therefore reached by reflection and its root views are searched;
        // reversed puts the newest window first.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val menu = ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().firstNotNullOf { it.findListView() }
        // first() throws if the menu has no delete item.
        val index = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.delete }
        menu.performItemClick(menu.getChildAt(index), index, menu.adapter.getItemId(index))

        showing(R.id.deleteDialogFragment)
        // The header text is waited for rather than read once, as it may be set after the dialog
        // shows.
        waitUntil { dialog().findViewById<TextView>(R.id.header_text).text == activity.getString(R.string.delete_frame) }
        clickInDialog(R.id.btn_cancel)
        showing(R.id.drawScreen)
        // A second of looper time lets any deletion run; the count staying at 2 shows that cancel
        // kept the frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, project.currentProject.countFrame)
    }

    /**
     * Searches depth-first and returns the first ListView among this view and its descendants in
     * child order, or null if there is none.
     */
    private fun View.findListView(): ListView? = when (this) {
        is ListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findListView() }
        else -> null
    }
}
