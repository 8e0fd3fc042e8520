/*
 * Posts high-priority alert notifications on one channel that the constructor creates, and a tap
 * opens UjetActivity through a PendingIntent keyed by the notification id. After posting, a timed
 * wake lock turns the screen on. The methods share the application context, the style's primary
 * color used for the channel light, and a lazily set flag that chooses the builder constructor.
 */
package co.lorbemex.android.app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import co.lorbemex.android.R;
import co.lorbemex.android.activity.UjetActivity;
import co.lorbemex.android.common.util.ApplicationUtil;
import co.lorbemex.android.libs.logger.Logger;
import co.lorbemex.android.modulemanager.EntryPointFactory;
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration;
import co.lorbemex.android.ui.style.UjetStyle;

/**
 * UjetNotificationManager manages notification events.
 */
public class UjetNotificationManager {

    public final Context context;
    public final int primaryColor;
    /**
     * Null until the first builder is made; after that it records whether the two-argument
     * NotificationCompat.Builder constructor exists.
     */
    public Boolean channelSupported;

    public UjetNotificationManager(Context context) {
        // Keeps the application context, so the manager does not hold an activity or another
        // short-lived context.
        this.context = context.getApplicationContext();
        Configuration configuration =
                EntryPointFactory.INSTANCE.provideEntryPoint(Configuration.class);
        UjetStyle style = UjetStyle.Companion.getInstance(context, configuration);
        this.primaryColor = style.getColorPrimary();
        // Must run after primaryColor is set, because createChannel reads it for the light color.
        createChannel("ujet_alarm_channel", R.string.ujet_common_support,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public final void showNotification(int id, String message) {
        // A null or empty message posts nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            Logger.warning("NotificationManager is null");
            return;
        }

        Logger.debug("Display notification for [%d] [%s]", id, message);

        String appName = ApplicationUtil.getAppName(context);

        // An icon of 0 means the app declares none, so the library's default drawable is used.
        int iconRes = context.getApplicationInfo().icon;
        if (iconRes == 0) {
            iconRes = R.drawable.ujet_agent_default;
        }

        // The channel id matches the one the constructor creates; the priority, sound and
        // vibration set here take effect on releases without channels, where there are no channel
        // settings to override them.
        Notification notification = createNotificationBuilder("ujet_alarm_channel")
                .setContentTitle(appName)
                .setContentText(message)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(createContentIntent(id))
                .setSmallIcon(iconRes)
                .setTicker(message)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setVibrate(new long[] { 500L })
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();

        // Posting again with the same id replaces the earlier notification, and cancelNotification
        // removes it by that id.
        notificationManager.notify(id, notification);

        PowerManager powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            try {
                // 0x80 is a wake lock level without a public constant
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP | 0x80, "ujet:notification_wake");
                // The lock releases itself after 15000 ms, so no explicit release is needed.
                wakeLock.acquire(15000);
            } catch (java.lang.IllegalArgumentException e) {
                // A rejected wake lock only logs, since the notification has already been posted.
                Logger.error("Unable to create/acquire lock", e);
            }
        }
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public final void cancelNotification(int id) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Does nothing when the notification service is unavailable.
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public final void createChannel(final String channelId, int nameResId, int importance) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            Logger.warning("Failed to get notification service");
            return;
        }

        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        // Immutable once created
        if (channel != null) {
            Logger.debug("Notification channel %s already exists", channelId);
            return;
        }

        // The channel name is read from the string resource once, when the channel is created.
        channel = new NotificationChannel(channelId, context.getString(nameResId), importance);
        channel.enableLights(true);
        channel.setLightColor(primaryColor);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[] { 500L });
        channel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * The first call sets the flag to true before it tries the channel-aware constructor. If the
     * linked support library lacks that constructor, NoSuchMethodError sets the flag to false and
     * the one-argument builder is used. Every later call goes straight to the recorded choice.
     */
    public final NotificationCompat.Builder createNotificationBuilder(String channelId) {
        if (channelSupported == null) {
            try {
                // Force check
                channelSupported = true;
                return new NotificationCompat.Builder(context, channelId);
            } catch (NoSuchMethodError e) {
                Logger.info("Not using v4 support library 26.1.0 or above");
                channelSupported = false;
                return new NotificationCompat.Builder(context);
            }
        } else { // Check done
            return channelSupported ? new NotificationCompat.Builder(context, channelId)
                    : new NotificationCompat.Builder(context);
        }
    }

    public final PendingIntent createContentIntent(int id) {
        Intent intent = new Intent(context, UjetActivity.class);
        int flag;
        // Android 12 (S) and later require an explicit mutability flag; FLAG_CANCEL_CURRENT
        // replaces any earlier PendingIntent with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        // Using id as the request code keeps the intents for different notification ids distinct.
        return PendingIntent.getActivity(context, id, intent, flag);
    }
}
