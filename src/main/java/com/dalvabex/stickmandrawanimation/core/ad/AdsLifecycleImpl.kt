/*
 * Passes each activity resume and pause straight to the IronSource SDK, adding no state or checks
 * of its own.
 */
package com.dalvabex.stickmandrawanimation.core.ad

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

class AdsLifecycleImpl : AdsLifecycle {

    override fun onResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    override fun onPause(activity: Activity) {
        IronSource.onPause(activity)
    }
}
