/*
 * Holds a constant version string and an iOS flag fixed at false.
 */
package com.dalvabex.stickmandrawanimation.version

object Platform {
    val version: String = "5.1.13"
    val isIos: Boolean = false
}
