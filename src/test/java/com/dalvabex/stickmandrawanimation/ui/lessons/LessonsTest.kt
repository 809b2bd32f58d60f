/*
 * Robolectric tests drive MainActivity from the lessons map into a lesson's drawing screen and out
 * through its dialogs, checking navigation destinations, repository state and pixels. Every test
 * starts with launchLessonsMap, which presets two preferences, launches the app and clicks past
 * two screens; openFirstLesson then taps the first lesson's node on the Compose map. The
 * repositories are looked up in Koin's GlobalContext, and tearDown stops Koin and clears the
 * queued rewarded ad before the next test. Time moves only through idle, which advances the main
 * looper's clock, and waitUntil, which waits on a condition, so each click is followed by one of
 * them before anything is asserted.
 */
package com.dalvabex.stickmandrawanimation.ui.lessons

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.dalvabex.stickmandrawanimation.ui.draw.assertOnlyTheDrawingShows
import com.dalvabex.stickmandrawanimation.ui.draw.touch
import com.dalvabex.stickmandrawanimation.ui.draw.waitUntil
import com.google.android.gms.ads.rewarded.RewardedAd
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

/**
 * NATIVE graphics gives bitmaps real pixels, so the sameAs comparisons below compare actual
 * images; the qualifiers give every test a screen 411dp wide and 1500dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp")
class LessonsTest {

    /**
     * These are getters, so each read looks up the application or the Koin context that is live at
     * that moment. They resolve from the current test's context, never from one that tearDown has
     * already stopped.
     */
    private val app get() = RuntimeEnvironment.getApplication() as StickmanApp
    /**
     * Both are set only by openLessonsMap; reading either before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private val project get() = GlobalContext.get().get<ProjectRepository>()
    private val draw get() = GlobalContext.get().get<DrawRepository>()

    @After
    fun tearDown() {
        // nextRewardedAd is static, so a reward queued but not spent by one test would otherwise
        // reach the next test's first ad load.
        RewardedAd.nextRewardedAd = null
        stopKoin()
    }

    @Test
    fun firstLessonIsTracedFrameByFrameThenCompletedAndTheLevelRises() {
        openFirstLesson()
        activity.assertOnlyTheDrawingShows()
        // The lesson's white background was written into its project folder.
        assertTrue(File(app.filesDir.absolutePath + getBackgroundPath(project.currentProject.id)).exists())
        // The first lesson's project has eight frames, and traceEveryFrame walks all of them.
        assertEquals(8, project.currentProject.countFrame)
        // Ready with frames left untraced stays on the lesson and asks for the whole of it.
        val drawWhole = activity.findViewById<View>(R.id.panel_draw_whole)
        // The draw-whole panel starts hidden, so its showing up after Ready proves that the click
        // produced it.
        assertFalse(drawWhole.isShown)
        click(R.id.btn_ready)
        waitUntil { drawWhole.isShown }
        assertEquals(R.id.drawScreen, nav.currentDestination?.id)
        // The frame index is appended to the drawable name, so frame 0 expects
        // light_stickman_naruto0 and frame 7 expects light_stickman_naruto7.
        activity.traceEveryFrame { frame ->
            // The frame shows its own tracing image, multiplied black for this black lesson.
            val id = app.resources.getIdentifier("light_stickman_naruto$frame", "drawable", app.packageName)
            val expected = BitmapFactory.decodeResource(app.resources, id)
            // The tracing image is set after the frame switch, so this polls until the ImageView's
            // bitmap matches the resource pixel for pixel.
            waitUntil { (tracingPaper().drawable as? BitmapDrawable)?.bitmap?.sameAs(expected) == true }
            assertNotNull(tracingPaper().colorFilter)
        }
        // With every frame traced, Ready leaves the drawing screen instead of showing the
        // draw-whole panel.
        click(R.id.btn_ready)
        // The share screen greets the first completed lesson with the level-up dialog.
        waitUntil(20) { nav.currentDestination?.id == R.id.userLevelUpDialogFragment }
        // After the first completion the dialog shows level 1 as current and level 2 as next.
        waitUntil { dialogText(R.id.level_current_text) == "1" }
        assertEquals("2", dialogText(R.id.level_next_text))
        // Only the first emission of lessonsFlow is read. Ids 0 and 1 are the naruto and
        // basketball lessons here, so completing lesson 0 unlocks lesson 1 and makes it available.
        val lessons = runBlocking { GlobalContext.get().get<LessonsRepository>().lessonsFlow.first() }
        assertTrue(lessons.first { it.id == 0 }.isCompleted)
        assertFalse(lessons.first { it.id == 1 }.isLocked)
        assertTrue(lessons.first { it.id == 1 }.isAvailable)

        // Closing the level-up dialog returns to the share screen, where the level button opens
        // the plain level dialog with the same level 1.
        dialogView(R.id.hooray_btn).performClick()
        waitUntil { nav.currentDestination?.id == R.id.shareLessonFragment }
        click(R.id.level_button)
        waitUntil { nav.currentDestination?.id == R.id.userLevelDialogFragment }
        waitUntil { dialogText(R.id.level_header_text) == "Player level 1" }
        dialogView(R.id.btn_ok).performClick()
        waitUntil { nav.currentDestination?.id == R.id.shareLessonFragment }
    }

    @Test
    fun toolTutorialShowsOnceAndTheRepeatTutorialDialogBringsTutorialsBack() {
        openFirstLesson()
        // The first time the eraser is chosen, its tool tutorial opens before the tool can be
        // used.
        click(R.id.btn_eraser)
        waitUntil { nav.currentDestination?.id == R.id.toolTutorialDialogFragment }
        dialogView(R.id.btn_continue).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }
        // Seen once, the eraser's tutorial stays away.
        click(R.id.btn_brush)
        // Switching to the brush and back makes the eraser a fresh choice; idle(1500) gives any
        // navigation time to happen before the assert checks that none did.
        click(R.id.btn_eraser)
        idle(1500)
        assertEquals(R.id.drawScreen, nav.currentDestination?.id)

        click(R.id.btn_tutorial)
        waitUntil { nav.currentDestination?.id == R.id.repeatTutorialDialogFragment }
        // Good on the repeat-tutorial dialog resets the seen tutorials, so the next tool click
        // opens a tutorial again.
        dialogView(R.id.btn_good).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }
        click(R.id.btn_brush)
        waitUntil { nav.currentDestination?.id == R.id.toolTutorialDialogFragment }
    }

    @Test
    fun leavingAnUndrawnLessonAsksFirstAndContinueStays() {
        openFirstLesson()
        click(R.id.btn_back)
        // Back on a lesson with nothing drawn opens the exit dialog rather than leaving.
        waitUntil { nav.currentDestination?.id == R.id.exitLessonDialogFragment }
        dialogView(R.id.btn_continue).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }

        click(R.id.btn_back)
        waitUntil { nav.currentDestination?.id == R.id.exitLessonDialogFragment }
        // Cancel is the button that leaves the lesson, ending on the start screen.
        dialogView(R.id.btn_cancel).performClick()
        waitUntil { nav.currentDestination?.id == R.id.startScreen }
    }

    @Test
    fun wantToChangeRedrawsOrStartsOverOnceTheRewardUnlocksIt() {
        // The ad stand-in hands this one rewarded ad to the app's first load.
        RewardedAd.nextRewardedAd = RewardedAd()
        openFirstLesson()
        // The project id identifies the lesson's drawing, so a later id change means that a new
        // project was made.
        val first = project.currentProject.id
        openWantToChange()
        dialogView(R.id.btn_edit).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }
        // Edit reopens the same project rather than making a new one.
        assertEquals(first, project.currentProject.id)

        openWantToChange()
        // Starting over is locked behind a reward; watching it lifts the lock.
        assertEquals(View.VISIBLE, dialogView(R.id.ad_icon).visibility)
        dialogView(R.id.btn_start_over).performClick()
        // The first click spends the queued reward and only lifts the lock, which hides the ad
        // icon and leaves the dialog open.
        waitUntil { dialogView(R.id.ad_icon).visibility == View.GONE }
        dialogView(R.id.btn_start_over).performClick()
        // With the lock lifted, the second click starts a new project for the same lesson; the id
        // must differ from first.
        waitUntil { nav.currentDestination?.id == R.id.drawScreen && project.currentProject.id != first }
        assertEquals("light_stickman_naruto", project.currentProject.trainingProject)
        // Starting over locks the lesson's repeat again, so the next start-over would ask for a
        // reward once more.
        assertTrue(lesson(0).isRepeatLocked)
    }

    @Test
    fun aCompletedLessonIsRedrawnFromTheMapOnceTheRewardLiftsItsRepeatLock() {
        RewardedAd.nextRewardedAd = RewardedAd()
        openLessonsMap()
        // The lesson is marked completed straight through the repository, so the map offers a
        // redraw without tracing every frame.
        runBlocking { GlobalContext.get().get<LessonsRepository>().setCompleted("light_stickman_naruto") }
        val restart = app.getString(R.string.redraw_popup_restart_btn)
        // Text is a list of strings; orEmpty turns nodes without text into an empty list, so they
        // never match.
        val restartButton = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == restart } }

        // A completed lesson offers a redraw; while it is repeat-locked the redraw asks for a reward.
        activity.tapOnMap { it.contentDescription("light_stickman_naruto") }
        // While the lesson is repeat-locked, its tooltip shows a node described as "ad".
        waitUntil { activity.mapNodes().any { it.contentDescription("ad") } }
        // This tap spends the reward and only clears isRepeatLocked; the app stays on the start
        // screen, as the next assert checks.
        activity.tapOnMap(restartButton)
        waitUntil { !lesson(0).isRepeatLocked }
        assertEquals(R.id.startScreen, nav.currentDestination?.id)

        activity.tapOnMap { it.contentDescription("light_stickman_naruto") }
        // With the lock gone the ad node disappears, and the same button now opens the lesson.
        waitUntil { activity.mapNodes().none { it.contentDescription("ad") } }
        activity.tapOnMap(restartButton)
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }
        assertEquals("light_stickman_naruto", project.currentProject.trainingProject)
        // Redrawing from the map locks the repeat again.
        assertTrue(lesson(0).isRepeatLocked)
    }

    @Test
    fun theChangeButtonOfACompletedLessonReopensItsLastDrawing() {
        openFirstLesson()
        val drawn = project.currentProject.id
        activity.traceEveryFrame()
        // Bitmap.copy makes new bitmaps, so the snapshots keep the traced frames whatever the
        // repository later does to its own bitmaps; the !! fails if a position has no image.
        val frames = (0 until project.currentProject.countFrame).map { draw.getImageByPosition(it)!!.copy(Bitmap.Config.ARGB_8888, false) }
        click(R.id.btn_ready)
        waitUntil(20) { nav.currentDestination?.id == R.id.userLevelUpDialogFragment }
        dialogView(R.id.hooray_btn).performClick()
        waitUntil { nav.currentDestination?.id == R.id.shareLessonFragment }
        click(R.id.btn_home)
        waitUntil { nav.currentDestination?.id == R.id.startScreen }

        // The completed lesson's tooltip carries a second, wordless button under its redraw button.
        activity.tapOnMap { it.contentDescription("light_stickman_naruto") }
        // The wordless button is found as the first clickable node with neither Text nor
        // ContentDescription. This relies on no earlier clickable node on the map lacking both.
        activity.tapOnMap { it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }
        assertEquals(drawn, project.currentProject.id)
        // Each frame must come back pixel-equal to its snapshot, which proves that the earlier
        // drawing was reopened and not a blank one.
        frames.forEachIndexed { i, frame -> waitUntil { draw.getImageByPosition(i)?.sameAs(frame) == true } }
    }

    @Test
    fun aLockedLessonIsUnlockedByARewardFromItsTooltipAndThenOpens() {
        RewardedAd.nextRewardedAd = RewardedAd()
        openLessonsMap()
        // Lesson 1 starts locked on a fresh install, before any lesson is completed.
        assertTrue(lesson(1).isLocked)
        activity.tapOnMap { it.contentDescription("light_stickman_basketball") }
        waitUntil { activity.mapNodes().any { it.contentDescription("ad") } }
        val watch = app.getString(R.string.watch)
        // Watch spends the reward and only unlocks the lesson, leaving the app on the start
        // screen.
        activity.tapOnMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == watch } }
        waitUntil { !lesson(1).isLocked }
        assertEquals(R.id.startScreen, nav.currentDestination?.id)

        activity.tapOnMap { it.contentDescription("light_stickman_basketball") }
        // Once unlocked, a tap opens lesson 1 itself, shown by its trainingProject name.
        waitUntil(20) { nav.currentDestination?.id == R.id.drawScreen }
        assertEquals("light_stickman_basketball", project.currentProject.trainingProject)
    }

    private fun lesson(id: Int): Project.Lesson =
        runBlocking { GlobalContext.get().get<LessonsRepository>().lessonsFlow.first() }.first { it.id == id }

    private fun openWantToChange() {
        // The share-lesson screen is opened by navigating directly, without finishing the lesson.
        nav.navigate(R.id.shareLessonFragment)
        waitUntil { activity.findViewById<View>(R.id.btn_want_to_change)?.isShown == true }
        click(R.id.btn_want_to_change)
        waitUntil { nav.currentDestination?.id == R.id.wantToChangeDialogFragment }
        // The extra 500 ms of looper time gives the dialog's buttons time to appear before
        // dialogView reads them.
        idle(500)
    }

    /** A later run (policy accepted, thanks seen) that passes the offer and taps the first lesson on the map. */
    private fun openFirstLesson() {
        openLessonsMap()
        activity.tapOnMap { it.contentDescription("light_stickman_naruto") }
        // Besides the destination, this waits for the step-back button's 0.5 alpha, so the drawing
        // screen's controls are set up and not merely navigated to.
        waitUntil { nav.currentDestination?.id == R.id.drawScreen && activity.findViewById<View>(R.id.btn_step_back)?.alpha == 0.5f }
    }

    private fun openLessonsMap() {
        activity = launchLessonsMap()
        // The cast fails if main_container holds anything other than a NavHostFragment.
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
    }

    /**
     * The tracing paper is taken as the canvas's third child, so this depends on the child order
     * inside draw_canvas.
     */
    private fun tracingPaper() = activity.findViewById<ViewGroup>(R.id.draw_canvas).getChildAt(2) as ImageView

    /**
     * This advances the paused main looper's clock, running every task due within millis; no real
     * time passes.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // 300 ms of looper time lets the click's posted work, such as navigation, run before the
        // caller looks at the result.
        idle(300)
    }

    private fun dialogView(id: Int): View =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .requireView().findViewById(id)

    private fun dialogText(id: Int) = (dialogView(id) as TextView).text.toString()
}

/** A later run (policy accepted, thanks seen) that passes the offer and shows the lessons map. */
internal fun launchLessonsMap(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // commit writes the preferences synchronously, so they are in place before the activity is
    // created.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("KEY_POLICY_APPLIED", true)
        .putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false)
        .commit()
    // The launcher intent starts MainActivity as a normal app launch would; the !! fails if the
    // package has no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    // Six seconds of looper time carries the app past its opening screens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
    // btn_no, then btn_lessons, are clicked in that order with 300 ms between; each must be on
    // screen by then, or findViewById returns null and the click throws.
    listOf(R.id.btn_no, R.id.btn_lessons).forEach {
        activity.findViewById<View>(it).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
    return activity
}

internal fun SemanticsNode.contentDescription(text: String) =
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

internal fun MainActivity.mapNodes(): List<SemanticsNode> {
    // The map is measured and laid out by hand at 1080 x 4000 px, so lessons far down the map are
    // laid out and present in the semantics tree. Each call does this again, so the nodes reflect
    // the map's current state.
    val map = findViewById<ComposeView>(R.id.duo_view)
    map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    map.layout(0, 0, 1080, 4000)
    // The ComposeView's first child is its compose root, which exposes the semantics owner;
    // passing true reads the merged tree.
    return (map.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
}

/** Taps the first clickable node of the lessons map that matches. */
internal fun MainActivity.tapOnMap(matches: (SemanticsNode) -> Boolean) {
    // This is a lambda, so each call searches a freshly built node list rather than holding a
    // stale node.
    val node = { mapNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && matches(it) } }
    waitUntil { node() != null }
    // The node's OnClick action is invoked directly rather than through a touch event; the !! on
    // action fails if the action carries no lambda.
    node()!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Draws a stroke on every frame of the open lesson, [onFrame] running as each frame shows; Ready is then enabled. */
internal fun MainActivity.traceEveryFrame(onFrame: (Int) -> Unit = {}) {
    val draw = GlobalContext.get().get<DrawRepository>()
    val list = findViewById<RecyclerView>(R.id.list_frame)
    for (frame in 0 until GlobalContext.get().get<ProjectRepository>().currentProject.countFrame) {
        // Frame 0 is the active frame when the lesson opens, so only later frames are selected
        // from the list.
        if (frame > 0) {
            // The view holder exists only once its row is on screen, so the list scrolls to the
            // frame before clicking it.
            list.scrollToPosition(frame)
            waitUntil { list.findViewHolderForAdapterPosition(frame) != null }
            list.findViewHolderForAdapterPosition(frame)!!.itemView.performClick()
            waitUntil { draw.activeFrame == frame }
        }
        onFrame(frame)
        // The stroke passes through three points along y 100.
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        // A non-empty undo list for this frame confirms that the stroke was recorded before the
        // loop moves on.
        waitUntil { draw.getCopyUndoList()[frame].isNotEmpty() }
    }
    // Ready is enabled once every frame holds a drawing; the frames' saves may still queue before it under load.
    waitUntil(20) { findViewById<View>(R.id.btn_ready).alpha == 1f }
}
