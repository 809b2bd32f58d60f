/*
 * Posts the "new" reminder notification for each broadcast: it returns early on a null context,
 * prepares a content intent that reopens MainActivity, fills the builder with title, text, icon
 * and defaults, and on API 26 and above registers the shared high-importance channel before
 * notifying under ID 1002. Apart from its text, IDs and PendingIntent flags it follows
 * FrameNotificationReceiver step for step.
 */
package com.dalvabex.stickmandrawanimation.notification;

import a0.l_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.dalvabex.stickmandrawanimation.MainActivity;
import com.dalvabex.stickmandrawanimation.R;

import td.g_2;

public final class NewNotificationReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    /**
     * Doubles as the PendingIntent request code; differing from FrameNotificationReceiver's 1003
     * keeps the two content intents separate although both target MainActivity.
     */
    private static final int NOTIFICATION_NEW_FRAME_ID = 1002;
    /**
     * Must match FrameNotificationReceiver's value, since both receivers post into one channel
     * whose settings they share.
     */
    private static final String CHANNEL_ID = "appName_channel_01";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every later step needs the context for strings, intents and the manager, so a null one
        // drops the broadcast without posting anything.
        if (context == null) {
            return;
        }

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
        notificationIntent.setFlags(67108864);
        NotificationManagerCompat notificationManager = new NotificationManagerCompat(context);
        String title = context.getString(R.string.push_title);
        String text = context.getString(R.string.push_new);
        PendingIntent contentIntent =
                PendingIntent.getActivity(context,
                        NOTIFICATION_NEW_FRAME_ID,
                        notificationIntent,
                        this.getContentFlags());

        l_2 notificationBuilder = new l_2(context, CHANNEL_ID);
        notificationBuilder.e(title);
        notificationBuilder.d(text);
        notificationBuilder.p.icon = R.drawable.ic_notification;
        Notification notification = notificationBuilder.p;
        // -1 turns on all defaults; on API 26 and above the channel's own settings govern sound,
        // lights and vibration instead.
        notification.defaults = -1;
        // 1 is FLAG_SHOW_LIGHTS.
        notification.flags |= 1;
        notificationBuilder.g = contentIntent;
        notificationBuilder.c(true);
        notificationBuilder.m = 1;
        notificationBuilder.h = 2;

        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder.n = CHANNEL_ID;

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Usage 6 is USAGE_NOTIFICATION_RINGTONE.
            AudioAttributes audioAttributes =
                    new android.media.AudioAttributes.Builder()
                            .setUsage(6)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
            // If either receiver already created this channel, Android keeps its existing
            // importance, sound and lights; re-creating it can only change the name.
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID,
                            context.getString(R.string.push_channel_name),
                            NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            // Opaque red, 0xFFFF0000.
            notificationChannel.setLightColor(-65536);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);

            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.b.createNotificationChannel(notificationChannel);
            }
        }

        // A repeat broadcast replaces the earlier ID 1002 notification instead of adding a second.
        notificationManager.notify(NOTIFICATION_NEW_FRAME_ID, notificationBuilder.a());
    }

    // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23+
    private int getContentFlags() {
        // For example, API 30 yields 0x0C000000 and API 22 plain 0x08000000; immutability stops
        // the system from filling in the intent later.
        return Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
    }

    public static final class Companion {
        public Companion(g_2 marker) {
        }
    }
}
