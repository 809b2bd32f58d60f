/*
 * Carries the integer error code of a server-side network failure.
 */
package com.dalvabex.stickmandrawanimation.data.magic.data

data class NetworkServerThrowable(val error: Int) : Throwable("Server Error")
