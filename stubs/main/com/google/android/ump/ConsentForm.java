// Stand-in for ConsentForm of the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which is not served to this build.
// Written from the app's own calls: consent needs no form, and no form is ever shown.
package com.google.android.ump;

/** Only the holder of the dismissal listener; the stand-in has no form to show. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
