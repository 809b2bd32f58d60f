/*
 * Shows a drawing-tool tutorial dialog driven by ToolTutorialViewModel. Button clicks become
 * view-model events. Each emitted state sets the tool buttons' alpha, the tutorial GIF and which
 * of two cards is shown, and the close effect dismisses the dialog. While the dialog is started,
 * its window is sized to the activity's main container and follows that container's later layout
 * changes.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogToolTutorialBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial.ToolTutorialEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial.ToolTutorialState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial.ToolTutorialViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ToolTutorialDialogFragment :
    BaseDialogFragment<FragmentDialogToolTutorialBinding>() {

    private val toolTutorialViewModel: ToolTutorialViewModel by viewModel()

    /**
     * Kept as a field so that onStop removes the same listener instance that onStart added; a
     * fresh lambda there would not match and would stay attached.
     */
    private val containerLayoutListener =
        View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            onSetLayoutParams(view.width, view.height)
        }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogToolTutorialBinding =
        FragmentDialogToolTutorialBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load event is sent first, then the click listeners are wired and the effect and
        // state flows collected.
        toolTutorialViewModel.event.onLoadState()
        initViews()
        observeToolTutorialEffect()
        observeToolTutorialState()
    }

    private fun initViews() {
        binding?.btnContinue?.setOnClickListener { toolTutorialViewModel.event.onClickContinue() }
        binding?.btnNotShow?.setOnClickListener { toolTutorialViewModel.event.onClickNotShow() }
        binding?.btnOk?.setOnClickListener { toolTutorialViewModel.event.onClickOk() }
    }

    private fun observeToolTutorialEffect() {
        // flowWithLifecycle pauses collection while the fragment is below STARTED. Launching in
        // the view lifecycle scope cancels the job when the view is destroyed.
        toolTutorialViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderToolTutorialEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderToolTutorialEffect(toolTutorialEffect: ToolTutorialEffect) {
        when (toolTutorialEffect) {
            is ToolTutorialEffect.OnCloseDialog -> close()
        }
    }

    private fun observeToolTutorialState() {
        toolTutorialViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderToolTutorialState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderToolTutorialState(toolTutorialState: ToolTutorialState) {
        // The binding can be null once the view is gone, so a late emission does nothing.
        binding?.let { binding ->
            binding.btnBrush.alpha = toolTutorialState.alphaBrush
            binding.btnEraser.alpha = toolTutorialState.alphaEraser
            binding.btnFloodFill.alpha = toolTutorialState.alphaFloodFill
            binding.btnPipette.alpha = toolTutorialState.alphaPipette
            binding.btnShapes.alpha = toolTutorialState.alphaShape
            binding.btnStickers.alpha = toolTutorialState.alphaSticker
            binding.btnGif.alpha = toolTutorialState.alphaGif

            // Both images get the same GIF; the card visibility below decides which one the user
            // sees.
            binding.gif.setTutorialGif(toolTutorialState.imageResource)
            binding.gifSmall.setTutorialGif(toolTutorialState.imageResource)

            // The two cards are always set opposite, so exactly one of them is visible for any
            // state.
            binding.bigCard.visibility =
                if (toolTutorialState.isVisibleBigDialog) View.VISIBLE else View.GONE
            binding.smallCard.visibility =
                if (toolTutorialState.isVisibleBigDialog) View.GONE else View.VISIBLE

            // The listener is replaced on every state, so it reads the latest flag. A background
            // tap reaches the view model only while the small card is showing.
            binding.root.setOnClickListener {
                if (!toolTutorialState.isVisibleBigDialog) {
                    toolTutorialViewModel.event.onClickBackground()
                }
            }
        }
    }

    /**
     * The resource name is turned into a drawable id at runtime; a name with no matching drawable
     * gives id 0. With both caches turned off, every state emission loads the GIF again.
     */
    private fun ImageView.setTutorialGif(imageResource: String) {
        Glide.with(this@ToolTutorialDialogFragment)
            .asGif()
            .load(
                resources.getIdentifier(
                    imageResource,
                    DRAWABLE,
                    requireContext().packageName
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this@setTutorialGif)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window follows the size of the activity's main container
        val mainContainer = activity?.findViewById<FragmentContainerView>(R.id.main_container)
        // Sizes the window at once, because the layout listener only fires on later layout passes.
        mainContainer?.let {
            onSetLayoutParams(it.width, it.height)
            it.addOnLayoutChangeListener(containerLayoutListener)
        }
    }

    override fun onStop() {
        // Undoes the registration from onStart, so repeated start and stop cycles never stack
        // listeners.
        activity?.findViewById<FragmentContainerView>(R.id.main_container)
            ?.removeOnLayoutChangeListener(containerLayoutListener)
        super.onStop()
    }

    /**
     * Replaces the whole window attribute set rather than editing it. For example, a 1080 by 1920
     * container gives a 1080 by 1920 window pinned to the top. The transparent background leaves
     * only the card content visible.
     */
    private fun onSetLayoutParams(width: Int, height: Int) {
        dialog?.window?.let {
            val attributes = WindowManager.LayoutParams().apply {
                this.width = width
                this.height = height
                gravity = Gravity.TOP
            }

            it.attributes = attributes
        }

        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    companion object {
        private const val DRAWABLE = "drawable"
    }
}
