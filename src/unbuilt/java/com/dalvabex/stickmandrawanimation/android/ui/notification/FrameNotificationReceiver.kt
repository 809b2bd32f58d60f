/*
 * Posts one high-priority notification, with the new-stickers text, each time a broadcast reaches
 * this receiver. onReceive calls sendNotification, which takes a builder from getNotification (its
 * tap action comes from getPendingIntent and getContentFlags), creates the channel on Android
 * 8.0+, and only then posts. Nothing is kept between broadcasts.
 */
package com.dalvabex.stickmandrawanimation.android.ui.notification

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
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.ui.activity.MainActivity

class FrameNotificationReceiver : BroadcastReceiver() {

    companion object {
        /**
         * NewNotificationReceiver uses the same channel id, so both post into one channel. Their
         * different NOTIFICATION_ID values keep the two notifications from replacing each other.
         */
        private const val NOTIFICATION_CHANNEL = "appName_channel_01"
        private const val NOTIFICATION_ID = 1003
    }

    /**
     * The intent's action and extras are never read, so any delivered broadcast posts the
     * notification.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        sendNotification(context)
    }

    /**
     * Returns the builder unbuilt so that sendNotification can still set the channel id.
     * PRIORITY_MAX and DEFAULT_ALL only matter below Android 8.0; from 8.0 on, the channel's
     * importance, sound and lights apply instead.
     */
    private fun getNotification(context: Context): NotificationCompat.Builder {
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.push_title))
            .setContentText(context.getString(R.string.new_sticker_push))
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(getPendingIntent(context))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        return notificationBuilder
    }

    private fun getContentFlags(): Int {
        // From Android 12, creating a PendingIntent without a mutability flag throws, so a
        // mutability flag is added only on those versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    }

    private fun getPendingIntent(context: Context): PendingIntent {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking a new copy.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // NOTIFICATION_ID is also the request code, which keeps this PendingIntent apart from
        // NewNotificationReceiver's. FLAG_UPDATE_CURRENT reuses a matching one and replaces its
        // extras.
        return PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            mainActivityIntent,
            getContentFlags()
        )
    }

    private fun sendNotification(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationBuilder = getNotification(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL)
            val notificationSoundUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.setSound(notificationSoundUri, audioAttributes)
            // On Android 8.0+ a notification posted to a missing channel is not shown, so the
            // channel is created first. Once the channel exists, repeat calls keep its original
            // sound, lights and importance.
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
}
