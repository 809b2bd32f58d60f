/*
 * Shows a notification whenever this receiver gets a broadcast; the contents of the incoming
 * intent are ignored. onReceive calls sendNotification. That method records an analytics event
 * with LONG_ABSENCE_ID, assembles the notification via getNotification and getPendingIntent, and
 * on Android O and later creates the channel before posting. A tap launches MainActivity carrying
 * LONG_ABSENCE_ACTION.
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
import com.dalvabex.stickmandrawanimation.analytics.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.ui.activity.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LongAbsenceNotificationReceiver : BroadcastReceiver(), KoinComponent {

    companion object {
        const val LONG_ABSENCE_ID = 2
        const val LONG_ABSENCE_ACTION = "LONG_ABSENCE_ACTION"
        /**
         * The same channel id string as NewStickersNotificationReceiver, so both notifications
         * share one channel and its user-visible settings.
         */
        private const val NOTIFICATION_CHANNEL = "appName_channel_01"
        /**
         * Serves as the notification id and the PendingIntent request code. With 1002 here and
         * 1003 in the stickers receiver, the two notifications and their tap intents stay
         * separate.
         */
        private const val NOTIFICATION_ID = 1002
    }

    private val analyticsUseCases: AnalyticsUseCases by inject()

    private fun getContentFlags(): Int {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        // API 31 and later reject PendingIntents without a mutability flag, hence FLAG_IMMUTABLE
        // there; FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with this request code.
        if (Build.VERSION.SDK_INT >= 31) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return flags
    }

    private fun getNotification(context: Context): NotificationCompat.Builder {
        val pushTitle = context.getString(R.string.push_title)
        val pushMessage = context.getString(R.string.push_new)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(pushTitle)
            .setContentText(pushMessage)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(getPendingIntent(context))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // This only affects devices before Android O; newer ones take urgency from the channel
        // importance.
        builder.priority = NotificationCompat.PRIORITY_MAX

        return builder
    }

    private fun getPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .setAction(LONG_ABSENCE_ACTION)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        return PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            intent,
            getContentFlags()
        )
    }

    private fun sendNotification(context: Context) {
        // Recorded before notify, so the count includes cases where the system suppresses the
        // notification.
        analyticsUseCases.sendEvNotificationSend(LONG_ABSENCE_ID)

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
            // Whichever receiver creates the shared channel first fixes its sound, lights and
            // importance; later calls with the same id do not change them.
            notificationManager.createNotificationChannel(mChannel)
        }

        // Reposting with id 1002 replaces an earlier long-absence notification that is still
        // showing.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    override fun onReceive(context: Context, intent: Intent?) {
        sendNotification(context)
    }
}
