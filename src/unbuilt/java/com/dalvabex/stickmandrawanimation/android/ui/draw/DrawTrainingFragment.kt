/*
 * Runs the training drawing screen: button taps, drags on the thickness control and frame-list
 * actions are forwarded to three view models, and the effects and state they emit are rendered
 * back into the binding's views. DrawViewModel drives screen state and one-shot navigation, ad and
 * panel effects. CanvasViewModel holds per-frame drawing data and asks for preview saves, file
 * renames and deletes. NewFramesViewModel supplies a countdown text and a stop-timer effect.
 * onViewCreated wires listeners and adapters and then collects five flows on the view lifecycle,
 * while onResume and onPause load and save state for the project id taken from the arguments. The
 * frame list and both canvases are built only when an OnInitDrawScreen effect arrives, and file
 * writes, renames, deletes and movie creation run in lifecycleScope coroutines.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.ads.AdManager
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDrawTrainingBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.FrameListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.SnapOnScrollListener
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.snapToPosition
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.StickerGroupListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.StickerListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.DrawPaintHelper
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.listeners.IPaintViewListener
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.android.util.createMovie
import com.dalvabex.stickmandrawanimation.android.util.dpToPx
import com.dalvabex.stickmandrawanimation.android.util.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.android.util.getFrame
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.android.util.onAnimationEnd
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.android.util.setTintColor
import com.dalvabex.stickmandrawanimation.android.util.showToast
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnDeleteFiles
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnPasteEmptyItem
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnRedoDrawCanvas
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnRenameFile
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnSavePreview
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnSelectFrameAfterDeleteFrame
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnSendEvDrawFrame
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnSetCurrentFrame
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnSetPositionAfterDeleteFrame
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnUndoDrawCanvas
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnUpdateDrawObject
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnUpdateListsAfterAddNewFrame
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnUpdateUdoRedoButtons
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect.OnUpdateUdoRedoButtonsWithSavePreview
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasViewModel
import com.dalvabex.stickmandrawanimation.model.DrawMode
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode.NormalMode
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode.PlayMode
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode.ZoomMode
import com.dalvabex.stickmandrawanimation.model.Shapes
import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.model.StickerPack
import com.dalvabex.stickmandrawanimation.model.TrainingState
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.util.getPathMovie
import com.dalvabex.stickmandrawanimation.util.getPathMovieWithoutBackground
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnCloseSettings
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnDrawStateThickness
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnInitDrawScreen
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnLoadProject
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnOpenSettingsMenu
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnPopBackStack
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnSaveProject
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnSetSticker
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnSetUnlimitedFrame
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowBillingDialog
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowColorPickerDialog
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowInterstitial
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowNeedsOpenFramesDialog
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowNewFramesDialog
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowNewStickerDialog
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowPreview
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowReward
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowSaleRewardDialog
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowSettingsScreen
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowShareScreen
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnShowTutorial
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnStopShowPreview
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect.OnUpdateBitmap
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawState
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesEffect
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesEffect.OnStopTimer
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The binding from BaseBackStackFragment is nullable here, so every helper reads it through a safe
 * call or an early return and does nothing once the view is gone.
 */
class DrawTrainingFragment
    : BaseBackStackFragment<FragmentDrawTrainingBinding>() {

    // All three view models come from Koin's viewModel delegate. Each one takes input through its
    // event object, and this fragment reads back effect, state or data from it.
    private val drawViewModel: DrawViewModel by viewModel()
    private val newFramesViewModel: NewFramesViewModel by viewModel()
    private val canvasViewModel: CanvasViewModel by viewModel()

    // Both are injected lazily from Koin. adManager is used only for interstitial and reward ads,
    // and billingManager only to launch the billing flow.
    private val adManager: AdManager by inject()
    private val billingManager: BillingManager by inject()

    // Built in onInitFrameList and cleared in onDestroyView. renderDrawState reaches it through a
    // safe call, so state emitted before the frame list exists skips setUnlimitedFrames.
    private var frameListAdapter: FrameListAdapter? = null
    // Read only by the settings and share navigations, which do nothing while it is null.
    private var projectId: Int? = null

    // One helper lasts as long as the fragment and is attached to listFrame each time the frame
    // list is built. snapToPosition and SnapOnScrollListener both use this same instance.
    private val snapHelper = LinearSnapHelper()
    // Tracks the selected frame next to the adapter. onItemSelected and the add and delete
    // handlers update it with setPosSelectedItem so it does not fall out of step with the adapter.
    private var snapOnScrollListener: SnapOnScrollListener? = null
    // Preview cache indexed by frame position. onShowPreview fills it, and onStopShowPreview swaps
    // in a new empty list.
    private var bitmapList: ArrayList<Bitmap?> = arrayListOf()

    // Inflated with attachToParent false, because the framework adds the fragment's view to the
    // container itself.
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDrawTrainingBinding.inflate(inflater, container, false)

    // The base handling runs first, then the draw view model is told. The on-screen back button
    // calls this same method, so both paths behave alike.
    override fun onBackPressed() {
        super.onBackPressed()
        drawViewModel.event.onBackPressed()
    }

    // View-bound references are dropped before the view is destroyed. onResume sets projectId
    // again.
    override fun onDestroyView() {
        projectId = null
        snapOnScrollListener = null
        frameListAdapter = null
        super.onDestroyView()
    }

    // Sets all three shape buttons back to white. Each onShapes handler calls this before
    // highlighting its own button, so at most one shape button is highlighted at a time.
    private fun clearShapesBg() {
        with(binding) {
            this ?: return
            btnOval.setBackgroundColor(Color.WHITE)
            btnRect.setBackgroundColor(Color.WHITE)
            btnLine.setBackgroundColor(Color.WHITE)
        }
    }

    // The adapters receive the draw view model's click handlers as function references, so sticker
    // taps go straight to the view model. updateStickerGroupList and updateStickerList rely on
    // these adapter types being set here.
    private fun initAdapter() {
        with(binding) {
            this ?: return
            listOfStickersGroup.adapter = StickerGroupListAdapter(
                drawViewModel.event::onClickStickerPack
            )
            listOfStickers.adapter = StickerListAdapter(
                drawViewModel.event::onClickSticker
            )
        }
    }

    // Both canvases are sized to the project's pixel size before being initialised. The preview
    // canvas never takes touch drawing.
    private fun initDrawCanvas(initDrawScreen: OnInitDrawScreen) {
        with(binding) {
            this ?: return
            // Width and height are set on the existing params objects, which are not reassigned.
            previewCanvas.layoutParams?.width = initDrawScreen.widthProject
            previewCanvas.layoutParams?.height = initDrawScreen.heightProject
            drawCanvas.layoutParams?.width = initDrawScreen.widthProject
            drawCanvas.layoutParams?.height = initDrawScreen.heightProject

            drawCanvas.initDrawCanvas()
            previewCanvas.initDrawCanvas()
            previewCanvas.enableDraw(false)

            // Only drawCanvas gets a listener. It reports a lack of frames to the draw view model,
            // and finished strokes and rendered previews to the canvas view model.
            drawCanvas.setDrawListener(
                object : IPaintViewListener {
                    override fun notEnoughFrames() {
                        drawViewModel.event.onNotEnoughFrames()
                    }

                    override fun onTouchUp(obj: DrawObject) {
                        canvasViewModel.event.onTouchUpCanvas(obj)
                    }

                    override fun savePreview(frame: Bitmap?, frameNumber: Int?) {
                        // Null frames are dropped and never reach the view model.
                        if (frame != null) {
                            canvasViewModel.event.onSavePreview(frame, frameNumber)
                        }
                    }
                }
            )
        }
    }

    // setBackgroundImage is called first so its background load starts before any listener is set.
    // Most listeners below only forward a tap to one view-model event, and the visible result
    // comes back later through state or effects.
    private fun initViews() {
        setBackgroundImage()
        with(binding) {
            this ?: return
            // Layout changes in the next frame of root are animated.
            TransitionManager.beginDelayedTransition(root)
            btnSettings.setOnClickListener {
                drawViewModel.event.onClickButtonSettings()
            }
            // Goes through this fragment's onBackPressed, so the on-screen button and the system
            // back press run the same steps.
            btnBack.setOnClickListener {
                onBackPressed()
            }
            btnSave.setOnClickListener {
                drawViewModel.event.onClickSaveProject()
            }

            btnPlay.setOnClickListener {
                drawViewModel.event.onClickPlayModeButton()
            }

            // Tapping the outer settings layout or its back arrow both send the same close event.
            layoutSettings.setOnClickListener {
                drawViewModel.event.onCLickCloseSettings()
            }
            btnBackSettings.setOnClickListener {
                drawViewModel.event.onCLickCloseSettings()
            }
            // An empty listener makes bgSettings clickable, so taps on it are consumed rather than
            // falling through to a parent or underlying view.
            bgSettings.setOnClickListener { }
            // The grid button and the switch send the same event. setShowGrid then sets the
            // switch's checked state from state, so the switch follows the state and not the tap.
            btnGrid.setOnClickListener {
                drawViewModel.event.onClickGridButton()
            }
            switchGrid.setOnClickListener {
                drawViewModel.event.onClickGridButton()
            }
            btnProjectSettings.setOnClickListener {
                drawViewModel.event.onClickProjectSettings()
            }
            btnTutorial.setOnClickListener {
                drawViewModel.event.onClickTutorialButton()
            }
            btnVip.setOnClickListener {
                drawViewModel.event.onClickVipButton()
            }
            btnTurnOffAds.setOnClickListener {
                drawViewModel.event.onClickTurnOffAdsButton()
            }
            btnColor.setOnClickListener {
                drawViewModel.event.onClickColorButton()
            }
            btnBrush.setOnClickListener {
                drawViewModel.event.onClickBrushButton()
            }
            btnEraser.setOnClickListener {
                drawViewModel.event.onClickEraserButton()
            }
            btnFloodFill.setOnClickListener {
                drawViewModel.event.onClickFloodFillButton()
            }
            btnShapes.setOnClickListener {
                drawViewModel.event.onClickShapesButton()
            }
            btnOval.setOnClickListener {
                drawViewModel.event.onClickOvalButton()
            }
            btnRect.setOnClickListener {
                drawViewModel.event.onClickRectButton()
            }
            btnLine.setOnClickListener {
                drawViewModel.event.onClickLineButton()
            }
            btnStickers.setOnClickListener {
                drawViewModel.event.onClickStickersButton()
            }
            btnNewFrame.setOnClickListener {
                drawViewModel.event.onClickNewFrameButton()
            }
            // A touch listener is used instead of a click listener so that a vertical drag on the
            // button can change the thickness.
            btnThickness.setOnTouchListener(onTouchThicknessListener())

            // Undo also counts towards the ad counter.
            btnStepBack.setOnClickListener {
                canvasViewModel.event.onClickStepBack()
                drawViewModel.event.onIncrementCountAds()
            }

            // Redo also counts towards the ad counter.
            btnStepForward.setOnClickListener {
                canvasViewModel.event.onClickStepForward()
                drawViewModel.event.onIncrementCountAds()
            }

            // The training image opens the panel, btnCloseTraining closes it, and a tap on the
            // popup hides the popup. Each one is a single draw view-model event.
            trainingImg.setOnClickListener {
                drawViewModel.event.onOpenTrainingPanel()
            }

            btnCloseTraining.setOnClickListener {
                drawViewModel.event.onCloseTrainingPanel()
            }

            trainingPopup.setOnClickListener {
                drawViewModel.event.onHidePopupTraining()
            }
        }
    }

    // flowWithLifecycle with the fragment lifecycle collects only while the fragment is at least
    // STARTED and restarts collection on each start. The whole job is cancelled when the view
    // lifecycle scope ends. The four observers below follow the same pattern.
    private fun observeCanvasEffect() {
        canvasViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderCanvasEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Each one-shot draw effect is dispatched in renderDrawEffect.
    private fun observeDrawEffect() {
        drawViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderDrawEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Every emission re-renders the whole screen through renderDrawState.
    private fun observeDrawState() {
        drawViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderDrawState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Effects are routed through renderNewFramesEffect, which handles OnStopTimer.
    private fun observeNewFramesEffect() {
        newFramesViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewFramesEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Only the countdown text is read from this state and shown in txtNewFrameTimer.
    private fun observeNewFramesState() {
        newFramesViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { state ->
                binding?.txtNewFrameTimer?.text = state.time
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // This reverses onOpenSettingsMenu: the window slides with down_up and the background fades
    // out. The billing, sale-reward and tutorial handlers also call it before they open their own
    // screens.
    private fun onCloseSettings() {
        val animDown = AnimationUtils.loadAnimation(
            context, R.anim.down_up
        )
        val animFadeOut = AnimationUtils.loadAnimation(
            context, R.anim.fade_out
        )
        // layoutSettings stays visible while the slide animation plays and is hidden only once it
        // ends.
        animDown.onAnimationEnd {
            binding?.layoutSettings?.gone()
        }
        binding?.windowSettings?.startAnimation(animDown)
        binding?.backgroundSettings?.startAnimation(animFadeOut)
    }

    // Handles OnDeleteFiles from the canvas view model, and nothing is reported back to it.
    private fun onDeleteFiles(files: OnDeleteFiles) {
        lifecycleScope.launch {
            // Missing files are skipped, and the result of delete is not checked.
            files.list.forEach { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    // Highlights the brush with the background colour and switches its icon on. Eraser, fill,
    // shapes and stickers are set to white. The eraser and flood-fill handlers below use the same
    // pattern with a different tool highlighted.
    private fun onDrawModeBrush() {
        with(binding) {
            this ?: return
            btnBrush.setImageResource(R.drawable.ic_brush_on)
            btnEraser.setImageResource(R.drawable.ic_eraser_off)
            btnFloodFill.setImageResource(R.drawable.ic_fill_off)

            btnBrush.setBackgroundResource(R.color.background)
            btnEraser.setBackgroundResource(R.color.white)
            btnFloodFill.setBackgroundResource(R.color.white)
            btnShapes.setBackgroundResource(R.color.white)
            btnStickers.setBackgroundResource(R.color.white)
        }
    }

    // Same pattern as onDrawModeBrush, with the eraser highlighted.
    private fun onDrawModeEraser() {
        with(binding) {
            this ?: return
            btnBrush.setImageResource(R.drawable.ic_brush_off)
            btnEraser.setImageResource(R.drawable.ic_eraser_on)
            btnFloodFill.setImageResource(R.drawable.ic_fill_off)

            btnBrush.setBackgroundResource(R.color.white)
            btnEraser.setBackgroundResource(R.color.background)
            btnFloodFill.setBackgroundResource(R.color.white)
            btnShapes.setBackgroundResource(R.color.white)
            btnStickers.setBackgroundResource(R.color.white)
        }
    }

    // Same pattern as onDrawModeBrush, with flood fill highlighted.
    private fun onDrawModeFloodFill() {
        with(binding) {
            this ?: return
            btnBrush.setImageResource(R.drawable.ic_brush_off)
            btnEraser.setImageResource(R.drawable.ic_eraser_off)
            btnFloodFill.setImageResource(R.drawable.ic_fill_on)

            btnBrush.setBackgroundResource(R.color.white)
            btnEraser.setBackgroundResource(R.color.white)
            btnFloodFill.setBackgroundResource(R.color.background)
            btnShapes.setBackgroundResource(R.color.white)
            btnStickers.setBackgroundResource(R.color.white)
        }
    }

    // Shape and sticker modes turn off all three draw-tool icons through setOffDrawModeImage and
    // then highlight only their own button.
    private fun onDrawModeShape() {
        setOffDrawModeImage()
        with(binding) {
            this ?: return
            btnShapes.setBackgroundResource(R.color.background)
            btnStickers.setBackgroundResource(R.color.white)
        }
    }

    private fun onDrawModeSticker() {
        setOffDrawModeImage()
        with(binding) {
            this ?: return
            btnShapes.setBackgroundResource(R.color.white)
            btnStickers.setBackgroundResource(R.color.background)
        }
    }

    // The frame list is set up before the canvas.
    private fun onInitDrawScreen(initDrawScreen: OnInitDrawScreen) {
        onInitFrameList(initDrawScreen)
        initDrawCanvas(initDrawScreen)
    }

    // Builds the adapter and snap listener, attaches them to listFrame once root has been laid
    // out, and adds a layout listener to root. The delete callback reads frameCount from the draw
    // state when the delete is tapped, not from this init snapshot. Copy and paste both raise the
    // ad counter before they reach the canvas view model.
    private fun onInitFrameList(initDrawScreen: OnInitDrawScreen) {
        with(binding) {
            this ?: return
            // Built from the init snapshot, and rebuilt on every OnInitDrawScreen.
            frameListAdapter = FrameListAdapter(
                uid = initDrawScreen.previewFolder,
                frameCount = initDrawScreen.frameCountWithAddFrame,
                position = initDrawScreen.framePosition,
                isCanAddFrames = initDrawScreen.isCanAddFrames,
                onDeleteClickListener = { pos: Int ->
                    canvasViewModel.event.onDelete(
                        position = pos,
                        frameCount = drawViewModel.state.value.frameCount
                    )
                },
                onSeekListener = canvasViewModel.event::onSeek,
                onSelectItemListener = canvasViewModel.event::onSelectItem,
                onCopyClickListener = { pos ->
                    drawViewModel.event.onIncrementCountAds()
                    canvasViewModel.event.onCopyItem(pos)
                },
                onPasteClickListener = { pos ->
                    drawViewModel.event.onIncrementCountAds()
                    canvasViewModel.event.onPasteItem(pos)
                },
                onPauseMedia = drawViewModel.event::onPauseMedia
            )
            // Starts at the same framePosition as the adapter, so both agree on the selected frame
            // before any scroll happens.
            snapOnScrollListener = SnapOnScrollListener(
                snapHelper = snapHelper,
                position = initDrawScreen.framePosition,
                onItemSelected = { position ->
                    onItemSelected(position)
                }
            )

            // Posted so that root has been measured. The side padding lets the first and last
            // cells snap to the centre. Example: width 1000 px, cell 200 px, 4 dp = 10 px gives
            // 500 - 100 - 10 = 390 px on each side.
            root.post {
                // requireContext and resources throw IllegalStateException if the fragment is
                // detached when the posted block runs. The layout manager and padding are then
                // skipped, but the adapter lines after the try still run.
                try {
                    // Portrait uses a horizontal list with left and right centring padding.
                    // Landscape uses a vertical list with top and bottom padding based on root's
                    // height.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        val padding =
                            root.width / 2 - resources.getDimension(R.dimen.size_cell_frame) / 2 -
                                dpToPx(requireContext(), 4F)
                        listFrame.layoutManager = LinearLayoutManager(
                            requireContext(), LinearLayoutManager.HORIZONTAL, false
                        )
                        listFrame.setPadding(padding.toInt(), 0, padding.toInt(), 0)
                    } else {
                        val padding =
                            root.height / 2 - resources.getDimension(R.dimen.size_cell_frame) / 2 -
                                dpToPx(requireContext(), 4F)
                        listFrame.layoutManager = LinearLayoutManager(
                            requireContext(), LinearLayoutManager.VERTICAL, false
                        )
                        listFrame.setPadding(0, padding.toInt(), 0, padding.toInt())
                    }
                } catch (e: IllegalStateException) {
                    // ignore
                }

                // The adapter, snap helper and scroll listener are attached only after the layout
                // manager has been set above.
                listFrame.adapter = frameListAdapter
                snapHelper.attachToRecyclerView(listFrame)
                // Without this, the centring padding would clip items instead of letting them
                // scroll into the padded area.
                listFrame.clipToPadding = false
                snapOnScrollListener?.let {
                    listFrame.addOnScrollListener(it)
                }
            }

            // On height change: recenter the frame list and fit the canvas in landscape
            root.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
                v ?: return@addOnLayoutChangeListener
                // Only height changes are handled; width-only layout passes are ignored.
                if (bottom != oldBottom) {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // This uses a fixed 8 px offset, not the 4 dp used in the posted setup.
                        // Example: height 800, cell 200 gives 400 - 100 - 8 = 292 px top and
                        // bottom.
                        val padding =
                            v.height / 2 - resources.getDimension(R.dimen.size_cell_frame) / 2 - 8
                        // Only top and bottom padding change here, which matches the vertical list
                        // used in landscape.
                        listFrame.setPadding(0, padding.toInt(), 0, padding.toInt())
                        // The canvas is only scaled down, never up. Example: view height 600,
                        // project height 800 gives coeff 0.75 for both axes, and the view model
                        // receives the same factor.
                        if (v.height < initDrawScreen.heightProject) {
                            val coeff = v.height.toFloat() / initDrawScreen.heightProject
                            drawCanvas.scaleX = coeff
                            drawCanvas.scaleY = coeff
                            drawViewModel.event.setLandscapeCoefficient(coeff)
                        }
                    }

                    // Reported after any scaling, on every height change in either orientation, so
                    // the view model sees the canvas's current position.
                    drawViewModel.event.setDrawCanvasXY(drawCanvas.x, drawCanvas.y)
                }
            }
        }
    }

    // Called from the snap listener. It re-snaps, records the position and then tells the view
    // model.
    private fun onItemSelected(position: Int) {
        binding?.listFrame?.snapToPosition(position, snapHelper)
        snapOnScrollListener?.setPosSelectedItem(position)
        drawViewModel.event.onSelectFrame(position)
    }

    // Restores each saved frame's drawing objects with the draw canvas's current project and
    // initial sizes. If the view is already gone, both sizes are passed as null.
    private fun onLoadProject(load: OnLoadProject) {
        lifecycleScope.launch {
            // The index ties each restored object list to its frame. On a restore error a toast is
            // shown, and the result is still passed on.
            load.listPaintAndPath.forEachIndexed { index, paintAndPath ->
                val list = DrawPaintHelper.restorePaintForPath(
                    pathList = paintAndPath.pathFile,
                    sizeProject = binding?.drawCanvas?.sizeProject,
                    initialSize = binding?.drawCanvas?.initSize,
                    resources = resources,
                    onError = {
                        showToast(
                            root = binding?.root,
                            text = getString(R.string.something_went_wrong)
                        )
                    }
                )
                // Called once for each entry, in list order, so index n loads the objects of frame
                // n.
                canvasViewModel.event.loadProjectList(objList = list, index = index)
            }
        }
    }

    private fun onOpenSettingsMenu() {
        // The window slides in with up_down and the background fades in, which mirrors
        // onCloseSettings.
        val animUpDown = AnimationUtils.loadAnimation(
            context, R.anim.up_down
        )
        val animFadeIn = AnimationUtils.loadAnimation(
            context, R.anim.fade_in
        )
        // Made visible before the animations start so they are seen.
        binding?.layoutSettings?.visible()
        binding?.windowSettings?.startAnimation(animUpDown)
        binding?.backgroundSettings?.startAnimation(animFadeIn)
    }

    // Renders the frame from paste.mUndo at project size, scales it to widthProject by
    // heightProject without filtering, and writes it to pathPreview. If getFrame gives null,
    // nothing is written and no cell is refreshed.
    private fun onPasteEmptyItem(paste: OnPasteEmptyItem) {
        lifecycleScope.launch {
            val frame = getFrame(
                context = requireContext(),
                widthProject = paste.widthProject,
                heightProject = paste.heightProject,
                items = paste.mUndo
            ) ?: return@launch
            val size = Size(paste.widthProject, paste.heightProject)
            val scaledBmp = frame.scale(size.width, size.height, false)

            // Only that one cell is refreshed, and only when the file was written.
            if (scaledBmp.saveBitmapToFile(paste.pathPreview)) {
                (binding?.listFrame?.adapter as FrameListAdapter).notifyItemChanged(paste.index)
            }
        }
    }

    private fun onPopBackStack() {
        // Pops back to startScreen, keeping startScreen itself on the stack.
        findNavController().popBackStack(R.id.startScreen, false)
    }

    // The redone object is applied to the canvas, and then all open panels are closed.
    private fun onRedoDrawCanvas(redoCanvas: OnRedoDrawCanvas) {
        binding?.drawCanvas?.redo(redoCanvas.obj)
        drawViewModel.event.onCloseAllPanels()
    }

    // Runs in a lifecycleScope coroutine like the other file handlers. Nothing is reported to the
    // view model.
    private fun onRenameFile(rename: OnRenameFile) {
        lifecycleScope.launch {
            val file = File(rename.oldPath)
            // The rename is skipped when the old file is absent, and its result is not checked.
            if (file.exists()) file.renameTo(File(rename.newPath))
        }
    }

    // The target size is read from canvasViewModel.data when the coroutine runs. Example: a
    // 540x960 frame with project size 1080x1920 is saved and set as the active frame at 1080x1920.
    // The preview list still gets the 540x960 original.
    private fun onSavePreview(preview: OnSavePreview) {
        lifecycleScope.launch {
            val bmp = preview.frame ?: return@launch
            val projectSize = canvasViewModel.data.sizeProject
            val size = Size(projectSize.width, projectSize.height)
            val scaledBmp = bmp.scale(size.width, size.height, false)
            // The scaled copy goes to pathPreview when it is set, otherwise to pathFile. The
            // preview list receives the unscaled bitmap, while the active frame receives the
            // scaled one.
            scaledBmp.saveBitmapToFile(
                preview.pathPreview ?: preview.pathFile
            )
            canvasViewModel.event.setPreviewList(bmp)
            canvasViewModel.event.setFrame(scaledBmp)
        }
    }

    // The movie paths are built from the cache directory. The context is taken before launch, so
    // the coroutine does not call requireContext later, when the fragment may be detached.
    private fun onSaveProject(saveProject: OnSaveProject) {
        val context = requireContext()
        val cacheDir = context.cacheDir
        val path = cacheDir?.absolutePath?.getPathMovie()
        val noBgPath = cacheDir?.absolutePath?.getPathMovieWithoutBackground()
        // The stale background-less movie is removed even when the main path is unavailable.
        noBgPath?.let { File(it).delete() }
        if (path == null) return

        // The old movie file is deleted before createMovie writes the new one. doAfterSave then
        // reloads the project by its id.
        File(path).delete()
        lifecycleScope.launch {
            // Passed to createMovie as the step to run after saving, so the project reload is left
            // to createMovie.
            val doAfterSave: () -> Unit = {
                drawViewModel.event.onLoadProjectForSave(saveProject.projectId)
            }
            createMovie(
                context = context,
                fragment = this@DrawTrainingFragment,
                path = path,
                framesPaths = saveProject.framesPaths,
                bitmaps = saveProject.bitmaps,
                sizeProject = saveProject.sizeProject,
                doAfterSave = doAfterSave
            )
        }
    }

    // Updates the adapter and tells the view model the position. Unlike
    // onSetPositionAfterDeleteFrame, it does not snap the list or update the scroll listener.
    private fun onSelectFrameAfterDeleteFrame(selectFrame: OnSelectFrameAfterDeleteFrame) {
        (binding?.listFrame?.adapter as FrameListAdapter)
            .updatePositionAfterDelete(selectFrame.position)
        drawViewModel.event.onDeleteFrame(selectFrame.position)
    }

    // The adapter's position is updated with updatePositionAfterDelete, and then that frame's
    // objects are loaded into the draw canvas.
    private fun onSetCurrentFrame(effect: OnSetCurrentFrame) {
        (binding?.listFrame?.adapter as FrameListAdapter)
            .updatePositionAfterDelete(effect.position)
        binding?.drawCanvas?.setCurrentFrame(effect.listDrawing)
    }

    // The adapter, the snap listener and the view model all receive the same newPosition, so the
    // selection stays in step across them.
    private fun onSetPositionAfterDeleteFrame(setPos: OnSetPositionAfterDeleteFrame) {
        with(binding) {
            this ?: return
            // updatePositionAfterDelete receives the deleted index, while every later call in this
            // method uses newPosition.
            listFrame.adapter
                .let { it as FrameListAdapter }
                .updatePositionAfterDelete(setPos.deletedPosition)
            listFrame.snapToPosition(setPos.newPosition, snapHelper)
            snapOnScrollListener?.setPosSelectedItem(setPos.newPosition)
            listFrame.adapter
                .let { it as FrameListAdapter }
                .setPosSelectedItem(setPos.newPosition)
            drawViewModel.event.onDeleteFrame(setPos.newPosition)
        }
    }

    // The effect's stickerName is passed to the canvas unchanged as stickerPath.
    private fun onSetSticker(stickerPath: String) {
        binding?.drawCanvas?.setSticker(stickerPath)
    }

    // Each shape handler sets the shapes icon, clears all three shape backgrounds and then
    // highlights one button.
    private fun onShapesLine() {
        with(binding) {
            this ?: return
            icShapes.setImageResource(R.drawable.ic_shape_line)
            clearShapesBg()
            btnLine.setBackgroundResource(R.drawable.bg_select_item)
        }
    }

    // Shapes.None shows the circle icon and leaves all three shape buttons white.
    private fun onShapesNone() {
        with(binding) {
            this ?: return
            icShapes.setImageResource(R.drawable.ic_shape_circle)
            clearShapesBg()
        }
    }

    private fun onShapesOval() {
        with(binding) {
            this ?: return
            icShapes.setImageResource(R.drawable.ic_shape_circle)
            clearShapesBg()
            btnOval.setBackgroundResource(R.drawable.bg_select_item)
        }
    }

    private fun onShapesRect() {
        with(binding) {
            this ?: return
            icShapes.setImageResource(R.drawable.ic_shape_rect)
            clearShapesBg()
            btnRect.setBackgroundResource(R.drawable.bg_select_item)
        }
    }

    // Settings are closed before the billing flow opens.
    private fun onShowBillingDialog() {
        onCloseSettings()
        billingManager.launchBillingFlow(requireActivity())
    }

    // Like the other dialog handlers, it builds a generated directions action and passes it to the
    // base navigate helper along with this fragment's destination id.
    private fun onShowColorPickerDialog() {
        val action = DrawTrainingFragmentDirections.actionDrawTrainingFragmentToColorPickerDialog()
        navigate(R.id.drawTrainingFragment, action)
    }

    // Each interstitial lifecycle callback is forwarded to its matching draw view-model event, so
    // the view model handles the reporting.
    private fun onShowInterstitial() {
        adManager.showInterstitial(
            requireActivity(),
            onSendAdIntTrig = drawViewModel.event::onSendAdIntTrig,
            onSendAdIntStart = drawViewModel.event::onSendAdIntStart,
            onSendAdIntShow = drawViewModel.event::onSendAdIntShow,
            onSendAdIntFail = drawViewModel.event::onSendAdIntFail,
            onSendAdIntPaid = drawViewModel.event::onSendAdIntPaid
        )
    }

    // The effect's Int projectId is widened to Long for the navigation argument.
    private fun onShowNeedsOpenFramesDialog(dialog: OnShowNeedsOpenFramesDialog) {
        val action = DrawTrainingFragmentDirections.actionDrawTrainingFragmentToNeedOpenFramesDialog(
            dialog.projectId.toLong()
        )
        navigate(R.id.drawTrainingFragment, action)
    }

    private fun onShowNewFramesDialog() {
        val action = DrawTrainingFragmentDirections.actionDrawTrainingFragmentToNewFramesDialog()
        navigate(R.id.drawTrainingFragment, action)
    }

    private fun onShowNewStickerDialog() {
        val action = DrawTrainingFragmentDirections.actionDrawTrainingFragmentToNewStickersDialog()
        navigate(R.id.drawTrainingFragment, action)
    }

    // renderDrawState calls this on every emission where isShowTrainingPopupMinimize is true. It
    // sets the popup to VISIBLE after renderDrawState has already set visibility from
    // isShowTrainingPopupMaximize, so in that case the popup is shown.
    private fun onShowPopupTrainingMinimize() {
        binding?.txtPopup?.setText(R.string.minimize)
        val params = binding?.trainingPopup?.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 0.125 on both axes places the popup near the top-left of its constraints.
        // Reassigning the params applies them.
        params.horizontalBias = 0.125f
        params.verticalBias = 0.125f
        binding?.trainingPopup?.layoutParams = params
        binding?.trainingPopup?.visibility = View.VISIBLE
    }

    // Frames are rendered from canvasViewModel.data.mUndoList and not from saved files. Example:
    // with 3 frames and framePosition 1, the cache becomes [null, null, null], slot 1 is filled,
    // and later requests for frame 1 reuse it.
    private fun onShowPreview(preview: OnShowPreview) {
        lifecycleScope.launch {
            try {
                // The cache is sized lazily to one slot per frame. A null slot means that frame
                // has not been rendered yet. onStopShowPreview resets the cache.
                if (bitmapList.isEmpty()) {
                    repeat(canvasViewModel.data.mUndoList.size) {
                        bitmapList.add(null)
                    }
                }

                if (bitmapList[preview.framePosition] == null) {
                    val frame = getFrame(
                        context = requireContext(),
                        widthProject = preview.widthProject,
                        heightProject = preview.heightProject,
                        items = canvasViewModel.data.mUndoList[preview.framePosition]
                    )
                    // getFrame may give null, in which case the slot stays null and the frame is
                    // rendered again on the next request.
                    bitmapList[preview.framePosition] = frame
                }

                val bmp = bitmapList[preview.framePosition]
                binding?.previewCanvas?.setBitmap(bmp)
                // An empty object list makes the preview show only the cached bitmap.
                binding?.previewCanvas?.setCurrentFrame(listOf())
            } catch (e: IndexOutOfBoundsException) {
                // An out-of-range framePosition is logged and the preview canvas is left as it
                // was.
                e.printStackTrace()
            }
        }
    }

    // Same as the interstitial handler but with the four reward callbacks. There is no trigger
    // callback here.
    private fun onShowReward() {
        adManager.showReward(
            requireActivity(),
            onSendAdRewStart = drawViewModel.event::onSendAdRewStart,
            onSendAdRewShow = drawViewModel.event::onSendAdRewShow,
            onSendAdRewFail = drawViewModel.event::onSendAdRewFail,
            onSendAdRewPaid = drawViewModel.event::onSendAdRewPaid,
        )
    }

    // Settings are closed first, and then the global sale-reward action is used instead of a
    // directions object.
    private fun onShowSaleRewardDialog() {
        onCloseSettings()
        navigate(
            R.id.drawTrainingFragment,
            R.id.action_global_sale_reward
        )
    }

    private fun onShowSettingsScreen() {
        // Does nothing until onResume has set projectId, or after onDestroyView has cleared it.
        this.projectId?.let {
            val action =
                DrawTrainingFragmentDirections.actionDrawTrainingFragmentToProjectSettings(it)
            navigate(R.id.drawTrainingFragment, action)
        }
    }

    private fun onShowShareScreen() {
        // Does nothing until onResume has set projectId, or after onDestroyView has cleared it.
        this.projectId?.let {
            val action = DrawTrainingFragmentDirections.actionDrawTrainingFragmentToShareScreen(it)
            navigate(R.id.drawTrainingFragment, action)
        }
    }

    // Settings are closed before the tutorial dialog opens.
    private fun onShowTutorial() {
        onCloseSettings()
        val action = DrawTrainingFragmentDirections.actionDrawTrainingFragmentToTutorialDialog()
        navigate(R.id.drawTrainingFragment, action)
    }

    // A new empty list replaces the cache, so the next onShowPreview sizes it again from the
    // current frame count. The preview canvas is cleared of its bitmap and objects.
    private fun onStopShowPreview() {
        bitmapList = arrayListOf()
        binding?.previewCanvas?.setBitmap(null)
        binding?.previewCanvas?.setCurrentFrame(listOf())
    }

    private fun onTouchThicknessListener(): View.OnTouchListener {
        // Returning true consumes every event, so MOVE and UP keep arriving after DOWN. CANCEL and
        // other actions are ignored.
        return View.OnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // DOWN and MOVE send the touch y, which MotionEvent gives relative to the
                    // thickness button itself.
                    drawViewModel.event.onThicknessActionDown(motionEvent.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    drawViewModel.event.onThicknessActionMove(motionEvent.y)
                }
                MotionEvent.ACTION_UP -> {
                    drawViewModel.event.onThicknessActionUp()
                }
            }
            return@OnTouchListener true
        }
    }

    // Applies the undo objects to the canvas and then closes all open panels, in the same way as
    // redo.
    private fun onUndoDrawCanvas(undoCanvas: OnUndoDrawCanvas) {
        binding?.drawCanvas?.undo(undoCanvas.objects)
        drawViewModel.event.onCloseAllPanels()
    }

    // ctx is taken before launch and used for the resource lookup. Inside, the bitmap is still
    // read through requireContext. If the frame index is out of range, the bitmap has already been
    // set but the objects and training image are not, and the exception is logged.
    private fun onUpdateBitmap(update: OnUpdateBitmap) {
        val ctx = requireContext()
        lifecycleScope.launch {
            // The active frame is set before the bitmap and objects of that frame are loaded into
            // the canvas.
            canvasViewModel.data.setActiveFrame(update.framePosition)
            val bitmap = requireContext().getBitmapFromFile(update.path)
            binding?.drawCanvas?.setBitmap(bitmap)
            try {
                binding?.drawCanvas?.setCurrentFrame(
                    canvasViewModel.data.mUndoList[update.framePosition]
                )
                // getIdentifier returns 0 when no drawable has that name.
                val trainingFrameImage = ctx.resources.getIdentifier(
                    update.trainingImageName,
                    "drawable",
                    ctx.packageName
                )
                binding?.trainingImg?.setImageResource(trainingFrameImage)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    // Hands the object to the canvas's concurrentDrawUndo inside a lifecycleScope coroutine.
    private fun onUpdateDrawObject(update: OnUpdateDrawObject) {
        lifecycleScope.launch {
            binding?.drawCanvas?.concurrentDrawUndo(update.drawObject)
        }
    }

    private fun onUpdateUdoRedoButtonsWithSavePreview(update: OnUpdateUdoRedoButtonsWithSavePreview) {
        with(binding) {
            this ?: return
            btnStepBack.alpha = update.stepBackAlpha
            btnStepForward.alpha = update.stepForwardAlpha
            // Besides setting the button alphas, this asks the canvas to save a preview.
            drawCanvas.savePreview()
        }
    }

    // Routes each listed canvas effect to its handler. OnSendEvDrawFrame is forwarded straight to
    // the draw view model with no UI work.
    private fun renderCanvasEffect(effect: CanvasEffect) {
        when (effect) {
            is OnUpdateUdoRedoButtons -> updateUdoRedoButtons(effect)
            is OnRenameFile -> onRenameFile(effect)
            is OnUpdateListsAfterAddNewFrame -> updateListsAfterAddNewFrame(effect.position)
            is OnSavePreview -> onSavePreview(effect)
            is OnDeleteFiles -> onDeleteFiles(effect)
            is OnSetPositionAfterDeleteFrame -> onSetPositionAfterDeleteFrame(effect)
            is OnSelectFrameAfterDeleteFrame -> onSelectFrameAfterDeleteFrame(effect)
            is OnSetCurrentFrame -> onSetCurrentFrame(effect)
            is OnUpdateDrawObject -> onUpdateDrawObject(effect)
            is OnUpdateUdoRedoButtonsWithSavePreview ->
                onUpdateUdoRedoButtonsWithSavePreview(effect)
            is OnPasteEmptyItem -> onPasteEmptyItem(effect)
            is OnUndoDrawCanvas -> onUndoDrawCanvas(effect)
            is OnRedoDrawCanvas -> onRedoDrawCanvas(effect)
            is OnSendEvDrawFrame -> drawViewModel.event.onSendEvDrawFrame()
        }
    }

    // Most effects map to one handler. OnSetUnlimitedFrame goes straight to the canvas view model,
    // and OnDrawStateThickness reuses setThickness, which renderDrawState also uses.
    private fun renderDrawEffect(effect: DrawEffect) {
        when (effect) {
            is OnPopBackStack -> onPopBackStack()
            is OnShowInterstitial -> onShowInterstitial()
            is OnOpenSettingsMenu -> onOpenSettingsMenu()
            is OnSaveProject -> onSaveProject(effect)
            is OnShowShareScreen -> onShowShareScreen()
            is OnShowPreview -> onShowPreview(effect)
            is OnStopShowPreview -> onStopShowPreview()
            is OnLoadProject -> onLoadProject(effect)
            is OnCloseSettings -> onCloseSettings()
            is OnShowSettingsScreen -> onShowSettingsScreen()
            is OnShowTutorial -> onShowTutorial()
            is OnShowBillingDialog -> onShowBillingDialog()
            is OnShowNewStickerDialog -> onShowNewStickerDialog()
            is OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is OnShowColorPickerDialog -> onShowColorPickerDialog()
            is OnShowNewFramesDialog -> onShowNewFramesDialog()
            is OnSetSticker -> onSetSticker(effect.stickerName)
            is OnInitDrawScreen -> onInitDrawScreen(effect)
            is OnShowNeedsOpenFramesDialog -> onShowNeedsOpenFramesDialog(effect)
            is OnUpdateBitmap -> onUpdateBitmap(effect)
            is OnShowReward -> onShowReward()
            is OnSetUnlimitedFrame -> canvasViewModel.event.setUnlimitedFrame()
            is OnDrawStateThickness -> {
                setThickness(
                    effect.thicknessCount,
                    effect.thicknessPercent,
                    effect.thicknessText,
                    effect.isVisibleThicknessText
                )
            }
        }
    }

    // Any mode not listed falls back to the brush highlight.
    private fun renderDrawModeState(drawMode: DrawMode) {
        when (drawMode) {
            DrawMode.Brush -> onDrawModeBrush()
            DrawMode.Eraser -> onDrawModeEraser()
            DrawMode.FloodFill -> onDrawModeFloodFill()
            DrawMode.Shape -> onDrawModeShape()
            DrawMode.Sticker -> onDrawModeSticker()
            else -> onDrawModeBrush()
        }
    }

    // The whole state is applied on each emission, so each property is set both ways every time
    // and no earlier value is assumed. The current colour is applied to the colour button tint,
    // the path colour and the flood-fill colour.
    private fun renderDrawState(state: DrawState) {
        binding?.run {
            // Visibility changes made in this pass are animated together.
            TransitionManager.beginDelayedTransition(root)
            // Hidden once the user is ads-free.
            btnTurnOffAds.isVisible = !state.isAdsFree
            btnColor.drawable?.setTintColor(state.currentColor)
            drawCanvas.setPathColor(state.currentColor)
            // isInvisible keeps the space of the colour and thickness buttons when they are
            // hidden, so the toolbar does not shift.
            btnColor.isInvisible = !state.isVisibleColor
            btnThickness.isInvisible = !state.isVisibleThickness
            panelShape.isVisible = state.isShapePanelOpen
            shapeArrow.alpha = state.shapeArrowAlpha
            panelStickers.isVisible = state.isStickerPackPanelOpen
            stickerArrow.alpha = state.stickerArrowAlpha
            drawCanvas.setShape(state.shapeMode)
            drawCanvas.setDrawMode(drawMode = state.drawMode)
            // Shown only while the new-frame timer is visible.
            btnNewFrame.isVisible = state.isShowNewFrameTimer
            frameListAdapter?.setUnlimitedFrames(state.isUnlimitedFrames)
            drawCanvas.setFloodFillColor(state.currentColor)
            // May be overridden below by onShowPopupTrainingMinimize, which runs later in this
            // method.
            trainingPopup.isVisible = state.isShowTrainingPopupMaximize
        }
        setProgressBarState(state.isShowProgressBar)
        setDrawScreenVisibleMode(state.drawScreenVisibleMode)
        setShowGrid(state.isShowGrid)
        setShowVipButton(state.isAdsFreeByMoney)
        // Button highlights follow the mode after drawCanvas has already been given it above.
        renderDrawModeState(state.drawMode)
        renderShapeMode(state.shapeMode)
        setThickness(
            thicknessCount = state.thicknessCount,
            thicknessPercent = state.thicknessPercent,
            thicknessText = state.thicknessText,
            isVisibleText = state.isVisibleThicknessText
        )
        // The sticker pack list and the current pack's stickers are both replaced from state on
        // every emission.
        updateStickerGroupList(state.stickerPackList)
        updateStickerList(state.stickerPack)
        setTrainingPanel(state.trainingState)
        if (state.isShowTrainingPopupMinimize) {
            onShowPopupTrainingMinimize()
        }
    }

    private fun renderNewFramesEffect(effect: NewFramesEffect) {
        when (effect) {
            is OnStopTimer -> drawViewModel.event.onStopNewFramesTimer()
        }
    }

    // Every shape value updates the shapes icon, including None.
    private fun renderShapeMode(shapeMode: Shapes) {
        when (shapeMode) {
            Shapes.Oval -> onShapesOval()
            Shapes.Rect -> onShapesRect()
            Shapes.Line -> onShapesLine()
            Shapes.None -> onShapesNone()
        }
    }

    // The project id comes from DrawFragmentArgs, and the background path is filesDir plus
    // getBackgroundPath(id). The same bitmap is used as the background of both canvases.
    private fun setBackgroundImage() {
        val ctx = requireContext()
        lifecycleScope.launch {
            val args = DrawFragmentArgs.fromBundle(requireArguments())
            val id = args.projectId.toInt()
            val pathToImage = ctx.filesDir.absolutePath + getBackgroundPath(id)
            // If no background bitmap can be read, loadProject is not called from here. The same
            // bitmap backs both canvases through two separate drawables.
            val bitmap = ctx.getBitmapFromFile(pathToImage) ?: return@launch
            binding?.drawCanvas?.background = bitmap.toDrawable(ctx.resources)
            binding?.previewCanvas?.background = bitmap.toDrawable(ctx.resources)
            drawViewModel.event.loadProject()
        }
    }

    // ZoomMode changes nothing here and keeps whatever mode was set before.
    private fun setDrawScreenVisibleMode(drawScreenVisibleMode: DrawScreenVisibleMode) {
        when (drawScreenVisibleMode) {
            is PlayMode -> setPlayMode()
            is ZoomMode -> Unit
            is NormalMode -> setNormalMode()
        }
    }

    // The opposite of setPlayMode: shows the play icon, turns drawing back on, hides the preview
    // canvas and shows the drawing canvas, the training layout, the back button and the tool
    // layout.
    private fun setNormalMode() {
        binding?.icPlay?.setImageResource(R.drawable.ic_play)
        binding?.drawCanvas?.enableDraw(true)
        binding?.previewCanvas.gone()
        binding?.rootLayoutTraining.visible()
        binding?.drawCanvas.visible()
        binding?.btnBack.visible()
        binding?.layoutDraw.visible()
    }

    // Switches off the icons and backgrounds of the brush, eraser and fill tools only. Shapes and
    // stickers are left for the caller.
    private fun setOffDrawModeImage() {
        with(binding) {
            this ?: return
            btnBrush.setImageResource(R.drawable.ic_brush_off)
            btnEraser.setImageResource(R.drawable.ic_eraser_off)
            btnFloodFill.setImageResource(R.drawable.ic_fill_off)
            btnBrush.setBackgroundResource(R.color.white)
            btnEraser.setBackgroundResource(R.color.white)
            btnFloodFill.setBackgroundResource(R.color.white)
        }
    }

    // Shows the stop icon, turns drawing off, and shows only the preview canvas while the drawing
    // UI, training layout and back button are hidden.
    private fun setPlayMode() {
        binding?.icPlay?.setImageResource(R.drawable.ic_stop)
        binding?.drawCanvas?.enableDraw(false)
        binding?.previewCanvas.visible()
        binding?.rootLayoutTraining.gone()
        binding?.drawCanvas.gone()
        binding?.layoutDraw.gone()
        binding?.btnBack.gone()
    }

    private fun setProgressBarState(isShowProgressBar: Boolean) {
        with(binding?.layoutSave) {
            this ?: return
            // Hiding clears the fade. While shown, each state emission restarts the fade-in.
            if (!isShowProgressBar) {
                clearAnimation()
            } else {
                startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
                )
            }
            // Visibility is set after the animation call, so the fade-in starts on a view that is
            // about to become visible.
            isVisible = isShowProgressBar
        }
    }

    // The canvas grid and the switch are both set from the same flag, so the two always match.
    private fun setShowGrid(isShow: Boolean) {
        with(binding) {
            this ?: return
            drawCanvas.setGridMode(isShow)
            switchGrid.isChecked = isShow
        }
    }

    private fun setShowVipButton(isShow: Boolean) {
        with(binding) {
            this ?: return
            // When isShow is true, both the VIP button and its divider are hidden.
            btnVip.isVisible = !isShow
            divider4.isGone = isShow
        }
    }

    // Used by renderDrawState and by the OnDrawStateThickness effect. thicknessPercent is a
    // fraction of the constraint on both axes. Example: 0.5 makes the icon half as wide and half
    // as tall as its constraints.
    private fun setThickness(
        thicknessCount: Float,
        thicknessPercent: Float,
        thicknessText: String,
        isVisibleText: Boolean
    ) {
        with(binding) {
            // The layout params object is changed in place and not reassigned, so the
            // requestLayout call below is what applies the new percent size.
            val params = this?.icThickness?.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = thicknessPercent
            params.matchConstraintPercentHeight = thicknessPercent
            this ?: return
            icThickness.requestLayout()
            // The brush width comes from thicknessCount, while thicknessPercent only sizes the
            // preview icon.
            drawCanvas.setPathWidth(thicknessCount)
            txtThickness.text = thicknessText
            txtThickness.isVisible = isVisibleText
        }
    }

    @Suppress("DEPRECATION")
    private fun setTrainingPanel(trainingState: TrainingState) {
        // The drawable and colour names from the state are resolved at runtime, so they must match
        // existing resource names of those types.
        val trainingFrameImage = resources.getIdentifier(
            trainingState.trainingFrameImage,
            "drawable",
            requireContext().packageName
        )
        val res = resources.getIdentifier(
            trainingState.colorStateList,
            COLOR,
            requireContext().packageName
        )
        // The colour is resolved once per state emission and wrapped in a single-colour
        // ColorStateList for the button stroke.
        val color = ContextCompat.getColor(requireContext(), res)
        val colorStateList = ColorStateList.valueOf(color)

        with(binding) {
            this ?: return
            val lp = btnOpenTraining.layoutParams as ConstraintLayout.LayoutParams
            // The close button is shown only while the training panel is open.
            btnCloseTraining.isVisible = trainingState.isOpenTrainingPanel
            // The same bias goes to both axes. Example: 0.5 centres the button on both axes within
            // its constraints.
            lp.horizontalBias = trainingState.btnOpenTrainingBias
            lp.verticalBias = trainingState.btnOpenTrainingBias
            // The button is sized by width in portrait and by height in landscape. Reassigning lp
            // below applies the new bias and size.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                lp.matchConstraintPercentWidth = trainingState.btnOpenTrainingPercentSize
            } else {
                lp.matchConstraintPercentHeight = trainingState.btnOpenTrainingPercentSize
            }
            btnOpenTraining.layoutParams = lp
            // The stroke colour and image are applied in a coroutine, so they land after the
            // layout params change.
            lifecycleScope.launch {
                btnOpenTraining.setStrokeColor(colorStateList)
                trainingImg.setImageResource(trainingFrameImage)
            }
        }
    }

    // This follows the same sequence as a delete: refresh the cell, snap, sync the listener and
    // adapter selection, then notify the view model.
    private fun updateListsAfterAddNewFrame(position: Int) {
        with(binding) {
            this ?: return
            // The added cell is refreshed with notifyItemChanged, not notifyItemInserted.
            listFrame.adapter
                .let { it as FrameListAdapter }
                .notifyItemChanged(position)
            listFrame.snapToPosition(position, snapHelper)
            snapOnScrollListener?.setPosSelectedItem(position)
            listFrame.adapter
                .let { it as FrameListAdapter }
                .setPosSelectedItem(position)
            drawViewModel.event.onAddNewFrame(position)
        }
    }

    private fun updateStickerGroupList(list: List<StickerPack>) {
        (binding?.listOfStickersGroup?.adapter as StickerGroupListAdapter).submitList(list)
    }

    // toMutableList gives the adapter a new list instance, not the state's own list.
    private fun updateStickerList(list: List<Sticker>) {
        (binding?.listOfStickers?.adapter as StickerListAdapter).submitList(
            list.toMutableList()
        )
    }

    // Only alpha changes here, and nothing in this fragment disables these buttons.
    private fun updateUdoRedoButtons(buttons: OnUpdateUdoRedoButtons) {
        with(binding) {
            this ?: return
            btnStepBack.alpha = buttons.stepBackAlpha
            btnStepForward.alpha = buttons.stepForwardAlpha
        }
    }

    override fun onPause() {
        // State is saved before super.onPause.
        drawViewModel.event.onSaveState()
        newFramesViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onResume() {
        // The new-frames state loads first. Draw and canvas state then load for the same id before
        // super.onResume, and the draw view model also receives the literal training.
        newFramesViewModel.event.onLoadState()
        // projectId is restored from the arguments on every resume, because onDestroyView clears
        // it.
        val args = DrawFragmentArgs.fromBundle(requireArguments())
        val id = args.projectId.toInt()
        projectId = id
        drawViewModel.event.onLoadState(id, "training")
        canvasViewModel.event.onLoadState(id)
        super.onResume()
    }

    // Order matters: initAdapter must run before observeDrawState, because renderDrawState casts
    // both sticker list adapters with a non-null cast on every emission. initViews also starts the
    // background load that triggers loadProject.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews registers listeners and starts the background load. Every observer starts
        // after the adapters are in place.
        initViews()
        initAdapter()
        observeDrawEffect()
        observeDrawState()
        observeNewFramesState()
        observeNewFramesEffect()
        observeCanvasEffect()
    }

    private companion object {
        /**
         * Resource type name passed to getIdentifier.
         */
        @Deprecated(message = "int to get color from <- R.color")
        const val COLOR = "color"
    }
}
