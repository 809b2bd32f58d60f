/*
 * Shows a dialog whose background fades in when the view is created. Tapping the OK button or the
 * background both run one handler. That handler tells the view model the screen is closing, then
 * dismisses the dialog through the base class close().
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogSaleRewardThanksBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salerewardthanks.SaleRewardThanksViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleRewardThanksDialogFragment :
    BaseDialogFragment<FragmentDialogSaleRewardThanksBinding>() {

    /**
     * Koin supplies the view model through a lazy delegate tied to this fragment, so it is only
     * created on first use in the close handler.
     */
    private val saleRewardThanksViewModel by viewModel<SaleRewardThanksViewModel>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDialogSaleRewardThanksBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fadeInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        // The binding is nullable, so each safe call silently skips its work when no binding is
        // present.
        binding?.background?.startAnimation(fadeInAnim)
        binding?.btnOk?.setOnClickListener { onCloseThanksScreen() }
        binding?.background?.setOnClickListener { onCloseThanksScreen() }
    }

    /**
     * The view model is notified before close(), so the report is sent before the dialog is
     * dismissed.
     */
    private fun onCloseThanksScreen() {
        saleRewardThanksViewModel.onCloseThanksScreen()
        close()
    }

    companion object {
        const val TAG = "SaleReward"
    }
}
