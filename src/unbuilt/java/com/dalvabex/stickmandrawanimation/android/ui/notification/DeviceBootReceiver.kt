package com.dalvabex.stickmandrawanimation.android.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DeviceBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Only the exact boot-completed action with a non-null context reschedules; other
        // broadcasts do nothing.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent?.action, ignoreCase = false) && context != null){
            NotificationHelper.scheduleRepeatingRTCNotification(context)
        }
    }
}
