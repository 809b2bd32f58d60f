/*
 * Base for full-screen dialogs built from a ViewBinding. onCreate applies a frameless theme,
 * onCreateView inflates the subclass's binding, keeps it and styles the dialog window, and
 * onDestroyView clears the binding. close dismisses the dialog without letting an
 * IllegalStateException escape.
 */
package com.dalvabex.stickmandrawanimation.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.ui.activity.BaseActivity

/**
 * Dialog class for ViewBinding
 */
abstract class BaseDialogFragment<Binding : ViewBinding> : DialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    protected var binding: Binding? = null

    /**
     * Initialize ViewBinding layout
     */
    protected abstract fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Binding

    /**
     * Set custom dialog theme
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because the style is read when the dialog is created, which
        // happens before onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Default)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getFragmentBinding(inflater, container).let {
        binding = it
        // The dialog already exists here, so requireDialog can reach its window.
        setBackgroundStyle()
        it.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Null when the host activity is not a BaseActivity.
     */
    protected val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    fun close() {
        try {
            // dismiss can throw IllegalStateException, for example after the host has saved its
            // state; the exception is ignored and the dialog stays open.
            dismiss()
        } catch (e: IllegalStateException) { /* Fix improper state ex */
        }
    }

    private fun setBackgroundStyle() {
        // Window navigationBarColor and statusBarColor are only available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireDialog().window?.apply {
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            }
        }
        // A transparent window background lets the layout's own background define the dialog's
        // shape.
        requireDialog().window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
