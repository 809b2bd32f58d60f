/*
 * Immutable state holding the selected index into three ratio labels; defaults pick "1 : 1" with
 * value 1f.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.format

import com.dalvabex.stickmandrawanimation.base.BaseState

data class FormatState(
    val formatPosition: Int = 0,
    val formatValue: Float = 1f,
    val formats: List<String> = arrayListOf(
        "1 : 1", "4 : 3", "16 : 9"
    )
) : BaseState()
