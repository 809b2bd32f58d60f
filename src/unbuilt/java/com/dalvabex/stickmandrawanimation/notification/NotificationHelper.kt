/*
 * Schedules a daily notification alarm at a given hour and minute and lets it be cancelled later.
 * scheduleRepeatingRTCNotification sets an inexact repeating RTC_WAKEUP alarm that broadcasts to
 * NotificationReceiver once per day. It keeps the PendingIntent and AlarmManager in object fields,
 * so cancelAlarmRTC only has an effect after scheduling has run in the same process; before that
 * both fields are null and the call does nothing.
 */
package com.dalvabex.stickmandrawanimation.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

object NotificationHelper {
    private var alarmIntentRTC: PendingIntent? = null
    private var alarmManagerRTC: AlarmManager? = null
    private const val ALARM_ID = 100

    fun cancelAlarmRTC() {
        alarmManagerRTC?.cancel(alarmIntentRTC)
    }

    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun scheduleRepeatingRTCNotification(context: Context, hourOfDay: Int, minOfDay: Int) {
        val calendar: Calendar = Calendar.getInstance()
        // Seconds and milliseconds keep their current values; for example, hourOfDay 9 and
        // minOfDay 30 give today at 09:30 with the present seconds, even if that time has already
        // passed.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minOfDay)
        val intent = Intent(context, NotificationReceiver::class.java)
        // FLAG_CANCEL_CURRENT with the fixed ALARM_ID cancels any earlier PendingIntent for the
        // same receiver, so scheduling again replaces the previous daily alarm instead of adding a
        // second one.
        alarmIntentRTC = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntentRTC)
        alarmManagerRTC = alarmManager
    }
}
