/*
 * Base fragment that sends the system back button to an overridable onBackPressed hook while the
 * fragment's view exists. The callback is made when the fragment attaches, released when it
 * detaches, and registered against the view lifecycle when the view is created.
 */
package com.dalvabex.stickmandrawanimation.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding

/**
 * Fragment class that intercepts the system back button while its view is alive
 */
abstract class BaseBackStackFragment<Binding : ViewBinding> : BaseFragment<Binding>() {
    private var callbackBackButton: OnBackPressedCallback? = null

    /**
     * With no override, the back press is still consumed and nothing happens.
     */
    protected open fun onBackPressed() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled, so it intercepts back as soon as it is registered.
        callbackBackButton = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        }
    }

    override fun onDetach() {
        callbackBackButton = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callbackBackButton?.let { callback ->
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }
}
