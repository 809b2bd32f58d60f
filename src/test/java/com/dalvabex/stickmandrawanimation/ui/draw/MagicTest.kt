/*
 * Robolectric tests that drive the magic lesson through the real activity, its navigation and a
 * local MagicServer stub. Each test opens a draw screen, either through the lessons map or
 * directly with openMagicProject(), then draws a stroke on the canvas and confirms an animation in
 * the dialog. It then checks the uploads the server recorded, the frames in the repositories and
 * the PNG files in the project's magic folder. Repositories are looked up in Koin on each access.
 * tearDown() closes the server, clears the ad slots and stops Koin, so every test starts from a
 * fresh app.
 */
package com.dalvabex.stickmandrawanimation.ui.draw

import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.magicFolder
import com.dalvabex.stickmandrawanimation.stubs.MagicServer
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.dalvabex.stickmandrawanimation.ui.lessons.contentDescription
import com.dalvabex.stickmandrawanimation.ui.lessons.launchLessonsMap
import com.dalvabex.stickmandrawanimation.ui.lessons.tapOnMap
import com.dalvabex.stickmandrawanimation.ui.lessons.traceEveryFrame
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp")
class MagicTest {

    /**
     * The stub answers with four frames, which is why the tests expect five frames: the drawing
     * plus four. It is not started here, so each test calls start() only once it wants the server
     * reachable.
     */
    private val server = MagicServer(frames = 4)
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * Koin is stopped after each test, so these getters resolve from the context the current
     * test's application started instead of keeping an instance across tests.
     */
    private val draw get() = GlobalContext.get().get<DrawRepository>()
    private val project get() = GlobalContext.get().get<ProjectRepository>()

    @After
    fun tearDown() {
        server.close()
        // Clearing the ad slots keeps a rewarded ad that one test hands over from loading in the
        // next test.
        RewardedAd.nextRewardedAd = null
        RewardedInterstitialAd.nextRewardedInterstitialAd = null
        // Stopping Koin lets the next test's application start Koin again.
        stopKoin()
    }

    /** A magic lesson's project on the draw screen, its drawing frame selected. */
    private fun openMagicProject() {
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        // commit() writes synchronously, so the flag is stored before the activity below starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false).commit()
        // Starting from the launch intent opens MainActivity as the launcher would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Lets the ads initialise, so a rewarded ad a test hands over is loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // What the lessons screen does before it opens a magic lesson.
        project.onCreateLesson("Magic", 200, Project.Lesson(id = 1, name = "hip_hop_dancing", lessonType = LessonType.Magic), "/projects/p")
        project.onSetProjectCreated(false)
        // runBlocking waits for the suspending init, so the draw screen opens on an initialised
        // project.
        runBlocking { draw.initProject() }
        nav.navigate(R.id.drawScreen)
        // The step-back button at half alpha is the sign the draw screen has loaded with nothing
        // to undo.
        waitUntil { activity.findViewById<View>(R.id.btn_step_back).alpha == 0.5f }
    }

    /** Picks the drawing frame, draws a stroke, taps generate and confirms the offered animation. */
    private fun drawAndGenerate() {
        drawAndOpenAnimations()
        dialog().requireView().findViewById<View>(R.id.choose_btn).performClick()
    }

    private fun drawAndOpenAnimations() {
        // Tapping the AI image selects the magic drawing frame, which must happen before the
        // stroke so the stroke lands on that frame.
        click(R.id.ai_draw_image)
        waitUntil { draw.isMagicFrameSelected }
        val canvas = activity.findViewById<View>(R.id.draw_canvas)
        val t = SystemClock.uptimeMillis()
        // One stroke from (20,20) through (100,100) to (180,180), all sharing downTime t, with
        // event times 10 ms apart.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 180f)
            .forEachIndexed { i, (action, x) -> canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x, x, 0)) }
        // One entry in frame 0's undo list means the stroke was recorded; a fully opaque ready
        // button means the screen will accept it.
        waitUntil { draw.getCopyUndoList()[0].size == 1 && activity.findViewById<View>(R.id.btn_ready).alpha == 1f }
        click(R.id.btn_ready)
        waitUntil { nav.currentDestination?.id == R.id.animationsDialogFragment }
    }

    /**
     * The last DialogFragment in the nav host's child manager is the one most recently added, so
     * this finds whichever navigation dialog is on top.
     */
    private fun dialog() = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun dialogText(id: Int) = dialog().requireView().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    // Generation takes longer than the other draw-screen steps.
    private fun waitUntil(done: () -> Boolean) = waitUntil(20, done)

    /**
     * The path is built by plain concatenation, so index 2 gives frame_0002.png. The pattern holds
     * for single-digit indices, which covers the server's four frames.
     */
    private fun magicFile(index: Int) =
        File(activity.filesDir.absolutePath + project.currentProject.folder.magicFolder + "frame_000$index.png")

    @Test
    fun generatedFramesJoinTheProjectAsImageFrames() {
        // The server is started before anything else, so the magic request made later in this test
        // can reach it.
        server.start()
        // The lessons before it, each opened from the map, traced and completed, open the level's magic lesson.
        activity = launchLessonsMap()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // Here i is the position in this list, so i % 2 == 0 picks naruto and kenny, and i == 1
        // picks basketball.
        listOf("light_stickman_naruto", "light_stickman_basketball", "light_stickman_kenny", "light_stickman_fortnight").forEachIndexed { i, name ->
            activity.tapOnMap { it.contentDescription(name) }
            waitUntil { nav.currentDestination?.id == R.id.drawScreen && activity.findViewById<View>(R.id.btn_step_back)?.alpha == 0.5f }
            activity.traceEveryFrame()
            click(R.id.btn_ready)
            // The first and third completed lessons each raise the player's level.
            if (i % 2 == 0) {
                waitUntil { nav.currentDestination?.id == R.id.userLevelUpDialogFragment }
                dialog().requireView().findViewById<View>(R.id.hooray_btn).performClick()
            }
            waitUntil { nav.currentDestination?.id == R.id.shareLessonFragment }
            click(R.id.btn_home)
            // Home after the second lesson, the app asks once for a rating; closing it shows the map again.
            if (i == 1) {
                waitUntil { nav.currentDestination?.id == R.id.dialogRating }
                dialog().requireView().findViewById<View>(R.id.btn_close).performClick()
            }
            waitUntil { nav.currentDestination?.id == R.id.startScreen }
        }
        // The first tap opens the magic lesson's entry on the map. The second tap finds the node
        // whose Text semantics holds the localized magic_watch string.
        activity.tapOnMap { it.contentDescription("hip_hop_dancing") }
        val watch = activity.getString(R.string.magic_watch)
        activity.tapOnMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == watch } }
        waitUntil { nav.currentDestination?.id == R.id.drawScreen && activity.findViewById<View>(R.id.btn_step_back)?.alpha == 0.5f }
        assertEquals("hip_hop_dancing", project.currentProject.trainingProject)
        val tutorial = activity.findViewById<View>(R.id.layout_tutorial_draw_ai_magic)
        // The AI-frame tutorial stays hidden until a generation has run.
        assertFalse(tutorial.isShown)
        drawAndGenerate()
        waitUntil { activity.findViewById<View>(R.id.layout_generation).isShown }

        // The server's four frames follow the drawing, each an image file on its own frame.
        waitUntil { project.currentProject.countFrame == 5 && draw.activeFrame == 4 }
        // The first generation shows the AI-frame tutorial; its OK hides it.
        waitUntil { tutorial.isShown }
        tap(tutorial.findViewById(R.id.btn_ok))
        waitUntil { !tutorial.isShown }
        // single() fails on zero or several uploads, so exactly one request was sent.
        val upload = server.uploads.single()
        assertEquals("hip_hop_dancing", upload["config_choice"]!!.jsonPrimitive.content)
        // The image field is a Base64-encoded picture. Its decoded width matching the project
        // width shows the drawing was sent at project size.
        val sent = Base64.getDecoder().decode(upload["image"]!!.jsonPrimitive.content)
        assertEquals(project.currentProject.width, BitmapFactory.decodeByteArray(sent, 0, sent.size).width)
        (1..4).forEach { frame ->
            val image = draw.getCopyUndoList()[frame].single()
            assertEquals(DrawMode.FileImage, image.drawMode)
            assertEquals(project.currentProject.folder.magicFolder + "frame_000${frame - 1}.png", image.stickerName)
            assertEquals(project.currentProject.width, BitmapFactory.decodeFile(magicFile(frame - 1).path).width)
        }

        // A generated frame chosen, saving leads to the magic share screen.
        val list = activity.findViewById<RecyclerView>(R.id.list_frame)
        // Waiting for the holder ensures the list has bound position 0, the drawing frame, before
        // it is clicked.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { !draw.isMagicFrameSelected }
        click(R.id.btn_ready)
        // The share screen may show the level-up dialog over itself at once.
        waitUntil { runCatching { nav.getBackStackEntry(R.id.shareMagicFragment) }.isSuccess }
        waitUntil { activity.findViewById<View>(R.id.movie_button) != null }
        assertEquals(activity.getString(R.string.play), label(activity.findViewById(R.id.movie_button)))
    }

    @Test
    fun cancellingStopsTheGenerationAndTheNoticeRemembersIt() {
        val settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // A stored 1 makes the cancel notice appear, and after it shows the value is 0, so the
        // notice writes this preference.
        settings.edit().putInt("KEY_CURRENT_CANCEL_SCREEN", 1).commit()
        // A 5 s answer delay keeps the request pending, so the cancel falls in the middle of the
        // generation.
        server.answerDelayMs = 5_000
        server.start()
        openMagicProject()
        drawAndGenerate()
        waitUntil { server.uploads.size == 1 && activity.findViewById<View>(R.id.layout_generation).isShown }

        activity.findViewById<View>(R.id.layout_generation).findViewById<View>(R.id.btn_cancel).performClick()
        waitUntil { nav.currentDestination?.id == R.id.framesCancellationNoticeDialogFragment }
        waitUntil { dialogText(R.id.text_description) == activity.getString(R.string.reset_generation_popup) }
        assertEquals(0, settings.getInt("KEY_CURRENT_CANCEL_SCREEN", -1))
        dialog().requireView().findViewById<View>(R.id.btn_reset).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen && !activity.findViewById<View>(R.id.layout_generation).isShown }

        // The server's answer comes after the cancel and adds nothing.
        Thread.sleep(5_500)
        waitUntil { true }
        assertEquals(1, project.currentProject.countFrame)
        assertFalse(magicFile(0).exists())
    }

    @Test
    fun onlyWithTheNetworkDownTheConnectionDialogShowsAndReconnectGenerates() {
        // Port 1 on localhost refuses connections, and both URLs point there, so every generation
        // attempt fails until the server starts.
        System.setProperty("stickman.magic.url.primary", "http://127.0.0.1:1")
        System.setProperty("stickman.magic.url.fallback", "http://127.0.0.1:1")
        openMagicProject()
        // With the network up, an unreachable server ends the generation without the dialog.
        drawAndGenerate()
        val progress = activity.findViewById<View>(R.id.layout_generation)
        waitUntil { progress.isShown }
        waitUntil { !progress.isShown && draw.isMagicFrameSelected }
        // After two more idle seconds the screen is still the draw screen, showing that no
        // connection dialog came up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.drawScreen, nav.currentDestination?.id)

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        // Calling onLost on every registered callback simulates the network dropping.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        click(R.id.btn_ready)
        waitUntil { nav.currentDestination?.id == R.id.animationsDialogFragment }
        dialog().requireView().findViewById<View>(R.id.choose_btn).performClick()
        waitUntil { nav.currentDestination?.id == R.id.internetConnectionDialogFragment }
        // One frame means the failed attempt added nothing to the project.
        assertEquals(1, project.currentProject.countFrame)

        // The network is back and the server answers: reconnecting generates the frames.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        // The server starts only after the network returns, so the reconnect button's retry is the
        // first request that can succeed.
        server.start()
        dialog().requireView().findViewById<View>(R.id.btn_reconnect).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }
        // The last frame has landed once it is the current frame.
        waitUntil { project.currentProject.countFrame == 5 && draw.activeFrame == 4 }
        assertTrue(magicFile(3).exists())

        // Generating again over generated frames asks first; agreeing leads to the animations.
        click(R.id.ai_draw_image)
        waitUntil { draw.isMagicFrameSelected }
        click(R.id.btn_ready)
        waitUntil { nav.currentDestination?.id == R.id.framesCancellationNoticeDialogFragment }
        waitUntil { dialogText(R.id.text_description) == activity.getString(R.string.new_animation_popup) }
        dialog().requireView().findViewById<View>(R.id.btn_reset).performClick()
        waitUntil { nav.currentDestination?.id == R.id.animationsDialogFragment }
    }

    @Test
    fun aLockedAnimationChosenAfterTheRewardIsSentWithTheRequest() {
        // Filling both ad slots gives the app a rewarded ad to load; tearDown() clears them.
        RewardedAd.nextRewardedAd = RewardedAd()
        RewardedInterstitialAd.nextRewardedInterstitialAd = RewardedInterstitialAd()
        server.start()
        openMagicProject()
        drawAndOpenAnimations()
        val animations = dialog()
        fun view(id: Int) = animations.requireView().findViewById<View>(id)

        // The second offer is locked: choosing it shows the rewarded ad, which unlocks it.
        view(R.id.second_animation).performClick()
        waitUntil { view(R.id.ad_icon).visibility == View.VISIBLE }
        view(R.id.choose_btn).performClick()
        waitUntil { view(R.id.ad_icon).visibility == View.GONE }
        // No upload yet shows that unlocking through the reward sends no request by itself.
        assertTrue(server.uploads.isEmpty())
        val chosen = GlobalContext.get().get<HumanAnimationsRepository>().getCurrentHumanAnimation()
        // first throws if the chosen name is missing from the list, so this also checks the
        // animation exists.
        assertFalse(runBlocking { GlobalContext.get().get<HumanAnimationsRepository>().getHumanAnimations().first() }
            .first { it.name == chosen }.isLocked)

        view(R.id.choose_btn).performClick()
        waitUntil { server.uploads.size == 1 }
        assertEquals(chosen, server.uploads.single()["config_choice"]!!.jsonPrimitive.content)
        // The chosen animation differs from the lesson's own name, so config_choice follows the
        // user's choice, not the lesson.
        assertTrue(chosen != "hip_hop_dancing")
    }
}
