/*
 * Adds a flag for whether privacy options are required to the platform consent calls.
 */
package com.dalvabex.stickmandrawanimation.shared.gdpr

interface GdprConsent : GdprConsentPlatform {
    val isPrivacyOptionsRequired: Boolean
}
