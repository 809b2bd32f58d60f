package com.dalvabex.stickmandrawanimation.analytics

/**
 * Stores the current time in the analytics data store.
 */
internal suspend fun saveCurrentSystemTime() {
    // Suspending call, so callers need a coroutine or another suspend function.
    Analytics.analDataStore.saveCurrentTime()
}
