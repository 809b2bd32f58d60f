package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import java.io.IOException
import kotlinx.coroutines.delay

internal class Muxer(
    val context: Context,
    val muxerConfig: MuxerConfig,
) {
    val mediaFormat: MediaFormat =
        MediaFormat.createVideoFormat(
            muxerConfig.mimeType,
            muxerConfig.videoWidth,
            muxerConfig.videoHeight
        ).apply {
            // The encoder takes frames as NV12 bytes in its input buffers (see FrameBuilder).
            setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
            )
            setInteger(MediaFormat.KEY_BIT_RATE, muxerConfig.bitrate)
            setFloat(MediaFormat.KEY_FRAME_RATE, muxerConfig.framesPerSecond)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, muxerConfig.iFrameInterval)
        }

    /**
     * Listener for muxer completion
     */
    var muxingCompletionListener: MuxingCompletionListener? = null

    /**
     * Muxes the image list into the file given by the muxer config
     *
     * @param imageList  The list of source images
     * @param sendAnalyticsEventUseCases Receives the chosen encoder format
     * @param audioTrack Optional audio track to mux alongside the frames
     * @param onProgress Called with the progress in percent
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun mux(
        imageList: Array<Bitmap?>,
        sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
        audioTrack: Int? = null,
        onProgress: (Float) -> Unit,
    ) {
        // Only these four exception types reach onVideoError. Any other, including cancellation
        // thrown from delay, propagates to the caller.
        try {
            // One step per frame plus two extra steps
            val onePercentProgress = 100.0F / (imageList.size + 2)
            var currentProgress = 0f

            fun updateProgress(progress: Float) {
                currentProgress += progress
                onProgress(currentProgress)
            }

            updateProgress(onePercentProgress)
            val encoderChoice =
                MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(mediaFormat)

            // findEncoderForFormat returns null when no codec matches the format. Then the
            // analytics event is sent and the listener is told through onVideoError.
            if (encoderChoice == null || encoderChoice == "") {
                sendAnalyticsEventUseCases.invoke(
                    Send.EvEmptyVideoFormat(
                        muxerConfig.videoWidth,
                        muxerConfig.videoHeight,
                        muxerConfig.framesPerSecond.toInt(),
                        muxerConfig.mimeType,
                        muxerConfig.bitrate,
                        encoderChoice ?: "null"
                    )

                )

                muxingCompletionListener?.onVideoError(
                    IllegalStateException("No encoder found for ${muxerConfig.mimeType}")
                )
                return
            }

            sendAnalyticsEventUseCases.invoke(
                Send.EvVideoFormat(
                    muxerConfig.videoWidth,
                    muxerConfig.videoHeight,
                    muxerConfig.framesPerSecond.toInt(),
                    muxerConfig.mimeType,
                    muxerConfig.bitrate,
                    encoderChoice
                )
            )

            delay(150)

            val frameBuilder = FrameBuilder(context, muxerConfig, audioTrack, encoderChoice)
            try {
                frameBuilder.start(mediaFormat)

                for (image in imageList) {
                    // A null bitmap adds no frame but still advances progress. With 8 images each step
                    // is 100 / 10 = 10, so progress reaches 90 after the loop and then jumps straight
                    // to 100.
                    image?.let { frameBuilder.createFrame(it) }

                    updateProgress(onePercentProgress)
                }

                delay(1000)

                onProgress(100f)

                // Keep this order: the video codec is released before the audio frames are muxed, and
                // the muxer is released last.
                frameBuilder.releaseVideoCodec()
                frameBuilder.muxAudioFrames()
                frameBuilder.releaseAudioExtractor()
                frameBuilder.releaseMuxer()
            } finally {
                // Each release does nothing once done, so after a failure or cancellation the
                // rest are still released.
                frameBuilder.releaseVideoCodec()
                frameBuilder.releaseAudioExtractor()
                frameBuilder.releaseMuxer()
            }
            muxingCompletionListener?.onVideoSuccessful(muxerConfig.file)
        } catch (e: IOException) {
            e.printStackTrace()
            muxingCompletionListener?.onVideoError(e)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            muxingCompletionListener?.onVideoError(e)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            muxingCompletionListener?.onVideoError(e)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            muxingCompletionListener?.onVideoError(e)
        }
    }
}
