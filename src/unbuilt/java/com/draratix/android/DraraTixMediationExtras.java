/*
 * Holds an optional user id and a consent status that an app supplies as mediation extras for the
 * interstitial adapter, which reads the user id back under KEY_USER_ID.
 */
package com.draratix.android;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.draratix.android.sdk.consent.ConsentStatus;

@Keep
public final class DraraTixMediationExtras {

    public static final class MediationExtrasCompanion {
    }

    public static final MediationExtrasCompanion Companion = new MediationExtrasCompanion();

    public static final String KEY_USER_ID = "userId";

    private String userId;

    public static final String KEY_CONSENT_STATUS = "consentStatus";

    private ConsentStatus consentStatus;

    /**
     * The default has no user id and unknown consent, so toBundle then writes only the consent
     * key.
     */
    public DraraTixMediationExtras() {
        this(null, ConsentStatus.CONSENT_STATUS_UNKNOWN);
    }

    public DraraTixMediationExtras(String userId, ConsentStatus consentStatus) {
        this.userId = userId;
        this.consentStatus = consentStatus;
    }

    public final Bundle toBundle() {
        Bundle mediationExtras = new Bundle();
        if (userId != null) {
            mediationExtras.putString(KEY_USER_ID, userId);
        }
        // Always written, as the string of getConsent() rather than the enum name.
        mediationExtras.putString(KEY_CONSENT_STATUS, String.valueOf(consentStatus.getConsent()));
        return mediationExtras;
    }
}
