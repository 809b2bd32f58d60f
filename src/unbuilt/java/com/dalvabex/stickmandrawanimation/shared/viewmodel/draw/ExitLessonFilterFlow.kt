package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ExitLessonFilterFlow<out T>(private val sourceFlow: Flow<T>) : Flow<T> {

    /**
     * Each collection wraps its collector, so only Exit values get through.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        sourceFlow.collect(ExitLessonFilterCollector(collector))
    }
}
