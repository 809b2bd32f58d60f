package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

/**
 * Writes encoded video frames, and optionally audio samples, into a container file.
 */
internal interface FrameMuxer {

    /**
     * True once start has added the tracks, so frames can be written.
     */
    val isStarted: Boolean

    /**
     * Length of the video written so far, in microseconds.
     */
    val videoTimeUs: Long

    /**
     * Adds the video track and, when audioFormat is not null, an audio track, then starts writing.
     */
    fun start(videoFormat: MediaFormat, audioFormat: MediaFormat?)

    fun muxVideoFrame(encodedData: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    fun muxAudioFrame(encodedData: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    /**
     * Finishes the file. Safe to call when start was never called.
     */
    fun release()
}
