package com.dalvabex.stickmandrawanimation.gdpr

/**
 * Pairs the platform consent calls with a flag for whether privacy options must be offered.
 */
interface GdprConsent : GdprConsentPlatform {
    val isPrivacyOptionsRequired: Boolean
}
