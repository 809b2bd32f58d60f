// Stand-in for ConsentRequestParameters of the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which is not served to this build.
// Written from the app's own calls: consent needs no form, and no form is ever shown.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        /** No consent is asked for, so the flag is not kept. */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
