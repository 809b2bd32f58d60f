/*
 * Immutable screen state: the selected position, its numeric value and three aspect-ratio labels;
 * the defaults select index 0, "1 : 1", with value 1.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.format

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class FormatState(
    val formatPosition: Int = 0,
    val formatValue: Float = 1f,
    val formats: List<String> = arrayListOf("1 : 1", "4 : 3", "16 : 9"),
) : BaseState()
