/*
 * Posts the high-priority notification with the push_new text whenever a broadcast reaches this
 * receiver. The steps match FrameNotificationReceiver: onReceive calls sendNotification, which
 * takes a builder from getNotification with a tap action from getPendingIntent, creates the shared
 * channel on Android 8.0+, and then posts. Only the notification id, the text and the
 * PendingIntent flags differ.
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

class NewNotificationReceiver : BroadcastReceiver() {

    companion object {
        private const val NOTIFICATION_CHANNEL = "appName_channel_01"
        /**
         * Serves as both the notification id and the PendingIntent request code. Because it
         * differs from FrameNotificationReceiver's 1003, neither its notification nor its tap
         * intent overwrites the other's.
         */
        private const val NOTIFICATION_ID = 1002
    }

    /**
     * The intent is ignored, so any broadcast delivered here posts the notification.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        sendNotification(context)
    }

    /**
     * Returns the builder unbuilt so the channel id can still be set. Priority and defaults only
     * take effect below Android 8.0.
     */
    private fun getNotification(context: Context): NotificationCompat.Builder {
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.push_title))
            .setContentText(context.getString(R.string.push_new))
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(getPendingIntent(context))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        return notificationBuilder
    }

    private fun getPendingIntent(context: Context): PendingIntent {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE exists only from Android 6.0, so older versions get FLAG_UPDATE_CURRENT
        // alone. An immutable intent cannot be filled in by the notification system, and it also
        // meets Android 12's rule that mutability must be stated.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getActivity(
                context,
                NOTIFICATION_ID,
                mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        else {
            // CLEAR_TOP, set above, brings back an existing MainActivity and closes the activities
            // above it.
            PendingIntent.getActivity(
                context,
                NOTIFICATION_ID,
                mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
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
            // This receiver and FrameNotificationReceiver build the channel with the same id and
            // settings. Whichever creates it first fixes its name, sound, lights and importance.
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.setSound(notificationSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
        // Posting again with the same id replaces this receiver's earlier notification, so
        // repeated broadcasts show only one entry. Auto-cancel removes it once tapped.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
}
