/*
 * A mutable state record for a training panel and its image. Every field has a default, so
 * `TrainingState()` gives a closed panel with full image alpha.
 */
package com.dalvabex.stickmandrawanimation.model

data class TrainingState(
    var isOpenTrainingPanel: Boolean = false,
    var trainingImgAlpha: Float = 1f,
    var btnOpenTrainingPercentSize: Float = 0.2f,
    var btnOpenTrainingBias: Float = 0.005f,
    var isClickableTrainingImg: Boolean = true,
    var colorStateList: String = "black",
    var trainingFrameImage: String = "bg_train_icon",
    var colorChangeDelay: Long = 500L
)
