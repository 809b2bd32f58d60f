/*
 * Shows a preview of a training drawing project, with its frame images, frame count, difficulty
 * level and fps, and passes user actions to PreviewTrainingViewModel through its event object. The
 * fragment collects two view-model flows: state redraws the labels and frame list, and effect
 * triggers navigation, preview image loading, interstitial ads or writing a background bitmap.
 * Each time the fragment resumes, it reads projectId from the navigation arguments and asks the
 * view model to load that project's state. When it stops, it asks the view model to save state.
 * The draw screen is requested only after the background bitmap has been written.
 */
package com.dalvabex.stickmandrawanimation.android.ui.previewtraining

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentPreviewTrainingBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.android.util.createFolder
import com.dalvabex.stickmandrawanimation.android.util.getTextComplication
import com.dalvabex.stickmandrawanimation.android.util.getTextComplicationColor
import com.dalvabex.stickmandrawanimation.android.util.getTextTraining
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.viewmodel.previewtraining.PreviewTrainingEffect
import com.dalvabex.stickmandrawanimation.viewmodel.previewtraining.PreviewTrainingState
import com.dalvabex.stickmandrawanimation.viewmodel.previewtraining.PreviewTrainingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewTrainingFragment : BaseBackStackFragment<FragmentPreviewTrainingBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreviewTrainingBinding {
        return FragmentPreviewTrainingBinding.inflate(inflater, container, false)
    }

    /**
     * The system back action and the on-screen back button both go through the view model, which
     * decides whether to emit OnPopBackStack.
     */
    override fun onBackPressed() {
        previewTrainingViewModel.event.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // This runs in onResume rather than onViewCreated, so the title and state reload every
        // time the screen returns to the foreground. The id is converted to Int here and back to
        // Long when passed to navigation directions.
        val projectId = PreviewTrainingFragmentArgs.fromBundle(requireArguments()).projectId.toInt()
        binding?.txtTitle?.text = context?.getTextTraining(projectId)
        previewTrainingViewModel.event.onLoadState(projectId)
    }

    override fun onStop() {
        // The save event is sent before super.onStop(), so the view model is notified while the
        // fragment is still in the started state.
        previewTrainingViewModel.event.onSaveState()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observePreviewTrainingEffect()
        observePreviewTrainingState()
    }

    /**
     * Koin's viewModel() scopes this instance to the fragment, so it outlives view recreation. The
     * injected ad manager below is resolved lazily on first use.
     */
    private val previewTrainingViewModel: PreviewTrainingViewModel by viewModel()

    /**
     * Manages interstitial ads.
     */
    private val adManagerAndroid: AdManagerAndroid by inject()

    private fun initViews() {
        binding?.listPreview?.adapter = PreviewTrainingAdapter()
        binding?.btnBack?.setOnClickListener { onBackPressed() }
        binding?.btnPaint?.setOnClickListener { previewTrainingViewModel.event.onClickPaintButton() }
        binding?.btnFps?.setOnClickListener { previewTrainingViewModel.event.onClickFpsButton() }
    }

    private fun observePreviewTrainingEffect() {
        // flowWithLifecycle uses the fragment lifecycle and collects only while it is at least
        // STARTED. launchIn ties the collecting coroutine to the view lifecycle, so it is
        // cancelled when the view is destroyed.
        previewTrainingViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { previewTrainingEffect ->
                renderPreviewTrainingEffect(previewTrainingEffect)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observePreviewTrainingState() {
        previewTrainingViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { previewTrainingState ->
                renderPreviewTrainingState(previewTrainingState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShowFpsScreen(effect: PreviewTrainingEffect.OnShowFpsScreen) {
        navigate(
            fromDestinationId = R.id.previewTrainingScreen,
            directions = PreviewTrainingFragmentDirections.actionPreviewTrainingScreenToFpsScreen(
                effect.projectId.toLong()
            )
        )
    }

    private fun onShowImagePreview(effect: PreviewTrainingEffect.OnShowImagePreview) {
        // The drawable is looked up by its name at runtime, and getIdentifier returns 0 when no
        // drawable with that name exists in this package.
        val id = resources.getIdentifier(
            effect.imageName,
            DRAWABLE_RES_TYPE,
            requireContext().packageName
        )
        binding?.imgPreview?.setImageResource(id)
    }

    private fun onShowInterstitial() {
        // AdManagerAndroid decides whether an interstitial is shown. Each callback only forwards
        // the ad id, plus an error code or paid value, to the view model for reporting.
        adManagerAndroid.checkShowInterstitial(
            activity = requireActivity(),
            adUnitInt = { adId ->
                previewTrainingViewModel.event.onSendAdIntTrig(adId)
            },
            adLoadedInt = { adId ->
                previewTrainingViewModel.event.onSendAdIntStart(adId)
            },
            adShowedFullScreenContentInt = { adId ->
                previewTrainingViewModel.event.onSendAdIntShow(adId)
            },
            onAdFailedToShowFullScreenContentInt = { adId: String, errorCode: Int ->
                previewTrainingViewModel.event.onSendAdIntFail(adId, errorCode)
            },
            onAdPaidEventListener = { adId: String, value: Float ->
                previewTrainingViewModel.event.onSendAdIntPaid(adId, value)
            }
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(
            fromDestinationId = R.id.previewTrainingScreen,
            directionsId = R.id.action_global_sale_reward
        )
    }

    private fun onShowTrainingDrawScreen(projectId: Int) {
        navigate(
            fromDestinationId = R.id.previewTrainingScreen,
            directions = PreviewTrainingFragmentDirections.actionPreviewTrainingScreenToDrawScreen(
                projectId.toLong()
            )
        )
    }

    private fun renderPreviewTrainingEffect(previewTrainingEffect: PreviewTrainingEffect) {
        // Because the when is used as an expression without an else branch, it must cover every
        // effect type, so any new PreviewTrainingEffect subtype needs a branch here.
        return when (previewTrainingEffect) {
            is PreviewTrainingEffect.OnPopBackStack -> onPopBackStack()
            is PreviewTrainingEffect.OnShowImagePreview -> onShowImagePreview(previewTrainingEffect)
            is PreviewTrainingEffect.OnShowFpsScreen -> onShowFpsScreen(previewTrainingEffect)
            is PreviewTrainingEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is PreviewTrainingEffect.OnShowTrainingDrawScreen -> onShowTrainingDrawScreen(
                previewTrainingEffect.projectId
            )
            is PreviewTrainingEffect.SaveBackgroundColor -> saveBackgroundColor(
                previewTrainingEffect
            )
            is PreviewTrainingEffect.OnShowInterstitial -> onShowInterstitial()
        }
    }

    private fun renderPreviewTrainingState(previewTrainingState: PreviewTrainingState) {
        val trainingProject = previewTrainingState.trainingProject
        binding?.numberFps?.text = previewTrainingState.fps

        // total_frames is a format string whose placeholder is filled with countFrame, so a
        // project with 12 frames shows the template with 12 inserted.
        binding?.txtCountFrames?.text =
            String.format(getString(R.string.total_frames), trainingProject.countFrame)

        binding?.txtComplicationLvl?.text =
            getTextComplication(requireContext(), trainingProject.complication)
        // The same complication value drives both the label text and the badge tint, so the two
        // always match.
        binding?.txtComplicationLvl?.backgroundTintList =
            ColorStateList.valueOf(
                getTextComplicationColor(
                    requireContext(), trainingProject.complication
                )
            )

        (binding?.listPreview?.adapter as PreviewTrainingAdapter)
            .submitList(trainingProject.listOfFrameImageNames)
    }

    private fun saveBackgroundColor(effect: PreviewTrainingEffect.SaveBackgroundColor) {
        // This runs in the fragment's lifecycleScope, not the view's, so the work belongs to the
        // fragment rather than the current view. The folder is created before the bitmap file is
        // written into it.
        lifecycleScope.launch {
            createFolder(effect.pathFolderFrame)

            createBackgroundBitmapByColor(
                width = effect.width,
                height = effect.height,
                color = effect.colorBackground
            )
                .saveBitmapToFile(
                    context = requireContext(),
                    path = effect.backgroundPath
                )

            // The draw screen is requested only after the background file write has returned, so
            // the next screen starts after the background exists on disk.
            previewTrainingViewModel.event.onShowTrainingDrawScreen()
        }
    }

    private companion object {
        /**
         * Resource type used to look up preview images by name.
         */
        const val DRAWABLE_RES_TYPE = "drawable"
    }
}
