/*
 * Reacts to each emitted color value by writing it into the state's drawObject as currentColor,
 * leaving every other field unchanged.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CurrentColorCollector(private val viewModel: DrawViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._state.update { state ->
            state.copy(drawObject = state.drawObject.copy(currentColor = value))
        }
    }
}
