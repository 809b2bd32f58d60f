package com.dalvabex.stickmandrawanimation.data.project.repository

/**
 * Package-level entry point, passing the platform flag through unchanged.
 */
internal suspend fun DrawRepositoryImpl.runOnGenerateFrames(isIos: Boolean) =
    onGenerateFrames(isIos)
