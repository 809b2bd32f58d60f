/*
 * Acts as the view layer of the drawing screen: every tap, switch and seek bar move is forwarded
 * to `drawViewModel.event`, and two flows from the view model come back. The state flow re-applies
 * visibility and values on each emission. The effect flow carries one-off commands: size and set
 * up the canvases, build the frame list, move the frame selection, navigate, show ads or start
 * billing. The frame list and canvases are only set up when an `OnInitDrawScreen` effect arrives,
 * so until then `frameAdapter()` is null and every frame-list update is skipped. The selected
 * frame is held in three places, the adapter, the snap listener and the view model, and the
 * handlers below keep them in step.
 */
package com.dalvabex.stickmandrawanimation.ui.draw

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.core.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawBinding
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.shared.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.shared.viewmodel.draw.DrawEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.draw.DrawState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.draw.DrawViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.ui.draw.adapter.FrameListAdapter
import com.dalvabex.stickmandrawanimation.ui.draw.adapter.GifListAdapter
import com.dalvabex.stickmandrawanimation.ui.draw.adapter.StickerGroupListAdapter
import com.dalvabex.stickmandrawanimation.ui.draw.adapter.StickerListAdapter
import com.dalvabex.stickmandrawanimation.ui.draw.adapter.SnapOnScrollListener
import com.dalvabex.stickmandrawanimation.ui.draw.adapter.snapToPosition
import com.dalvabex.stickmandrawanimation.ui.draw.view.HorizontalSeekBar
import com.dalvabex.stickmandrawanimation.ui.draw.view.VerticalSeekBar
import com.dalvabex.stickmandrawanimation.ui.draw.view.canvas.IPaintViewListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is nullable through the base class, so every view access goes through `binding?.`;
 * while it is null, each call here does nothing rather than throwing.
 */
class DrawFragment : BaseBackStackFragment<FragmentDrawBinding>() {

    /**
     * This view model is the single target of all UI events; `showBillingDialog` also hands it to
     * the billing manager as the billing handler.
     */
    private val drawViewModel: DrawViewModel by viewModel()
    /**
     * Koin resolves this on first use; it is read only by `showInterstitial` and `showReward`.
     */
    private val adEngine: AdEngine by inject()
    /**
     * Read only by `showBillingDialog`.
     */
    private val billingManager: BillingManager by inject()

    /**
     * One helper is shared by initial setup, re-snapping and every selection change of the frame
     * list.
     */
    private val snapHelper = LinearSnapHelper()
    /**
     * A new listener is created each time the frame list is initialised and is dropped in
     * `onStop`. While it is null, the `snapOnScrollListener?.posSelectedItem` writes below are
     * skipped.
     */
    private var snapOnScrollListener: SnapOnScrollListener? = null

    /**
     * Inflates without attaching to the container, as a fragment view must be.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDrawBinding.inflate(inflater, container, false)

    /**
     * Adapters for the sticker and gif lists are installed before state is observed, because
     * `renderDrawState` submits lists through `as?` casts that would silently skip a list with no
     * adapter yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initAdapter()
        observeDrawEffect()
        observeDrawState()
    }

    override fun onResume() {
        super.onResume()
        // Paired with `onSaveState` in `onPause`, so the view model reloads what was saved
        // whenever the screen comes back to the foreground.
        drawViewModel.event.onLoadState()
    }

    override fun onPause() {
        // Saved before `super.onPause()` so the save is issued while the fragment is still
        // resumed.
        drawViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onStop() {
        snapOnScrollListener = null
        super.onStop()
    }

    /**
     * The back key is not handled locally. The view model decides, and its answer comes back as an
     * `OnBackPressed` or `OnPopBackStack` effect handled in `renderDrawEffect`.
     */
    override fun onBackPressed() {
        drawViewModel.event.onClickBackButton()
    }

    /**
     * Each button maps to exactly one view model event with no local logic; only the two switches
     * add data, their checked state.
     */
    private fun initViews() {
        binding?.apply {
            btnSettings.setOnClickListener { drawViewModel.event.onClickButtonSettings() }
            btnBack.setOnClickListener { drawViewModel.event.onClickBackButton() }
            btnReady.setOnClickListener { drawViewModel.event.onClickBtnReady() }
            btnPlay.setOnClickListener { drawViewModel.event.onClickPlayModeButton() }
            btnDefaultSize.setOnClickListener { drawViewModel.event.onClickDefaultSizeButton() }
            layoutSettings.setOnClickListener { drawViewModel.event.onClickCloseSettings() }
            btnBackSettings.setOnClickListener { drawViewModel.event.onClickCloseSettings() }
            // A listener makes the view clickable, so taps on it do not reach any view behind it.
            bgSettings.setOnClickListener { }

            btnOnion.setOnClickListener { drawViewModel.event.onClickOnionButton() }
            // For a switch, the toggle happens before the click listener runs, so `isChecked` here
            // is already the new value. `renderDrawState` later writes the value back from state.
            switchOnion.setOnClickListener { drawViewModel.event.onSwitchOnion(switchOnion.isChecked) }
            btnGrid.setOnClickListener { drawViewModel.event.onClickGridButton() }
            switchGrid.setOnClickListener { drawViewModel.event.onSwitchGrid(switchGrid.isChecked) }
            btnProjectSettings.setOnClickListener { drawViewModel.event.onClickProjectSettings() }
            btnTutorial.setOnClickListener { drawViewModel.event.onClickTutorialButton() }
            btnVip.setOnClickListener { drawViewModel.event.onClickVipButton() }
            btnTurnOffAds.setOnClickListener { drawViewModel.event.onClickTurnOffAdsButton() }

            btnColor.setOnClickListener { drawViewModel.event.onClickColorButton() }
            btnBrush.setOnClickListener { drawViewModel.event.onClickBrushButton() }
            btnEraser.setOnClickListener { drawViewModel.event.onClickEraserButton() }
            btnFloodFill.setOnClickListener { drawViewModel.event.onClickFloodFillButton() }
            btnPipette.setOnClickListener { drawViewModel.event.onClickPipetteButton() }
            btnShapes.setOnClickListener { drawViewModel.event.onClickShapesButton() }
            btnOval.setOnClickListener { drawViewModel.event.onClickOvalButton() }
            btnRect.setOnClickListener { drawViewModel.event.onClickRectButton() }
            btnLine.setOnClickListener { drawViewModel.event.onClickLineButton() }
            btnStickers.setOnClickListener { drawViewModel.event.onClickStickersButton() }
            btnNewFrame.setOnClickListener { drawViewModel.event.onClickNewFrameButton() }
            // `thicknessSeekBar` can be either a `HorizontalSeekBar` or a `VerticalSeekBar`. The
            // two safe casts below set the listener on whichever one the layout holds, and each
            // receives its own listener instance.
            btnThickness.setOnClickListener { drawViewModel.event.onClickThicknessButton() }
            (thicknessSeekBar as? HorizontalSeekBar)?.mOnSeekBarChangeListener = seekBarChangeListener()
            (thicknessSeekBar as? VerticalSeekBar)?.mOnSeekBarChangeListener = seekBarChangeListener()
            btnGif.setOnClickListener { drawViewModel.event.onClickGifButton() }
            btnStepBack.setOnClickListener { drawViewModel.event.onClickStepBack() }
            btnStepForward.setOnClickListener { drawViewModel.event.onClickStepForward() }
            // The AI frame preview in the toolbar doubles as a button.
            aiDrawImage.root.setOnClickListener { drawViewModel.event.onClickAiFrame() }
            layoutGeneration.btnCancel.setOnClickListener { drawViewModel.event.onClickCancelGeneration() }
            layoutTutorialDrawAiMagic.btnOk.setOnClickListener { drawViewModel.event.onClickOkAiFrameTutorial() }
            layoutTutorialDrawAiMagic.aiDrawImage.root.setOnClickListener { drawViewModel.event.onClickAiFrameTutorial() }
            // The tutorial overlay root has its own listener, so taps outside its OK button and AI
            // image are reported as a separate background event instead of reaching the canvas
            // below.
            layoutTutorialDrawAiMagic.root.setOnClickListener { drawViewModel.event.onClickBackgroundAiFrameTutorial() }
            layoutTutorialDrawSettings.btnOk.setOnClickListener { drawViewModel.event.onClickOkSettingsTutorial() }
            layoutTutorialDrawSettings.btnSettings.setOnClickListener { drawViewModel.event.onClickSettingsTutorial() }
            // Same pattern as the AI tutorial: OK, the highlighted settings button and the
            // background each send a different event.
            layoutTutorialDrawSettings.root.setOnClickListener { drawViewModel.event.onClickSettingsBackgroundTutorial() }
        }
    }

    /**
     * Only the click callbacks are wired here; the items themselves arrive later through
     * `submitList` in `renderDrawState`.
     */
    private fun initAdapter() {
        binding?.listOfStickersGroup?.adapter = StickerGroupListAdapter(drawViewModel.event::onClickStickerPackItem)
        binding?.listOfStickers?.adapter = StickerListAdapter(drawViewModel.event::onClickSticker)
        binding?.listOfGif?.adapter = GifListAdapter(drawViewModel.event::onClickGifItem)
    }

    /**
     * `fromUser` is ignored, so any progress change that reaches this listener is sent as a move.
     * Touch start also sends a move with the current value. Only release sends
     * `onThicknessActionUp`, carrying the final progress.
     */
    private fun seekBarChangeListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
            drawViewModel.event.onThicknessActionMove(progress)

        override fun onStartTrackingTouch(seekBar: SeekBar) =
            drawViewModel.event.onThicknessActionMove(seekBar.progress)

        override fun onStopTrackingTouch(seekBar: SeekBar) =
            drawViewModel.event.onThicknessActionUp(seekBar.progress)
    }

    /**
     * Both canvases get the project's width and height before initialisation, so the canvas
     * bitmaps are created for the project size rather than for whatever size the layout gave.
     */
    private fun initDrawCanvas(effect: DrawEffect.OnInitDrawScreen) = with(effect) {
        // Both canvases are sized in project pixels.
        binding?.previewCanvas?.layoutParams?.width = widthProject
        binding?.previewCanvas?.layoutParams?.height = heightProject
        binding?.drawCanvas?.layoutParams?.width = widthProject
        binding?.drawCanvas?.layoutParams?.height = heightProject
        binding?.drawCanvas?.requestLayout()
        binding?.previewCanvas?.requestLayout()
        // Where the laid-out canvas sits is where the default-size button puts it back after a zoom.
        binding?.drawCanvas?.doOnLayout { drawViewModel.event.setDrawCanvasXY(it.x, it.y) }
        binding?.drawCanvas?.initDrawCanvas()
        binding?.previewCanvas?.initDrawCanvas()
        // The preview canvas only displays frames and never takes drawing input.
        binding?.previewCanvas?.enableDraw(false)

        // This bridges the draw canvas callbacks into view model events; only the pipette callback
        // also changes views directly.
        binding?.drawCanvas?.setDrawListener(object : IPaintViewListener {
            override fun onTouchUp(drawObject: DrawObject) = drawViewModel.event.onTouchUp(drawObject)

            override fun onChangePipetteColor(
                color: Int,
                isChangeX: Boolean,
                isChangeY: Boolean,
                magnifyingGlassBitmap: Bitmap,
                isSave: Boolean
            ) {
                // `isSave` marks the final pipette pick: the colour is committed and the magnifier
                // is hidden. Otherwise the magnifier stays visible and follows the finger.
                drawViewModel.event.onChangePipetteColor(color, isSave)
                binding?.apply {
                    magnifyingGlass.visibility = if (isSave) View.GONE else View.VISIBLE
                    root.isChangeX = isChangeX
                    root.isChangeY = isChangeY
                    // The magnifier is centred horizontally on `root.xPoint`, with its bottom edge
                    // at `root.yPoint`. For example, a 200×200 glass with `xPoint` 500 and
                    // `yPoint` 800 is placed at x=400, y=600. Note that `width / 2` is integer
                    // division.
                    magnifyingGlass.x = root.xPoint - magnifyingGlass.width / 2
                    magnifyingGlass.y = root.yPoint - magnifyingGlass.height
                    magnifyingGlassImage.setImageBitmap(magnifyingGlassBitmap)
                    // The zoomed image is moved to the same origin so it lines up with the glass
                    // frame.
                    magnifyingGlassImage.x = magnifyingGlass.x
                    magnifyingGlassImage.y = magnifyingGlass.y
                }
            }

            override fun openNotEnoughFramesView() = drawViewModel.event.onNotEnoughFrames()

            override fun onClickDoubleFinger() = drawViewModel.event.onClickDoubleFinger()

            override fun savePreview() = drawViewModel.event.onSavePreview()
        })
    }

    /**
     * The adapter receives the preview folder, a frame count that includes the add-frame slot, and
     * the starting selection. Taps go through `onItemSelected` so the list can snap; add, delete,
     * copy, paste and reward requests go straight to the view model.
     */
    private fun onInitFrameList(effect: DrawEffect.OnInitDrawScreen) = with(effect) {
        binding?.apply {
            listFrame.adapter = FrameListAdapter(
                previewFolder,
                frameCountWithAddFrame,
                framePosition,
                isCanAddFrames,
                this@DrawFragment::onItemSelected,
                drawViewModel.event::onAddNewFrame,
                drawViewModel.event::onDeleteFrame,
                drawViewModel.event::onCopyItem,
                drawViewModel.event::onPasteItem,
                drawViewModel.event::onShowRewardAddFrame
            )
            // A `LinearSnapHelper` returns early when attached again to the same RecyclerView. For
            // a new RecyclerView it detaches from the old one first, so a single helper can serve
            // every view instance.
            snapHelper.attachToRecyclerView(listFrame)
            // The listener starts from the same `framePosition` as the adapter. It reports snapped
            // positions to `onSnapPositionChange` and scrolling state to the view model.
            snapOnScrollListener = SnapOnScrollListener(
                snapHelper,
                framePosition,
                this@DrawFragment::onSnapPositionChange,
                drawViewModel.event::onSetIsScroll
            ).also { listFrame.addOnScrollListener(it) }
        }
    }

    /**
     * `flowWithLifecycle` cancels collection when the view lifecycle drops below STARTED and
     * restarts it on return. The job itself lives in the view lifecycle scope, so it ends with the
     * view.
     */
    private fun observeDrawState() = drawViewModel.state
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { state -> renderDrawState(state) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Every property is set on every emission, so the views mirror the whole state each time and
     * no earlier emission's result needs to be undone.
     */
    private fun renderDrawState(drawState: DrawState) {
        binding?.apply {
            // These are two separate flags: any ads-free status hides the turn-off-ads button,
            // while only the paid status hides the VIP button.
            btnTurnOffAds.isVisible = !drawState.isAdsFree
            btnVip.isVisible = !drawState.isAdsFreeByMoney
            brushColor.drawable?.setTint(drawState.drawObject.color)
            drawCanvas.setDrawData(drawState.drawObject)
            drawCanvas.alpha = drawState.alphaDraw
            // INVISIBLE rather than GONE, so the toolbar keeps its spacing when these buttons are
            // hidden.
            btnColor.visibility = if (drawState.isVisibleColor) View.VISIBLE else View.INVISIBLE
            btnThickness.visibility = if (drawState.isVisibleThickness) View.VISIBLE else View.INVISIBLE
            panelShape.isVisible = drawState.isShapePanelOpen
            shapeArrow.alpha = drawState.shapePanelAlpha
            panelStickers.isVisible = drawState.isStickerPackPanelOpen
            stickerArrow.alpha = drawState.stickerPackPanelAlpha
            panelGif.isVisible = drawState.isGifPanelOpen
            panelGifNotAvailable.isVisible = drawState.isGifPanelLessonOpen
            panelDrawWhole.isVisible = drawState.isDialogNotWholeLesson
            thicknessLayout.isVisible = drawState.isPanelThicknessOpen
            (thicknessSeekBar as? SeekBar)?.progress = drawState.thicknessProgress
            txtThickness.text = drawState.thicknessText
            (listFrame.adapter as? FrameListAdapter)?.isUnlimitedFrames = drawState.isUnlimitedFrames
            switchOnion.isChecked = drawState.isShowOnion
            // Onion mode is only switched off here. Switching it on needs an image, so that
            // happens through the `OnUpdateOnion` effect.
            if (!drawState.isShowOnion) drawCanvas.setOnionMode(false)
            btnOnion.isVisible = !drawState.isTrainingProject
            switchGrid.isChecked = drawState.isShowGrid
            drawCanvas.setGridMode(drawState.isShowGrid)
            btnDefaultSize.isVisible = drawState.isShowBtnDeafaultSize
            // A disabled save button is only dimmed. Its clicks still reach the view model, which
            // decides what to do with them.
            btnReady.alpha = if (drawState.isDisableSaveButton) 0.2f else 1f
            layoutSave.isVisible = drawState.isShowProgressBar
            aiDrawImage.root.isVisible = drawState.isAiLesson
            // The generate and done layouts are always opposite each other, driven by the same
            // flag.
            generateLayout.isVisible = drawState.isAiFrameSelected
            doneLayout.isVisible = !drawState.isAiFrameSelected
            layoutGeneration.root.isVisible = drawState.isVisibleLayoutGeneration
            layoutGeneration.generationProgress.progress = drawState.generationPercent
            // The bar and the label share one value; for example, 42 shows as "42%".
            layoutGeneration.percentTextView.text = "${drawState.generationPercent}%"
            layoutTutorialDrawAiMagic.root.isVisible = drawState.isShowAiFrameTutorial
            layoutTutorialDrawSettings.root.isVisible = drawState.isShowSettingsTutorial
            // Play mode swaps the canvases: drawing is disabled and the preview canvas takes the
            // place of the draw canvas. Any other mode restores drawing.
            when (drawState.drawScreenVisibleMode) {
                is DrawScreenVisibleMode.PlayMode -> {
                    icPlay.setImageResource(R.drawable.ic_stop)
                    drawCanvas.enableDraw(false)
                    previewCanvas.isVisible = true
                    drawCanvas.isVisible = false
                }
                else -> {
                    icPlay.setImageResource(R.drawable.ic_play)
                    drawCanvas.enableDraw(true)
                    previewCanvas.isVisible = false
                    drawCanvas.isVisible = true
                }
            }
            renderDrawMode(drawState.drawObject.drawMode)
            (listOfStickersGroup.adapter as? StickerGroupListAdapter)?.submitList(drawState.stickerPackList) {
                // The scroll runs in the commit callback, so the target position exists in the
                // list before scrolling to it.
                listOfStickersGroup.scrollToPosition(drawState.scrollToPositionStickerGroup)
            }
            (listOfStickers.adapter as? StickerListAdapter)?.submitList(drawState.stickerList)
            (listOfGif.adapter as? GifListAdapter)?.submitList(drawState.gifList)
        }
    }

    /**
     * At most one of the four tool buttons shows its "on" icon. A mode outside these four, such as
     * a shape, leaves all four off.
     */
    private fun renderDrawMode(mode: DrawMode) {
        binding?.apply {
            btnBrush.setImageResource(if (mode == DrawMode.Brush) R.drawable.ic_brush_on else R.drawable.ic_brush_off)
            btnEraser.setImageResource(if (mode == DrawMode.Eraser) R.drawable.ic_eraser_on else R.drawable.ic_eraser_off)
            btnFloodFill.setImageResource(if (mode == DrawMode.FloodFill) R.drawable.ic_fill_on else R.drawable.ic_fill_off)
            btnPipette.setImageResource(if (mode == DrawMode.Pipette) R.drawable.icon_pipette_on else R.drawable.icon_pipette_off)
        }
    }

    /**
     * Effects are collected with the same lifecycle bounds as state.
     */
    private fun observeDrawEffect() = drawViewModel.effect
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { effect -> renderDrawEffect(effect) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Returns null before `OnInitDrawScreen` has installed the frame adapter.
     */
    private fun frameAdapter() = binding?.listFrame?.adapter as? FrameListAdapter

    /**
     * Each effect maps to one direct view command or one navigation; any effect not listed falls
     * to `else` and is ignored.
     */
    private fun renderDrawEffect(drawEffect: DrawEffect) {
        when (drawEffect) {
            is DrawEffect.OnInitDrawScreen -> {
                // The frame list and snap listener are built before the canvas, so the snap
                // listener exists before the canvas callbacks start sending events.
                onInitFrameList(drawEffect)
                initDrawCanvas(drawEffect)
            }
            is DrawEffect.OnOpenSettingsMenu -> binding?.layoutSettings?.isVisible = true
            is DrawEffect.OnCloseSettings -> binding?.layoutSettings?.isVisible = false
            is DrawEffect.OnUpdateUndoRedoButtons -> {
                binding?.btnStepBack?.alpha = drawEffect.undoAlpha
                binding?.btnStepForward?.alpha = drawEffect.redoAlpha
            }
            is DrawEffect.OnSetGif -> binding?.drawCanvas?.setGif(drawEffect.isEnoughFrames)
            is DrawEffect.OnDrawStateThickness -> binding?.txtThickness?.text = drawEffect.thicknessText
            is DrawEffect.OnStopShowPreview -> binding?.previewCanvas?.setBitmap(null)
            is DrawEffect.OnShowPreview -> binding?.previewCanvas?.setCurrentFrame(drawEffect.kmmImage)
            is DrawEffect.OnAddNewFrameForGif -> frameAdapter()?.addNewFrameForGif(drawEffect.index)
            is DrawEffect.OnUpdateTracingPaper ->
                binding?.drawCanvas?.setTracingPaper(drawEffect.tracingPaperImage, drawEffect.isBlackLesson)
            is DrawEffect.OnSetPositionAfterDeleteFrame -> {
                // The adapter first adjusts for the removed index, then the list snaps to the new
                // position. Both selection holders are then set to it, so the next snap callback
                // compares against the right row.
                frameAdapter()?.updatePositionAfterDelete(drawEffect.deletedPosition)
                binding?.listFrame?.snapToPosition(drawEffect.newPosition, snapHelper)
                snapOnScrollListener?.posSelectedItem = drawEffect.newPosition
                frameAdapter()?.posSelectedItem = drawEffect.newPosition
            }
            is DrawEffect.OnSelectFrameAfterDeleteFrame -> frameAdapter()?.updatePositionAfterDelete(drawEffect.position)
            is DrawEffect.OnUpdateOnion -> binding?.drawCanvas?.setOnionMode(true, drawEffect.kmmImage)
            is DrawEffect.OnUpdateDrawData -> {
                binding?.drawCanvas?.drawDataList(drawEffect.kmmImage)
                binding?.btnStepBack?.alpha = drawEffect.stepBackAlpha
                binding?.btnStepForward?.alpha = drawEffect.stepForwardAlpha
            }
            is DrawEffect.OnSetDefaultSize -> binding?.drawCanvas?.apply {
                scaleX = drawEffect.landscapeCoefficient
                scaleY = drawEffect.landscapeCoefficient
                x = drawEffect.defDrawX
                y = drawEffect.defDrawY
            }
            is DrawEffect.OnNotifyFrameChanged -> frameAdapter()?.notifyItemChanged(drawEffect.index)
            is DrawEffect.OnUndoDrawCanvas -> binding?.drawCanvas?.redrawBitmap(drawEffect.kmmImage)
            is DrawEffect.OnRedoDrawCanvas -> binding?.drawCanvas?.redrawBitmap(drawEffect.kmmImage)
            is DrawEffect.OnSetCurrentFrame -> {
                // Moves the adapter selection through the same call used after a delete, then
                // loads the frame's image into the canvas.
                frameAdapter()?.updatePositionAfterDelete(drawEffect.position)
                binding?.drawCanvas?.setCurrentFrame(drawEffect.kmmImage)
            }
            is DrawEffect.OnUpdateBitmap -> binding?.drawCanvas?.setCurrentFrame(drawEffect.kmmImage)
            is DrawEffect.OnUpdateListsAfterAddNewFrame -> {
                // Same selection sync as the delete path. A full refresh follows because the new
                // frame changes every row after it.
                binding?.listFrame?.snapToPosition(drawEffect.position, snapHelper)
                snapOnScrollListener?.posSelectedItem = drawEffect.position
                frameAdapter()?.posSelectedItem = drawEffect.position
                frameAdapter()?.notifyDataSetChanged()
            }
            is DrawEffect.OnShowDeleteScreen -> navigate(DrawFragmentDirections.actionDelete())
            is DrawEffect.OnShowNewFramesThanksDialog -> navigate(DrawFragmentDirections.actionNewFramesThanks())
            is DrawEffect.OnShowAnimations -> navigate(DrawFragmentDirections.actionAnimations())
            is DrawEffect.OnShowSaleRewardDialog -> navigate(DrawFragmentDirections.actionGlobalSaleReward())
            is DrawEffect.OnShowColorPickerDialog -> navigate(DrawFragmentDirections.actionDrawScreenToColorPickerDialog())
            is DrawEffect.OnShowNewFramesDialog -> navigate(DrawFragmentDirections.actionDrawScreenToNewFramesDialog())
            is DrawEffect.OnShowNewStickerDialog -> navigate(DrawFragmentDirections.actionDrawScreenToNewStickersDialog())
            is DrawEffect.OnShowNeedsOpenFramesDialog -> navigate(DrawFragmentDirections.actionDrawScreenToNeedOpenFramesDialog())
            is DrawEffect.OnShowFramesCancellationNoticeDialog ->
                navigate(DrawFragmentDirections.actionDrawScreenToFramesCancellationNoticeDialogFragment())
            is DrawEffect.OnShowErrorNetworkConnection ->
                navigate(DrawFragmentDirections.actionDrawScreenToInternetConnectionDialogFragment())
            is DrawEffect.OnShowRepeatTutorDialog -> navigate(DrawFragmentDirections.actionDrawScreenToRepeatTutorialDialogFragment())
            is DrawEffect.OnShowToolTutorial -> navigate(DrawFragmentDirections.actionDrawScreenToToolTutorialDialogFragment())
            is DrawEffect.OnShowLessonExit -> navigate(DrawFragmentDirections.actionDrawScreenToExitLessonDialogFragment())
            is DrawEffect.OnShowShareScreen -> navigate(DrawFragmentDirections.actionDrawScreenToShareScreen())
            is DrawEffect.OnShowShareVideoScreen -> navigate(DrawFragmentDirections.actionDrawScreenToShareVideoScreen())
            is DrawEffect.OnShowShareMagicScreen -> navigate(DrawFragmentDirections.actionDrawScreenToShareMagicFragment())
            is DrawEffect.OnShowShareLessonScreen -> navigate(DrawFragmentDirections.actionDrawScreenToShareLessonFragment())
            is DrawEffect.OnShowSettingsScreen -> navigate(DrawFragmentDirections.actionDrawScreenToProjectVideoSettings())
            is DrawEffect.OnBackPressed -> drawViewModel.event.onBackPressed()
            is DrawEffect.OnPopBackStack -> findNavController().popBackStack(R.id.startScreen, false)
            is DrawEffect.OnShowInterstitial -> showInterstitial()
            is DrawEffect.OnShowReward -> showReward()
            is DrawEffect.OnShowBillingDialog -> showBillingDialog()
            is DrawEffect.OnAddNewFrameDuringGeneration -> frameAdapter()?.addNewFrameForGif(drawEffect.position)
            is DrawEffect.OnDeleteAIFrames -> frameAdapter()?.notifyDataSetChanged()
            is DrawEffect.OnNotifyAiFrameChanged -> binding?.aiDrawImage?.previewImg?.setImageBitmap(
                BitmapFactory.decodeFile(requireContext().filesDir.absolutePath + drawEffect.previewFolder + 0)
            )
            else -> Unit
        }
    }

    /**
     * The ad engine receives the activity plus six view model callbacks, one for each interstitial
     * stage it reports.
     */
    private fun showInterstitial() =
        adEngine.checkShowInterstitial(
            requireActivity(),
            drawViewModel.event::onSendAdIntTrig,
            drawViewModel.event::onSendAdIntStart,
            drawViewModel.event::onSendAdIntShow,
            drawViewModel.event::onSendAdIntFail,
            drawViewModel.event::onSendAdIntPaid,
            drawViewModel.event::onSendAllAdIntFailed
        )

    /**
     * The rewarded flow reports four stages; unlike the interstitial, it has no trigger or
     * all-failed callback.
     */
    private fun showReward() =
        adEngine.checkShowRewardedVideo(
            requireActivity(),
            drawViewModel.event::onSendAdRewStart,
            drawViewModel.event::onSendAdRewShow,
            drawViewModel.event::onSendAdRewFail,
            drawViewModel.event::onSendAdRewPaid,
        )

    // Settings are closed before the billing flow opens.
    private fun showBillingDialog() {
        // The handler is set only when the manager is a `BillingManagerImpl`, so purchase results
        // reach the view model; with any other implementation the flow still launches.
        binding?.layoutSettings?.isVisible = false
        (billingManager as? BillingManagerImpl)?.billingHandler = drawViewModel
        billingManager.launchBillingFlow(requireActivity())
    }

    /**
     * Passing `drawScreen` ties each navigation to this destination.
     */
    private fun navigate(directions: NavDirections) = navigate(R.id.drawScreen, directions)

    /**
     * Called by the adapter when a frame is tapped. It scrolls to the frame, records it in the
     * snap listener and reports it to the view model.
     */
    private fun onItemSelected(position: Int) {
        binding?.listFrame?.snapToPosition(position, snapHelper)
        snapOnScrollListener?.posSelectedItem = position
        drawViewModel.event.onSelectFrame(position)
    }

    /**
     * Called by the snap listener once scrolling settles. It moves the adapter selection and
     * redraws both the old and new rows; for example, moving from 3 to 5 notifies rows 3 and 5.
     * The snap listener is not updated here because it is the caller.
     */
    private fun onSnapPositionChange(position: Int) {
        frameAdapter()?.apply {
            val oldPosition = posSelectedItem
            posSelectedItem = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
            drawViewModel.event.onSelectFrame(position)
        }
    }
}
