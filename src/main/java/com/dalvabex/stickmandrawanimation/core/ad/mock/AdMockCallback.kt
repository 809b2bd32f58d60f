/*
 * Lets the mock ad screen report a tap on next to its opener.
 */
package com.dalvabex.stickmandrawanimation.core.ad.mock

interface AdMockCallback {
    fun onClickNext()
}
