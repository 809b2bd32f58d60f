/*
 * A fragment for a drawing and animation editor. It inflates its binding, loads the current
 * project into a DrawViewModel keyed by the project id, sizes the canvas to the project and loads
 * the background image. Views are wired to ScreenClickListener and LiveData to ScreenObserver,
 * each by an integer code that picks the action inside those classes. `binding` exists only
 * between onCreateView and onDestroyView, so every access goes through safe calls. The rest of the
 * file handles back presses, the sticker panels, saving, and the undo/redo button state.
 */
package com.dalvabex.stickmandrawanimation.ui

import adapters.FrameAdapter
import adapters.FrameCache
import adapters.StickerAdapter
import adapters.StickerPackAdapter
import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.r_2
import androidx.transition.TransitionManager
import colorpicker.ColorPickerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawTrainingBinding
import com.dalvabex.stickmandrawanimation.draw.models.StickersRes
import com.dalvabex.stickmandrawanimation.utils.Storage
import com.dalvabex.stickmandrawanimation.utils.findDialogByTag
import com.dalvabex.stickmandrawanimation.utils.mapToUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import config.AppConfig
import dialogs.NewStickersDialog
import drawing.BackgroundTarget
import drawing.BaseFragment
import drawing.CanvasDrawListener
import drawing.CanvasTouchListener
import drawing.DrawViewModel
import drawing.DrawViewModelFactory
import drawing.PopupTask
import drawing.ProjectLoadedListener
import drawing.ScreenClickListener
import drawing.ScreenObserver
import drawing.StickerPackClickListener
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import observers.CanvasStateObserver
import previews.PreviewObserver

/**
 * Suppressed because a raw touch listener is set on touchArea.
 */
@SuppressLint("ClickableViewAccessibility")
class DrawTrainingScreen : BaseFragment(R.layout.fragment_draw_training),
    ColorPickerView.OnColorChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    var binding: FragmentDrawTrainingBinding? = null
    var flag = false
    var cache: FrameCache? = null
    /**
     * Built in onViewCreated; openStickerBlock reads and moves its selectedPosition.
     */
    var stickerAdapter: StickerPackAdapter? = null

    /**
     * Built lazily on first access, and the factory reads mainViewModel.project.id at that moment,
     * so the project must already be set before anything touches viewModel.
     */
    val viewModel: DrawViewModel by viewModels {
        val projectId = mainViewModel.project.id
        val application = requireActivity().application
        DrawViewModelFactory(application, projectId)
    }
    /**
     * Enabled from creation. The preview is closed before the menu, and only when neither is open
     * does a back press save. For example, with both open, the first press closes the preview, the
     * second closes the menu and the third saves with BACK.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val openState = when {
                viewModel.isPreviewOpen.value == true -> viewModel.isPreviewOpen
                viewModel.isMenuOpen.value == true -> viewModel.isMenuOpen
                else -> {
                    saveProject(SaveAction.BACK)
                    // Returning here skips the assignment below, because no open panel was found
                    // to close.
                    return
                }
            }
            openState.value = false
        }
    }
    /**
     * These lazy values are read from the project once, on first access, and do not follow later
     * changes to it.
     */
    val width by lazy { mainViewModel.project.width }
    val height by lazy { mainViewModel.project.height }
    val projectSize by lazy { mainViewModel.project.size }
    val imagePath by lazy { mainViewModel.project.imagePath }
    var scale = 1.0f
    private val viewPool = r_2()
    /**
     * The current frame is read once, when the adapter is first created.
     */
    val adapter by lazy {
        FrameAdapter(
            viewPool,
            viewModel.currentFrame(),
            FrameClickListener(this)
        )
    }

    /**
     * Colors are stored per tool by ordinal: 0 goes to pen, 2 to brush and 3 to marker. Any other
     * ordinal, or a null tool, drops the color. For example, a tool with ordinal 2 updates
     * brushColor only.
     */
    override fun onColorChanged(color: Int) {
        // the tool's ordinal picks which color it stores
        val colorData = when (viewModel.tool.value?.ordinal) {
            0 -> viewModel.penColor
            2 -> viewModel.brushColor
            3 -> viewModel.markerColor
            else -> return
        }
        colorData.value = color
    }

    /**
     * -1 is the ARGB int with every bit set, which is opaque white.
     */
    fun setCurrentWhite() {
        binding?.imgPen?.setBackgroundColor(-1)
        binding?.imgLine?.setBackgroundColor(-1)
        binding?.imgEraser?.setBackgroundColor(-1)
    }

    fun clearState() {
        closeColorBlock()
        closeStickersBlock()
        hideTimeline()
    }

    /**
     * The dim background is hidden only when the bottom-sheet animation ends, so it stays visible
     * while the sheet slides.
     */
    fun startExitAnimation() {
        val animBottomSheetUpToDown = AnimationUtils.loadAnimation(context, R.anim.down_up)
        val animFabUp = AnimationUtils.loadAnimation(context, R.anim.fade_out)

        animBottomSheetUpToDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding?.dimBackground?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        binding?.bottomSheet?.startAnimation(animBottomSheetUpToDown)
        binding?.imgArrow?.startAnimation(animFabUp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Passes attachToParent as false because the fragment manager attaches the returned root
        // itself.
        return FragmentDrawTrainingBinding.inflate(inflater, group, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
        // update and stop with the view.
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        viewModel.loadProject(mainViewModel.project.id, imagePath, ProjectLoadedListener(this))

        // The canvas is given the project's pixel size before setupViews runs.
        binding?.canvasEditor?.layoutParams?.width = width
        binding?.canvasEditor?.layoutParams?.height = height
        binding?.canvasEditor?.setupViews()
        binding?.canvasEditor?.setDrawListener(CanvasDrawListener(this))

        // Both caches are bypassed, so the file at imagePath is decoded fresh each time even if
        // its contents changed under the same path.
        Glide.with(this)
            .asBitmap()
            .load(imagePath.mapToUri())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(BackgroundTarget(this))

        // The integer selects the action inside ScreenClickListener, so it must match the codes
        // handled there.
        binding?.imgHome?.setOnClickListener(ScreenClickListener(this, 0))
        binding?.imgSave?.setOnClickListener(ScreenClickListener(this, 1))

        binding?.viewColor?.setOnClickListener(ScreenClickListener(this, 2))
        binding?.viewSize?.setOnClickListener(ScreenClickListener(this, 3))

        binding?.dimBackground?.setOnClickListener(ScreenClickListener(this, 12))
        binding?.imgPreview?.setOnClickListener(ScreenClickListener(this, 13))
        binding?.layoutColors?.setOnClickListener(ScreenClickListener(this, 14))
        binding?.viewStickers?.setOnClickListener(ScreenClickListener(this, 15))
        binding?.layoutSizes?.setOnClickListener(ScreenClickListener(this, 16))
        binding?.layoutTools?.setOnClickListener(ScreenClickListener(this, 17))
        binding?.layoutFrames?.setOnClickListener(ScreenClickListener(this, 18))

        // This code is read by ScreenObserver, not ScreenClickListener, so an equal number in the
        // two kinds of listener need not mean the same action.
        activityViewModel.rewardEvent.observe(viewLifecycleOwner, ScreenObserver(this, 9))
        binding?.viewFill?.setOnClickListener(ScreenClickListener(this, 19))

        binding?.imgZoomIn?.setOnClickListener(ScreenClickListener(this, 4))
        binding?.imgZoomOut?.setOnClickListener(ScreenClickListener(this, 5))

        binding?.imgCopy?.setOnClickListener(ScreenClickListener(this, 6))
        binding?.imgDelete?.setOnClickListener(ScreenClickListener(this, 7))

        binding?.layoutAdd?.setOnClickListener(ScreenClickListener(this, 8))
        binding?.layoutDuplicate?.setOnClickListener(ScreenClickListener(this, 9))

        binding?.btnUndo?.setOnClickListener(ScreenClickListener(this, 10))
        binding?.btnRedo?.setOnClickListener(ScreenClickListener(this, 11))

        binding?.imgPen?.setOnClickListener(ScreenClickListener(this, 23))
        binding?.imgLine?.setOnClickListener(ScreenClickListener(this, 24))
        binding?.imgEraser?.setOnClickListener(ScreenClickListener(this, 25))

        binding?.touchArea?.setOnTouchListener(CanvasTouchListener(this))

        // Variant 0 gives six pack icons; any other variant adds a seventh. The array length sets
        // how many packs the adapter shows.
        val icons = if (AppConfig.stickerPacksVariant == 0) {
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
        stickerAdapter = StickerPackAdapter(icons, viewModel.lockedStickerPacks, StickerPackClickListener(this))

        binding?.rvStickerPacks?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = stickerAdapter
        }

        binding?.layoutStickersClose?.setOnClickListener(ScreenClickListener(this, 26))
        activityViewModel.unlockEvent.observe(viewLifecycleOwner, ScreenObserver(this, 14))
        binding?.imgPlay?.setOnClickListener(ScreenClickListener(this, 20))
        binding?.imgPause?.setOnClickListener(ScreenClickListener(this, 21))
        binding?.timelineLayout?.setOnClickListener(ScreenClickListener(this, 22))

        // A missing "popup_show" preference counts as true. The task runs once the lifecycle
        // reaches STARTED.
        if (Storage.preferences.getBoolean("popup_show", true)) {
            lifecycleScope.launchWhenStarted(PopupTask(this, null))
        }

        binding?.let {
            viewModel.canvasState.observe(viewLifecycleOwner, CanvasStateObserver(it.canvasEditor))
        }

        viewModel.penColor.observe(viewLifecycleOwner, ScreenObserver(this, 4))
        viewModel.markerColor.observe(viewLifecycleOwner, ScreenObserver(this, 5))
        viewModel.brushColor.observe(viewLifecycleOwner, ScreenObserver(this, 6))
        viewModel.frames.observe(viewLifecycleOwner, ScreenObserver(this, 10))
        viewModel.playback.observe(viewLifecycleOwner, ScreenObserver(this, 11))
        viewModel.selectedFrame.observe(viewLifecycleOwner, ScreenObserver(this, 12))
        viewModel.frameMode.observe(viewLifecycleOwner, ScreenObserver(this, 7))
        viewModel.tool.observe(viewLifecycleOwner, ScreenObserver(this, 13))
        viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        // Reset before the observer is attached, so the observer's first delivery is NONE rather
        // than an action left over in the view model.
        viewModel.saveAction.value = SaveAction.NONE

        viewModel.saveAction.observe(viewLifecycleOwner, ScreenObserver(this, 8))
        // A mutable box shared with PreviewObserver so it can keep the previous value between
        // callbacks.
        val lastValue = Ref.ObjectRef<Any?>()
        viewModel.isPreviewOpen.observe(viewLifecycleOwner, PreviewObserver(this, lastValue))
        activityViewModel.closeEvent.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        Analytics.screen = "Draw"
    }

    fun hideTimeline() {
        if (binding?.timelineLayout?.visibility == View.VISIBLE) {
            binding?.timelineLayout?.visibility = View.GONE
        }
    }

    fun addNewAnimationFrame() {
        viewModel.frameMode.value = FrameMode.NONE
        closeColorBlock()
    }

    fun openColorBlock() {
        viewModel.stickerIndex = -1
        viewModel.stickerPack = 0
        closeStickersBlock()
    }

    /**
     * The two exported movie files are deleted first, so an old export is not reused. The project
     * save runs in mainViewModel's scope, which is not tied to this view. saveDrawing is started
     * without waiting for that coroutine, and the undo/redo buttons are refreshed afterward.
     */
    fun saveProject(step: SaveAction) {
        File(Storage.absPathMovie).delete()
        File(Storage.absPathMovieWithoutBackground).delete()
        mainViewModel.viewModelScope.launch {
            mainViewModel.saveProject()
        }
        viewModel.saveDrawing(
            requireContext(),
            mainViewModel.project,
            mainViewModel.project.id,
            imagePath,
            width,
            height,
            step
        )
        checkAvailabilityButton()
    }

    /**
     * The size is written both to the observable value and to the plain selectedSize field.
     */
    fun closeSizeBlock(size: Int) {
        viewModel.size.value = size
        viewModel.selectedSize = size
    }

    /**
     * `step` is the pack index. The old and new positions are both notified so that one redraws as
     * deselected and the other as selected. If they are equal, the same item is notified twice.
     */
    fun openStickerBlock(step: Int) {
        stickerAdapter?.run {
            val cp = selectedPosition
            selectedPosition = step
            notifyItemChanged(step)
            notifyItemChanged(cp)
        }

        // The current sticker is preselected only when this pack is the active pack; otherwise -1
        // means none is selected.
        val adapter =
            StickerAdapter(
                StickersRes.INSTANCE.resStickersPack[step],
                if (viewModel.stickerPack == step) viewModel.stickerIndex else -1,
                object : StickerAdapter.OnStickerClickListener {
                    override fun onStickerClick(stickerRes: Int) {
                        // This lock check applies only to pack index 5.
                        if (step == 5 && viewModel.lockedStickerPacks[step]) {
                            showNewStickersDialog()
                            return
                        }
                        Analytics.logSticker("Draw", step.toString(), stickerRes.toString())
                        // Starts a transition that animates the layout changes made by the
                        // following steps.
                        binding?.mainLayout?.let { TransitionManager.beginDelayedTransition(it) }
                        viewModel.tool.value = DrawTool.STICKER
                        viewModel.stickerIndex = stickerRes
                        viewModel.stickerPack = step
                        binding?.canvasEditor?.run {
                            setSticker(viewModel.stickerPack, viewModel.stickerIndex)
                        }
                        closeStickersBlock()
                    }
                })
        binding?.rvStickers?.run {
            // Stickers are shown in a grid with 3 columns.
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
    }

    fun closeColorBlock() {
        actionTracker.actionCount++
        viewModel.isColorBlockOpen.value = false
    }

    fun showNewStickersDialog() {
        // The tag check prevents a second copy from opening. show can throw IllegalStateException
        // when the fragment's state has already been saved, and that exception is caught.
        if (findDialogByTag("DialogNewFrames") == null) {
            try {
                NewStickersDialog()
                    .show(childFragmentManager, "DialogNewFrames")
            } catch (e1: IllegalStateException) {
                e1.printStackTrace()
            }
        }
    }

    fun closeStickersBlock() {
        actionTracker.actionCount++
        viewModel.isStickersBlockOpen.value = false
        // Detaching the adapter drops the sticker list until openStickerBlock sets a new one.
        binding?.rvStickers?.adapter = null
    }

    fun checkAvailabilityButton() {
        try {
            // A button is fully opaque when the current frame's stack has entries and
            // half-transparent otherwise. An index outside the stack lists is caught below.
            binding?.btnUndo?.alpha = if (viewModel.undoStack[viewModel.currentFrame()].isNotEmpty()) 1f else 0.5f
            binding?.btnRedo?.alpha = if (viewModel.redoStack[viewModel.currentFrame()].isNotEmpty()) 1f else 0.5f
        } catch (e1: IndexOutOfBoundsException) {
            e1.printStackTrace()
        }
    }

    companion object
}
