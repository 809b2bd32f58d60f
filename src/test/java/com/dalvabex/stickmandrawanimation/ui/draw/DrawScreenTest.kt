package com.dalvabex.stickmandrawanimation.ui.draw

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalvabex.stickmandrawanimation.data.project.image.android.ForestFireFloodFillAlgorithm
import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.shared.viewmodel.draw.DrawEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.draw.DrawViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.view.children
import com.dalvabex.stickmandrawanimation.ui.colorpicker.LastColorListAdapter
import android.view.MenuItem
import android.widget.ListView
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.jsonSuffixCount
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Lets the main looper run in real time until [done] holds; the draw, lessons and magic tests share it. */
internal fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        // The looper clock moves with real time, so the view models' delays run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The text a control shows: its own, or its first text view's. */
internal fun label(view: View): String? =
    if (view is TextView) view.text.toString() else (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::label)

/** The word a control shows: its label, or that of the shown text view beside it that labels it. */
internal fun word(view: View): String? = label(view)
    ?: (view.parent as ViewGroup).children.firstOrNull { it is TextView && it.labelFor == view.id && it.isShown }?.let(::label)

/** Each control that [find] looks up by id shows the word of its string. */
internal fun assertWords(find: (Int) -> View, vararg controls: Pair<Int, Int>) = assertEquals(
    controls.map { RuntimeEnvironment.getApplication().getString(it.second) }, controls.map { word(find(it.first)) })

/** A finger along [points] on the draw canvas; one point is a tap. */
internal fun Activity.touch(vararg points: Pair<Float, Float>) {
    val canvas = findViewById<View>(R.id.draw_canvas)
    val t = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) {
            0 -> MotionEvent.ACTION_DOWN
            points.lastIndex -> MotionEvent.ACTION_UP
            else -> MotionEvent.ACTION_MOVE
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x, y, 0))
    }
    if (points.size == 1) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, points[0].first, points[0].second, 0))
}

/** A finger on the middle of [view], delivered through the window to whatever lies on top there. */
internal fun tap(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    val t = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
}

/** A draw screen just opened shows the canvas, frame list and tools, and no panel's list, tutorial or server error. */
internal fun Activity.assertOnlyTheDrawingShows() {
    listOf(R.id.draw_canvas, R.id.list_frame, R.id.btn_brush).forEach { assertTrue(findViewById<View>(it).isShown) }
    listOf(R.id.list_of_stickers_group, R.id.list_of_stickers, R.id.list_of_gif, R.id.btn_line, R.id.btn_rect, R.id.btn_oval,
        R.id.layout_generation_error, R.id.layout_tutorial_draw_ai_magic, R.id.layout_tutorial_draw_settings)
        .forEach { assertFalse(resources.getResourceEntryName(it), findViewById<View>(it).isShown) }
    assertEquals("", findViewById<View>(R.id.frame_decoration).findViewById<TextView>(R.id.actual_frame_number).text.toString())
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp")
class DrawScreenTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private val draw get() = GlobalContext.get().get<DrawRepository>()
    private val project get() = GlobalContext.get().get<ProjectRepository>()

    private fun openNewProject(frames: Int = 1) {
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // What the new-project screen does before it opens the draw screen.
        project.onCreateProject("Project", 200, "/projects/p")
        project.onChangeCountFrame(frames)
        project.onSetProjectCreated(false)
        runBlocking { draw.initProject() }
        nav.navigate(R.id.drawScreen)
        // The screen has loaded the frame once the undo button shows there is nothing to undo.
        waitUntil { activity.findViewById<View>(R.id.btn_step_back).alpha == 0.5f }
    }

    private fun touch(vararg points: Pair<Float, Float>) = activity.touch(*points)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun frameObjects(frame: Int) = draw.getCopyUndoList()[frame].size

    @Test
    fun drawStrokeFillFramesUndoRedoCopyPasteDelete() {
        openNewProject()
        nav.getBackStackEntry(R.id.drawScreen)
        // Each control shows the word of what it does, an image button's word lying on it.
        val generation = activity.findViewById<View>(R.id.layout_generation)
        val tutorial = activity.findViewById<View>(R.id.layout_tutorial_draw_settings)
        mapOf(
            R.id.btn_brush to R.string.brush, R.id.btn_eraser to R.string.eraser, R.id.btn_flood_fill to R.string.fill,
            R.id.btn_pipette to R.string.pipette, R.id.btn_step_back to R.string.undo, R.id.btn_step_forward to R.string.redo,
            R.id.btn_shapes to R.string.shapes, R.id.btn_line to R.string.shape_line, R.id.btn_rect to R.string.shape_rect,
            R.id.btn_oval to R.string.shape_oval, R.id.btn_new_frame to R.string.new_frames, R.id.btn_default_size to R.string.reset_zoom,
            R.id.btn_back to R.string.back, R.id.btn_back_settings to R.string.back, R.id.btn_settings to R.string.settings,
            R.id.bg_settings to R.string.settings, R.id.ai_draw_image to R.string.magic_frame, R.id.btn_color to R.string.color,
        ).map { (id, word) -> activity.findViewById<View>(id) to word }
            .plus(listOf(generation.findViewById<View>(R.id.btn_cancel) to R.string.cancel, tutorial.findViewById<View>(R.id.btn_settings) to R.string.settings))
            .forEach { (control, word) ->
                val shown = label(control) ?: label(control.parent as View)
                assertEquals(activity.resources.getResourceEntryName(control.id), activity.getString(word), shown)
                if (control is ImageView && control.isShown) {
                    val text = (control.parent as ViewGroup).children.first { it is TextView }
                    val (c, t) = IntArray(2).also(control::getLocationOnScreen) to IntArray(2).also(text::getLocationOnScreen)
                    assertTrue(t[0] >= c[0] && t[1] >= c[1] && t[0] + text.width <= c[0] + control.width && t[1] + text.height <= c[1] + control.height)
                }
            }
        val list = activity.findViewById<RecyclerView>(R.id.list_frame)
        // One frame and the add button, which says what it does.
        assertEquals(2, list.adapter!!.itemCount)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(activity.getString(R.string.add_frame), label(list.findViewHolderForAdapterPosition(1)!!.itemView))

        // A stroke across the middle of frame 1.
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        waitUntil { frameObjects(0) == 1 }
        val preview = File(activity.filesDir.absolutePath + project.currentProject.folder.previewFolder(0))
        // The preview is written on an IO thread: wait until the whole file decodes.
        fun decoded() = preview.takeIf { it.exists() }?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        waitUntil { decoded() != null }
        val bmp = decoded()!!
        assertNotEquals(bmp.getPixel(10, 10), bmp.getPixel(2, 18))

        // Undo and redo step the stroke back and forward.
        assertEquals(1f, activity.findViewById<View>(R.id.btn_step_back).alpha)
        click(R.id.btn_step_back)
        waitUntil { frameObjects(0) == 0 }
        click(R.id.btn_step_forward)
        waitUntil { frameObjects(0) == 1 }

        // A flood fill lands on the same frame.
        click(R.id.btn_flood_fill)
        touch(50f to 50f)
        waitUntil { frameObjects(0) == 2 }
        assertEquals(DrawMode.FloodFill, draw.getCopyUndoList()[0][1].drawMode)
        // A fill starts at the given pixel and reaches the bitmap's edges, but not past a line of
        // another colour.
        val lined = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { for (y in 0..3) setPixel(2, y, android.graphics.Color.BLUE) }
        ForestFireFloodFillAlgorithm().floodFill(lined, 0, 3, android.graphics.Color.RED)
        assertEquals(listOf(android.graphics.Color.RED, android.graphics.Color.RED, android.graphics.Color.BLUE, 0), (0..3).map { lined.getPixel(it, 0) })

        // The add button makes frame 2, which becomes the current frame.
        list.scrollToPosition(1)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { project.currentProject.countFrame == 2 && draw.activeFrame == 1 }
        click(R.id.btn_brush)
        touch(20f to 20f, 150f to 150f)
        waitUntil { frameObjects(1) == 1 }
        assertEquals(2, frameObjects(0))

        // Onion skin (on by default) shows the previous frame under frame 2; the onion button
        // turns it off.
        val onion = activity.findViewById<ViewGroup>(R.id.draw_canvas).getChildAt(0) as ImageView
        waitUntil { onion.isShown && onion.drawable != null }
        click(R.id.btn_onion)
        waitUntil { !onion.isShown }

        // Play shows the preview canvas until stopped.
        click(R.id.btn_play)
        waitUntil { activity.findViewById<View>(R.id.preview_canvas).isShown }
        assertFalse(activity.findViewById<View>(R.id.draw_canvas).isShown)
        click(R.id.btn_play)
        waitUntil { activity.findViewById<View>(R.id.draw_canvas).isShown }
    }

    @Test
    fun savingAfterCountedActionsTriesTheInterstitialThenOpensTheShareScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false).commit()
        openNewProject()
        // Undo, redo and save are counted actions, so an interstitial comes first; no ad loads
        // here, so its failure carries on to the share screen.
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        waitUntil { frameObjects(0) == 1 }
        click(R.id.btn_step_back)
        waitUntil { frameObjects(0) == 0 }
        click(R.id.btn_step_forward)
        waitUntil { frameObjects(0) == 1 }
        click(R.id.btn_ready)
        waitUntil { nav.currentDestination?.id == R.id.shareScreen }
    }

    @Test
    fun aChosenStickerLandsOnTheFrame() {
        openNewProject()
        activity.assertOnlyTheDrawingShows()
        click(R.id.btn_stickers)
        waitUntil { activity.findViewById<View>(R.id.panel_stickers).visibility == View.VISIBLE }
        val stickers = activity.findViewById<RecyclerView>(R.id.list_of_stickers)
        val groups = activity.findViewById<RecyclerView>(R.id.list_of_stickers_group)
        waitUntil { stickers.findViewHolderForAdapterPosition(0) != null && groups.findViewHolderForAdapterPosition(0) != null }
        assertTrue(stickers.isShown && groups.isShown)
        tap(stickers.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil { activity.findViewById<View>(R.id.panel_stickers).visibility != View.VISIBLE }
        assertFalse(stickers.isShown || groups.isShown)

        touch(20f to 20f, 60f to 60f, 120f to 120f)
        waitUntil { frameObjects(0) == 1 }
        assertEquals(DrawMode.Sticker, draw.getCopyUndoList()[0][0].drawMode)
        assertTrue(draw.getCopyUndoList()[0][0].stickerName.isNotEmpty())
    }

    @Test
    fun aGifStickerLandsOnAsManyFramesAsItHas() {
        tipsAlreadySeen()
        openNewProject()
        click(R.id.btn_gif)
        val gifs = activity.findViewById<RecyclerView>(R.id.list_of_gif)
        waitUntil { gifs.findViewHolderForAdapterPosition(0) != null }
        assertTrue(gifs.isShown)
        tap(gifs.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil { !gifs.isShown }

        touch(20f to 20f, 60f to 60f, 120f to 120f)
        waitUntil { project.currentProject.countFrame > 1 }
        waitUntil { draw.getCopyUndoList().all { frame -> frame.any { it.drawMode == DrawMode.Gif } } }

        // Frame 1's gif image pasted onto frame 2 over a stroke, and a stroke on frame 3: undoing
        // the pasted image on frame 2 takes it alone, and frame 3 keeps its stroke.
        click(R.id.btn_brush)
        frameItem(2).performClick()
        waitUntil { draw.activeFrame == 2 }
        touch(20f to 150f, 100f to 150f, 180f to 150f)
        waitUntil { frameObjects(2) == 2 }
        frameItem(1).performClick()
        waitUntil { draw.activeFrame == 1 }
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        waitUntil { frameObjects(1) == 2 }
        pickFromFrameMenu(0, R.id.copy)
        pickFromFrameMenu(1, R.id.paste)
        waitUntil { frameObjects(1) == 3 }
        click(R.id.btn_step_back)
        waitUntil { frameObjects(1) == 2 }
        val undone = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > undone }
        assertEquals(2, frameObjects(2))
    }

    @Test
    fun theEighthFrameIsLockedUntilAdsAreRemovedByPurchase() {
        openNewProject(frames = 7)
        val list = activity.findViewById<RecyclerView>(R.id.list_frame)
        list.scrollToPosition(7)
        waitUntil { list.findViewHolderForAdapterPosition(7) != null }
        val lock = { list.findViewHolderForAdapterPosition(7)?.itemView?.findViewById<View>(R.id.lock) }
        assertTrue(lock()!!.visibility == View.VISIBLE)
        // A tap on the add star reaches the lock: no frame is added, a reward is asked for and
        // none loads here.
        tap(list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById(R.id.image_view))
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.msg_adv_no_loaded) }
        assertEquals(7, project.currentProject.countFrame)

        // The billing client reports the purchase.
        GlobalContext.get().get<MainViewModel>().setAdsFree(true)
        waitUntil { lock()?.visibility == View.GONE }
        tap(list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById(R.id.image_view))
        waitUntil { project.currentProject.countFrame == 8 }
    }

    @Test
    fun framesAndUndoRedoFollowTheViewModelRules() {
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        project.onCreateProject("Project", 200, "/projects/p")
        project.onSetProjectCreated(false)
        runBlocking { draw.initProject() }
        val vm = GlobalContext.get().get<DrawViewModel>()
        val effects = mutableListOf<DrawEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.effect.collect { effects.add(it) } }
        fun buttons() = effects.filterIsInstance<DrawEffect.OnUpdateUndoRedoButtons>().lastOrNull()
        vm.onLoadState()
        waitUntil { buttons() == DrawEffect.OnUpdateUndoRedoButtons(0.5f, 0.5f) }

        // A stroke makes undo available; stepping back swaps availability to redo, and forward back.
        vm.onTouchUp(DrawObject(points = mutableListOf(Point(10f, 10f), Point(100f, 100f))))
        waitUntil { buttons() == DrawEffect.OnUpdateUndoRedoButtons(1f, 0.5f) }
        vm.onClickStepBack()
        waitUntil { buttons() == DrawEffect.OnUpdateUndoRedoButtons(0.5f, 1f) }
        vm.onClickStepForward()
        waitUntil { buttons() == DrawEffect.OnUpdateUndoRedoButtons(1f, 0.5f) }

        // A new frame becomes the current frame.
        vm.onAddNewFrame(1)
        waitUntil { draw.activeFrame == 1 && project.currentProject.countFrame == 2 }
        waitUntil { DrawEffect.OnUpdateListsAfterAddNewFrame(1) in effects }

        // Pasting frame 1 onto frame 2 copies its strokes.
        vm.onCopyItem(0)
        vm.onPasteItem(1)
        waitUntil { frameObjects(1) == 1 }

        // Deleting frame 1 after the dialog confirms moves the current frame down.
        vm.onDeleteFrame(0)
        waitUntil { DrawEffect.OnShowDeleteScreen in effects }
        scope.launch { GlobalContext.get().get<DeleteRepositoryImpl>().onDelete() }
        waitUntil { project.currentProject.countFrame == 1 && draw.activeFrame == 0 }
        scope.cancel()
    }

    /** What a canvas shows: its drawing layer (between onion and tracing paper) drawn to a bitmap. */
    private fun shown(canvasId: Int = R.id.draw_canvas): Bitmap {
        val layer = activity.findViewById<ViewGroup>(canvasId).getChildAt(1)
        return Bitmap.createBitmap(layer.width, layer.height, Bitmap.Config.ARGB_8888).also { layer.draw(Canvas(it)) }
    }

    private fun frameFile(frame: Int) =
        File(activity.filesDir.absolutePath + project.currentProject.folder.folderFrame.jsonSuffixCount(frame))

    private fun frameItem(position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.list_frame)
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Long-presses a frame and picks an item of the popup menu it opens. */
    private fun pickFromFrameMenu(position: Int, itemId: Int) {
        frameItem(position).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val menu = ReflectionHelpers.getField<List<View>>(global, "mViews").reversed()
            .firstNotNullOf { root -> root.findListView() }
        val index = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == itemId }
        menu.performItemClick(menu.getChildAt(index), index, menu.adapter.getItemId(index))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.findListView(): ListView? = when (this) {
        is ListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findListView() }
        else -> null
    }

    /** The new-frames thanks and the tool tutorials open on a first start; these tests keep them away. */
    private fun tipsAlreadySeen() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("KEY_IS_SHOW_NEW_FRAMES_THANKS", false).putBoolean("KEY_SHOW_TOOL_TUTORIAL", false).commit()

    @Test
    fun framesAreSelectedByTapAndCopiedPastedDeletedThroughTheirMenu() {
        tipsAlreadySeen()
        openNewProject(frames = 2)
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        waitUntil { frameObjects(0) == 1 }
        val blank = shown().getPixel(100, 30)

        // Tapping frame 2 shows it, without frame 1's stroke; a stroke lower down goes on it.
        frameItem(1).performClick()
        waitUntil { draw.activeFrame == 1 && shown().getPixel(100, 100) == blank }
        touch(20f to 150f, 100f to 150f, 180f to 150f)
        waitUntil { frameObjects(1) == 1 }

        // Copy frame 1, paste it onto frame 2: frame 2 shows and stores both strokes.
        pickFromFrameMenu(0, R.id.copy)
        pickFromFrameMenu(1, R.id.paste)
        waitUntil { frameObjects(1) == 2 && shown().getPixel(100, 100) != blank }
        waitUntil { frameFile(1).readText().split("points").size == 3 }

        // Delete frame 1 from its menu and confirm: frame 2 moves up with both strokes.
        pickFromFrameMenu(0, R.id.delete)
        waitUntil { nav.currentDestination?.id == R.id.deleteDialogFragment }
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last()
            .requireView().findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { project.currentProject.countFrame == 1 && nav.currentDestination?.id == R.id.drawScreen }
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.list_frame).adapter!!.itemCount)
        waitUntil { frameFile(0).readText().split("points").size == 3 && !frameFile(1).exists() }
        waitUntil { shown().getPixel(100, 100) != blank && shown().getPixel(100, 150) != blank }
    }

    @Test
    fun playingShowsEachFrameForOneFpsInterval() {
        tipsAlreadySeen()
        openNewProject(frames = 2)
        project.onChangeFps(4)
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        waitUntil { frameObjects(0) == 1 }
        val stroke = shown().getPixel(100, 100)
        val looper = shadowOf(Looper.getMainLooper())
        // The preview canvas is laid out once play shows it.
        fun playing() = activity.findViewById<ViewGroup>(R.id.preview_canvas).getChildAt(1)
            .takeIf { it.width > 0 }?.let { shown(R.id.preview_canvas).getPixel(100, 100) }
        // Screen frames then run only as the clock is advanced, instead of moving it on by themselves.
        ShadowChoreographer.setPaused(true)

        // At 4 fps each frame shows for 250 ms: frame 1, frame 2, then frame 1 again.
        click(R.id.btn_play)
        looper.idleFor(Duration.ofMillis(249))
        assertNotEquals(stroke, playing())
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(stroke, playing())
        looper.idleFor(Duration.ofMillis(249))
        assertEquals(stroke, playing())
        looper.idleFor(Duration.ofMillis(1))
        assertNotEquals(stroke, playing())
        looper.idleFor(Duration.ofMillis(250))
        assertEquals(stroke, playing())
        click(R.id.btn_play)
    }

    @Test
    fun theThicknessSliderMakesTheNextStrokeThicker() {
        tipsAlreadySeen()
        openNewProject()
        touch(20f to 50f, 100f to 50f, 180f to 50f)
        waitUntil { frameObjects(0) == 1 }
        val blank = shown().getPixel(100, 80)
        assertEquals(blank, shown().getPixel(100, 50 + 20))

        // The slider stands upright: a finger near its top sets nearly the largest thickness.
        click(R.id.btn_thickness)
        waitUntil { activity.findViewById<View>(R.id.thickness_layout).isShown }
        val slider = activity.findViewById<View>(R.id.thickness_seek_bar)
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10f, 2f, 0))
        val shownThickness = { activity.findViewById<android.widget.TextView>(R.id.txt_thickness).text.toString() }
        waitUntil { shownThickness().removeSuffix(" px").toIntOrNull()?.let { it >= 60 } == true }

        touch(20f to 130f, 100f to 130f, 180f to 130f)
        waitUntil { frameObjects(0) == 2 }
        assertNotEquals(blank, shown().getPixel(100, 130 + 20))
    }

    @Test
    fun shapesLeaveTheirOutlineWhereDrawn() {
        tipsAlreadySeen()
        openNewProject()
        val blank = shown().getPixel(100, 100)
        // The shapes button shows the shape buttons; a shape picked there hides them again.
        fun pick(shape: Int) {
            click(R.id.btn_shapes)
            waitUntil { activity.findViewById<View>(shape).isShown }
            tap(activity.findViewById(shape))
            waitUntil { !activity.findViewById<View>(R.id.panel_shape).isShown }
        }

        pick(R.id.btn_line)
        touch(20f to 20f, 100f to 20f, 180f to 20f)
        waitUntil { frameObjects(0) == 1 }
        assertNotEquals(blank, shown().getPixel(100, 20))

        // A rectangle is outlined, not filled.
        pick(R.id.btn_rect)
        touch(20f to 60f, 50f to 90f, 80f to 120f)
        waitUntil { frameObjects(0) == 2 }
        assertNotEquals(blank, shown().getPixel(20, 90))
        assertEquals(blank, shown().getPixel(50, 90))

        pick(R.id.btn_oval)
        touch(120f to 60f, 150f to 90f, 180f to 120f)
        waitUntil { frameObjects(0) == 3 }
        assertNotEquals(blank, shown().getPixel(150, 60))
        assertEquals(blank, shown().getPixel(150, 90))
        assertEquals(listOf(Shapes.Line, Shapes.Rect, Shapes.Oval), draw.getCopyUndoList()[0].map { it.shape })

        // The pipette, even tapped twice, goes back to the oval once it has picked a colour.
        fun pipette() = shadowOf(activity.findViewById<ImageView>(R.id.btn_pipette).drawable).createdFromResId
        click(R.id.btn_pipette)
        click(R.id.btn_pipette)
        waitUntil { pipette() == R.drawable.icon_pipette_on }
        touch(100f to 150f)
        waitUntil { pipette() == R.drawable.icon_pipette_off }
        touch(20f to 140f, 50f to 160f, 80f to 180f)
        waitUntil { frameObjects(0) == 4 }
        assertEquals(Shapes.Oval, draw.getCopyUndoList()[0][3].shape)
    }

    @Test
    fun thePipettePicksTheColourUnderTheFingerAndTheEraserClears() {
        tipsAlreadySeen()
        openNewProject()
        touch(20f to 100f, 100f to 100f, 180f to 100f)
        waitUntil { frameObjects(0) == 1 }
        val black = shown().getPixel(100, 100)

        // The pipette takes the white of the empty canvas and goes back to the brush, so a
        // stroke across the black line paints it white.
        click(R.id.btn_pipette)
        touch(100f to 30f)
        waitUntil { shadowOf(activity.findViewById<ImageView>(R.id.btn_pipette).drawable).createdFromResId == R.drawable.icon_pipette_off }
        touch(100f to 60f, 100f to 100f, 100f to 140f)
        waitUntil { frameObjects(0) == 2 }
        assertEquals(android.graphics.Color.WHITE, shown().getPixel(100, 100))
        assertEquals(black, shown().getPixel(40, 100))

        // The eraser clears what it passes over.
        click(R.id.btn_eraser)
        touch(20f to 100f, 40f to 100f, 60f to 100f)
        waitUntil { frameObjects(0) == 3 }
        assertNotEquals(black, shown().getPixel(40, 100))
    }

    @Test
    fun theGridButtonShowsAndHidesTheGrid() {
        tipsAlreadySeen()
        openNewProject()
        val layer = activity.findViewById<ViewGroup>(R.id.draw_canvas).getChildAt(1)
        val onLine = (minOf(layer.width, layer.height) / 7f).toInt()
        val blank = shown().getPixel(onLine, 10)
        click(R.id.btn_grid)
        waitUntil { shown().getPixel(onLine, 10) != blank }
        click(R.id.btn_grid)
        waitUntil { shown().getPixel(onLine, 10) == blank }
    }

    @Test
    fun aPinchZoomsTheCanvasAndTheDefaultSizeButtonPutsItBack() {
        tipsAlreadySeen()
        openNewProject()
        val canvas = activity.findViewById<View>(R.id.draw_canvas)
        val (x, y) = canvas.x to canvas.y
        fun fingers(action: Int, vararg at: Pair<Float, Float>): MotionEvent {
            val props = Array(at.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(at.size) { MotionEvent.PointerCoords().apply { this.x = at[it].first; this.y = at[it].second } }
            val t = SystemClock.uptimeMillis()
            return MotionEvent.obtain(t, t, action, at.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // Two fingers spread from 40 to 120 px apart: the canvas grows three times.
        canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 60f to 100f))
        canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60f to 100f, 100f to 100f))
        canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 20f to 100f, 140f to 100f))
        assertEquals(3f, canvas.scaleX, 0.01f)
        waitUntil { activity.findViewById<View>(R.id.btn_default_size).isShown }
        assertEquals(0, frameObjects(0))

        click(R.id.btn_default_size)
        waitUntil { canvas.scaleX == 1f && canvas.x == x && canvas.y == y }
    }

    @Test
    fun aColourChosenInThePickerPaintsTheNextStroke() {
        tipsAlreadySeen()
        openNewProject()
        // The new-project screen also makes black the drawing colour, so the picker edits it.
        runBlocking { GlobalContext.get().get<UpdateLastColorsUseCase>()(-16777216) }
        touch(20f to 50f, 100f to 50f, 180f to 50f)
        waitUntil { frameObjects(0) == 1 }
        val black = shown().getPixel(100, 50)

        // A tap near the top of the picker's saturation-value square picks a light colour.
        click(R.id.btn_color)
        waitUntil { nav.currentDestination?.id == R.id.colorPickerDialog }
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last().requireView()
        val picker = dialog.findViewById<View>(R.id.color_picker)
        val lastColors = dialog.findViewById<RecyclerView>(R.id.last_colors)
        waitUntil { picker.width > 0 && lastColors.childCount > 0 }
        // Each swatch shows its colour: the old colour black, the last colours their own.
        assertEquals(Color.BLACK, centre(dialog.findViewById(R.id.old_color)))
        val last = (lastColors.adapter as LastColorListAdapter).currentList
        lastColors.children.forEach { assertEquals(last[lastColors.getChildAdapterPosition(it)].color, centre(it.findViewById(R.id.color))) }
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.width / 3f, 12f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, picker.width / 3f, 12f, 0))
        val newColor = dialog.findViewById<View>(R.id.new_color)
        waitUntil { centre(newColor) != Color.BLACK }
        val newSwatch = centre(newColor)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { nav.currentDestination?.id == R.id.drawScreen }

        touch(20f to 130f, 100f to 130f, 180f to 130f)
        waitUntil { frameObjects(0) == 2 }
        val picked = shown().getPixel(100, 130)
        assertNotEquals(black, picked)
        assertNotEquals(0, picked)
        // The new colour's swatch showed the colour the stroke now paints.
        assertEquals(picked, newSwatch)
    }

    /** The colour at the middle of [view] as drawn. */
    private fun centre(view: View): Int =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            .getPixel(view.width / 2, view.height / 2)
}
