/*
 * Shows a privacy-policy consent dialog with two layouts, chosen by the "cancelable" argument.
 * Without it, the compact layout with an accept button is shown and the dialog cannot be
 * cancelled. With it, the full policy text is shown with checkboxes to withdraw consent and to
 * toggle ad personalization. Choices go to the hosting context through IPolicy. Every interaction
 * also increments countAds on the shared AdvertisementViewModel and sends an analytics log. Accept
 * closes the dialog by popping the navigation back stack.
 */
package com.dalvabex.stickmandrawanimation.ui.dialogs

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.advertisement.AdvertisementViewModel
import com.dalvabex.stickmandrawanimation.databinding.FragmentPolicyDialogBinding
import com.dalvabex.stickmandrawanimation.utils.Analytics

class PolicyDialog : DialogFragment() {

    companion object {
        /**
         * Argument key for the starting state of the personalized-ads checkbox; when it is absent,
         * the checkbox starts checked.
         */
        const val KEY_PERSONALIZATION = "personalization"
        /**
         * Argument key that picks the layout: false or absent gives the compact accept-only
         * layout, true gives the full settings layout.
         */
        const val KEY_CANCELABLE = "cancelable"
    }

    private val advertisementViewModel: AdvertisementViewModel by activityViewModels()
    private var _binding: FragmentPolicyDialogBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Default)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.navigationBar)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBar)
            }
        }
        _binding = FragmentPolicyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        setupViews(bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews(bundle: Bundle?) {
        // Missing arguments yield false, so the compact layout is the default. Setting
        // isCancelable also decides whether back or an outside touch can dismiss the dialog.
        isCancelable = bundle?.getBoolean(KEY_CANCELABLE) ?: false
        binding.buttonPrivacy.paintFlags = binding.buttonPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.buttonPrivacy.setOnClickListener {
            advertisementViewModel.countAds++
            Analytics.sendButtonLog("Policy", 7)
            // Animates the change from the compact layout to the full policy text.
            TransitionManager.beginDelayedTransition(binding.rootView)
            binding.viewPrivacy.visibility = View.VISIBLE
            binding.layoutSmall.visibility = View.GONE
        }
        binding.buttonAccept.setOnClickListener {
            findNavController().popBackStack()
            Analytics.sendButtonLog("Accept", 7)
            advertisementViewModel.showInterstitial()
            // acceptPolicy is only called in the non-cancelable mode: either the dialog opened
            // that way, or resetPolicy switched it after consent was withdrawn.
            if (!isCancelable) iPolicyListener.acceptPolicy()
        }
        binding.checkBoxCancelPolicy.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.checkBoxPersonalAds.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.layoutSmall.visibility = if (isCancelable) View.GONE else View.VISIBLE
        binding.viewPrivacy.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.checkBoxPersonalAds.isChecked = bundle?.getBoolean(KEY_PERSONALIZATION) ?: true
        // The listener is attached after isChecked is set, so the initial value does not trigger
        // changePersonalization or the counters.
        binding.checkBoxPersonalAds.setOnCheckedChangeListener { _, isChecked ->
            advertisementViewModel.countAds++
            Analytics.sendButtonLog("PersonalAds", 7)
            iPolicyListener.changePersonalization(isChecked)
        }
        // Checked means consent currently stands. The listener is attached afterwards, so this
        // initial assignment does not fire cancelPolicy.
        binding.checkBoxCancelPolicy.isChecked = true
        // The listener fires on any state change. After it runs, resetPolicy hides the checkbox,
        // so in practice it fires once per dialog view.
        binding.checkBoxCancelPolicy.setOnCheckedChangeListener { _, _ ->
            advertisementViewModel.countAds++
            Analytics.sendButtonLog("Deny", 7)
            resetPolicy()
            iPolicyListener.cancelPolicy()
        }
    }

    /**
     * Puts the dialog into the non-cancelable compact state, using the same visibility rules as
     * setupViews with isCancelable false. It then scrolls the policy text back to the top, so it
     * starts there if shown again.
     */
    private fun resetPolicy() {
        isCancelable = false
        binding.checkBoxCancelPolicy.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.checkBoxPersonalAds.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.layoutSmall.visibility = if (isCancelable) View.GONE else View.VISIBLE
        binding.viewPrivacy.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.viewPrivacy.fullScroll(ScrollView.FOCUS_UP)
    }


    /**
     * Resolved on first use from the fragment's context, which must implement IPolicy; otherwise a
     * ClassCastException naming the context is thrown. Laziness defers the cast until a click,
     * when the fragment is attached.
     */
    private val iPolicyListener: IPolicy by lazy {
        try {
            context as IPolicy
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ISplash")
        }
    }

    /**
     * Callbacks the hosting context implements to act on acceptance, withdrawal of consent and the
     * personalized-ads toggle.
     */
    interface IPolicy {
        fun acceptPolicy()
        fun cancelPolicy()
        fun changePersonalization(status: Boolean)
    }

}
