package com.dalvabex.stickmandrawanimation.data.core.util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation

/**
 * Resumes the continuation only while it is still active, otherwise calls [onExceptionCalled]
 */
inline fun <T> Continuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit) {
    // Only a cancellable continuation exposes isActive, so resuming after cancellation is skipped
    // and the callback runs instead.
    if (this is CancellableContinuation) {
        if (isActive) resumeWith(kotlin.Result.success(value))
        else onExceptionCalled()
    } else {
        // A plain Continuation cannot report cancellation, so it is rejected.
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
}
