/*
 * Callbacks reporting a finished video file or a muxing error.
 */
package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import java.io.File

internal interface MuxingCompletionListener {
    fun onVideoSuccessful(file: File)
    fun onVideoError(error: Throwable)
}
