/*
 * Posts a high-priority notification every time a broadcast reaches this receiver, whatever the
 * incoming intent holds. onReceive calls sendNotification. That method logs an analytics event
 * tagged NEW_STICKERS_ID, builds the notification through getNotification and getPendingIntent,
 * and on Android O and later registers the channel before posting. Tapping the notification opens
 * MainActivity with NEW_STICKERS_ACTION as its intent action.
 */
package com.dalvabex.stickmandrawanimation.ui.notification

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
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewStickersNotificationReceiver : BroadcastReceiver(), KoinComponent {
    companion object {
        const val NEW_STICKERS_ID = 1
        const val NEW_STICKERS_ACTION = "NEW_STICKERS_ACTION"
        private const val NOTIFICATION_CHANNEL = "appName_channel_01"
        /**
         * Used both as the notification id and as the PendingIntent request code, so posting again
         * under 1003 replaces the shown notification instead of adding another.
         */
        private const val NOTIFICATION_ID = 1003
    }

    /**
     * Koin resolves this lazily on first access, which happens at the start of sendNotification.
     */
    private val analyticsUseCases: AnalyticsUseCases by inject()

    private fun getContentFlags(): Int {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT makes a repeat request with the same code update the existing
        // PendingIntent.
        if (Build.VERSION.SDK_INT >= 31) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return flags
    }

    private fun getNotification(context: Context): NotificationCompat.Builder {
        val pushTitle = context.getString(R.string.push_title)
        val pushMessage = context.getString(R.string.new_sticker_push)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(pushTitle)
            .setContentText(pushMessage)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(getPendingIntent(context))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Priority only decides heads-up display before Android O; from O on, the channel's
        // IMPORTANCE_HIGH takes that role.
        builder.priority = NotificationCompat.PRIORITY_MAX

        return builder
    }

    private fun getPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .setAction(NEW_STICKERS_ACTION)
        // If MainActivity is already in the task, CLEAR_TOP clears the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        return PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            intent,
            getContentFlags()
        )
    }

    private fun sendNotification(context: Context) {
        // The event is logged before anything is posted, so it is counted even when the user has
        // turned notifications off and notify shows nothing.
        analyticsUseCases.sendEvNotificationSend(NEW_STICKERS_ID)

        val notificationManager = NotificationManagerCompat.from(context)
        val builder = getNotification(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL)
            val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            mChannel.setSound(soundUri, audioAttributes)
            // Creating a channel whose id already exists leaves its sound, lights, vibration and
            // importance as first set, so changes made here reach only fresh installs.
            notificationManager.createNotificationChannel(mChannel)
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    override fun onReceive(context: Context, intent: Intent?) {
        sendNotification(context)
    }
}
