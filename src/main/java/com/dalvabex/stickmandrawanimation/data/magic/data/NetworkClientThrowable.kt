/*
 * Carries the integer error code of a client-side network failure.
 */
package com.dalvabex.stickmandrawanimation.data.magic.data

data class NetworkClientThrowable(val error: Int) : Throwable("Client Error")
