/*
 * Shows a dialog that lets the user start over, edit or cancel, and forwards each button press to
 * the view model's event object. It collects two view model flows: effects, which close the
 * dialog, show a rewarded ad, navigate back to the draw screen or save a solid-color background
 * image, and state, which sets the lock icon and the position of the start-over text. The view
 * model is asked to load its state when the view is created and to save it when the view is
 * destroyed.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogWantToChangeBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange.WantToChangeEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange.WantToChangeState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange.WantToChangeViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.createFolder
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WantToChangeDialogFragment : BaseDialogFragment<FragmentDialogWantToChangeBinding>() {

    /**
     * Scoped to this fragment through Koin; clicks, ad callbacks and lifecycle calls all go
     * through its event object, while its effect and state flows drive the UI.
     */
    internal val wantToChangeViewModel: WantToChangeViewModel by viewModel()

    private val adEngine: AdEngine by inject()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDialogWantToChangeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with onSaveState in onDestroyView, so the load runs once for each view creation.
        wantToChangeViewModel.event.onLoadState()

        initViews()
        observeWantToChangeEffect()
        observeWantToChangeState()
    }

    /**
     * Initialisation buttons.
     */
    private fun initViews() {
        // The binding is nullable, so if it is null no listeners are attached.
        binding?.btnStartOver?.setOnClickListener {
            wantToChangeViewModel.event.onClickStartOverButton()
        }
        binding?.btnEdit?.setOnClickListener {
            wantToChangeViewModel.event.onClickRedrawButton()
        }
        binding?.btnCancel?.setOnClickListener {
            wantToChangeViewModel.event.onClickCancelButton()
        }
    }

    /**
     * Initialisation of observer changes.
     */
    private fun observeWantToChangeEffect() {
        // The flow is collected only while the fragment is at least STARTED and restarts when it
        // returns there. It is launched in the view lifecycle scope, so collection is cancelled
        // when the view is destroyed.
        wantToChangeViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderWantToChangeEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Dispatcher from active [WantToChangeEffect].
     */
    internal fun renderWantToChangeEffect(wantToChangeEffect: WantToChangeEffect) {
        when (wantToChangeEffect) {
            is WantToChangeEffect.OnCloseDialog -> {
                close()
            }
            is WantToChangeEffect.OnShowReward -> {
                onShowReward()
            }
            is WantToChangeEffect.OnShowDrawScreen -> {
                onShowDrawScreen()
            }
            is WantToChangeEffect.SaveBackgroundColor -> {
                saveBackgroundColor(wantToChangeEffect)
            }
        }
    }

    /**
     * Showing a reward video and checking the user's watched.
     */
    private fun onShowReward() {
        val event = wantToChangeViewModel.event

        // AdEngine decides whether to show the video. Each callback is a method reference into the
        // view model's event object, so every ad outcome (start, show, fail, paid) is reported
        // back to the view model.
        adEngine.checkShowRewardedVideo(
            activity = requireActivity(),
            sendAdRewStart = event::onSendAdRewStart,
            sendAdRewShow = event::onSendAdRewShow,
            sendAdRewFail = event::onSendAdRewFail,
            sendAdRewPaid = event::onSendAdRewPaid
        )
    }

    /**
     * Displays the drawing screen and closes the dialog.
     */
    private fun onShowDrawScreen() {
        // With inclusive set to false, every destination above drawScreen is popped and drawScreen
        // stays on top. If drawScreen is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.drawScreen, false)
    }

    /**
     * Saving a background color.
     */
    private fun saveBackgroundColor(effect: WantToChangeEffect.SaveBackgroundColor) {
        // Uses the fragment's scope rather than the view's, so the save is not cancelled when only
        // the view is destroyed.
        lifecycleScope.launch {
            with(effect) {
                // The folder is created before the bitmap is written into it. The view model is
                // told to show the draw screen only after the save step has run. Project paths are
                // relative to the app's files folder.
                createFolder(requireContext().filesDir.absolutePath + pathFolderFrame)
                val bitmap = createBackgroundBitmapByColor(width, height, colorBackground)
                bitmap.saveBitmapToFile(requireContext(), backgroundPath)
            }
            wantToChangeViewModel.event.onShowLessonDrawScreen()
        }
    }

    /**
     * Initialising the observer of the [WantToChangeState].
     */
    private fun observeWantToChangeState() {
        wantToChangeViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderWantToChangeState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Dispatcher from active [WantToChangeState].
     */
    internal fun renderWantToChangeState(wantToChangeState: WantToChangeState) {
        binding?.apply {
            // The ad icon is shown only when repeating is locked.
            adIcon.isVisible = wantToChangeState.isRepeatLocked

            (startOverText.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A bias of 0.5 centers the text between its horizontal constraints. The locked
                // value is smaller, so it moves the text toward the start side.
                horizontalBias = if (wantToChangeState.isRepeatLocked) {
                    LOCKED_TEXT_BIAS
                } else {
                    UNLOCKED_TEXT_BIAS
                }
            }.also {
                // Assigning the params back makes the view request a new layout with the changed
                // bias. Mutating the params in place does not trigger this.
                startOverText.layoutParams = it
                // The text becomes visible only after its bias has been set.
                startOverText.isVisible = true
            }
        }
    }

    override fun onDestroyView() {
        // Called before super, so the state is saved while the view model is still in use and the
        // view is not yet torn down.
        wantToChangeViewModel.event.onSaveState()
        super.onDestroyView()
    }

    private companion object {
        const val LOCKED_TEXT_BIAS = 0.169F
        const val UNLOCKED_TEXT_BIAS = 0.5F
    }

}
