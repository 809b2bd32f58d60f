/*
 * Shows a full-screen, frameless offer to remove ads, which shows the price once it is known and
 * starts a purchase when the buy button is tapped. Both view models are scoped to the host
 * activity, so the price, purchase list, billing manager and ad counter are shared with other
 * screens. The view binding exists only between onCreateView and onDestroyView. Every way of
 * leaving the dialog goes through close(), which dismisses it and then asks for an interstitial
 * ad.
 */
package com.dalvabex.stickmandrawanimation.ui.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dalvabex.stickmandrawanimation.AppViewModel
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.advertisement.AdvertisementViewModel
import com.dalvabex.stickmandrawanimation.databinding.FragmentSaleDialogBinding

class SaleDialog : DialogFragment() {
    private var _binding: FragmentSaleDialogBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears the
     * backing field.
     */
    private val binding get() = _binding!!

    private val appViewModel: AppViewModel by activityViewModels()
    private val advertisementViewModel: AdvertisementViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Default)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog?.window
        // Bar colours are set only when the dialog already has a window and on API 21 or newer,
        // where these setters exist.
        if (window != null && Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        _binding = FragmentSaleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never read while null; a blank price leaves the progress bar showing.
        appViewModel.priceNoAds.observe(viewLifecycleOwner, Observer { price ->
            if(price.isNotBlank()) {
                binding.progressBar.visibility = View.GONE
                binding.salePrice.text = price
            }
        })
    }

    private fun setupUI() {

        binding.rootView.setOnClickListener {
            close()
        }

        binding.btnClose.setOnClickListener {
            close()
        }

        binding.btnNo.setOnClickListener {
            close()
        }

        // Giving the inner panel its own listener makes it clickable, so taps inside it are not
        // passed up to rootView, which would close the dialog.
        binding.window.setOnClickListener {
            //do nothing
        }

        binding.btnBuy.setOnClickListener {
            // The counter is raised on every tap, even when no matching product is found below.
            advertisementViewModel.countAds += 1

            // singleOrNull yields null for zero or several entries with this sku, and a null
            // listPurchases also skips, so the purchase flow starts only for exactly one match.
            appViewModel.listPurchases?.singleOrNull {
                it.sku == "noads_stickman"
            }?.let {
                appViewModel.mBillingManager.initiatePurchaseFlow(requireActivity(), it)
            }
        }
    }

    private fun close() {
        dismiss()
        advertisementViewModel.showInterstitial()
    }
}
