package com.dalvabex.stickmandrawanimation.core.util

/**
 * If the size is absent it will be equal to default 176, if it is more than 1280
 * it will be equal to default 1280.
 * If the size is not divisible by 16 it is rounded down to a multiple of 16.
 */
fun getSafetyVideoSize(projectSize: Int) = run {
    // A size of 0 means the project has no size, so the default of 176 is used.
    val videoSize = if (projectSize == 0) 176 else projectSize
    val largestSize = if (videoSize > 1280) 1280 else videoSize
    // Integer division truncates, so 1000 becomes 62 * 16 = 992, and 1500 is first capped to 1280.
    if (largestSize % 16 == 0) largestSize else largestSize / 16 * 16
}
