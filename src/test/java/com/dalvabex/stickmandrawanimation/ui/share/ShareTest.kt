/*
 * Robolectric tests check the share screens' exports: GIF and MP4 files written to the cache
 * directory, the watermark dialog and the share intent. Every test launches MainActivity past its
 * opening screens with startApp. openShareScreen then builds a three-frame project straight
 * through the repositories, each frame holding one horizontal line at its own height, navigates to
 * the share destination and waits until the output file exists and the saving overlay is hidden.
 * GIFs are decoded with Glide's StandardGifDecoder and checked pixel by pixel. MP4 export runs
 * through an AVC encoder registered with Robolectric's codec shadows, which records the byte size
 * of each frame.
 */
package com.dalvabex.stickmandrawanimation.ui.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import androidx.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.GetLessonsUseCase
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.PROJECTS_P
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.dalvabex.stickmandrawanimation.ui.draw.label
import com.dalvabex.stickmandrawanimation.ui.draw.word
import com.google.android.gms.ads.rewarded.RewardedAd
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * NATIVE graphics makes the rendered and decoded GIF frames hold real pixels for getPixel and
 * sameAs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {

    private val app get() = RuntimeEnvironment.getApplication() as StickmanApp
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /**
     * Stopping Koin after each test means the next launch starts without this test's context.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun gifProjectIsExportedIntoItsDrawnFramesWithAndWithoutBackground() {
        openShareScreen(isMp4 = false)
        val withBackground = readGif(File(app.cacheDir, "movie.gif"))
        // There is one GIF frame per project frame, each at the project's 320 px size.
        assertEquals(3, withBackground.size)
        withBackground.forEachIndexed { frame, bitmap ->
            assertEquals(320, bitmap.width)
            assertEquals(320, bitmap.height)
            // Each frame is dark on its own line and light on the next frame's line. Frame 0 is
            // dark at y 40 and light at y 100; frame 2 is dark at 160 and, wrapping with % 3,
            // light at 40. x 160 lies inside the lines' 120 to 300 span.
            assertTrue(isDark(bitmap.getPixel(160, lineY(frame))))
            assertFalse(isDark(bitmap.getPixel(160, lineY((frame + 1) % 3))))
        }
        // Once the movie is ready, the saving progress (ring and percent) is gone with layout_save.
        listOf(R.id.layout_save, R.id.save_progress, R.id.percent_text_view).forEach { assertFalse(activity.findViewById<View>(it).isShown) }

        // Toggling the background switch starts a second export to its own file, and the wait also
        // needs the save overlay hidden.
        activity.findViewById<View>(R.id.switch_background).performClick()
        waitFor { File(app.cacheDir, "movie_without_bg.gif").exists() && !isSaving() }
        val withoutBackground = readGif(File(app.cacheDir, "movie_without_bg.gif"))
        assertEquals(3, withoutBackground.size)
        // Dropping the background changes the first frame's pixels.
        assertFalse(withBackground[0].sameAs(withoutBackground[0]))
    }

    @Test
    fun sharingAWatermarkedGifKeepsItThroughTheDialogAndSendsAProviderUri() {
        openShareScreen(isMp4 = false)
        assertEquals(app.getString(R.string.share_descr_2_text), label(activity.findViewById(R.id.congrats_frame)))
        assertEquals(app.getString(R.string.share), word(activity.findViewById(R.id.btn_share)))
        // The project is watermarked, so Share first opens the watermark dialog.
        activity.findViewById<View>(R.id.btn_share).performClick()
        idle()
        assertEquals(R.id.watermarkFragment, nav.currentDestination?.id)
        assertEquals(app.getString(R.string.watermark_popup_keep_btn), label(dialogView(R.id.btn_continue)))
        assertEquals(app.getString(R.string.remove_watermark), label(dialogView(R.id.btn_watermark)))

        dialogView(R.id.btn_continue).performClick()
        idle()
        // The started intents are read in order until the first ACTION_SEND. If they run out,
        // nextStartedActivity returns null, the sequence ends and first throws.
        val sent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        assertEquals("image/gif", sent.type)
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.dalvabex.stickmandrawanimation.provider", uri.authority)
        // The content URI comes from the app's provider authority and names the same movie.gif
        // written to the cache.
        assertEquals("movie.gif", uri.lastPathSegment)
    }

    @Test
    fun watchingTheRewardInTheWatermarkDialogRemovesTheWatermark() {
        // The ad stand-in hands this one rewarded ad to the app's first load.
        RewardedAd.nextRewardedAd = RewardedAd()
        openShareScreen(isMp4 = false)
        val projects = GlobalContext.get().get<ProjectRepository>()
        // The first frame is kept from the watermarked export to compare with the export made
        // after the reward.
        val watermarked = readGif(File(app.cacheDir, "movie.gif"))[0]
        activity.findViewById<View>(R.id.btn_share).performClick()
        idle()
        dialogView(R.id.btn_watermark).performClick()
        // Three things must all hold: the flag is cleared, the app is back on the share screen,
        // and the new export has finished saving.
        waitFor { !projects.currentProject.isWatermark && nav.currentDestination?.id == R.id.shareScreen && !isSaving() }

        // The stored copy of the project must lose the watermark too, not just the in-memory
        // current project.
        val stored = GlobalContext.get().get<MyProjectsRepository>().getProjectById(projects.currentProject.id)
        assertFalse(stored!!.isWatermark)
        // The video was rendered again, now without the watermark in its corner.
        assertFalse(watermarked.sameAs(readGif(File(app.cacheDir, "movie.gif"))[0]))
    }

    @Test
    fun mp4ProjectIsExportedThroughTheMuxer() {
        // The encoder must be registered before the export starts, so it is in the codec list when
        // the app looks for one.
        val frames = registerEncoder()
        openShareScreen(isMp4 = true)
        // Each of the three frames reaches the encoder as FRAME_BYTES, that is 153600 bytes.
        assertEquals(List(3) { FRAME_BYTES }, frames)
        val video = File(app.cacheDir, "video.mp4")
        // The file holds exactly the three passed-through frames, 3 x 153600 = 460800 bytes.
        assertEquals(3L * FRAME_BYTES, video.length())
        assertEquals(app.getString(R.string.share_descr_2_text), label(activity.findViewById(R.id.congrats_frame)))
        assertEquals(app.getString(R.string.share), word(activity.findViewById(R.id.btn_share)))
        assertTrue(File(app.cacheDir, "cover_watermark.png").exists())
    }

    @Test
    fun lessonIsExportedBesideTheLessonFramesOnItsShareScreen() {
        val frames = registerEncoder()
        startApp()
        val lessons = GlobalContext.get().get<LessonsRepository>()
        // Collecting the use case's first emission fills cacheLessons, which the next line reads.
        runBlocking { GlobalContext.get().get<GetLessonsUseCase>().invoke().first() }
        // The first lesson that is not Magic and has frame images is chosen, so there is a lesson
        // frame to put beside the user's.
        val lesson = lessons.cacheLessons.first { it.lessonType !is LessonType.Magic && it.listOfFrameImageNames.isNotEmpty() }
        GlobalContext.get().get<ProjectRepository>().onCreateLesson(lesson.name, 320, lesson, PROJECTS_P)

        nav.navigate(R.id.shareLessonFragment)
        waitFor { File(app.cacheDir, "double_video.mp4").exists() && !isSaving() }
        // The lesson's frame on the left and the user's on the right: 320 x 160 in all.
        val count = maxOf(lesson.countFrame, lesson.listOfFrameImageNames.size)
        // Each side-by-side frame is 320 x 160, so its NV12 size is 320 x 160 x 3 / 2 = 76800
        // bytes, which fits the 153600-byte buffers.
        assertEquals(List(count) { 320 * 160 * 3 / 2 }, frames)
        assertEquals(lesson.name, activity.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals(app.getString(R.string.play), label(activity.findViewById(R.id.movie_button)))
    }

    /** Registers an AVC encoder with the host; it records the size of each frame queued in it. */
    private fun registerEncoder(): List<Int> {
        // The host's codec shadow passes each NV12 frame through unchanged as its "encoded" frame.
        val frames = mutableListOf<Int>()
        // Input and output buffers are both one full 320 x 320 NV12 frame in size.
        val encoder = ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES) { input, output ->
            if (input.hasRemaining()) frames += input.remaining()
            output.put(input)
        }
        // The encoder is added under the MIME type and under the name given to the codec info
        // below, so it is found whichever lookup the app uses.
        ShadowMediaCodec.addEncoder("video/avc", encoder)
        ShadowMediaCodec.addEncoder("test.avc.encoder", encoder)
        // The listed capabilities are an AVC encoder up to 1280 x 1280 at High profile, level 5.1,
        // taking NV12 (YUV420SemiPlanar) input; 16 x 16 is only the format's nominal size.
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 16, 16).apply {
                setInteger(MediaFormat.KEY_MAX_WIDTH, 1280)
                setInteger(MediaFormat.KEY_MAX_HEIGHT, 1280)
            })
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
            }))
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar))
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true).setCapabilities(capabilities).build()
        )

        // The returned list is filled by the encoder while the export runs, so callers read it
        // only after waiting for the file.
        return frames
    }

    private fun startApp() {
        // The new-frames thanks dialog belongs to another screen's work; it stays off here.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false).commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // nav is read before the idle, so it is already set when the tests navigate.
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // Six seconds of looper time carries the app past its opening screens before a test
        // navigates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    /** Starts the app past the splash, makes a three-frame project and opens its share screen. */
    private fun openShareScreen(isMp4: Boolean) {
        startApp()
        val projects = GlobalContext.get().get<ProjectRepository>()
        val storage = GlobalContext.get().get<StorageRepository>()
        // The project is square, 320 px, which sets the exported GIF frames to 320 x 320.
        projects.onCreateProject("Test", 320, PROJECTS_P)
        projects.onChangeCountFrame(3)
        projects.onSetProjectCreated(isMp4Format = isMp4)
        // Each frame's single six-pixel line runs from x 120 to 300 at lineY(frame) and is written
        // into the project's frame folder. This is done in runBlocking, so all three frames are
        // stored before navigation starts the export.
        runBlocking {
            for (frame in 0 until 3) {
                val y = lineY(frame).toFloat()
                val line = DrawObject(brushSize = 6f, points = mutableListOf(Point(120f, y), Point(300f, y)))
                storage.saveFrame(frame, projects.currentProject.folder.folderFrame, mutableListOf(line))
            }
        }
        // The format flag picks both the destination and the output file the wait watches.
        nav.navigate(if (isMp4) R.id.shareVideoScreen else R.id.shareScreen)
        val output = File(app.cacheDir, if (isMp4) "video.mp4" else "movie.gif")
        waitFor { output.exists() && !isSaving() }
    }

    /**
     * The three lines sit 60 px apart: y 40, 100 and 160.
     */
    private fun lineY(frame: Int) = 40 + 60 * frame

    /**
     * A pixel counts as dark only if it is nearly opaque and low in red, so white background or
     * transparent pixels fail.
     */
    private fun isDark(color: Int) = Color.alpha(color) > 200 && Color.red(color) < 80

    /**
     * The export is treated as still saving while the save layout is visible.
     */
    private fun isSaving() = activity.findViewById<View>(R.id.layout_save).visibility == View.VISIBLE

    private fun dialogView(id: Int): View =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment }
            .requireView().findViewById(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds each advance 300 ms of looper time and sleep 50 ms of real time for
        // background work. That is 60 s of looper time and about 10 s of sleeping before it fails
        // with "timed out".
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * FRAME_BYTES is 102400 luma bytes plus 51200 bytes of half-size interleaved chroma, 153600 in
     * all; it also sizes the fake codec's buffers.
     */
    private companion object {
        /** One 320 x 320 frame as NV12. */
        const val FRAME_BYTES = 320 * 320 * 3 / 2
    }

    private fun readGif(file: File): List<Bitmap> {
        // The provider allocates new arrays and bitmaps on every request, and its release methods
        // do nothing.
        val decoder = StandardGifDecoder(object : GifDecoder.BitmapProvider {
            override fun obtain(width: Int, height: Int, config: Bitmap.Config) = Bitmap.createBitmap(width, height, config)
            override fun release(bitmap: Bitmap) {}
            override fun obtainByteArray(size: Int) = ByteArray(size)
            override fun release(bytes: ByteArray) {}
            override fun obtainIntArray(size: Int) = IntArray(size)
            override fun release(array: IntArray) {}
        })
        assertEquals(GifDecoder.STATUS_OK, decoder.read(file.readBytes()))
        // advance moves to each frame in turn before nextFrame renders it; the copy gives each
        // list entry its own immutable ARGB_8888 bitmap.
        return List(decoder.frameCount) {
            decoder.advance()
            decoder.nextFrame!!.copy(Bitmap.Config.ARGB_8888, false)
        }
    }
}
