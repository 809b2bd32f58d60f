/*
 * Shows a color-picker dialog that sends each picker change, OK tap and recent-color tap to
 * ColorPickerViewModel, then redraws from the view model's state and effect flows. onViewCreated
 * asks the view model to load state, sets up the views and the recent-colors list, and only then
 * starts collecting both flows. The isDrawState flag switches between a draw mode and a background
 * mode. Draw mode shows an old/new color comparison, the alpha slider and the recent colors. A
 * SaveBackgroundColor effect writes a solid-color bitmap to a file and, if the write succeeds,
 * navigates back.
 */
package com.dalvabex.stickmandrawanimation.ui.colorpicker

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.DialogColorPickerBinding
import com.dalvabex.stickmandrawanimation.shared.model.LastColor
import com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker.ColorPickerEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker.ColorPickerState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker.ColorPickerViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.util.setTintColor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ColorPickerDialogFragment : BaseDialogFragment<DialogColorPickerBinding>() {
    private val colorPickerViewModel: ColorPickerViewModel by viewModel()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): DialogColorPickerBinding {
        return DialogColorPickerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        colorPickerViewModel.event.onLoadState()

        animationTransition()
        initViews()
        // This must run before observeColorPickerState. In draw state, updateColorList casts the
        // list's adapter to LastColorListAdapter, and that cast throws if the adapter is still
        // null.
        initLastColorAdapter()
        observeColorPickerState()
        observeColorPickerEffect()
    }

    private fun animationTransition() {
        val fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        val scaleInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in)
        binding?.background?.startAnimation(fadeInAnimation)
        binding?.window?.startAnimation(scaleInAnimation)
    }

    private fun initViews() {
        binding?.apply {
            btnOk.setOnClickListener { colorPickerViewModel.event.onClickButtonOk() }

            //закрывает диалог при нажатии за пределы окна
            background.setOnClickListener { close() }

            //запрет закрытия диалога при нажатии в диалог
            window.setOnClickListener { }

            colorPicker.setOnColorChangedListener { colorPickerViewModel.event.onColorChanged(it) }
        }
    }

    private fun observeColorPickerState() {
        // flowWithLifecycle with the fragment lifecycle collects only while the fragment is at
        // least started. launchIn on the view lifecycle scope cancels collection when the view is
        // destroyed.
        colorPickerViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderColorPickerState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderColorPickerState(colorPickerState: ColorPickerState) {
        setOldNewColorState(colorPickerState)

        //показ/скрытие полосы прозрачности в палитре
        binding?.colorPicker?.setAlphaSliderVisible(colorPickerState.isDrawState)

        //установка цвета в палитре получаемогоиз viewModel
        binding?.colorPicker?.setColor(colorPickerState.color)

        //изменение цвета на основной кнопке
        binding?.newColor?.drawable?.setTintColor(colorPickerState.color)

        //установка видимости старого цвета
        binding?.oldColor?.visibility = if (colorPickerState.isDrawState) View.VISIBLE else View.GONE

        //установка видимости последних использованных цветов
        binding?.lastColors?.visibility = if (colorPickerState.isDrawState) View.VISIBLE else View.GONE
    }

    private fun setOldNewColorState(colorPickerState: ColorPickerState) {
        // In draw state, the recent-colors list is refreshed on every state emission. In
        // background state, the list is never updated and renderColorPickerState hides it.
        if (colorPickerState.isDrawState) {
            binding?.oldColor?.drawable?.setTintColor(colorPickerState.oldColor)
            binding?.newColor?.setBackgroundResource(R.drawable.ic_transparent_half)
            updateColorList(colorPickerState.lastColors)
        } else {
            binding?.newColor?.setBackgroundResource(R.drawable.ic_transparent)
            binding?.newColor?.setImageResource(R.drawable.color_inside_full)
        }
    }

    private fun initLastColorAdapter() = binding?.lastColors?.apply {
        setHasFixedSize(true)
        // In portrait, recent colors scroll horizontally; in landscape, they scroll vertically.
        layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The function reference passes each tapped recent color straight to the view model.
        adapter = LastColorListAdapter(colorPickerViewModel.event::onLastColorSelected)
    }

    private fun updateColorList(lastColors: List<LastColor>) {
        (binding?.lastColors?.adapter as LastColorListAdapter).submitList(lastColors)
    }

    private fun observeColorPickerEffect() {
        colorPickerViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderColorPickerEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * This when is an expression with no else branch, so it must cover every ColorPickerEffect
     * type. Adding a new effect type therefore requires a new branch here.
     */
    private fun renderColorPickerEffect(colorPickerEffect: ColorPickerEffect) = when (colorPickerEffect) {
        is ColorPickerEffect.OnSetNewColor -> binding?.newColor?.drawable?.setTintColor(colorPickerEffect.color)
        is ColorPickerEffect.OnCloseDialog -> findNavController().popBackStack()
        is ColorPickerEffect.SaveBackgroundColor -> onSaveBackgroundColor(colorPickerEffect)
    }

    private fun onSaveBackgroundColor(saveBackgroundColor: ColorPickerEffect.SaveBackgroundColor) {
        // The save runs in the fragment's lifecycleScope, not the view's, so it can continue after
        // the view is destroyed.
        lifecycleScope.launch {
            val backgroundBitmap: Bitmap = createBackgroundBitmapByColor(
                saveBackgroundColor.width,
                saveBackgroundColor.height,
                saveBackgroundColor.colorBackground
            )

            val isBackgroundSaved = backgroundBitmap.saveBitmapToFile(
                requireContext(),
                saveBackgroundColor.backgroundPath
            )
            // If the save fails, the dialog stays open and no navigation happens.
            if (isBackgroundSaved) {
                // popBackStack(id, false) returns false when that destination is not on the back
                // stack. For example, if the dialog was opened from newVideoProjectFragment, this
                // call returns false and the next branch pops back to that screen instead.
                val isPopBackStackToProjectVideoSettings = findNavController()
                    .popBackStack(R.id.projectVideoSettings, false)

                if (isPopBackStackToProjectVideoSettings.not()) {
                    findNavController().popBackStack(R.id.newVideoProjectFragment, false)
                }
            }
        }
    }

    override fun onPause() {
        //сохранение состояния при переходе с фрагмента
        colorPickerViewModel.event.onSaveState()
        super.onPause()
    }
}
