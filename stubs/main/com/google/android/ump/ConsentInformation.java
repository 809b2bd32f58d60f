// Stand-in for ConsentInformation of the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which is not served to this build.
// Written from the app's own calls: consent needs no form, and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Consent is never required here: ads may always be requested and no privacy options are needed. */
public class ConsentInformation {

    ConsentInformation() {
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        return true;
    }

    /** The update always succeeds, reported later on the main thread. */
    public void requestConsentInfoUpdate(
        Activity activity,
        ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess,
        OnConsentInfoUpdateFailureListener onFailure
    ) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
