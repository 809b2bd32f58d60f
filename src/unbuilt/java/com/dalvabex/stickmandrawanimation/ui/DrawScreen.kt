/*
 * Runs the drawing editor screen of a frame-based animation project. It inflates a view binding
 * and sizes the canvas from the project's width and height. Every button and layout gets a
 * ButtonClickListener with a numeric action code, and every LiveData it watches gets a
 * ScreenObserver with its own code. Frame changes go through setCurrentFrame, which scrolls the
 * frame strip and updates both selection holders before setFrameIndex writes the index into the
 * view model. Choosing a sticker switches the tool to STICKER and passes the pack and sticker
 * indices to the canvas. Saving deletes the two movie files, saves the project parameters in a
 * coroutine and hands the exit action to the view model's save.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.r_2
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawTestBinding
import com.dalvabex.stickmandrawanimation.draw.models.GifRes
import com.dalvabex.stickmandrawanimation.draw.models.StickersRes
import com.dalvabex.stickmandrawanimation.utils.AppPaths
import com.dalvabex.stickmandrawanimation.utils.AppUtils
import com.dalvabex.stickmandrawanimation.utils.FrameLimits
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import d.ViewFinder
import g3.BaseFragment
import g3.ButtonClickListener
import g3.CanvasDrawListener
import g3.ClickHelper
import g3.DrawTouchListener
import g3.DrawViewModel
import g3.DrawViewModelFactory
import g3.GifSelectListener
import g3.ImageLoadListener
import g3.NewStickerCallback
import g3.ProjectLoadCallback
import g3.ScreenObserver
import g3.StickerPackSelectListener
import h3.FrameState
import h3.GifAdapter
import h3.PageState
import h3.StickerGridAdapter
import h3.StickerPackAdapter
import i3.NewFramesDialog
import i3.NewStickersDialog
import i3.TutorialDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import n1.ExitObserver
import s2.AdController
import t2.ScreenTracker
import t2.processStickerPack
import t2.trackStickerSelect
import v2.ToolValuePicker
import java.io.File

/**
 * Implements ToolValuePicker.Listener, so a value from the picker is written into whichever
 * setting belongs to the selected tool.
 */
class DrawScreen : BaseFragment(R.layout.fragment_draw_test), ToolValuePicker.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every access therefore uses safe calls and does nothing while it is null.
     */
    var binding: FragmentDrawTestBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        return FragmentDrawTestBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    var touchStartX: Float = 0f
    var touchStartY: Float = 0f

    /**
     * Only updated through safe calls in setCurrentFrame, so while it is null that part of the
     * frame selection is skipped.
     */
    var pageState: PageState? = null

    /**
     * Kept as a field so showStickerPack can read the previous selection and refresh both the old
     * and the new row.
     */
    var stickerAdapter: StickerPackAdapter? = null
    var gifAdapter: GifAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Giving the binding the view's lifecycle owner lets LiveData used in the layout
        // expressions stop updating once the view is destroyed.
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        // Registered with viewLifecycleOwner so the callback is removed together with the view;
        // backCallback decides what each press closes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // The first access to viewModel builds it through DrawViewModelFactory with the project's
        // frame count.
        viewModel.init(
            projectParams().project.totalFrames,
            projectPath,
            ProjectLoadCallback(this)
        )

        // The canvas takes the project's pixel size; width and height are lazy, so projectParams
        // is read once and the value is kept for later saves.
        binding?.viewFull?.layoutParams?.width = width
        binding?.viewFull?.layoutParams?.height = height

        binding?.viewFull?.setupViews()
        binding?.viewFull?.setDrawListener(CanvasDrawListener(this))

        // Both Glide caches are skipped so the preview is decoded from the file each time, not
        // served from an earlier cached copy of the same path.
        Glide.with(this)
            .asBitmap()
            .load(AppUtils.previewFile(projectPath))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(ImageLoadListener(this))

        // Each listener gets this fragment plus an action code, and that code alone tells
        // ButtonClickListener which button fired; the ScreenObserver codes below use their own
        // numbering.
        binding?.btnMenuMain?.setOnClickListener(ButtonClickListener(this, 0))
        binding?.btnAnimation?.setOnClickListener(ButtonClickListener(this, 1))
        binding?.btnStickerMenu?.setOnClickListener(ButtonClickListener(this, 2))
        binding?.btnBackground?.setOnClickListener(ButtonClickListener(this, 3))

        binding?.btnCloseMenuBackground?.setOnClickListener(ButtonClickListener(this, 4))

        binding?.btnCloseSticker?.setOnClickListener(ButtonClickListener(this, 5))
        binding?.layoutPopup?.setOnClickListener(ButtonClickListener(this, 6))
        binding?.btnCloseAnimation?.setOnClickListener(ButtonClickListener(this, 8))

        // A no-op click listener makes the menu clickable, so taps on it are consumed and never
        // reach the views underneath.
        binding?.menuDraw?.setOnClickListener(ClickHelper.NOOP)

        binding?.btnCloseLayerMenu?.setOnClickListener(ButtonClickListener(this, 9))
        binding?.btnLayers?.setOnClickListener(ButtonClickListener(this, 10))
        binding?.layoutFilter?.setOnClickListener(ButtonClickListener(this, 11))
        binding?.btnSaveExport?.setOnClickListener(ButtonClickListener(this, 12))
        binding?.layoutSaveExport?.setOnClickListener(ButtonClickListener(this, 13))
        binding?.layoutLayers?.setOnClickListener(ButtonClickListener(this, 14))
        binding?.layoutOptions?.setOnClickListener(ButtonClickListener(this, 15))

        eventsModel.openStickerMenu.observe(viewLifecycleOwner, ScreenObserver(this, 4))

        binding?.btnAddImage?.setOnClickListener(ButtonClickListener(this, 7))

        binding?.btnPlay?.setOnClickListener(ButtonClickListener(this, 16))
        binding?.btnPreviousFrame?.setOnClickListener(ButtonClickListener(this, 17))
        binding?.btnNextFrame?.setOnClickListener(ButtonClickListener(this, 18))
        binding?.btnAddFrame?.setOnClickListener(ButtonClickListener(this, 19))

        binding?.layoutCopyFrame?.setOnClickListener(ButtonClickListener(this, 20))
        binding?.layoutDeleteFrame?.setOnClickListener(ButtonClickListener(this, 21))
        binding?.layoutClearFrame?.setOnClickListener(ButtonClickListener(this, 22))

        binding?.btnUndo?.setOnClickListener(ButtonClickListener(this, 23))
        binding?.btnRedo?.setOnClickListener(ButtonClickListener(this, 24))

        binding?.btnFreeDraw?.setOnClickListener(ButtonClickListener(this, 26))
        binding?.btnPen?.setOnClickListener(ButtonClickListener(this, 27))
        binding?.btnPicker?.setOnClickListener(ButtonClickListener(this, 28))

        // All drawing touches on the canvas area are handled by DrawTouchListener, which is given
        // this fragment.
        binding?.layoutCanvas?.setOnTouchListener(DrawTouchListener(this))

        // sticker select

        val stickerPack: Array<Int> = if (AdController.variant == 0) {
            // Variant 0 lists six sticker pack icons and any other variant lists seven, so the
            // array length sets how many packs the adapter shows.
            arrayOf(
                R.drawable.sticker_pack1_icon,
                R.drawable.sticker_pack2_icon,
                R.drawable.sticker_pack3_icon,
                R.drawable.sticker_pack4_icon,
                R.drawable.sticker_pack5_icon,
                R.drawable.sticker_pack6_icon
            )
        } else {
            arrayOf(
                R.drawable.sticker_pack1_icon,
                R.drawable.sticker_pack2_icon,
                R.drawable.sticker_pack3_icon,
                R.drawable.sticker_pack4_icon,
                R.drawable.sticker_pack5_icon,
                R.drawable.sticker_pack6_icon,
                R.drawable.sticker_pack7_icon
            )
        }

        // The adapter gets the view model's locked-pack flags; showStickerPack checks the same
        // list when a sticker is picked.
        stickerAdapter = StickerPackAdapter(
            stickerPack,
            viewModel.lockedStickerPacks,
            StickerPackSelectListener(this)
        )

        binding?.rvStickerPacks?.let {

            // Vertical linear list of pack icons.
            it.layoutManager = LinearLayoutManager(it.context)

            it.adapter = stickerAdapter
        }

        binding?.layoutGifMenu?.setOnClickListener(ButtonClickListener(this, 25))

        // ScreenObserver is one class for many events; the second argument picks the reaction, so
        // changing a code changes what this LiveData triggers.
        eventsModel.showSticker.observe(viewLifecycleOwner, ScreenObserver(this, 18))

        // first frame of each of the five gif packs
        val gifPack = arrayOf(
            GifRes.resGifPack[0][0],
            GifRes.resGifPack[1][0],
            GifRes.resGifPack[2][0],
            GifRes.resGifPack[3][0],
            GifRes.resGifPack[4][0]
        )

        // Each gif pack is shown by its first frame, and the adapter gets the view model's locked
        // gif flags.
        gifAdapter = GifAdapter(
            gifPack,
            viewModel.lockedGifPacks,
            GifSelectListener(this)
        )

        binding?.rvGifs?.let {
            // Gif packs are shown in a three-column grid.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = gifAdapter
        }

        viewModel.drawState.observe(viewLifecycleOwner, ScreenObserver(this, 17))
        viewModel.menuState.observe(viewLifecycleOwner, ScreenObserver(this, 15))
        viewModel.penWidth.observe(viewLifecycleOwner, ScreenObserver(this, 11))
        viewModel.fontSize.observe(viewLifecycleOwner, ScreenObserver(this, 12))
        viewModel.eraserWidth.observe(viewLifecycleOwner, ScreenObserver(this, 13))
        viewModel.showLayerMenu.observe(viewLifecycleOwner, ScreenObserver(this, 7))
        viewModel.showFilterMenu.observe(viewLifecycleOwner, ScreenObserver(this, 8))
        viewModel.showSaveMenu.observe(viewLifecycleOwner, ScreenObserver(this, 9))
        viewModel.editMode.observe(viewLifecycleOwner, ScreenObserver(this, 14))
        viewModel.selectedTool.observe(viewLifecycleOwner, ScreenObserver(this, 16))
        viewModel.historyChanged.observe(viewLifecycleOwner, ScreenObserver(this, 10))
        // The view model is scoped to the fragment and outlives its view, so exitAction is reset
        // to NONE before observing; otherwise a new view would first receive the action left over
        // from the last one.
        viewModel.exitAction.value = ExitAction.NONE

        viewModel.exitAction.observe(viewLifecycleOwner, ScreenObserver(this, 6))

        // Each new view gets a fresh ObjectRef, so ExitObserver starts without state from an
        // earlier view.
        viewModel.isPreviewOpen.observe(viewLifecycleOwner, ExitObserver(this, Ref.ObjectRef()))

        viewModel.isPanelOpen.observe(viewLifecycleOwner, ScreenObserver(this, 5))

        eventsModel.projectSaved.observe(viewLifecycleOwner, ScreenObserver(this, 3))

        // The tutorial appears when the preference is true or was never written;
        // showNewStickerDial is passed as its close action, so the sticker offer follows the
        // tutorial.
        if (AppPaths.preferences.getBoolean("show_tutorial", true)) {
            lifecycleScope.launch {
                delay(1000)
                showTutorialDialog(::showNewStickerDial)
            }
        }

        // Marks this screen as current for ScreenTracker.
        ScreenTracker.currentScreen = "Draw"
    }

    /**
     * Each back press closes only one layer: the preview first, then the panel, and only when
     * neither is open does it save with ExitAction.BACK.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                viewModel.isPreviewOpen.value == true -> viewModel.isPreviewOpen.value = false
                viewModel.isPanelOpen.value == true -> viewModel.isPanelOpen.value = false
                else -> saveProject(ExitAction.BACK)
            }
        }
    }

    /**
     * Lazy, so the project width is read on first use and kept for the rest of the fragment's
     * life.
     */
    private val width by lazy {
        projectParams().project.width
    }

    private val height by lazy {
        projectParams().project.height
    }

    private val frameCount by lazy {
        projectParams().project.frameCount
    }

    /**
     * Starts at 1f.
     */
    var scale = 1f

    private val projectPath by lazy {
        projectParams().project.path
    }

    /**
     * Sets all three tool buttons to white, so no tool button is left highlighted.
     */
    fun resetToolBackgrounds() {
        binding?.btnFreeDraw?.setBackgroundColor(Color.WHITE)
        binding?.btnPen?.setBackgroundColor(Color.WHITE)

        binding?.btnPicker?.setBackgroundColor(Color.WHITE)
    }

    /**
     * One pool shared by FrameState and every ViewFinder.scrollToPosition call in setCurrentFrame.
     */
    val viewPool = r_2()

    /**
     * Scoped to this fragment, so view recreation keeps the same instance; the factory gets the
     * application and the total frame count.
     */
    private val viewModel: DrawViewModel by viewModels {
        DrawViewModelFactory(requireActivity().application, projectParams().project.totalFrames)
    }

    /**
     * Created on first access with the view model's current frame at that moment; later changes
     * arrive through selectedPosition.
     */
    val frameState: FrameState by lazy {
        FrameState(viewPool, viewModel.currentFrame(), FrameCallback(this))
    }

    /**
     * Counts one action, hides the sticker panel and detaches the grid adapter; showStickerPack
     * builds a new one the next time.
     */
    fun clearStickers() {
        adController.actionCount++
        viewModel.showStickerPanel.value = false
        binding?.rvStickers?.adapter = null
    }

    /**
     * A when without else, so a value picked while any other tool, such as STICKER, is selected
     * changes nothing.
     */
    override fun onToolValueChanged(newValue: Int) {
        when (viewModel.selectedTool.value) {
            DrawTool.PEN -> viewModel.penWidth.value = newValue
            DrawTool.ERASER -> viewModel.eraserWidth.value = newValue
            DrawTool.TEXT -> viewModel.fontSize.value = newValue
        }
    }

    /**
     * Any index other than the current one is selected as requested, and the strip scrolls to it.
     * For example, with the current frame at 5, a request for 2 selects 2 and a request for 7
     * selects 7. currentFrameIndex must already hold a value, or the !! throws.
     */
    fun setCurrentFrame(newFrameIndex: Int) {
        // Cases where the request equals the current index: current 0 and request 0 reselects 0;
        // with totalFrames 10, current 10 and request 10 give 9. Any other equal index matches no
        // branch and only setFrameIndex runs, writing the same value again.
        var index = newFrameIndex

        val currentIndex = viewModel.currentFrameIndex.value!!

        when {
            index == currentIndex && index == 0 -> {
                index = 0
                binding?.rvFrames?.let { ViewFinder.scrollToPosition(it, 0, viewPool) }
                frameState.selectedPosition = 0
                pageState?.selectedPosition = index
            }
            index == currentIndex && index == projectParams().project.totalFrames -> {
                index -= 1
                binding?.rvFrames?.let { ViewFinder.scrollToPosition(it, index, viewPool) }
                frameState.selectedPosition = index
                pageState?.selectedPosition = index
            }
            index != currentIndex -> {
                index = newFrameIndex
                binding?.rvFrames?.let { ViewFinder.scrollToPosition(it, index, viewPool) }
                frameState.selectedPosition = index
                pageState?.selectedPosition = index
            }
        }

        // Runs in every case, so the view model always ends up holding the index chosen above.
        setFrameIndex(index)
    }

    /**
     * Writes the LiveData value, so it must be called on the main thread, and keeps selectedFrame
     * equal to it.
     */
    fun setFrameIndex(index: Int) {
        viewModel.currentFrameIndex.value = index
        viewModel.selectedFrame = index
    }

    /**
     * Writing is allowed when the project is unlimited or the whole gif fits: with current frame
     * 10 and an 8-frame gif the last frame is 17, allowed when maxFrames is 20 and refused when it
     * is 15.
     */
    fun updateWriteState() {
        val can =
            projectParams().project.isUnlimited ||
                (viewModel.currentFrame() + GifRes.resGifPack[viewModel.gifPackIndex].size - 1) <= FrameLimits.maxFrames

        AppUtils.log("current frame = ${viewModel.currentFrame()}")
        AppUtils.log("gif size = ${GifRes.resGifPack[viewModel.gifPackIndex].size}")
        AppUtils.log("can write? = $can")

        if (binding?.viewFull != null) {
            // The canvas gets the flag together with the gif pack index the check was made for.
            binding?.viewFull?.setCanWrite(can, viewModel.gifPackIndex)
        }
    }

    /**
     * Notifies both the new and the previous position so the old highlight is redrawn; if they are
     * the same, that row is notified twice.
     */
    fun showStickerPack(index: Int) {
        val stickerAdapter = this.stickerAdapter
        if (stickerAdapter != null) {
            val prev = stickerAdapter.selectedIndex
            stickerAdapter.selectedIndex = index
            stickerAdapter.notifyItemChanged(index)
            stickerAdapter.notifyItemChanged(prev)
        }

        val stickerSelectedListener = object : StickerGridAdapter.Listener {
            override fun onStickerSelected(selectIndex: Int) {
                // The lock check here covers only pack index 5; when that pack is locked, the
                // frames dialog opens and the tool and sticker stay unchanged.
                if (index == 5) {
                    if (viewModel.lockedStickerPacks[index]) {
                        showNewFramesDialog()
                        return
                    }
                }
                trackStickerSelect("Draw", index.toString(), selectIndex.toString())
                binding?.layoutRoot?.let {
                    // Started before the state changes below so their layout changes are animated.
                    TransitionManager.beginDelayedTransition(it, null)
                }
                viewModel.selectedTool.value = DrawTool.STICKER

                // Stored first because setSticker reads both indices back from the view model.
                viewModel.stickerIndex = selectIndex
                viewModel.stickerPackIndex = index
                binding?.viewFull?.setSticker(viewModel.stickerPackIndex, viewModel.stickerIndex)
                clearStickers()
            }
        }

        // The saved sticker is preselected only when its pack is the one being opened; any other
        // pack opens with -1, meaning nothing selected.
        val adapter = StickerGridAdapter(
            StickersRes.INSTANCE.resStickersPack[index],
            if (viewModel.stickerPackIndex == index) viewModel.stickerIndex else -1,
            stickerSelectedListener,
        )

        binding?.rvStickers?.let {
            it.layoutManager = GridLayoutManager(it.context, 3)

            it.adapter = adapter
        }
    }

    /**
     * Each close counts one action on adController.
     */
    fun closeStickerMenu() {
        adController.actionCount++
        viewModel.showStickerMenu.value = false
    }

    fun closeEditorMenu() {
        adController.actionCount++
        viewModel.showEditorMenu.value = false
    }

    /**
     * Resets the edit mode before closing the sticker menu.
     */
    fun closeEditMode() {
        viewModel.editMode.value = EditMode.NONE
        closeStickerMenu()
    }

    /**
     * After this reset, opening pack 0 preselects -1, so no sticker is highlighted.
     */
    fun clearSelectedSticker() {
        viewModel.stickerIndex = -1
        viewModel.stickerPackIndex = 0
        clearStickers()
    }

    fun saveProject(exitAction: ExitAction) {
        // Deletes both movie files at their fixed paths; File.delete returns false without
        // throwing when a file is missing.
        File(AppPaths.absPathMovie).delete()
        File(AppPaths.absPathMovieWithoutBackground).delete()
        // Launched, not awaited, so viewModel.save starts without waiting for the parameters to be
        // written.
        lifecycleScope.launch {
            projectParams().save()
        }
        viewModel.save(
            requireContext(),
            projectParams().project,
            projectParams().project.totalFrames,
            projectPath,
            width,
            height,
            exitAction,
        )
        updateUndoRedoAlpha()
    }

    fun resetEditing() {
        closeStickerMenu()
        clearStickers()
        closeEditorMenu()
    }

    /**
     * The tag lookup keeps a second tutorial from stacking, and an IllegalStateException from
     * show, as after state saving, is printed instead of crashing.
     */
    fun showTutorialDialog(closeAction: () -> Unit) {
        if (AppUtils.findDialog(this, "DialogTutorial") == null) {
            try {
                TutorialDialog(closeAction).show(childFragmentManager, "DialogTutorial")
            } catch (ignored: IllegalStateException) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * Acts only while pack 4 is locked: with a loaded rewarded ad the offer dialog opens,
     * otherwise processStickerPack gets the ad's name, or an empty string when there is no ad.
     */
    private fun showNewStickerDial() {
        if (viewModel.lockedStickerPacks[4]) {
            if (adController.rewardedAd?.isLoaded() == true) {
                if (AppUtils.findDialog(this, "DialogNewStickers") == null) {
                    try {
                        NewStickersDialog(NewStickerCallback(this)).show(
                            childFragmentManager,
                            "DialogNewStickers"
                        )
                    } catch (ignored: IllegalStateException) {
                        ignored.printStackTrace()
                    }
                }
            } else {
                processStickerPack(adController.rewardedAd?.adName() ?: "")
            }
        }
    }

    fun showNewFramesDialog() {
        if (AppUtils.findDialog(this, "DialogNewFrames") == null) {
            try {
                NewFramesDialog().show(childFragmentManager, "DialogNewFrames")
            } catch (ignored: IllegalStateException) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * A button is dimmed to 0.5 when the current frame's stack is empty; if the frame index is
     * past the end of either stack list, the exception is printed and any alpha not yet set stays
     * unchanged.
     */
    fun updateUndoRedoAlpha() {
        try {
            binding?.btnUndo?.alpha =
                if (viewModel.undoStack[viewModel.currentFrame()].isEmpty()) 0.5f else 1.0f
            binding?.btnRedo?.alpha =
                if (viewModel.redoStack[viewModel.currentFrame()].isEmpty()) 0.5f else 1.0f
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Slides the popup content and fades its background together; layoutPopup is hidden only when
     * the slide ends, so it stays visible during the animation.
     */
    fun playAnimation() {
        val animDown = AnimationUtils.loadAnimation(context, R.anim.down_up)
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding?.layoutPopup?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        binding?.layoutPopupContent?.startAnimation(animDown)
        binding?.ivPopupBackground?.startAnimation(fadeOut)
    }

    companion object
}
