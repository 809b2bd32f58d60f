package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.view.Surface
import androidx.annotation.RawRes
import java.nio.ByteBuffer

/**
 * Encodes bitmaps into video frames with the codec named encoderName and hands them to the
 * config's frameMuxer. Frames are drawn on the codec's input surface, so the format passed to
 * start must use the Surface color format.
 *
 * Call order: start, createFrame for each image, releaseVideoCodec, muxAudioFrames,
 * releaseAudioExtractor, releaseMuxer.
 *
 * @param audioTrackResource Optional raw resource whose first audio track is muxed alongside the
 * frames, cut at the end of the video.
 */
internal class FrameBuilder(
    private val context: Context,
    private val muxerConfig: MuxerConfig,
    @RawRes private val audioTrackResource: Int?,
    private val encoderName: String,
) {
    private val frameMuxer: FrameMuxer = muxerConfig.frameMuxer
    private val bufferInfo = MediaCodec.BufferInfo()

    private var videoCodec: MediaCodec? = null
    private var inputSurface: Surface? = null
    private var audioExtractor: MediaExtractor? = null
    private var audioFormat: MediaFormat? = null

    fun start(mediaFormat: MediaFormat) {
        audioTrackResource?.let { openAudioTrack(it) }
        // Frames are stamped in the order the codec returns them, so it must not reorder them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaFormat.setInteger(MediaFormat.KEY_MAX_B_FRAMES, 0)
        }
        val codec = MediaCodec.createByCodecName(encoderName)
        videoCodec = codec
        codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        inputSurface = codec.createInputSurface()
        codec.start()
    }

    /**
     * Draws the image framesPerImage times, each as one video frame, stretched to the video size.
     */
    fun createFrame(image: Bitmap) {
        val surface = checkNotNull(inputSurface) { "FrameBuilder is not started" }
        repeat(muxerConfig.framesPerImage) {
            val canvas = surface.lockHardwareCanvas()
            try {
                // Transparent pixels come out white, like the default background.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(image, null, Rect(0, 0, canvas.width, canvas.height), null)
            } finally {
                surface.unlockCanvasAndPost(canvas)
            }
            // Draining after every frame keeps the codec's buffers free, so the next lock does not
            // wait on a full codec.
            drainCodec(false)
        }
    }

    /**
     * Ends the stream, writes the frames still inside the codec and releases it.
     */
    fun releaseVideoCodec() {
        val codec = videoCodec ?: return
        try {
            drainCodec(true)
            codec.stop()
        } finally {
            codec.release()
            inputSurface?.release()
            videoCodec = null
            inputSurface = null
        }
    }

    /**
     * Copies the audio samples that fall within the video's length into the muxer.
     */
    fun muxAudioFrames() {
        val extractor = audioExtractor ?: return
        if (!frameMuxer.isStarted) return
        val maxSampleSize = audioFormat
            ?.takeIf { it.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) }
            ?.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            ?: DEFAULT_AUDIO_SAMPLE_SIZE
        val buffer = ByteBuffer.allocate(maxSampleSize)
        val audioInfo = MediaCodec.BufferInfo()
        val videoTimeUs = frameMuxer.videoTimeUs
        while (true) {
            val sampleSize = extractor.readSampleData(buffer, 0)
            // A negative size means the track has no more samples.
            if (sampleSize < 0 || extractor.sampleTime > videoTimeUs) break
            val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                MediaCodec.BUFFER_FLAG_KEY_FRAME
            } else {
                0
            }
            audioInfo.set(0, sampleSize, extractor.sampleTime, flags)
            frameMuxer.muxAudioFrame(buffer, audioInfo)
            extractor.advance()
        }
    }

    fun releaseAudioExtractor() {
        audioExtractor?.release()
        audioExtractor = null
    }

    fun releaseMuxer() {
        frameMuxer.release()
    }

    private fun openAudioTrack(@RawRes resource: Int) {
        val extractor = MediaExtractor()
        context.resources.openRawResourceFd(resource).use { descriptor ->
            extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
        }
        val trackIndex = (0 until extractor.trackCount).firstOrNull { index ->
            extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        }
        // A resource without an audio track gives a video without sound.
        if (trackIndex == null) {
            extractor.release()
            return
        }
        extractor.selectTrack(trackIndex)
        audioFormat = extractor.getTrackFormat(trackIndex)
        audioExtractor = extractor
    }

    /**
     * Moves every encoded frame the codec has ready into the muxer. With endOfStream it first
     * signals the end of input, then waits for the codec's last frame, up to END_OF_STREAM_TIMEOUT_MS.
     */
    private fun drainCodec(endOfStream: Boolean) {
        val codec = videoCodec ?: return
        if (endOfStream) codec.signalEndOfInputStream()
        val deadline = System.currentTimeMillis() + END_OF_STREAM_TIMEOUT_MS
        while (true) {
            val outputIndex = codec.dequeueOutputBuffer(bufferInfo, DEQUEUE_TIMEOUT_US)
            when {
                outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    if (!endOfStream || System.currentTimeMillis() > deadline) return
                }

                // Comes once, before the first frame; the muxer needs this format for its track.
                outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    check(!frameMuxer.isStarted) { "Video format changed twice" }
                    frameMuxer.start(codec.outputFormat, audioFormat)
                }

                outputIndex >= 0 -> {
                    val encodedData = checkNotNull(codec.getOutputBuffer(outputIndex)) {
                        "No output buffer $outputIndex"
                    }
                    // Codec config data already reached the muxer through the output format.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        bufferInfo.size = 0
                    }
                    if (bufferInfo.size != 0) {
                        check(frameMuxer.isStarted) { "Frame before the video format" }
                        encodedData.position(bufferInfo.offset)
                        encodedData.limit(bufferInfo.offset + bufferInfo.size)
                        frameMuxer.muxVideoFrame(encodedData, bufferInfo)
                    }
                    codec.releaseOutputBuffer(outputIndex, false)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
            }
        }
    }

    private companion object {
        const val DEQUEUE_TIMEOUT_US = 10_000L
        const val END_OF_STREAM_TIMEOUT_MS = 5_000L
        const val DEFAULT_AUDIO_SAMPLE_SIZE = 256 * 1024
    }
}
