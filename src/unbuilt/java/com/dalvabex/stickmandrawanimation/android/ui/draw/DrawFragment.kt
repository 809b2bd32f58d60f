package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDrawBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.FrameListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.GifListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.SnapOnScrollListener
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.snapToPosition
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.StickerGroupListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.StickerListAdapter
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.HorizontalSeekBar
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.VerticalSeekBar
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.canvas.IPaintViewListener
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.android.util.onAnimationEnd
import com.dalvabex.stickmandrawanimation.android.util.setTintColor
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.dalvabex.stickmandrawanimation.android.util.dpToPx
import com.dalvabex.stickmandrawanimation.android.util.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.model.DrawMode
import com.dalvabex.stickmandrawanimation.model.DrawObject
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.model.Gif
import com.dalvabex.stickmandrawanimation.model.Shapes
import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.model.StickerPack
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawState
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawViewModel
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesEffect
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DrawFragment : BaseBackStackFragment<FragmentDrawBinding>() {

    private val drawViewModel: DrawViewModel by viewModel()
    private val newFramesViewModel: NewFramesViewModel by viewModel()

    /**
     * One helper is shared by initial setup, re-snapping and every selection change of the frame
     * list.
     */
    private val snapHelper = LinearSnapHelper()
    private var snapOnScrollListener: SnapOnScrollListener? = null
    /**
     * Set in onResume and cleared in onStop, so it is non-null only while the fragment is started.
     */
    private var projectId: Int? = null

    private val adManagerAndroid: AdManagerAndroid by inject()
    private val billingManager: BillingManager by inject()

    private fun setThickness(
        percent: Float,
        text: String,
        isVisible: Boolean = true
    ) {
        // The cast is not null-safe. If it runs while binding or the icon is missing, it throws
        // instead of doing nothing.
        val params = binding?.icThickness?.layoutParams as ConstraintLayout.LayoutParams
        // The percent sizes the icon against its constraints in both directions. For example, 0.5
        // makes it half as wide and half as tall.
        params.matchConstraintPercentWidth = percent
        params.matchConstraintPercentHeight = percent
        binding?.icThickness?.requestLayout()

        binding?.txtThickness?.text = text
        // The text is hidden while the thickness panel is closed. The OnDrawStateThickness effect
        // relies on the default and always shows it.
        binding?.txtThickness?.isVisible = isVisible
    }

    private fun setBackgroundImage() {
        val context = requireContext()
        lifecycleScope.launch {
            // Arguments are read inside the coroutine, and the Long project id is narrowed to Int
            // for the path lookup.
            val args = DrawFragmentArgs.fromBundle(requireArguments())
            val path = getBackgroundPath(args.projectId.toInt())
            // If no bitmap is read, both backgrounds stay unchanged. When one is read, each canvas
            // gets its own drawable over the same bitmap.
            getBitmapFromFile(context, path)?.apply {
                binding?.drawCanvas?.background = BitmapDrawable(context.resources, this)
                binding?.previewCanvas?.background = BitmapDrawable(context.resources, this)
            }
        }
    }

    private fun initViews() {
        setBackgroundImage()
        setTransitionManager()
        binding?.apply {
            btnSettings.setOnClickListener { drawViewModel.event.onClickButtonSettings() }
            btnBack.setOnClickListener { onBackPressed() }
            btnSave.setOnClickListener { drawViewModel.event.onClickSaveProject() }
            btnPlay.setOnClickListener { drawViewModel.event.onClickPlayModeButton() }
            btnDefaultSize.setOnClickListener { drawViewModel.event.onClickDefaultSizeButton() }
            layoutSettings.setOnClickListener { drawViewModel.event.onClickCloseSettings() }

            btnBackSettings.setOnClickListener { drawViewModel.event.onClickCloseSettings() }
            // A listener makes the view clickable, so taps on it are consumed here and do not
            // reach any view behind it.
            bgSettings.setOnClickListener {  }

            btnOnion.setOnClickListener { drawViewModel.event.onClickOnionButton() }
            switchOnion.setOnClickListener { drawViewModel.event.onClickOnionButton() }
            btnGrid.setOnClickListener { drawViewModel.event.onClickGridButton() }
            switchGrid.setOnClickListener { drawViewModel.event.onClickGridButton() }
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
            val event = drawViewModel.event
            btnThickness.setOnClickListener { event.onClickThickness() }

            (thicknessSeekBar as? VerticalSeekBar)?.setMOnSeekBarChangeListener(seekBarChangeListener())
            (thicknessSeekBar as? HorizontalSeekBar)?.setMOnSeekBarChangeListener(seekBarChangeListener())

            btnGif.setOnClickListener { drawViewModel.event.onClickGifButton() }
            btnStepBack.setOnClickListener { drawViewModel.event.onClickStepBack() }
            btnStepForward.setOnClickListener { drawViewModel.event.onClickStepForward() }
        }
    }

    private fun initAdapter() {
        binding?.listOfStickersGroup?.adapter = StickerGroupListAdapter(drawViewModel.event::onClickStickerPack)

        binding?.listOfStickers?.adapter = StickerListAdapter(drawViewModel.event::onClickSticker)

        binding?.listOfGif?.adapter = GifListAdapter(drawViewModel.event::onClickGif)
    }

    private fun initDrawCanvas(effect: DrawEffect.OnInitDrawScreen) = with(effect) {
        // Both canvases are sized in project pixels. Fitting them to the screen is done later with
        // scaleX and scaleY in the layout listener.
        binding?.previewCanvas?.layoutParams?.width = widthProject
        binding?.previewCanvas?.layoutParams?.height = heightProject
        binding?.drawCanvas?.layoutParams?.width = widthProject
        binding?.drawCanvas?.layoutParams?.height = heightProject
        binding?.drawCanvas?.initDrawCanvas()
        binding?.previewCanvas?.initDrawCanvas()
        // The preview canvas only displays frames and never takes drawing input.
        binding?.previewCanvas?.enableDraw(false)

        binding?.drawCanvas?.setDrawListener(object : IPaintViewListener {
            override fun onTouchUp(drawObject: DrawObject) {
                drawViewModel.event.onTouchUp(drawObject)
            }

            override fun onChangePipetteColor(
                color: Int,
                isChangeX: Boolean,
                isChangeY: Boolean,
                magnifyingGlassBitmap: Bitmap,
                isSave: Boolean
            ) {
                drawViewModel.event.onChangePipetteColor(color, isSave)

                binding?.apply {
                    // The glass is hidden once the pipette colour is committed and shown while it
                    // is still being picked.
                    magnifyingGlass.visibility = if (isSave) View.GONE else View.VISIBLE

                    root.setChangeX(isChangeX)
                    root.setChangeY(isChangeY)

                    // The glass is centred horizontally on root.xPoint, and its bottom edge sits
                    // on yPoint. An xPoint of 500 with a glass 200 px wide gives x = 400. A
                    // duration of 0 makes it jump there without visible motion.
                    magnifyingGlass.animate()
                        .x((root.xPoint - magnifyingGlass.width / 2).toFloat())
                        .y((root.yPoint - magnifyingGlass.height).toFloat())
                        .setDuration(0)
                        .start()

                    magnifyingGlassImage.setImageBitmap(magnifyingGlassBitmap)

                    // The image gets the same position as its frame so the two stay on top of each
                    // other.
                    magnifyingGlassImage.animate()
                        .x((root.xPoint - (magnifyingGlass.width / 2)).toFloat())
                        .y((root.yPoint - magnifyingGlass.height).toFloat())
                        .setDuration(0)
                        .start()
                }
            }

            override fun openNotEnoughFramesView() =
                drawViewModel.event.onNotEnoughFrames()

            override fun onClickDoubleFinger() =
                drawViewModel.event.onClickDoubleFinger()

            override fun savePreview() =
                drawViewModel.event.onSavePreview()
        })
    }

    private fun onInitFrameList(effect: DrawEffect.OnInitDrawScreen) = with(effect) {
        binding?.apply {
            listFrame.adapter = FrameListAdapter(
                previewFolder,
                frameCountWithAddFrame,
                framePosition,
                isCanAddFrames,
                this@DrawFragment::onItemSelected,
                drawViewModel.event::onUpdateFrame,
                drawViewModel.event::onAddAnimation,
                drawViewModel.event::onCopyFrames,
                drawViewModel.event::onPasteFrames,
                drawViewModel.event::onAddNewFrame
            )

            // Re-attaching the same helper to the same list returns early inside SnapHelper.
            snapHelper.attachToRecyclerView(listFrame)
            snapOnScrollListener = SnapOnScrollListener(
                snapHelper,
                framePosition,
                this@DrawFragment::onSnapPositionChange,
                drawViewModel.event::onDeleteFrame
            ).also {
                listFrame.addOnScrollListener(it)
                // The snap listener starts with the frame the adapter was built with, so both
                // agree on the selection.
                it.setPosSelectedItem(framePosition)
            }

            // Rescale the canvas to the root size whenever its height changes
            root.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
                if (v == null || bottom == oldBottom) return@addOnLayoutChangeListener

                // Runs only when the root's bottom edge moves, such as on rotation or a window
                // resize, so ordinary relayouts do not rescale the canvas. initFrames re-centres
                // the frame strip for the new size.
                initFrames()
                // Scale factor for the canvas. It stays 1 when the project already fits: landscape
                // with a root at least as tall as the project, or portrait with a root no wider
                // than the project.
                var size = 1f
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (v.height < heightProject) {
                        // Landscape only shrinks. A root 900 px tall and a project 1200 px tall
                        // give 900 / 1200 = 0.75.
                        size = v.height.toFloat() / heightProject
                    }
                } else {
                    if (v.width > widthProject) {
                        // Portrait only enlarges. A root 1080 px wide and a project 720 px wide
                        // give 1080 / 720 = 1.5.
                        size = v.width.toFloat() / widthProject
                    }
                }
                drawCanvas.scaleX = size
                drawCanvas.scaleY = size
                drawViewModel.event.setLandscapeCoefficient(size)

                // View.x and View.y include translation but not scale, so these are the unscaled
                // position after the new scale is applied.
                drawViewModel.event.setDrawCanvasXY(drawCanvas.x, drawCanvas.y)
            }
        }
    }

    private fun setTransitionManager() {
        binding?.let { binding ->
            TransitionManager.beginDelayedTransition(
                binding.root as ViewGroup,
                AutoTransition().excludeChildren(R.id.list_frame, true)
            )
        }
    }

    private fun initFrames() {
        binding?.apply {
            // Posted so root, frameDecoration and listFrame already have their measured sizes when
            // the padding is computed.
            root.post {
                try {
                    val context = requireContext()
                    val padding = dpToPx(context, 4f)
                    val animator = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // The same padding goes on both ends so the first and last frames can
                        // scroll to the centre. A root 1080 px wide, a decoration 240 px tall and
                        // a padding of 11 px give 540 - 120 - 11 = 409.
                        val framePadding = root.width / 2 - frameDecoration.height / 2 - padding
                        // Starts from the current padding, so a second call animates from wherever
                        // the last one stopped.
                        ValueAnimator.ofInt(listFrame.paddingEnd, framePadding).apply {
                            addUpdateListener { valueAnimator ->
                                val animatedValue = valueAnimator.animatedValue as Int
                                listFrame.setPadding(animatedValue, 0, animatedValue, 0)
                                // Re-snapping on every step keeps the selected frame centred while
                                // the padding grows or shrinks.
                                setListFramePosition()
                            }
                        }
                    } else {
                        // Landscape uses the vertical axis: root height against decoration width,
                        // with padding on top and bottom.
                        val framePadding = root.height / 2 - frameDecoration.width / 2 - padding
                        ValueAnimator.ofInt(listFrame.paddingTop, framePadding).apply {
                            addUpdateListener { valueAnimator ->
                                val animatedValue = valueAnimator.animatedValue as Int
                                listFrame.setPadding(0, animatedValue, 0, animatedValue)
                                setListFramePosition()
                            }
                        }
                    }
                    animator.duration = 200
                    animator.start()
                } catch (ignored: IllegalStateException) {
                    // requireContext() and getResources() throw once the fragment is detached
                }
            }
        }
    }

    private fun setListFramePosition() {
        binding?.apply {
            // Without this, items would be clipped where they overlap the padding, and the ends of
            // the strip would stay hidden.
            listFrame.clipToPadding = false
            snapOnScrollListener?.let { listener ->
                val posSelectedItem = listener.getPosSelectedItem()
                listFrame.snapToPosition(posSelectedItem, snapHelper)
            }
        }
    }

    /**
     * Collection pauses while the fragment is below STARTED and is cancelled with the view's
     * lifecycle, so binding exists whenever rendering runs.
     */
    private fun observeDrawState() = drawViewModel.state
        .flowWithLifecycle(lifecycle)
        .onEach { state -> renderDrawState(state) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun renderDrawState(drawState: DrawState) {
        binding?.apply {
            btnTurnOffAds.isVisible = !drawState.isAdsFree

            brushColor.drawable?.setTintColor(drawState.drawObject.color)
            drawCanvas.setDrawData(drawState.drawObject)
            btnColor.visibility =
                if (drawState.isVisibleColor) View.VISIBLE else View.INVISIBLE
            btnThickness.visibility =
                if (drawState.isVisibleThickness) View.VISIBLE else View.INVISIBLE
            panelShape.isVisible = drawState.isShapePanelOpen
            shapeArrow.alpha = drawState.shapeArrowAlpha
            panelStickers.isVisible = drawState.isStickerPackPanelOpen
            stickerArrow.alpha = drawState.stickerArrowAlpha
            panelGif.isVisible = drawState.isGifPanelOpen
            panelGifNotAvailable.isVisible = drawState.isGifPanelLessonOpen
            gifArrow.alpha = drawState.gifArrowAlpha

            btnNewFrame.isVisible = drawState.isShowNewFrameTimer
            txtNewFrameTimer.isVisible = drawState.isShowNewFrameTimer

            // This must follow the two visibility lines above. isVisible is false for INVISIBLE,
            // so the panel hides only when both buttons are hidden.
            brushSettings.isVisible =
                btnColor.isVisible || btnThickness.isVisible
            (listFrame.adapter as? FrameListAdapter)?.setUnlimitedFrames(drawState.isUnlimitedFrames)
            switchOnion.isChecked = drawState.isShowOnion
            // Onion mode is only switched off here. Switching it on goes through OnUpdateOnion,
            // which carries the image.
            if (!drawState.isShowOnion) {
                drawCanvas.setOnionMode(false)
            }
            btnOnion.isVisible = !drawState.isTrainingProject
            btnDefaultSize.isVisible = drawState.isVisibleDefaultSize
            btnGif.alpha = if (drawState.isTrainingProject) 0.2f else 1f
            btnSave.alpha = if (drawState.isDisableSaveButton) 0.2f else 1f

            panelDrawWhole.isVisible = drawState.isPanelDrawWholeOpen
            thicknessLayout.isVisible = drawState.isPanelThicknessOpen
            (thicknessSeekBar as? AppCompatSeekBar)?.progress =
                drawState.thicknessProgress
        }

        setProgressBarState(drawState.isShowProgressBar)
        setDrawScreenVisibleMode(drawState.drawScreenVisibleMode)
        setShowGrid(drawState.isShowGrid)
        setShowVipButton(drawState.isAdsFreeByMoney)
        renderDrawModeState(drawState.drawObject.drawMode)
        renderShapeMode(drawState.drawObject.shape)
        setThickness(
            drawState.thicknessPercent,
            drawState.thicknessText,
            drawState.isPanelThicknessOpen
        )
        updateStickerGroupList(
            drawState.stickerPackList,
            drawState.stickerPackListPosition
        )
        updateStickerList(drawState.stickerPack)
        updateGifList(drawState.gifList)
    }

    private fun setProgressBarState(isShowProgressBar: Boolean) {
        binding?.layoutSave?.apply {
            // clearAnimation stops the fade-in when hiding, so the view does not keep animating
            // once it is gone.
            if (!isShowProgressBar) {
                clearAnimation()
            } else {
                val context = requireContext()
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
            }
            isVisible = isShowProgressBar
        }
    }

    private fun updateGifList(newList: List<Gif>) =
        (binding?.listOfGif?.adapter as GifListAdapter).submitList(newList.toMutableList())

    private fun updateStickerGroupList(
        newList: List<StickerPack>,
        position: Int
    ) = (binding?.listOfStickersGroup?.adapter as StickerGroupListAdapter)
        .submitList(newList) {
            // Scrolling runs in the commit callback, after the diff is applied, so the position
            // refers to the new list.
            binding?.listOfStickersGroup?.scrollToPosition(position)
        }

    private fun updateStickerList(newList: List<Sticker>) =
        (binding?.listOfStickers?.adapter as StickerListAdapter).submitList(newList.toMutableList())

    private fun setDrawScreenVisibleMode(mode: DrawScreenVisibleMode) =
        when (mode) {
            is DrawScreenVisibleMode.PlayMode -> {
                setPlayMode()
            }
            is DrawScreenVisibleMode.NormalMode -> {
                setNormalMode()
            }
        }

    private fun setPlayMode() {
        binding?.icPlay?.setImageResource(R.drawable.ic_stop)
        // Drawing is disabled while playing. The preview canvas replaces the drawing canvas, and
        // btnPlay stays visible so playback can be stopped.
        binding?.drawCanvas?.enableDraw(false)

        binding?.previewCanvas.visible()
        binding?.drawCanvas.gone()
        binding?.layoutDraw.gone()
        binding?.btnBack.gone()
    }

    private fun setNormalMode() {
        binding?.icPlay?.setImageResource(R.drawable.ic_play)
        // btnPlay is shown explicitly here, although play mode never hides it.
        binding?.drawCanvas?.enableDraw(true)

        binding?.previewCanvas.gone()
        binding?.drawCanvas.visible()
        binding?.btnBack.visible()
        binding?.layoutDraw.visible()
        binding?.btnPlay.visible()
    }

    private fun setShowVipButton(isAdsFreeByMoney: Boolean) {
        binding?.btnVip?.isVisible = !isAdsFreeByMoney
        // The divider follows the VIP button so no divider is left beside a hidden button.
        binding?.divider4?.isVisible = isAdsFreeByMoney.not()
    }

    private fun setShowGrid(isShowGrid: Boolean) {
        binding?.drawCanvas?.setGridMode(isShowGrid)
        binding?.switchGrid?.isChecked = isShowGrid
    }

    private fun observeDrawEffect() = drawViewModel.effect
        .flowWithLifecycle(lifecycle)
        .onEach { effect -> renderDrawEffect(effect) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * This is an expression body with no else branch, so every DrawEffect subtype must be listed
     * here or compilation fails.
     */
    private fun renderDrawEffect(drawEffect: DrawEffect) = when (drawEffect) {
        is DrawEffect.OnCloseSettings -> onCloseSettings()
        is DrawEffect.OnInitDrawScreen -> onInitDrawScreen(drawEffect)
        is DrawEffect.OnOpenSettingsMenu -> onOpenSettingsMenu()
        is DrawEffect.OnPopBackStack -> onPopBackStack()
        is DrawEffect.OnSetDefaultSize -> onSetDefaultSize(drawEffect)
        is DrawEffect.OnShowInterstitial -> onShowInterstitial()
        is DrawEffect.OnShowPreview -> onShowPreview(drawEffect)
        is DrawEffect.OnShowSettingsScreen -> onShowSettingsScreen()
        is DrawEffect.OnStopShowPreview -> onStopShowPreview()
        is DrawEffect.OnUpdateBitmap -> onUpdateBitmap(drawEffect)
        is DrawEffect.OnUpdateOnion -> onUpdateOnion(drawEffect)
        is DrawEffect.OnUpdateTracingPaper -> onUpdateTracingPaper(drawEffect)
        is DrawEffect.OnShowTutorial -> onShowTutorial()
        is DrawEffect.OnShowBillingDialog -> onShowBillingDialog()
        is DrawEffect.OnShowShareScreen -> onShowShareScreen()
        is DrawEffect.OnShowReward -> onShowReward()
        is DrawEffect.OnShowShareVideoScreen -> onShowShareVideoScreen()
        is DrawEffect.OnShowNewFramesDialog -> onShowNewFramesDialog()
        is DrawEffect.OnDrawStateThickness -> setThickness(drawEffect.thicknessPercent, drawEffect.thicknessText)
        is DrawEffect.OnShowNewStickerDialog -> onShowNewStickerDialog()
        is DrawEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        is DrawEffect.OnShowColorPickerDialog -> onShowColorPickerDialog()
        is DrawEffect.OnShowNeedsOpenFramesDialog -> onShowNeedsOpenFramesDialog(drawEffect)
        is DrawEffect.OnSetGif -> onSetGif(drawEffect)
        is DrawEffect.OnUndoDrawCanvas -> onUndoDrawCanvas(drawEffect)
        is DrawEffect.OnUpdateUndoRedoButtons -> updateUndoRedoButtons(drawEffect)
        is DrawEffect.OnRedoDrawCanvas -> onRedoDrawCanvas(drawEffect)
        is DrawEffect.OnUpdateListsAfterAddNewFrame -> updateListsAfterAddNewFrame(drawEffect.position)
        is DrawEffect.OnSetPositionAfterDeleteFrame -> onSetPositionAfterDeleteFrame(drawEffect)
        is DrawEffect.OnSelectFrameAfterDeleteFrame -> onSelectFrameAfterDeleteFrame(drawEffect)
        is DrawEffect.OnSetCurrentFrame -> onSetCurrentFrame(drawEffect)
        is DrawEffect.OnUpdateDrawData -> onUpdateDrawData(drawEffect)
        is DrawEffect.OnPasteEmptyItem -> onPasteEmptyItem(drawEffect)
        is DrawEffect.OnAddNewFrameForGif -> onAddNewFrameForGif(drawEffect.index)
        is DrawEffect.OnSetOutsideGifFrame -> setOutsideGifFrame(drawEffect)
        is DrawEffect.OnSavePreview -> onSavePreview(drawEffect)
    }

    private fun onShowSettingsScreen() {
        // projectId is null between onStop and the next onResume. Navigation effects that arrive
        // then are dropped.
        val projectId = projectId ?: return

        val drawSettings = DrawFragmentDirections.actionDrawScreenToProjectVideoSettings(projectId)
        navigate(R.id.drawScreen, drawSettings)
    }

    private fun onShowShareVideoScreen() {
        val projectId = projectId ?: return

        val shareScreenVideo = DrawFragmentDirections.actionDrawScreenToShareVideoScreen(projectId)
        navigate(R.id.drawScreen, shareScreenVideo)
    }

    private fun onShowShareScreen() {
        val projectId = projectId ?: return

        val shareScreen = DrawFragmentDirections.actionDrawScreenToShareScreen(projectId)
        navigate(R.id.drawScreen, shareScreen)
    }

    /**
     * The settings panel is closed even when there is no project id and no navigation follows.
     */
    private fun onShowTutorial() {
        onCloseSettings()
        val id = projectId ?: return

        val tutorialDialog = DrawFragmentDirections.actionDrawScreenToTutorialDialog(id.toLong())
        navigate(R.id.drawScreen, tutorialDialog)
    }

    private fun onShowBillingDialog() {
        onCloseSettings()
        billingManager.launchBillingFlow(requireActivity())
    }

    private fun onShowSaleRewardDialog() {
        onCloseSettings()
        navigate(R.id.drawScreen, R.id.action_global_sale_reward)
    }

    private fun onSetGif(effect: DrawEffect.OnSetGif) {
        binding?.drawCanvas?.setGif(effect.isEnoughFrames)
    }

    private fun onShowReward() {
        adManagerAndroid.checkShowRewardedVideo(
            requireActivity(),
            drawViewModel.event::onRewardedAction,
            drawViewModel.event::onLoadRewardedVideo,
            drawViewModel.event::onFailShow,
            drawViewModel.event::onClosedReward
        )
    }

    private fun onShowInterstitial() {
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            drawViewModel.event::onInitialDelay,
            drawViewModel.event::onTimerDelay,
            drawViewModel.event::onTimerFinish,
            drawViewModel.event::onTimerStart,
            drawViewModel.event::onExecuteAction
        )
    }

    private fun onOpenSettingsMenu() {
        val translateAnim = AnimationUtils.loadAnimation(context, R.anim.up_down)
        val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        binding?.layoutSettings?.visible()
        binding?.windowSettings?.startAnimation(translateAnim)
        binding?.backgroundSettings?.startAnimation(fadeInAnim)
    }

    private fun onPopBackStack() {
        // Pops down to startScreen and keeps it, leaving the start screen on top.
        findNavController().popBackStack(R.id.startScreen, false)
    }

    private fun onShowNewFramesDialog() {
        val newFramesDialog = DrawFragmentDirections.actionDrawScreenToNewFramesDialog()
        navigate(R.id.drawScreen, newFramesDialog)
    }

    private fun onShowNewStickerDialog() {
        // The dialog opens only when the interstitial reward is loaded. Otherwise the effect is
        // ignored.
        if (adManagerAndroid.isInterRewardLoaded().not()) return

        val newSpriteDialog = DrawFragmentDirections.actionDrawScreenToNewStickersDialog()
        navigate(R.id.drawScreen, newSpriteDialog)
    }

    private fun onShowColorPickerDialog() {
        val projectId = projectId ?: return

        val colorPickerDialog = DrawFragmentDirections.actionDrawScreenToColorPickerDialog(projectId.toLong())
        navigate(R.id.drawScreen, colorPickerDialog)
    }

    private fun onShowNeedsOpenFramesDialog(effect: DrawEffect.OnShowNeedsOpenFramesDialog) {
        val needsOpenFramesDialog =
            DrawFragmentDirections.actionDrawScreenToNeedOpenFramesDialog(effect.projectId.toLong())
        navigate(R.id.drawScreen, needsOpenFramesDialog)
    }

    private fun onShowPreview(effect: DrawEffect.OnShowPreview) {
        binding?.previewCanvas?.setCurrentFrame(effect.kmmImage)
    }

    private fun onInitDrawScreen(effect: DrawEffect.OnInitDrawScreen) {
        onInitFrameList(effect)
        initDrawCanvas(effect)
    }

    private fun onStopShowPreview() {
        // The last played frame is released, then the strip is re-centred for normal mode.
        binding?.previewCanvas?.setBitmap(null)
        initFrames()
    }

    private fun onSetDefaultSize(effect: DrawEffect.OnSetDefaultSize) {
        binding?.drawCanvas?.scaleX = effect.landscapeCoefficient
        binding?.drawCanvas?.scaleY = effect.landscapeCoefficient
        binding?.drawCanvas?.x = effect.defDrawX
        binding?.drawCanvas?.y = effect.defDrawY
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's, so every binding access is null-safe.
     * The bitmap is passed on even when the file yields none, and the frame image is applied after
     * it.
     */
    private fun onUpdateBitmap(effect: DrawEffect.OnUpdateBitmap) = lifecycleScope.launch {
        val context = requireContext()
        getBitmapFromFile(context, effect.path).apply {
            binding?.drawCanvas?.setBitmap(this)
        }

        binding?.drawCanvas?.setCurrentFrame(effect.kmmImage)
    }

    private fun onUpdateTracingPaper(effect: DrawEffect.OnUpdateTracingPaper) =
        binding?.drawCanvas?.setTracingPaper(effect.tracingPaperImage)

    private fun onUpdateOnion(effect: DrawEffect.OnUpdateOnion) =
        binding?.drawCanvas?.setOnionMode(true, effect.kmmImage)

    private fun onCloseSettings() {
        val translateAnim = AnimationUtils.loadAnimation(context, R.anim.down_up)
        val fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // layoutSettings is removed only after the slide-out ends, so the panel stays visible
        // while it animates.
        translateAnim.onAnimationEnd {
            binding?.layoutSettings?.gone()
        }

        binding?.windowSettings?.startAnimation(translateAnim)
        binding?.backgroundSettings?.startAnimation(fadeOutAnim)
    }

    private fun renderDrawModeState(mode: DrawMode) = when (mode) {
        DrawMode.Brush -> {
            onDrawModeBrush()
        }
        DrawMode.Eraser -> {
            onDrawModeEraser()
        }
        DrawMode.Pipette -> {
            onDrawModePipette()
        }
        DrawMode.FloodFill -> {
            onDrawModeFloodFill()
        }
        DrawMode.Shape -> {
            onDrawModeShape()
        }
        DrawMode.Sticker -> {
            onDrawModeSticker()
        }
        DrawMode.Gif -> {
            onDrawModeGif()
        }
    }

    private fun onDrawModeBrush() {
        binding?.btnBrush?.setImageResource(R.drawable.ic_brush_on)
        binding?.btnEraser?.setImageResource(R.drawable.ic_eraser_off)
        binding?.btnFloodFill?.setImageResource(R.drawable.ic_fill_off)
        binding?.btnPipette?.setImageResource(R.drawable.icon_pipette_off)

        binding?.btnBrush?.setBackgroundResource(R.color.background)
        binding?.btnEraser?.setBackgroundResource(R.color.white)
        binding?.btnFloodFill?.setBackgroundResource(R.color.white)
        binding?.btnPipette?.setBackgroundResource(R.color.white)
        binding?.btnShapes?.setBackgroundResource(R.color.white)
        binding?.btnStickers?.setBackgroundResource(R.color.white)
        binding?.btnGif?.setBackgroundResource(R.color.white)
    }

    private fun onDrawModeEraser() {
        binding?.btnBrush?.setImageResource(R.drawable.ic_brush_off)
        binding?.btnEraser?.setImageResource(R.drawable.ic_eraser_on)
        binding?.btnFloodFill?.setImageResource(R.drawable.ic_fill_off)
        binding?.btnPipette?.setImageResource(R.drawable.icon_pipette_off)

        binding?.btnBrush?.setBackgroundResource(R.color.white)
        binding?.btnEraser?.setBackgroundResource(R.color.background)
        binding?.btnFloodFill?.setBackgroundResource(R.color.white)
        binding?.btnPipette?.setBackgroundResource(R.color.white)
        binding?.btnShapes?.setBackgroundResource(R.color.white)
        binding?.btnStickers?.setBackgroundResource(R.color.white)
        binding?.btnGif?.setBackgroundResource(R.color.white)
    }

    private fun onDrawModePipette() {
        binding?.btnBrush?.setImageResource(R.drawable.ic_brush_off)
        binding?.btnEraser?.setImageResource(R.drawable.ic_eraser_off)
        binding?.btnFloodFill?.setImageResource(R.drawable.ic_fill_off)
        binding?.btnPipette?.setImageResource(R.drawable.icon_pipette_on)

        binding?.btnBrush?.setBackgroundResource(R.color.white)
        binding?.btnEraser?.setBackgroundResource(R.color.white)
        binding?.btnFloodFill?.setBackgroundResource(R.color.white)
        binding?.btnPipette?.setBackgroundResource(R.color.background)
        binding?.btnShapes?.setBackgroundResource(R.color.white)
        binding?.btnStickers?.setBackgroundResource(R.color.white)
        binding?.btnGif?.setBackgroundResource(R.color.white)
    }

    private fun onDrawModeFloodFill() {
        binding?.btnBrush?.setImageResource(R.drawable.ic_brush_off)
        binding?.btnEraser?.setImageResource(R.drawable.ic_eraser_off)
        binding?.btnFloodFill?.setImageResource(R.drawable.ic_fill_on)
        binding?.btnPipette?.setImageResource(R.drawable.icon_pipette_off)

        binding?.btnBrush?.setBackgroundResource(R.color.white)
        binding?.btnEraser?.setBackgroundResource(R.color.white)
        binding?.btnFloodFill?.setBackgroundResource(R.color.background)
        binding?.btnPipette?.setBackgroundResource(R.color.white)
        binding?.btnShapes?.setBackgroundResource(R.color.white)
        binding?.btnStickers?.setBackgroundResource(R.color.white)
        binding?.btnGif?.setBackgroundResource(R.color.white)
    }

    private fun onDrawModeShape() {
        setOffDrawModeImage()

        binding?.btnShapes?.setBackgroundResource(R.color.background)
        binding?.btnStickers?.setBackgroundResource(R.color.white)
        binding?.btnGif?.setBackgroundResource(R.color.white)
    }

    private fun renderShapeMode(shape: Shapes) = when (shape) {
        Shapes.Oval -> {
            onShapesOval()
        }
        Shapes.Rect -> {
            onShapesRect()
        }
        Shapes.Line -> {
            onShapesLine()
        }
        Shapes.None -> {
            onShapesNone()
        }
    }

    private fun onDrawModeSticker() {
        setOffDrawModeImage()

        binding?.btnShapes?.setBackgroundResource(R.color.white)
        binding?.btnStickers?.setBackgroundResource(R.color.background)
        binding?.btnGif?.setBackgroundResource(R.color.white)
    }

    private fun onDrawModeGif() {
        setOffDrawModeImage()

        binding?.btnShapes?.setBackgroundResource(R.color.white)
        binding?.btnStickers?.setBackgroundResource(R.color.white)
        binding?.btnGif?.setBackgroundResource(R.color.background)
    }

    private fun setOffDrawModeImage() {
        binding?.btnBrush?.setImageResource(R.drawable.ic_brush_off)
        binding?.btnEraser?.setImageResource(R.drawable.ic_eraser_off)
        binding?.btnFloodFill?.setImageResource(R.drawable.ic_fill_off)
        binding?.btnPipette?.setImageResource(R.drawable.icon_pipette_off)

        binding?.btnBrush?.setBackgroundResource(R.color.white)
        binding?.btnEraser?.setBackgroundResource(R.color.white)
        binding?.btnFloodFill?.setBackgroundResource(R.color.white)
        binding?.btnPipette?.setBackgroundResource(R.color.white)
    }

    private fun onShapesOval() {
        binding?.icShapes?.setImageResource(R.drawable.ic_shape_circle)
        clearShapesBg()
        binding?.btnOval?.setBackgroundResource(R.drawable.bg_select_item)
    }

    private fun onShapesRect() {
        binding?.icShapes?.setImageResource(R.drawable.ic_shape_rect)
        clearShapesBg()
        binding?.btnRect?.setBackgroundResource(R.drawable.bg_select_item)
    }

    private fun onShapesLine() {
        binding?.icShapes?.setImageResource(R.drawable.ic_shape_line)
        clearShapesBg()
        binding?.btnLine?.setBackgroundResource(R.drawable.bg_select_item)
    }

    private fun onShapesNone() {
        binding?.icShapes?.setImageResource(R.drawable.ic_shape_circle)
        clearShapesBg()
    }

    private fun clearShapesBg() {
        binding?.btnOval?.setBackgroundResource(R.drawable.bg_steps)
        binding?.btnRect?.setBackgroundResource(R.drawable.bg_steps)
        binding?.btnLine?.setBackgroundResource(R.drawable.bg_steps)
    }

    private fun seekBarChangeListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // fromUser is not checked, so every progress change reported here is forwarded.
            drawViewModel.event.onThicknessActionMovie(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            drawViewModel.event.onThicknessActionMovie(seekBar.progress)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Only the end of a drag is reported as a release. Intermediate values go through
            // onThicknessActionMovie.
            drawViewModel.event.onThicknessActionUp(seekBar.progress)
        }
    }

    private fun onUndoDrawCanvas(effect: DrawEffect.OnUndoDrawCanvas) {
        binding?.drawCanvas?.redrawBitmap(effect.kmmImage)
    }

    private fun onRedoDrawCanvas(effect: DrawEffect.OnRedoDrawCanvas) {
        binding?.drawCanvas?.redrawBitmap(effect.kmmImage)
    }

    private fun updateUndoRedoButtons(effect: DrawEffect.OnUpdateUndoRedoButtons) {
        binding?.btnStepBack?.alpha = effect.undoAlpha
        binding?.btnStepForward?.alpha = effect.redoAlpha
    }

    private fun observeNewFramesState() = newFramesViewModel.state
        .flowWithLifecycle(lifecycle)
        .onEach { state -> binding?.txtNewFrameTimer?.text = state.time }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeNewFramesEffect() = newFramesViewModel.effect
        .flowWithLifecycle(lifecycle)
        .onEach { effect -> renderNewFramesEffect(effect) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun renderNewFramesEffect(newFramesEffect: NewFramesEffect) = when (newFramesEffect) {
        is NewFramesEffect.OnStopTimer -> { drawViewModel.event.onStopNewFramesTimer() }
    }

    private fun updateListsAfterAddNewFrame(position: Int) {
        (binding?.listFrame?.adapter as? FrameListAdapter)?.let { adapter ->
            adapter.notifyDataSetChanged()
            repeat(adapter.itemCount) { index ->
                adapter.notifyItemRangeChanged(
                    index,
                    adapter.itemCount
                )
            }
            // Three selections are kept in step: the list's scroll position, the snap listener and
            // the adapter's highlight.
            binding?.listFrame?.snapToPosition(position, snapHelper)
            snapOnScrollListener?.setPosSelectedItem(position)
            adapter.setPosSelectedItem(position)
        }
    }

    private fun onSetPositionAfterDeleteFrame(effect: DrawEffect.OnSetPositionAfterDeleteFrame) =
        binding?.listFrame?.let { listFrame ->
            (binding?.listFrame?.adapter as? FrameListAdapter)?.updatePositionAfterDelete(effect.deletedPosition)
            // The list is scrolled to the new position only after the adapter has adjusted for the
            // deleted one.
            listFrame.snapToPosition(effect.newPosition, snapHelper)
            snapOnScrollListener?.setPosSelectedItem(effect.newPosition)
            (binding?.listFrame?.adapter as? FrameListAdapter)?.setPosSelectedItem(effect.newPosition)
        }

    private fun onSelectFrameAfterDeleteFrame(effect: DrawEffect.OnSelectFrameAfterDeleteFrame) {
        (binding?.listFrame?.adapter as? FrameListAdapter)?.updatePositionAfterDelete(effect.position)
    }

    private fun onSetCurrentFrame(effect: DrawEffect.OnSetCurrentFrame) {
        (binding?.listFrame?.adapter as? FrameListAdapter)?.updatePositionAfterDelete(effect.position)
        binding?.drawCanvas?.setCurrentFrame(effect.kmmImage)
    }

    private fun onUpdateDrawData(effect: DrawEffect.OnUpdateDrawData) {
        binding?.drawCanvas?.drawDataList(effect.kmmImage)
        binding?.btnStepBack?.alpha = effect.stepBackAlpha
        binding?.btnStepForward?.alpha = effect.stepForwardAlpha
    }

    private fun onPasteEmptyItem(effect: DrawEffect.OnPasteEmptyItem) = lifecycleScope.launch {
        (binding?.listFrame?.adapter as? FrameListAdapter)?.notifyItemChanged(effect.index)
    }

    private fun onAddNewFrameForGif(index: Int) {
        (binding?.listFrame?.adapter as? FrameListAdapter)?.addNewFrameForGif(index)
    }

    /**
     * Called by the adapter when a frame is tapped. It scrolls to the frame, records it in the
     * snap listener and reports it to the view model.
     */
    internal fun onItemSelected(position: Int) {
        binding?.listFrame?.snapToPosition(position, snapHelper)
        snapOnScrollListener?.setPosSelectedItem(position)
        drawViewModel.event.onSelectFrame(position)
    }

    internal fun onSnapPositionChange(position: Int) {
        // Posted because RecyclerView throws IllegalStateException if an adapter is notified
        // during a scroll or layout pass, and this callback comes from the scroll listener.
        binding?.root?.post {
            (binding?.listFrame?.adapter as? FrameListAdapter)?.apply {
                val oldPosition = getPosSelectedItem()
                setPosSelectedItem(position)

                // Both the old and the new item are rebound so the highlight moves. When both
                // positions are equal, the same item is simply notified twice.
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)

                drawViewModel.event.onSelectFrame(position)
            }
        }
    }

    private fun setOutsideGifFrame(effect: DrawEffect.OnSetOutsideGifFrame) =
        lifecycleScope.launch {
            binding?.drawCanvas?.setCurrentFrame(effect.kmmImage)
            (binding?.listFrame?.adapter as? FrameListAdapter)?.notifyItemChanged(effect.position)
        }

    /**
     * Runs in the fragment's lifecycleScope, not the view's, so binding is read once and the whole
     * save is skipped if it is already gone.
     */
    private fun onSavePreview(effect: DrawEffect.OnSavePreview) = lifecycleScope.launch {
        try {
            val binding = binding ?: return@launch
            val paintView = binding.drawCanvas.mPaintView ?: return@launch
            // When there is no canvas bitmap yet, nothing is saved and no thumbnail is refreshed.
            val bitmap = paintView.extraBitmap ?: return@launch
            // The bitmap is scaled to the project size. For example, a 1080×1920 canvas bitmap is
            // saved as 540×960 for a 540×960 project. Filtering is off, so pixels are sampled
            // without smoothing.
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                effect.widthProject,
                effect.heightProject,
                false
            )
            val isSaved = resizedBitmap.saveBitmapToFile(requireContext(), effect.pathPreview)
            // Only a thumbnail whose file was written is rebound.
            if (isSaved) {
                (this@DrawFragment.binding?.listFrame?.adapter as? FrameListAdapter)
                    ?.notifyItemChanged(effect.index)
            }
        } catch (exception: IllegalArgumentException) {
            // createScaledBitmap throws IllegalArgumentException for a width or height of 0 or
            // less. That case is logged and the thumbnail is left as it was.
            exception.printStackTrace()
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDrawBinding.inflate(inflater, container, false)

    override fun onBackPressed() {
        // The base handling runs before the view model is told.
        super.onBackPressed()
        drawViewModel.event.onBackPressed()
    }

    override fun onPause() {
        // State is saved before the base onPause runs.
        drawViewModel.event.onSaveState()
        newFramesViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onResume() {
        newFramesViewModel.event.onLoadState()
        // projectId is re-read on every resume because onStop clears it.
        projectId = DrawFragmentArgs.fromBundle(requireArguments()).projectId.toInt()
        projectId?.let {
            drawViewModel.event.onLoadState(it, "project")
        }
        super.onResume()
    }

    override fun onStop() {
        projectId = null
        // After this, calls through snapOnScrollListener do nothing until the next
        // OnInitDrawScreen creates a new one.
        snapOnScrollListener = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Adapters must exist before the observers start. The update*List functions cast them
        // without a null check.
        initAdapter()
        observeDrawEffect()
        observeDrawState()
        observeNewFramesState()
        observeNewFramesEffect()
    }
}
