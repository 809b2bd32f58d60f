package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import androidx.annotation.RawRes
import java.nio.ByteBuffer

/**
 * Encodes bitmaps into video frames with the codec named encoderName and hands them to the
 * config's frameMuxer. Frames go into the codec's input buffers as NV12 (YUV 4:2:0 semi-planar),
 * so the format passed to start must use COLOR_FormatYUV420SemiPlanar.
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
    private var inputFrameCount = 0L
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
        codec.start()
        inputFrameCount = 0
    }

    /**
     * Queues the image framesPerImage times, each as one video frame, stretched to the video size.
     */
    fun createFrame(image: Bitmap) {
        checkNotNull(videoCodec) { "FrameBuilder is not started" }
        val width = muxerConfig.videoWidth
        val height = muxerConfig.videoHeight
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(frame).apply {
            // Transparent pixels come out white, like the default background.
            drawColor(Color.WHITE)
            drawBitmap(image, null, Rect(0, 0, width, height), null)
        }
        val argb = IntArray(width * height)
        frame.getPixels(argb, 0, width, 0, 0, width, height)
        val nv12 = toNv12(argb, width, height)
        repeat(muxerConfig.framesPerImage) {
            queueInput(nv12, 0)
            // Draining after every frame keeps the codec's buffers free for the next one.
            drainCodec(false)
        }
    }

    /**
     * Ends the stream, writes the frames still inside the codec and releases it.
     */
    fun releaseVideoCodec() {
        val codec = videoCodec ?: return
        try {
            queueInput(ByteArray(0), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            drainCodec(true)
            codec.stop()
        } finally {
            codec.release()
            videoCodec = null
        }
    }

    /**
     * Waits for a free input buffer, draining finished frames meanwhile, and queues data in it.
     */
    private fun queueInput(data: ByteArray, flags: Int) {
        val codec = checkNotNull(videoCodec) { "FrameBuilder is not started" }
        var inputIndex = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US)
        while (inputIndex < 0) {
            drainCodec(false)
            inputIndex = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US)
        }
        val buffer = checkNotNull(codec.getInputBuffer(inputIndex)) { "No input buffer $inputIndex" }
        buffer.clear()
        buffer.put(data)
        val presentationTimeUs = (inputFrameCount * 1_000_000L / muxerConfig.framesPerSecond).toLong()
        codec.queueInputBuffer(inputIndex, 0, data.size, presentationTimeUs, flags)
        inputFrameCount++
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
     * Moves every encoded frame the codec has ready into the muxer. With endOfStream, the end of
     * input has been queued, and it waits for the codec's last frame, up to END_OF_STREAM_TIMEOUT_MS.
     */
    private fun drainCodec(endOfStream: Boolean) {
        val codec = videoCodec ?: return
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
        /**
         * ARGB pixels as NV12: the full-size Y plane, then interleaved U and V for each 2 x 2 block,
         * with the BT.601 studio-range coefficients. White gives Y 235, U and V 128.
         */
        fun toNv12(argb: IntArray, width: Int, height: Int): ByteArray {
            val out = ByteArray(width * height * 3 / 2)
            var uvIndex = width * height
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val color = argb[y * width + x]
                    val r = Color.red(color)
                    val g = Color.green(color)
                    val b = Color.blue(color)
                    out[y * width + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).coerceIn(0, 255).toByte()
                    if (y % 2 == 0 && x % 2 == 0) {
                        out[uvIndex++] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                        out[uvIndex++] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                    }
                }
            }
            return out
        }

        const val DEQUEUE_TIMEOUT_US = 10_000L
        const val END_OF_STREAM_TIMEOUT_MS = 5_000L
        const val DEFAULT_AUDIO_SAMPLE_SIZE = 256 * 1024
    }
}
