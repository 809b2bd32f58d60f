/*
 * Immutable snapshot of the share screen's values, updated through copy(); defaults start video
 * progress at 0f with text "0%" and level progress at 50f between levels 0 and 1.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.share

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class ShareState(
    val isWithBackground: Boolean = true,
    val isOpenVideo: Boolean = false,
    val isShowProgress: Boolean = false,
    val progress: Float = 0f,
    val textProgress: String = "0%",

    val lessonName: String = "",
    val currentLevel: Int = 0,
    val nextLevel: Int = 1,
    val progressLevel: Float = 50f,

    val shareLessonState: Int = 0,
) : BaseState()
