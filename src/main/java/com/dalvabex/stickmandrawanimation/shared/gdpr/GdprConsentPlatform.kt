/*
 * Declares two Activity-bound consent calls; the first also takes a no-argument callback.
 */
package com.dalvabex.stickmandrawanimation.shared.gdpr

import android.app.Activity

interface GdprConsentPlatform {
    fun onCheckToOpenConsent(activity: Activity, initializeMobileAdsSdk: () -> Unit)
    fun onOpenConsent(activity: Activity)
}
