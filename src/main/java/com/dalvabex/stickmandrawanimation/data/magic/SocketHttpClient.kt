/*
 * Shared ten-minute limit, in milliseconds, for socket HTTP traffic.
 */
package com.dalvabex.stickmandrawanimation.data.magic

internal const val SOCKET_HTTP_TIMEOUT_MS = 600_000L
