/*
 * Holds a socket outcome: base64 image strings on success, or a throwable plus an optional socket
 * id.
 */
package com.dalvabex.stickmandrawanimation.data.magic.data

sealed interface SocketResult {
    data class Success(val base64Images: List<String>) : SocketResult
    data class Error(val throwable: Throwable, val socketId: String?) : SocketResult
}
