/*
 * Lets the user choose an animation's frames per second on a number picker with a preview image,
 * sending each interaction as an event to FpsViewModel and rendering what it emits. Once the view
 * is created, it wires the picker and buttons, starts collecting the view model's state and effect
 * flows, then asks the view model to load the project whose id comes from the navigation
 * arguments. State updates set the preview image and picker value, while effects pop the back
 * stack, show an interstitial ad or open the sale reward dialog. Every pause sends a save event.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentFpsBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.viewmodel.fps.FpsEffect
import com.dalvabex.stickmandrawanimation.viewmodel.fps.FpsState
import com.dalvabex.stickmandrawanimation.viewmodel.fps.FpsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FpsFragment : BaseBackStackFragment<FragmentFpsBinding>() {

    private val fpsViewModel: FpsViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFpsBinding.inflate(inflater, container, false)

    override fun onBackPressed() {
        super.onBackPressed()
        fpsViewModel.event.onBackPressed()
    }

    override fun onPause() {
        // Saving is requested on every pause, not only when the user confirms with OK.
        fpsViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeFpsState()
        observeFpsEffect()
        // Loading is requested only after both collectors above are attached.
        fpsViewModel.event.onLoadState(FpsFragmentArgs.fromBundle(requireArguments()).projectId.toInt())
    }

    private fun initViews() {
        binding?.let {
            it.numberPicker.apply {
                // The picker is limited to 1..24, and each change is sent with its new value, so
                // scrolling from 12 to 13 sends 13.
                minValue = MIN_FPS
                maxValue = MAX_FPS
                setOnValueChangedListener { _, _, newVal ->
                    fpsViewModel.event.onChangeDelayAnimation(newVal)
                }
            }

            it.btnBack.setOnClickListener {
                // The on-screen back button goes through the same path as system back, so the view
                // model also receives onBackPressed.
                onBackPressed()
            }

            it.btnOk.setOnClickListener {
                // OK does not navigate here; the screen closes only when the view model answers
                // with OnPopBackStack.
                fpsViewModel.event.onBackPressedWithSaveFps()
            }
        }
    }

    private fun observeFpsEffect() {
        // Collection pauses below STARTED of the fragment lifecycle and ends with the view's
        // lifecycle scope.
        fpsViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { effect -> renderFpsViewEffect(effect) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFpsState() {
        fpsViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { fpsState -> renderFpsState(fpsState) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShowInterstitial() {
        // Each ad stage the ad manager reports is passed back to the view model through these
        // event callbacks.
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            fpsViewModel.event::onSendAdIntTrig,
            fpsViewModel.event::onSendAdIntStart,
            fpsViewModel.event::onSendAdIntShow,
            fpsViewModel.event::onSendAdIntFail,
            fpsViewModel.event::onSendAdIntPaid,
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.fpsScreen, R.id.action_global_sale_reward)
    }

    private fun renderFpsState(fpsState: FpsState) = with(requireContext()) {
        // frameString is looked up as a drawable name in the app package, and getIdentifier
        // returns 0 when no such drawable exists.
        val id = resources.getIdentifier(fpsState.frameString, "drawable", packageName)
        binding?.preview?.setImageResource(id)
        // Setting the value from code does not fire the picker's change listener, so rendering
        // state sends no event back.
        binding?.numberPicker?.value = fpsState.fps
    }

    private fun renderFpsViewEffect(fpsEffect: FpsEffect) {
        when (fpsEffect) {
            is FpsEffect.OnPopBackStack -> onPopBackStack()
            is FpsEffect.OnShowInterstitial -> onShowInterstitial()
            is FpsEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private companion object {
        const val MIN_FPS = 1
        const val MAX_FPS = 24
    }
}
