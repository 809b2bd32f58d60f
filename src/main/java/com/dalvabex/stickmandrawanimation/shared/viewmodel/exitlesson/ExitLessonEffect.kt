/*
 * One-shot effects for the exit-lesson dialog; the single case closes it.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.exitlesson

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class ExitLessonEffect : BaseEffect() {
    data object OnCloseDialog : ExitLessonEffect()
}
