/*
 * Mutable settings for encoding frames into an MP4 video.
 */
package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import java.io.File

/**
 * The default frameMuxer uses file and framesPerSecond as given at construction, so reassigning
 * them later does not update it.
 */
internal data class MuxerConfig(
    var file: File,
    var videoWidth: Int = 480,
    var videoHeight: Int = 360,
    var framesPerSecond: Float = 24f,
    var mimeType: String = "video/avc",
    var framesPerImage: Int = 1,
    var bitrate: Int = MEGABIT,
    var frameMuxer: Mp4FrameMuxer = Mp4FrameMuxer(file.absolutePath, framesPerSecond),
    var iFrameInterval: Int = 10,
)
