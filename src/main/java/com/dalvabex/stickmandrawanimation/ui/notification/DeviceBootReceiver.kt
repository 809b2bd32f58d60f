package com.dalvabex.stickmandrawanimation.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeviceBootReceiver : BroadcastReceiver(), KoinComponent {

    private val settingsRepository: SettingsRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only the exact boot-completed action with a non-null context reschedules; other
        // broadcasts do nothing.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent?.action, ignoreCase = false) && context != null){
            // A reboot clears all alarms: the long-absence one restarts 22 h ahead, as after a
            // session, and the new-stickers one only while its stored finish time is still ahead.
            val now = System.currentTimeMillis()
            NotificationHelper.scheduleLongAbsenceNotification(context, now + Constants.TWENTY_TWO_HOUR)
            if (settingsRepository.isFrameTimerStart && settingsRepository.newFrameTimer > now) {
                NotificationHelper.scheduleNewStickersNotification(context, settingsRepository.newFrameTimer)
            }
        }
    }
}
