package com.dalvabex.stickmandrawanimation.data.project.repository

/**
 * Package-level entry point for this suspend DrawRepositoryImpl call.
 */
internal suspend fun DrawRepositoryImpl.runTryClearGeneratedFrames() =
    tryClearGeneratedFrames()
