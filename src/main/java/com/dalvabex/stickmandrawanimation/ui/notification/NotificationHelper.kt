/*
 * Schedules wake-up alarms that broadcast to one of two receivers: a daily repeating retention
 * alarm or a one-shot new-stickers alarm. Each scheduling call first rebuilds the shared
 * PendingIntent and AlarmManager fields for its receiver, then reads them back. Both intents share
 * request code 100 but target different receiver classes, so the system keeps them as separate
 * PendingIntents.
 */
package com.dalvabex.stickmandrawanimation.ui.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object NotificationHelper {

    private const val ALARM_ID = 100

    private var alarmIntentRTC: PendingIntent? = null
    private var alarmManagerRTC: AlarmManager? = null

    fun scheduleLongAbsenceNotification(context: Context, timeInMillis: Long) {
        initAlarmManager(context, RetentionNotificationReceiver::class.java)

        // Local copies give non-null values of the mutable fields; if either is unset, nothing is
        // scheduled.
        val intent = alarmIntentRTC ?: return
        val alarm = alarmManagerRTC ?: return

        // The first alarm fires at timeInMillis in wall-clock time, then about once a day, and the
        // system may shift the inexact repeats.
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, intent)
    }

    fun scheduleNewStickersNotification(context: Context, timeInMillis: Long) {
        initAlarmManager(context, NewStickersNotificationReceiver::class.java)

        val intent = alarmIntentRTC ?: return
        val alarm = alarmManagerRTC ?: return

        alarm.set(AlarmManager.RTC_WAKEUP, timeInMillis, intent)
    }

    private fun initAlarmManager(context: Context, receiverClass: Class<*>) {
        alarmIntentRTC = PendingIntent.getBroadcast(
            context,
            ALARM_ID,
            Intent(context, receiverClass),
            getFlags()
        )

        alarmManagerRTC = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Android 12 (API 31) and later require an explicit mutability flag, so FLAG_IMMUTABLE is
     * added there.
     */
    private fun getFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT

}
