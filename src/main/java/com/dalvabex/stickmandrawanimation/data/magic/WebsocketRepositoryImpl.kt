/*
 * Sends one image and an animation name over a Socket.IO polling connection, then suspends until
 * the server returns generated images, an error, a disconnect or a five-minute timeout.
 * onGenerateImages wraps awaitImages in the timeout. awaitImages stops any earlier request,
 * creates a fresh HttpClient, stores its continuation and calls connect on the primary URL, and
 * connect retries once on the fallback URL after a connect_error. Every socket callback checks
 * that its continuation is still activeContinuation, so callbacks from a replaced or stopped
 * request do nothing. fail and finish lead to closeSocket and resume the continuation at most
 * once, while stopGeneration clears the token and cancels.
 */
package com.dalvabex.stickmandrawanimation.data.magic

import co.touchlab.kermit.Logger
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkClientThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkConnectionThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.SocketResult
import com.dalvabex.stickmandrawanimation.data.magic.internetconnection.NetworkHelper
import com.zenletix.kmp.socketio.socketio.IO
import com.zenletix.kmp.socketio.socketio.Socket
import io.ktor.client.HttpClient
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class WebsocketRepositoryImpl(
    internal val networkHelper: NetworkHelper,
    private val mainScope: CoroutineScope,
) : WebsocketRepository(networkHelper) {
    /**
     * The pending continuation acts as a request token: once it is null or replaced by a newer
     * continuation, every callback of the old request returns early.
     */
    @Volatile
    private var activeContinuation: CancellableContinuation<SocketResult>? = null
    private var socket: Socket? = null
    /**
     * Client of the current request; closeSocket clears this field only when it is handed this
     * same instance.
     */
    private var httpClient: HttpClient? = null

    // Read on each request, so a system property set later still points the socket elsewhere.
    private val primaryUrl: String
        get() = serverUrl(URL_PRIMARY_PROPERTY, URL_PRIMARY)
    private val fallbackUrl: String
        get() = serverUrl(URL_FALLBACK_PROPERTY, URL_FALLBACK)

    /**
     * If 300_000 ms pass, withTimeoutOrNull cancels awaitImages, which runs its
     * invokeOnCancellation cleanup, and the caller gets an Error with code 408 and no sid.
     */
    override suspend fun onGenerateImages(
        base64Image: String,
        animationName: String,
    ): SocketResult =
        withTimeoutOrNull(GENERATION_TIMEOUT_MS.toDuration(DurationUnit.MILLISECONDS)) {
            awaitImages(base64Image, animationName)
        } ?: SocketResult.Error(NetworkClientThrowable(TIMEOUT_ERROR_CODE), null)

    private suspend fun awaitImages(
        base64Image: String,
        animationName: String,
    ): SocketResult = suspendCancellableCoroutine { continuation ->
        stopGeneration()
        // stopGeneration has just cancelled and closed any earlier request, so only one socket and
        // client are live at a time.
        val client = createSocketHttpClient()
        httpClient = client
        activeContinuation = continuation
        // Cancellation, whether from the timeout or from the caller, closes the socket and client
        // through stopGeneration.
        continuation.invokeOnCancellation { stopGeneration() }
        // One AtomicReference per request carries the sid across the primary and fallback
        // attempts, so error results can report it.
        connect(client, continuation, AtomicReference(), base64Image, animationName, primaryUrl)
    }

    private fun connect(
        client: HttpClient,
        continuation: CancellableContinuation<SocketResult>,
        sid: AtomicReference<String?>,
        base64Image: String,
        animationName: String,
        url: String
    ) {
        Logger.d(LOG_TAG) { "connect $url" }
        IO.socket(url, createOptions(client)) { socket ->
            if (activeContinuation != continuation) {
                // The socket arrived after this request was replaced or stopped, so it and its
                // client are closed without registering handlers.
                socket.close()
                client.closeClient()
                return@socket
            }
            this.socket = socket
            socket
                .on("connect") {
                    sid.set(socket.id)
                    Logger.d(LOG_TAG) {
                        "connected $url sid ${sid.get()}"
                    }
                    socket.onConnect(base64Image, animationName)
                }
                .on("disconnect") { args ->
                    Logger.w(LOG_TAG) {
                        "disconnect ${args.firstOrNull()} sid ${sid.get()}"
                    }
                    // A disconnect that follows a finished request goes through fail, but fail
                    // returns at once because finish already cleared the token.
                    fail(continuation, sid, client)
                }
                .on("connect_error") { args ->
                    Logger.e(LOG_TAG) {
                        "connect error $url ${args.firstOrNull()}"
                    }
                    if (activeContinuation != continuation) {
                        socket.close()
                        return@on
                    }
                    // The primary host failed to connect: retry once on the fallback host.
                    if (url != fallbackUrl) {
                        // The client and sid reference are reused for the fallback attempt, and
                        // only this socket is closed. If both URL properties resolve to the same
                        // address, no retry happens.
                        socket.close()
                        if (this.socket == socket) this.socket = null
                        connect(
                            client = client,
                            continuation = continuation,
                            sid = sid,
                            base64Image = base64Image,
                            animationName = animationName,
                            url = fallbackUrl,
                        )
                    } else {
                        fail(continuation, sid, client, args)
                    }
                }
                .on("error") { args -> fail(continuation, sid, client, args) }
                .on("image_to_user") { args -> onImagesReceived(continuation, sid, client, args) }
            socket.open()
        }
    }

    private fun Socket.onConnect(base64Image: String, animationName: String) {
        // Nothing is uploaded if the socket is no longer connected when the handler runs.
        if (!connected) return
        emit(
            "upload_image",
            buildJsonObject {
                put("image", base64Image)
                put("sid", id)
                put("config_choice", animationName)
            },
        )
    }

    private fun onImagesReceived(
        continuation: CancellableContinuation<SocketResult>,
        sid: AtomicReference<String?>,
        client: HttpClient,
        args: Array<Any?>,
    ) {
        if (activeContinuation != continuation) return
        // Only the last JsonArray argument is read. Entries without a non-empty image_byte_array
        // string are dropped, so an array holding one entry with "a" and one empty object yields
        // ["a"].
        val results = parseBase64Images(args.filterIsInstance<JsonArray>().lastOrNull())
        Logger.d(LOG_TAG) { "images received ${results.size} sid ${sid.get()}" }
        if (results.isEmpty()) {
            // A reply with no usable image counts as a failure.
            fail(continuation, sid, client)
        } else {
            finish(continuation, client, SocketResult.Success(results))
        }
    }

    private fun parseBase64Images(root: JsonArray?): List<String> = buildList(root?.size ?: 0) {
        root?.forEach { add(it.jsonObject["image_byte_array"]?.jsonPrimitive?.content.orEmpty()) }
    }.filter { it.isNotEmpty() }

    private fun fail(
        continuation: CancellableContinuation<SocketResult>,
        sid: AtomicReference<String?>,
        client: HttpClient,
        args: Array<Any?> = emptyArray(),
    ) {
        if (activeContinuation !== continuation) return
        val currentSid = sid.get()
        // The connectivity check runs in mainScope because it may suspend. finish checks the token
        // again, because the request may have ended or been stopped in the meantime.
        mainScope.launch {
            val exception =
                if (!networkHelper.isNetworkConnectedWithDelay()) {
                    NetworkConnectionThrowable
                } else {
                    args.filterIsInstance<Exception>().lastOrNull()
                        ?: NetworkClientThrowable(SOCKET_ERROR_CODE)
                }
            Logger.e(LOG_TAG) { "generation failed $exception sid $currentSid" }
            finish(continuation, client, SocketResult.Error(exception, currentSid))
        }
    }

    private fun finish(
        continuation: CancellableContinuation<SocketResult>,
        client: HttpClient?,
        result: SocketResult,
    ) {
        if (activeContinuation !== continuation) return
        // Clearing the token before closing the socket makes the disconnect this triggers, and any
        // later callback, return early.
        activeContinuation = null
        closeSocket(client)
        if (continuation.isActive) {
            try {
                continuation.resume(result)
            } catch (_: IllegalStateException) {
                // The continuation closed after the active token check.
            }
        }
    }

    private fun createOptions(client: HttpClient): IO.Options =
        IO.Options().apply {
            path = SOCKET_PATH
            transports = listOf("polling")
            this.httpClient = client
            // With reconnection off, a dropped connection surfaces as disconnect and ends the
            // request. forceNew keeps each request on its own socket.
            reconnection = false
            forceNew = true
        }

    override fun onStopPhotoGeneration() {
        stopGeneration()
    }

    private fun stopGeneration() {
        val continuation = activeContinuation
        activeContinuation = null
        closeSocket(httpClient)
        // Cancelling throws CancellationException in the awaiting caller. invokeOnCancellation
        // then calls stopGeneration again, which finds nothing left to close.
        if (continuation?.isActive == true) continuation.cancel()
    }

    private fun closeSocket(client: HttpClient?) {
        val currentSocket = socket
        socket = null
        currentSocket?.close()
        // The field is cleared only when it still holds this client, so closing an older client
        // leaves a newer request's client in place.
        if (httpClient === client) httpClient = null
        client.closeClient()
    }

    private fun HttpClient?.closeClient() {
        if (this == null) return
        mainScope.launch {
            // close runs 2_000 ms after the socket was closed, on mainScope, not inside the socket
            // callback.
            delay(SOCKET_CLOSE_GRACE_MS.toDuration(DurationUnit.MILLISECONDS))
            close()
        }
    }

    private companion object {
        const val LOG_TAG = "MagicSocket"
        const val URL_PRIMARY = "https://primary.studio.example:30443"
        const val URL_FALLBACK = "https://backup.studio.example:30443"
        /** System properties that, when set, replace URL_PRIMARY and URL_FALLBACK. */
        const val URL_PRIMARY_PROPERTY = "stickman.magic.url.primary"
        const val URL_FALLBACK_PROPERTY = "stickman.magic.url.fallback"
        const val SOCKET_PATH = "/socket.io/"
        /**
         * 300_000 ms is five minutes.
         */
        const val GENERATION_TIMEOUT_MS = 300_000L
        const val SOCKET_CLOSE_GRACE_MS = 2_000L
        const val SOCKET_ERROR_CODE = 400
        const val TIMEOUT_ERROR_CODE = 408
    }
}
