package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Writes an MP4 file at path. The file is created only on start, so building this muxer touches
 * nothing on disk.
 *
 * Every video frame is stamped from its index, whatever time the encoder gave it: frame n starts
 * at n / framesPerSecond seconds. For example, at 8 fps the third frame starts at 250000 us.
 */
internal class Mp4FrameMuxer(
    private val path: String,
    framesPerSecond: Float,
) : FrameMuxer {

    private val frameDurationUs: Long = (TimeUnit.SECONDS.toMicros(1) / framesPerSecond).toLong()

    private var muxer: MediaMuxer? = null
    private var videoTrackIndex = -1
    private var audioTrackIndex = -1
    private var videoFrameCount = 0L

    override val isStarted: Boolean
        get() = muxer != null

    override val videoTimeUs: Long
        get() = videoFrameCount * frameDurationUs

    override fun start(videoFormat: MediaFormat, audioFormat: MediaFormat?) {
        // A file left by an earlier export is replaced rather than written over.
        File(path).delete()
        val mediaMuxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        videoTrackIndex = mediaMuxer.addTrack(videoFormat)
        audioTrackIndex = audioFormat?.let { mediaMuxer.addTrack(it) } ?: -1
        // Every track must be added before the muxer starts.
        mediaMuxer.start()
        videoFrameCount = 0
        muxer = mediaMuxer
    }

    override fun muxVideoFrame(encodedData: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        val mediaMuxer = checkNotNull(muxer) { "Muxer is not started" }
        bufferInfo.presentationTimeUs = videoTimeUs
        mediaMuxer.writeSampleData(videoTrackIndex, encodedData, bufferInfo)
        videoFrameCount++
    }

    override fun muxAudioFrame(encodedData: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        val mediaMuxer = checkNotNull(muxer) { "Muxer is not started" }
        // Without an audio format at start there is no audio track to write to.
        if (audioTrackIndex < 0) return
        mediaMuxer.writeSampleData(audioTrackIndex, encodedData, bufferInfo)
    }

    override fun release() {
        val mediaMuxer = muxer ?: return
        muxer = null
        try {
            // stop writes the file's index; it throws when no frame was written.
            mediaMuxer.stop()
        } finally {
            mediaMuxer.release()
        }
    }
}
