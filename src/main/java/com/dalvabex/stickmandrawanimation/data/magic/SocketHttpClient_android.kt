/*
 * Builds the OkHttp-backed Ktor client with a 30-second connect limit and the shared ten-minute
 * socket and request limits.
 */
package com.dalvabex.stickmandrawanimation.data.magic

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout

internal fun createSocketHttpClient(): HttpClient = HttpClient(OkHttp) {
    install(HttpTimeout) {
        connectTimeoutMillis = 30_000L
        socketTimeoutMillis = SOCKET_HTTP_TIMEOUT_MS
        requestTimeoutMillis = SOCKET_HTTP_TIMEOUT_MS
    }
}
