/*
 * Waits for the state's colorChangeDelay, then applies the state's tint, alpha and clickability to
 * the training image and sets the training frame's drawable resource.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDrawTrainingBinding
import com.dalvabex.stickmandrawanimation.model.TrainingState
import kotlinx.coroutines.delay

private suspend fun setTrainingPanelImage(state: TrainingState, binding: FragmentDrawTrainingBinding, colorTrainingImg: ColorStateList, trainingFrameResId: Int) {

    // A zero or negative delay returns at once; if the coroutine is cancelled during the wait,
    // none of the view updates below run.
    delay(state.colorChangeDelay)
    ImageViewCompat.setImageTintList(binding.trainingImg, colorTrainingImg)
    binding.trainingImg.alpha = state.trainingImgAlpha
    binding.trainingImg.isClickable = state.isClickableTrainingImg
    binding.trainingFrame.setImageResource(trainingFrameResId)
}
