// Stand-in for FormError of the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which is not served to this build.
// Written from the app's own calls: consent needs no form, and no form is ever shown.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
