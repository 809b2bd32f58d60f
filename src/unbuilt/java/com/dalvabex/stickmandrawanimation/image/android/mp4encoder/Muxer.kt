/*
 * Encodes an array of bitmaps into a video file and reports progress as a percentage and the
 * outcome through an optional listener. The video format is built once from MuxerConfig. mux then
 * looks up a matching encoder, sends analytics, and drives FrameBuilder: start with the format,
 * one createFrame per non-null bitmap, then release the video codec, mux audio, release the
 * extractor and release the muxer, in that order.
 */
package com.dalvabex.stickmandrawanimation.image.android.mp4encoder

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat

import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases

import java.io.IOException

import kotlinx.coroutines.delay

class Muxer(
    val context: Context,
    val muxerConfig: MuxerConfig,
) {

    /**
     * The Surface color format means the encoder expects input drawn onto a Surface, not raw byte
     * buffers.
     */
    val mediaFormat: MediaFormat = MediaFormat.createVideoFormat(
        muxerConfig.mimeType, muxerConfig.videoWidth, muxerConfig.videoHeight,
    ).apply {
        setInteger(MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        setInteger(MediaFormat.KEY_BIT_RATE, muxerConfig.bitrate)
        setFloat(MediaFormat.KEY_FRAME_RATE, muxerConfig.framesPerSecond)
        setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, muxerConfig.iFrameInterval)
    }

    /**
     * When null, both the success result and any errors are dropped.
     */
    var muxingCompletionListener: MuxingCompletionListener? = null

    suspend fun mux(
        imageList: Array<Bitmap?>,
        analyticsUseCases: AnalyticsUseCases,
        audioTrack: Int? = null,
        onProgress: (Float) -> Unit,
    ) {
        try {
            // Progress is split into size + 2 steps: one reported at the start, one per frame, and
            // the rest covered by the final 100. For example, 8 images give a step of 10, reports
            // of 10 up to 90, then 100.
            val progressStep = 100f / (imageList.size + 2)
            var progress = progressStep
            onProgress(progress)

            //Start encoding
            val codecEncoderName: String? = MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(mediaFormat)

            // When no encoder matches the format, analytics is sent, the listener gets an error
            // and the method returns.
            if (codecEncoderName.isNullOrEmpty()) {
                analyticsUseCases.sendEvEmptyVideoFormat(
                    muxerConfig.videoWidth,
                    muxerConfig.videoHeight,
                    muxerConfig.framesPerSecond.toInt(),
                    muxerConfig.mimeType,
                    muxerConfig.bitrate,
                    codecEncoderName ?: "null"
                )
                muxingCompletionListener?.onVideoError(
                    IllegalStateException("No encoder found for " + muxerConfig.mimeType)
                )
                return
            } else {
                analyticsUseCases.sendEvVideoFormat(
                    muxerConfig.videoWidth,
                    muxerConfig.videoHeight,
                    muxerConfig.framesPerSecond.toInt(),
                    muxerConfig.mimeType,
                    muxerConfig.bitrate,
                    codecEncoderName
                )
            }

            delay(150)

            val frameBuilder = FrameBuilder(context, muxerConfig, audioTrack, codecEncoderName)
            frameBuilder.start(mediaFormat)

            // Null entries are skipped but still advance progress, so the reports still climb to
            // the same end.
            for (frame in imageList) {
                if (frame != null) {
                    frameBuilder.createFrame(frame)
                }
                progress += progressStep
                onProgress(progress)
            }

            delay(1000)
            onProgress(100f) // 100%

            // The muxer is released only after the audio frames have been muxed.
            frameBuilder.releaseVideoCodec()
            frameBuilder.muxAudioFrames()
            frameBuilder.releaseAudioExtractor()
            frameBuilder.releaseMuxer()

            // On success, the listener receives the output file from the config.
            muxingCompletionListener?.onVideoSuccessful(muxerConfig.file)
        } catch (ie: IOException) {
            // Only these four exception types are reported to the listener; any other exception
            // propagates to the caller.
            ie.printStackTrace()
            muxingCompletionListener?.onVideoError(ie)
       } catch (ie: ClassCastException) {
            ie.printStackTrace()
            muxingCompletionListener?.onVideoError(ie)
        } catch (ie: IllegalStateException) {
            ie.printStackTrace()
            muxingCompletionListener?.onVideoError(ie)
        } catch (ie: IllegalArgumentException) {
            ie.printStackTrace()
            muxingCompletionListener?.onVideoError(ie)
        }
    }

}
