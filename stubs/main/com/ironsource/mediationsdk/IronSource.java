// Stand-in for IronSource of the IronSource mediation SDK (com.ironsource.sdk:mediationsdk), which is not served to this build.
// Written from the app's own calls: the lifecycle hooks do nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
