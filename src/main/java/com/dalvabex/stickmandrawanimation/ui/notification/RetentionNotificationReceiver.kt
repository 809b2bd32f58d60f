/*
 * Posts one notification, each time a broadcast arrives, that brings the user back to
 * MainActivity. onReceive calls sendNotification, which reports an analytics event with
 * LONG_ABSENCE_ID and builds the notification, picking title and text by isShowTestVariant. On
 * Android O and later it then creates the high-importance channel, and last it posts the
 * notification under NOTIFICATION_ID. A later broadcast posts under the same id, so it replaces
 * the notification still showing.
 */
package com.dalvabex.stickmandrawanimation.ui.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.core.advertising.isShowTestVariant
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RetentionNotificationReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this on first use inside sendNotification, so Koin must be started before any
     * broadcast arrives.
     */
    private val analyticsUseCases: AnalyticsUseCases by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        sendNotification(context)
    }

    /**
     * From Android 12 (S) a PendingIntent must declare its mutability; FLAG_UPDATE_CURRENT lets a
     * repeat call update the existing intent rather than make a second one.
     */
    private fun getContentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Priority and DEFAULT_ALL take effect only below Android O; from O on, the channel's
     * importance, lights, vibration and sound apply instead.
     */
    private fun getNotification(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(
                context.getString(
                    if (isShowTestVariant)
                        R.string.push_title_retention_new
                    else R.string.push_title,
                )
            )
            .setContentText(
                context.getString(
                    if (isShowTestVariant)
                        R.string.push_descr_retention_new
                    else R.string.push_new,
                )
            )
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(getPendingIntent(context))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .apply { priority = NotificationCompat.PRIORITY_MAX }
    }

    /**
     * The request code NOTIFICATION_ID and the identical intent make every call resolve to the
     * same PendingIntent.
     */
    private fun getPendingIntent(context: Context): PendingIntent {
        val notificationIntent = Intent(context, MainActivity::class.java)
            .setAction(LONG_ABSENCE_ACTION)
        // CLEAR_TOP closes activities above an existing MainActivity, so the tap returns to it.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent, getContentFlags())
    }

    @SuppressLint("LaunchActivityFromNotification")
    private fun sendNotification(context: Context) {
        analyticsUseCases.sendEvNotificationSend(LONG_ABSENCE_ID)

        val notificationManager = NotificationManagerCompat.from(context)
        val notification = getNotification(context)

        // Creating a channel whose id already exists leaves its importance, lights and sound
        // unchanged, so these settings only count the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId(NOTIFICATION_CHANNEL)
            val ringtoneManager = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                setSound(ringtoneManager, audioAttributes)
            }
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(NOTIFICATION_ID, notification.build())
    }

    companion object {
        const val LONG_ABSENCE_ID = 2
        const val LONG_ABSENCE_ACTION = "LONG_ABSENCE_ACTION"
        /**
         * Changing this id creates a separate channel on the device, and users' settings for the
         * old one no longer apply.
         */
        private const val NOTIFICATION_CHANNEL = "appName_channel_01"
        private const val NOTIFICATION_ID = 1002
    }
}
