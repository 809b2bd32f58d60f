package com.dalvabex.stickmandrawanimation.core.version

/**
 * Android values of the platform; billing is available here.
 */
object Platform {
    val isExistBilling: Boolean = true
    val version: String = "5.2.4s"
    val isIos: Boolean = false
}
