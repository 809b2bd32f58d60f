/*
 * Shows a dialog that fades its background in and passes taps on its reconnect and cancel buttons
 * to the view model's event handler. The view model answers through its effect flow, which the
 * fragment collects and turns into UI actions, so OnCloseDialog leads to close(). Buttons are
 * wired before collection starts, both from onViewCreated.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogInternetConnectionBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.internetconnection.InternetConnectionEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.internetconnection.InternetConnectionViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class InternetConnectionDialogFragment :
    BaseDialogFragment<FragmentDialogInternetConnectionBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogInternetConnectionBinding =
        FragmentDialogInternetConnectionBinding.inflate(inflater, container, false)

    /**
     * Koin resolves the view model lazily, on first access in initViews.
     */
    private val viewModel: InternetConnectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeInternetConnectionEffect()
    }

    private fun initViews() {
        val fadeIn: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        // Every binding access is null-safe, so a null binding skips the animation and leaves both
        // buttons without listeners.
        binding?.background?.startAnimation(fadeIn)

        binding?.btnReconnect?.let { button ->
            val event = viewModel.event
            button.setOnClickListener {
                event.onClickReconnectBtn()
            }
        }

        binding?.btnCancel?.let { button ->
            val event = viewModel.event
            button.setOnClickListener {
                event.onClickCancelBtn()
            }
        }
    }

    private fun observeInternetConnectionEffect() {
        // flowWithLifecycle defaults to STARTED, so effects are collected only while the fragment
        // is at least started, and collection restarts when it returns there.
        viewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach {
                renderInternetConnectionEffect(it)
            }
            .launchIn(lifecycleScope)
    }

    private fun renderInternetConnectionEffect(internetConnectionEffect: InternetConnectionEffect) {
        // OnCloseDialog is the only effect handled here.
        when (internetConnectionEffect) {
            InternetConnectionEffect.OnCloseDialog -> {
                close()
            }
        }
    }
}
