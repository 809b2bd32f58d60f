package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.project.models.ExitLessonState
import kotlinx.coroutines.flow.FlowCollector

private class ExitLessonFilterCollector<in T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only ExitLessonState.Exit values reach the wrapped collector. Every other value is
        // silently dropped.
        if (value is ExitLessonState.Exit) {
            collector.emit(value)
        }
    }
}
