// Stands in for IO of the Kotlin-multiplatform socket.io client com.zenletix.kmp.socketio, which no
// registry serves: it keeps the members the app calls and hands the work on to the Java client
// io.socket:socket.io-client.
package com.zenletix.kmp.socketio.socketio

import io.ktor.client.HttpClient

object IO {

    /**
     * The options the app sets. The Java client makes its HTTP requests through its own OkHttp
     * client, so [httpClient] is only held here; its owner still closes it.
     */
    class Options {
        var path: String = "/socket.io/"
        var transports: List<String> = listOf("polling", "websocket")
        var httpClient: HttpClient? = null
        var reconnection: Boolean = true
        var forceNew: Boolean = false
    }

    /**
     * Builds a socket for [uri] and passes it to [block]; the socket connects only on
     * [Socket.open].
     */
    fun socket(uri: String, opt: Options, block: (Socket) -> Unit) {
        val options = io.socket.client.IO.Options().apply {
            path = opt.path
            transports = opt.transports.toTypedArray()
            reconnection = opt.reconnection
            forceNew = opt.forceNew
        }
        block(Socket(io.socket.client.IO.socket(uri, options)))
    }
}
