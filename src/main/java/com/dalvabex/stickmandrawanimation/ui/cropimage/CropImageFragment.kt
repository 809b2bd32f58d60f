/*
 * Shows the image from the navigation URI argument in a crop view with a fixed frame ratio, and
 * lets the user pick a format with a number picker. User actions go to CropImageViewModel as
 * events. Its state supplies the save path, the format labels, the selected position and the
 * aspect ratio. Its one-shot effects become navigation. onViewCreated asks the view model to load
 * state before wiring the views and starting to collect state and effects, and onPause asks it to
 * save state.
 */
package com.dalvabex.stickmandrawanimation.ui.cropimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentCropImageBinding
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.util.showToast
import com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage.CropImageEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage.CropImageState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage.CropImageViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CropImageFragment : BaseBackStackFragment<FragmentCropImageBinding>() {

    private val cropImageViewModel: CropImageViewModel by viewModel()

    /**
     * Comes from the last rendered state and is null before the first state arrives and after the
     * view is destroyed; saveCropImage skips writing the file while it is null.
     */
    private var backgroundPath: String? = null

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCropImageBinding {
        return FragmentCropImageBinding.inflate(inflater, container, false)
    }

    private fun initViews() {
        val cropImageFragmentArgs = CropImageFragmentArgs.fromBundle(requireArguments())
        val imageUriString = cropImageFragmentArgs.uriString

        binding?.let { fragmentCropImageBinding ->

            fragmentCropImageBinding.btnBack.setOnClickListener {
                onBackPressed()
            }

            fragmentCropImageBinding.btnCrop.setOnClickListener {
                saveCropImage()
            }

            // Only an out-of-memory failure shows the user a toast; security and illegal-state
            // failures are just logged.
            try {
                fragmentCropImageBinding.cropImageView.setImageURI(imageUriString)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                context?.let { appContext -> appContext.showToast(R.string.out_of_memory_text) }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            // Keeps the frame at the ratio that renderCropImageState applies from state.
            fragmentCropImageBinding.cropImageView.setFixedAspectRatio(true)

            fragmentCropImageBinding.numberPicker.apply {
                minValue = MIN_FORMAT
                maxValue = MAX_FORMAT
                // Each change reports the new picker value (within MIN_FORMAT..MAX_FORMAT) to the
                // view model, which answers with a new state.
                setOnValueChangedListener { _, _, newVal ->
                    cropImageViewModel.event.onChangeFormat(newVal)
                }
            }

            // The format is fixed when the project video settings screen is in the back stack
            findNavController().currentBackStack.value.map { navBackStackEntry ->
                if (R.id.projectVideoSettings == navBackStackEntry.destination.id) {
                    fragmentCropImageBinding.numberPicker.isEnabled = false
                }
            }
        }
    }

    private fun observeCropImageEffect() {
        // Collection runs only while the fragment is at least STARTED and is cancelled with the
        // view's lifecycle scope, so a destroyed binding is not touched.
        cropImageViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderCropImageViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCropImageState() {
        cropImageViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderCropImageState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onPopBackStackApply() {
        // popBackStack returns false when the destination is not in the stack; then the fallback
        // pops to the new project screen, keeping that screen because inclusive is false.
        if (!findNavController().popBackStack(R.id.projectVideoSettings, false))
            findNavController().popBackStack(R.id.newVideoProjectFragment, false)
    }


    private fun onShowNewFramesThanksDialog() {
        navigate(R.id.cropImageScreen, R.id.action_new_frames_thanks)
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.cropImageScreen, R.id.action_global_sale_reward)
    }

    private fun renderCropImageState(cropImageState: CropImageState) {
        binding?.let { fragmentCropImageBinding ->

            backgroundPath = cropImageState.backgroundPath

            fragmentCropImageBinding.numberPicker.value = cropImageState.formatPosition
            // Labels are reassigned only when the list differs, so repeated emissions with the
            // same formats leave the picker's labels alone.
            if (!fragmentCropImageBinding.numberPicker.displayedValues.contentEquals(cropImageState.formats.toTypedArray())) {
                fragmentCropImageBinding.numberPicker.displayedValues =
                    cropImageState.formats.toTypedArray()
            }

            fragmentCropImageBinding.cropImageView.setAspectRatio(cropImageState.targetAspectRatio)
        }
    }

    private fun renderCropImageViewEffect(cropImageEffect: CropImageEffect) {
        when (cropImageEffect) {
            is CropImageEffect.OnPopBackStack -> onPopBackStack()
            is CropImageEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
            is CropImageEffect.OnPopBackStackApply -> onPopBackStackApply()
            is CropImageEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private fun saveCropImage() {
        lifecycleScope.launch {
            // Runs on every path below, so the view model receives the save-and-back event whether
            // or not a file was written.
            fun proceedIfHasNoImage() =
                cropImageViewModel.event.onBackPressedWithSaveCropImage()

            val pathToSaveCropImage = backgroundPath ?: return@launch proceedIfHasNoImage()
            // With no binding or no cropped bitmap, nothing is written, but the event is still
            // sent.
            val bitmap = binding?.cropImageView?.getCroppedImage() ?: return@launch proceedIfHasNoImage()
            bitmap.saveBitmapToFile(requireContext(), pathToSaveCropImage)
            proceedIfHasNoImage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested before the collectors start, so the first collected state can already reflect
        // the loaded data.
        cropImageViewModel.event.onLoadState()

        initViews()
        observeCropImageState()
        observeCropImageEffect()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The base back handling runs first, then the view model is told.
        cropImageViewModel.event.onBackPressed()
    }

    override fun onDestroyView() {
        // The path belongs to this view; clearing it stops a recreated view from saving to a stale
        // path before its first state arrives.
        backgroundPath = null
        super.onDestroyView()
    }

    override fun onPause() {
        cropImageViewModel.event.onSaveState()
        super.onPause()
    }

    private companion object {
        /**
         * Bounds of the format picker; selected values are sent unchanged to the view model.
         */
        const val MIN_FORMAT = 1
        const val MAX_FORMAT = 3
    }

}
