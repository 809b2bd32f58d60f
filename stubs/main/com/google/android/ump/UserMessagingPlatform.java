// Stand-in for UserMessagingPlatform of the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which is not served to this build.
// Written from the app's own calls: consent needs no form, and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form is required, so none is shown: the listener hears of a dismissal without error. */
    public static void loadAndShowConsentFormIfRequired(
        Activity activity,
        ConsentForm.OnConsentFormDismissedListener listener
    ) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** No privacy options form exists, so none is shown: the listener hears of a dismissal without error. */
    public static void showPrivacyOptionsForm(
        Activity activity,
        ConsentForm.OnConsentFormDismissedListener listener
    ) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
