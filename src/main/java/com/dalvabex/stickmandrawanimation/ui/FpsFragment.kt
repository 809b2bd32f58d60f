/*
 * Lets the user choose an animation frame rate from 1 to 24 on a number picker and shows a preview
 * frame. Picker changes and button taps go to FpsViewModel as events. The view model's state flow
 * is drawn into the picker and preview. Its effect flow triggers navigation: popping the back
 * stack or opening one of two dialogs. State is loaded in onResume and saved in onPause, so each
 * visit starts from the stored value.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentFpsBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.fps.FpsEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.fps.FpsState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.fps.FpsViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class FpsFragment : BaseBackStackFragment<FragmentFpsBinding>() {

    private val fpsViewModel: FpsViewModel by viewModel()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFpsBinding = FragmentFpsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeFpsState()
        observeFpsEffect()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from one of the dialogs, so the picker and
        // preview are refreshed from the loaded state.
        fpsViewModel.event.onLoadState()
    }

    private fun initViews() {
        binding?.apply {
            numberPicker.minValue = MIN_FPS
            numberPicker.maxValue = MAX_FPS
            // Each scroll step is sent at once with the new value, which the picker keeps within
            // MIN_FPS..MAX_FPS.
            numberPicker.setOnValueChangedListener { _, _, newValue ->
                fpsViewModel.event.onChangeDelayAnimation(newValue)
            }

            btnBack.setOnClickListener { onBackPressed() }
            // OK only asks the view model to save; the screen closes when the OnPopBackStack
            // effect arrives.
            btnOk.setOnClickListener { fpsViewModel.event.onBackPressedWithSaveFps() }
        }
    }

    private fun observeFpsState() {
        // Collects only while the lifecycle is at least STARTED, in the view's scope, so rendering
        // stops once the view is destroyed.
        fpsViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderFpsState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderFpsState(fpsState: FpsState) {
        // The preview frame is looked up as a drawable by its resource name
        val context = requireContext()
        val resId = context.resources.getIdentifier(
            fpsState.frameString,
            "drawable",
            context.packageName
        )
        binding?.preview?.setImageResource(resId)
        // Setting the value in code does not fire the value-change listener, so rendering never
        // sends a change event back.
        binding?.numberPicker?.value = fpsState.fps
    }

    private fun observeFpsEffect() {
        fpsViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderFpsViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderFpsViewEffect(fpsEffect: FpsEffect) = when (fpsEffect) {
        is FpsEffect.OnPopBackStack -> onPopBackStack()
        is FpsEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        is FpsEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShowSaleRewardDialog() =
        navigate(R.id.fpsScreen, R.id.action_global_sale_reward)

    private fun onShowNewFramesThanksDialog() =
        navigate(R.id.fpsScreen, R.id.action_new_frames_thanks)

    override fun onBackPressed() {
        // Base back handling runs before the view model is told.
        super.onBackPressed()
        fpsViewModel.event.onBackPressed()
    }

    override fun onPause() {
        // Saved before super.onPause so the current state is stored while the fragment is still
        // active.
        fpsViewModel.event.onSaveState()
        super.onPause()
    }

    private companion object {
        const val MIN_FPS = 1
        const val MAX_FPS = 24
    }
}
