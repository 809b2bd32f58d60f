package com.dalvabex.stickmandrawanimation.core.version

/**
 * Android values for the shared Platform declaration; billing is available here.
 */
actual object Platform {
    actual val isExistBilling: Boolean = true
    actual val version: String = "5.2.4s"
    actual val isIos: Boolean = false
}
