/*
 * Shows a frameless full-screen dialog where the user picks a frames-per-second value from 1 to 15
 * for the current project. The picker starts from fpsProject in the activity-scoped
 * ProjectsViewModel. OK writes the choice back and then dismisses; tapping the root view dismisses
 * without saving.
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
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogFpsBinding
import com.dalvabex.stickmandrawanimation.repository.ProjectsViewModel

class DialogFps : DialogFragment() {

    private var _binding: FragmentDialogFpsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the !!.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the fps written here is the same value other screens of
     * that activity read.
     */
    private val projectsViewModel: ProjectsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Default)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window bar colour setters only exist from API 21, so older devices keep their
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.apply {
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            }
        }
        dialog?.window?.setBackgroundDrawableResource(R.color.blackTransparent50)
        _binding = FragmentDialogFpsBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupUI() {
        // The range is set before the value, so the stored fpsProject is applied against the 1..15
        // bounds.
        binding.numberPicker.minValue = 1
        binding.numberPicker.maxValue = 15
        binding.numberPicker.value = projectsViewModel.fpsProject
        // The root view fills the screen, so a tap outside the picker and button closes the dialog
        // and leaves fpsProject unchanged.
        binding.rootView.setOnClickListener {
            close()
        }
        binding.btnOk.setOnClickListener {
            projectsViewModel.fpsProject = binding.numberPicker.value
            close()
        }
    }

    private fun close() {
        dismiss()
    }

}
