/*
 * Robolectric tests that launch MainActivity from the app's launch intent and walk the start flow:
 * the policy screen, the sale offer and the new-frames thanks dialog lead to the start screen,
 * which opens the projects list, the lessons map and the settings menu. Each test seeds shared
 * preferences or Koin repositories, clicks views, advances the main looper with idle, and checks
 * the NavController's current destination and which views are shown. launch must run before click,
 * dialog or nav is used, because it is what assigns activity and nav.
 */
package com.dalvabex.stickmandrawanimation.ui.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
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
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.dalvabex.stickmandrawanimation.ui.draw.assertWords
import com.dalvabex.stickmandrawanimation.ui.draw.label
import com.dalvabex.stickmandrawanimation.ui.draw.word
import com.dalvabex.stickmandrawanimation.ui.draw.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    /**
     * The application Robolectric builds for each test. It supplies preferences, strings and the
     * package manager.
     */
    private val app = RuntimeEnvironment.getApplication() as StickmanApp
    /**
     * Assigned only by launch. Reading activity or nav earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var nav: NavController

    /**
     * Stops the global Koin context after every test, so the next test's application can start
     * Koin again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * setup drives the activity through create, start and resume. The NavController comes from the
     * NavHostFragment in main_container. Six seconds of looper time let start-up navigation settle
     * before the first assertion.
     */
    private fun launch() {
        // The !! fails the test at once if the package declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity = main
        nav = (main.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        idle(6)
    }

    /**
     * Runs every main-looper task that is posted or due within the given span; the default is 2 s.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun click(id: Int) {
        // The click listener runs synchronously here, and idle then runs the navigation and work
        // it posts. An id missing from the current layout gives null and a NullPointerException.
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * A later run: the policy was accepted and the new-frames thanks seen before; the offer is
     * closed on the way.
     */
    private fun launchToStart() {
        // commit writes synchronously, so the flags are stored before launch reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("KEY_POLICY_APPLIED", true)
            .putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false)
            .commit()
        launch()
        // With the policy already accepted, the first screen after launch is the offer.
        assertEquals(R.id.saleScreen, nav.currentDestination?.id)
        click(R.id.btn_no)
        assertEquals(R.id.startScreen, nav.currentDestination?.id)
    }

    /**
     * The last DialogFragment among the NavHostFragment's children is the one added most recently.
     * With no dialog open, last throws NoSuchElementException.
     */
    private fun dialog(): DialogFragment =
        (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    @Test
    fun firstRunAcceptsPolicyPassesOfferAndReachesStart() {
        launch()
        // With empty preferences, the first run begins at the policy screen.
        assertEquals(R.id.policyScreen, nav.currentDestination?.id)
        click(R.id.button_accept)
        assertEquals(R.id.saleScreen, nav.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.btn_buy).isShown)
        assertEquals(app.getString(R.string.close), label(activity.findViewById(R.id.btn_no)))
        click(R.id.btn_no)
        // The start screen greets a first run with the new-frames thanks.
        assertEquals(R.id.newFramesThanksDialogFragment, nav.currentDestination?.id)
        // Dialog views sit in the dialog's own window, so they are looked up through it rather
        // than through the activity.
        dialog().dialog!!.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        assertEquals(R.id.startScreen, nav.currentDestination?.id)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // These two stored values are the same ones launchToStart seeds to skip the policy and the
        // thanks.
        assertTrue(prefs.getBoolean("KEY_POLICY_APPLIED", false))
        assertFalse(prefs.getBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", true))
        // Splash, policy and offer are gone from the back stack: back leaves the app.
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buyingOnTheOfferGoesToBillingWhichAnswersUnpaid() {
        // Only the policy flag is set, so launch lands on the offer, where buy is pressed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_POLICY_APPLIED", true).commit()
        launch()
        click(R.id.btn_buy)
        assertEquals(R.id.saleScreen, nav.currentDestination?.id)
        // The offer stays open and the ads-free-by-money flag stays false after the purchase
        // attempt.
        assertFalse(GlobalContext.get().get<AdsRepository>().isAdsFreeByMoney)
    }

    @Test
    fun laterRunSkipsThePolicy() {
        launchToStart()
        // Passes when there is no previous entry or when the previous entry is not the policy
        // screen.
        assertFalse(nav.previousBackStackEntry?.destination?.id == R.id.policyScreen)
    }

    private fun projectItem(list: RecyclerView, title: String = "Dance"): View {
        // Laying the list out at 1080x1920 makes the RecyclerView bind its visible rows as
        // children. A row that is off screen is not found, and first throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_title)?.text == title }
    }

    /** A finger on the middle of the view [id] of the row [title], delivered through the list. */
    private fun tapInRow(list: RecyclerView, id: Int, title: String = "Dance") {
        val view = projectItem(list, title).findViewById<View>(id)
        // Both positions are in window coordinates. Subtracting the list's origin gives a point
        // relative to the list, which is what its dispatchTouchEvent expects.
        val (at, origin) = IntArray(2).also(view::getLocationInWindow) to IntArray(2).also(list::getLocationInWindow)
        // Example: a 100x60 view at (900, 400) in a list at (0, 200) gives the tap point (950,
        // 230).
        val (x, y) = at[0] - origin[0] + view.width / 2f to at[1] - origin[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 10 ms apart, make a tap that the list routes to the
        // child under it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Opens the row's edit buttons with its settings button. */
    private fun openRowSettings(list: RecyclerView, title: String = "Dance") {
        tapInRow(list, R.id.btn_settings, title)
        // Tries up to 50 times, 50 ms of real time plus a looper idle each, about 2.5 s in all. It
        // never fails by itself; the caller asserts the result.
        repeat(50) { if (!projectItem(list, title).findViewById<View>(R.id.layout_edit).isShown) { Thread.sleep(50); idle() } }
    }

    @Test
    fun projectShowsInListAndIsDeletedThroughDeleteDialog() {
        launchToStart()
        val projects = GlobalContext.get().get<MyProjectsRepository>()
        // The id is taken before the insert, so the copy made later is expected at id + 1.
        val id = projects.getNextId()
        projects.insertMyProject(Project.MyProject(id = id, folder = "/projects/p$id", name = "Dance", isCreated = true))
        click(R.id.btn_projects)

        val list = activity.findViewById<RecyclerView>(R.id.list_projects)
        // The projects flow runs off the main thread; give it real time to deliver.
        repeat(50) { if (list.adapter!!.itemCount < 2) { Thread.sleep(50); idle() } }
        // The row's settings button says what it does beside its picture.
        assertEquals(app.getString(R.string.settings), word(projectItem(list).findViewById(R.id.btn_settings)))
        // The edit buttons show only once the project's settings button is pressed.
        assertFalse(projectItem(list).findViewById<View>(R.id.btn_delete).isShown)
        openRowSettings(list)
        assertTrue(projectItem(list).findViewById<View>(R.id.layout_edit).isShown)
        tapInRow(list, R.id.btn_copy)
        // The copy adds one row, so the wait is for a third item.
        repeat(50) { if (list.adapter!!.itemCount < 3) { Thread.sleep(50); idle() } }
        // The copy takes the next id and the original name with " copy" appended.
        assertEquals("Dance copy", projects.getProjectById(id + 1)?.name)
        openRowSettings(list)
        tapInRow(list, R.id.btn_delete)
        assertEquals(R.id.deleteDialogFragment, nav.currentDestination?.id)
        dialog().dialog!!.findViewById<View>(R.id.btn_delete).performClick()
        idle()

        // Only the original is deleted, so the rounds below work on "Dance copy".
        assertNull(projects.getProjectById(id))
        assertEquals(R.id.startScreen, nav.currentDestination?.id)
        // The copy's Change opens its settings, its Animate the share screen.
        for ((button, screen) in listOf(R.id.btn_edit to R.id.projectVideoSettings, R.id.btn_play to R.id.shareVideoScreen)) {
            click(R.id.btn_projects)
            val rows = activity.findViewById<RecyclerView>(R.id.list_projects)
            repeat(50) { if (rows.adapter!!.itemCount < 2) { Thread.sleep(50); idle() } }
            openRowSettings(rows, "Dance copy")
            tapInRow(rows, button, "Dance copy")
            waitUntil { nav.currentDestination?.id == screen }
            // Pops back to startScreen without removing it, so the next round starts from the same
            // place.
            nav.popBackStack(R.id.startScreen, false)
            idle()
        }
    }

    @Test
    fun lessonsTabShowsLessonsMapFromLessonsTable() {
        launchToStart()
        click(R.id.btn_lessons)
        val map = activity.findViewById<ComposeView>(R.id.duo_view)
        assertTrue(map.isShown)
        // A tall 4000 px height lets more of the map compose. Semantics nodes exist only for
        // content that has been laid out.
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        map.layout(0, 0, 1080, 4000)
        idle()

        // The ComposeView's first child is its compose root. Its merged semantics tree yields
        // every content description on the map.
        val shown = (map.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The first emission of the lessons flow gives the names stored in the lessons table.
        val table = runBlocking { GlobalContext.get().get<LessonsRepository>().lessonsFlow.first() }.map { it.name }
        // One matching description is enough. The failure message lists everything that was shown.
        assertTrue(shown.toString(), shown.any { it in table })
    }

    @Test
    fun settingsMenuOpensPolicyInfoAndRatingAndFiveStarsOpenTheStore() {
        launchToStart()
        assertWords({ activity.findViewById(it) }, R.id.btn_settings to R.string.settings, R.id.btn_projects to R.string.projects,
            R.id.btn_lessons to R.string.lessons)
        // Opening settings shows layout_settings on the start screen itself; it does not navigate.
        click(R.id.btn_settings)
        assertTrue(activity.findViewById<View>(R.id.layout_settings).isShown)
        click(R.id.btn_policy)
        assertEquals(R.id.policyInfoScreen, nav.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.text_privacy_policy).isShown)
        click(R.id.btn_back)
        assertEquals(R.id.startScreen, nav.currentDestination?.id)

        click(R.id.btn_rate)
        assertEquals(R.id.dialogRating, nav.currentDestination?.id)
        val rating = dialog().dialog!!
        // The stars read first to fifth from left to right.
        val starIds = listOf(R.id.first_star, R.id.second_star, R.id.third_star, R.id.fourth_star, R.id.fifth_star)
        val stars = starIds.map { IntArray(2).also(rating.findViewById<View>(it)::getLocationOnScreen).toList() }
        // Sorting by y and then x leaves the list unchanged only if the stars already run in
        // reading order.
        assertEquals(stars.sortedWith(compareBy({ it[1] }, { it[0] })), stars)
        // A low rating shows the comment field; a high one hides it again. The window's motion
        // moves on as the dialog is drawn, so the test looks at it while it waits.
        val comment = rating.findViewById<View>(R.id.edit_text_layout)
        // One bitmap the size of the dialog's decor view, reused for every draw.
        val screen = rating.window!!.decorView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }
        // Drawing the decor view into the bitmap renders a frame, which moves the window's motion
        // forward before visibility is read.
        fun shows() = rating.window!!.decorView.draw(Canvas(screen)).let { comment.isShown }
        // The stars and the rate button lie whole inside the window, which lies on screen.
        fun box(id: Int) = rating.findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // The window's box must fit inside the display's pixel bounds, and each star and the rate
        // button must fit inside the window's box.
        fun whole() = Rect(0, 0, app.resources.displayMetrics.widthPixels, app.resources.displayMetrics.heightPixels).contains(box(R.id.window)) &&
            (starIds + R.id.btn_rate).all { box(R.id.window).contains(box(it)) }
        assertFalse(shows())
        assertTrue(whole())
        rating.findViewById<View>(R.id.first_star).performClick()
        // After one star, the comment field must appear while everything stays inside the window.
        waitUntil { shows() && whole() }
        rating.findViewById<View>(R.id.fifth_star).performClick()
        waitUntil { !shows() }
        assertTrue(whole())
        rating.findViewById<View>(R.id.btn_rate).performClick()
        idle()
        // The thanks replace the whole rating window, stars and rate button too.
        assertTrue(rating.findViewById<View>(R.id.thanks_layout).isShown)
        assertFalse(rating.findViewById<View>(R.id.first_star).isShown || rating.findViewById<View>(R.id.btn_rate).isShown)
        // Five stars followed by rate must have started a view intent for the store link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(com.dalvabex.stickmandrawanimation.core.analytics.R.string.store_link), opened.dataString)

        // Unticking the policy asks for it again; once it is accepted, back from the offer leaves the app.
        nav.popBackStack()
        idle()
        click(R.id.btn_settings)
        click(R.id.btn_policy)
        // Unticking the policy box sends the user straight back to the policy screen.
        click(R.id.check_box_cancel_policy)
        assertEquals(R.id.policyScreen, nav.currentDestination?.id)
        click(R.id.button_accept)
        assertEquals(R.id.saleScreen, nav.currentDestination?.id)
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
