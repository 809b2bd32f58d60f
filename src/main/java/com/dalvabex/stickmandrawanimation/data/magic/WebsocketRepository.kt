package com.dalvabex.stickmandrawanimation.data.magic

import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkClientThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkConnectionThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkServerThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.SocketResult
import com.dalvabex.stickmandrawanimation.data.magic.internetconnection.NetworkHelper

abstract class WebsocketRepository(private val networkHelper: NetworkHelper) {

    abstract suspend fun onGenerateImages(
        base64Image: String,
        animationName: String,
    ): SocketResult

    abstract fun onStopPhotoGeneration()

    /**
     * Suspends because a non-2xx, non-5xx code triggers a delayed connectivity check. 2xx returns
     * data unchanged; 500–599 always becomes NetworkServerThrowable.
     */
    private suspend fun <T> renderResponse(code: Int, data: T): Result<T> =
        when (code) {
            in 200..299 -> {
                Result.success(data)
            }

            in 500..599 -> {
                Result.failure(
                    NetworkServerThrowable(code)
                )
            }

            else -> {
                // Other codes are reported as a connection failure when the device is offline
                val isConnect = networkHelper.isNetworkConnectedWithDelay()
                // 1xx, 3xx and 4xx codes land here too. For example, 404 while online gives
                // NetworkClientThrowable(404), and 404 while offline gives
                // NetworkConnectionThrowable with no code.
                if (!isConnect) {
                    Result.failure(NetworkConnectionThrowable)
                } else {
                    Result.failure(NetworkClientThrowable(code))
                }
            }
        }

    /**
     * Protected so only subclasses can build socket URLs and payload keys from these values.
     */
    protected companion object {
        const val LOCAL_BASE_URL = "https://studio.example:30000"

        const val SECOND_BASE_URL = "https://studio.example:30443"
        const val NEW_BASE_URL = "https://render.studio.example:30443"

        const val SOCKET_IO_PATH = "/socket.io/"

        /**
         * Payload and event key names must match the server's socket protocol exactly.
         */
        const val KEY_SOCKET_ID = "sid"
        const val KEY_IMAGE_DATA = "image_byte_array"
        const val KEY_CONFIG_CHOICE = "config_choice"
        const val KEY_UPLOAD_IMAGE = "upload_image"
        const val KEY_IMAGE = "image"
        const val KEY_ON_IMAGE_TO_USER = "image_to_user"

        /**
         * The server address in the system property [key], or [default] when it is unset, so the
         * socket can be pointed at another server, such as a local one in tests.
         */
        fun serverUrl(key: String, default: String): String = System.getProperty(key) ?: default
    }
}
