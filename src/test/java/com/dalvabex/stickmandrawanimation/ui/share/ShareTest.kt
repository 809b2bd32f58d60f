package com.dalvabex.stickmandrawanimation.ui.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.ad.mock.AdManagerAndroidMockImpl
import com.dalvabex.stickmandrawanimation.core.ad.mock.AdMockActivity
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.PROJECTS_P
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {

    private val app get() = RuntimeEnvironment.getApplication() as StickmanApp
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @After
    fun tearDown() = stopKoin()

    @Test
    fun gifProjectIsExportedIntoItsDrawnFramesWithAndWithoutBackground() {
        openShareScreen(isMp4 = false)
        val withBackground = readGif(File(app.cacheDir, "movie.gif"))
        assertEquals(3, withBackground.size)
        withBackground.forEachIndexed { frame, bitmap ->
            assertEquals(64, bitmap.width)
            assertEquals(64, bitmap.height)
            assertTrue(isDark(bitmap.getPixel(40, lineY(frame))))
            assertFalse(isDark(bitmap.getPixel(40, lineY((frame + 1) % 3))))
        }
        assertTrue(activity.findViewById<View>(R.id.layout_save).visibility != View.VISIBLE)

        activity.findViewById<View>(R.id.switch_background).performClick()
        waitFor { File(app.cacheDir, "movie_without_bg.gif").exists() && !isSaving() }
        val withoutBackground = readGif(File(app.cacheDir, "movie_without_bg.gif"))
        assertEquals(3, withoutBackground.size)
        assertTrue(isDark(withoutBackground[0].getPixel(40, lineY(0))))
        assertFalse(withBackground[0].sameAs(withoutBackground[0]))
    }

    @Test
    fun sharingAWatermarkedGifKeepsItThroughTheDialogAndSendsAProviderUri() {
        openShareScreen(isMp4 = false)
        activity.findViewById<View>(R.id.btn_share).performClick()
        idle()
        assertEquals(R.id.watermarkFragment, nav.currentDestination?.id)

        dialogView(R.id.btn_continue).performClick()
        idle()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.dalvabex.stickmandrawanimation.provider", uri.authority)
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun watchingTheRewardInTheWatermarkDialogRemovesTheWatermark() {
        // The app's own mock ad managers show the rewarded ad instead of the ad networks.
        val mock = AdManagerAndroidMockImpl(MainScope())
        loadKoinModules(module { single { AdEngine(mock, mock) } })
        openShareScreen(isMp4 = false)
        val projects = GlobalContext.get().get<ProjectRepository>()
        activity.findViewById<View>(R.id.btn_share).performClick()
        idle()
        dialogView(R.id.btn_watermark).performClick()
        idle()

        val adIntent = shadowOf(activity).nextStartedActivity
        val ad = Robolectric.buildActivity(AdMockActivity::class.java, adIntent).setup().get()
        ad.findViewById<View>(R.id.skip_ad_button).performClick()
        waitFor { !projects.currentProject.isWatermark && nav.currentDestination?.id == R.id.shareScreen && !isSaving() }

        val stored = GlobalContext.get().get<MyProjectsRepository>().getProjectById(projects.currentProject.id)
        assertFalse(stored!!.isWatermark)
        activity.findViewById<View>(R.id.btn_share).performClick()
        idle()
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun mp4ProjectIsExportedThroughTheMuxer() {
        openShareScreen(isMp4 = true)
        val video = File(app.cacheDir, "video.mp4")
        assertTrue(video.exists())
        assertTrue(video.length() > 0)
        assertTrue(File(app.cacheDir, "cover_watermark.png").exists())
    }

    /** Starts the app past the splash, makes a three-frame project and opens its share screen. */
    private fun openShareScreen(isMp4: Boolean) {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        val projects = GlobalContext.get().get<ProjectRepository>()
        val storage = GlobalContext.get().get<StorageRepository>()
        projects.onCreateProject("Test", 64, PROJECTS_P)
        projects.onChangeCountFrame(3)
        projects.onSetProjectCreated(isMp4Format = isMp4)
        runBlocking {
            for (frame in 0 until 3) {
                val y = lineY(frame).toFloat()
                val line = DrawObject(brushSize = 6f, points = mutableListOf(Point(5f, y), Point(60f, y)))
                storage.saveFrame(frame, projects.currentProject.folder.folderFrame, mutableListOf(line))
            }
        }
        nav.navigate(if (isMp4) R.id.shareVideoScreen else R.id.shareScreen)
        val output = File(app.cacheDir, if (isMp4) "video.mp4" else "movie.gif")
        waitFor { output.exists() && !isSaving() }
    }

    private fun lineY(frame: Int) = 10 + 15 * frame

    private fun isDark(color: Int) = Color.alpha(color) > 200 && Color.red(color) < 80

    private fun isSaving() = activity.findViewById<View>(R.id.layout_save).visibility == View.VISIBLE

    private fun dialogView(id: Int): View =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment }
            .requireView().findViewById(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun readGif(file: File): List<Bitmap> {
        val decoder = StandardGifDecoder(object : GifDecoder.BitmapProvider {
            override fun obtain(width: Int, height: Int, config: Bitmap.Config) = Bitmap.createBitmap(width, height, config)
            override fun release(bitmap: Bitmap) {}
            override fun obtainByteArray(size: Int) = ByteArray(size)
            override fun release(bytes: ByteArray) {}
            override fun obtainIntArray(size: Int) = IntArray(size)
            override fun release(array: IntArray) {}
        })
        assertEquals(GifDecoder.STATUS_OK, decoder.read(file.readBytes()))
        return List(decoder.frameCount) {
            decoder.advance()
            decoder.nextFrame!!.copy(Bitmap.Config.ARGB_8888, false)
        }
    }
}
