/*
 * Lets activity resume and pause events reach the ad layer through one contract.
 */
package com.dalvabex.stickmandrawanimation.core.ad

import android.app.Activity

interface AdsLifecycle {

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)
}
