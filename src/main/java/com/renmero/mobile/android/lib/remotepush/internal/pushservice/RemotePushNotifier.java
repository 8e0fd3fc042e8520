/*
 * Renders a PushNotification as an Android system notification and posts it. showNotification
 * calls buildNotification, which takes the builder from createBuilder, lets the
 * NotificationCustomizer adjust it, and builds the result. createBuilder fills title, text, icon,
 * dismiss intent, color and channel from the notification content, creating the channel on the
 * way, and getIconResId resolves icon names against the app's drawables.
 */
package com.renmero.mobile.android.lib.remotepush.internal.pushservice;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.common.mapper.ColorMapper;
import com.renmero.mobile.android.core.util.uuid.UuidGenerator;
import com.renmero.mobile.android.lib.remotepush.NotificationBuilderFactory;
import com.renmero.mobile.android.lib.remotepush.NotificationChannelFactory;
import com.renmero.mobile.android.lib.remotepush.NotificationCustomizer;
import com.renmero.mobile.android.lib.remotepush.PushNotification;
import com.renmero.mobile.android.lib.remotepush.internal.DismissIntentFactory;

public final class RemotePushNotifier {
    public final Context context;
    /**
     * dagger.Lazy means the channel factory is only obtained when createBuilder first calls get().
     */
    public final dagger.Lazy<NotificationChannelFactory> channelProvider;
    public final ColorMapper colorMapper;
    public final DismissIntentFactory deleteIntentFactory;
    public final NotificationManager notificationManager;
    public final NotificationCustomizer notificationStyler;
    public final NotificationBuilderFactory remotePushConfig;
    public final UuidGenerator uuidProvider;

    @Inject
    public RemotePushNotifier(@ApplicationContext Context context, NotificationManager notificationManager, UuidGenerator uuidProvider, NotificationBuilderFactory remotePushConfig, dagger.Lazy<NotificationChannelFactory> channelProvider, NotificationCustomizer notificationStyler, ColorMapper colorMapper, DismissIntentFactory deleteIntentFactory) {
        // Each getClass throws NullPointerException for a null dependency, so a missing one fails
        // at construction instead of on first use.
        context.getClass();
        notificationManager.getClass();
        uuidProvider.getClass();
        remotePushConfig.getClass();
        channelProvider.getClass();
        notificationStyler.getClass();
        colorMapper.getClass();
        deleteIntentFactory.getClass();
        this.context = context;
        this.notificationManager = notificationManager;
        this.uuidProvider = uuidProvider;
        this.remotePushConfig = remotePushConfig;
        this.channelProvider = channelProvider;
        this.notificationStyler = notificationStyler;
        this.colorMapper = colorMapper;
        this.deleteIntentFactory = deleteIntentFactory;
    }

    public final Notification buildNotification(PushNotification notification) {
        notification.getClass();
        Notification.Builder notificationBuilder = createBuilder(notification);
        // The customizer runs after createBuilder, so whatever it sets is applied on top of those
        // defaults.
        Notification notificationObject = this.notificationStyler.customize(notificationBuilder, notification).build();
        notificationObject.getClass();
        return notificationObject;
    }

    public final Notification.Builder createBuilder(PushNotification notification) {
        Notification.Builder builder = NotificationBuilderFactory.createBuilderWithDefaults(this.remotePushConfig, this.context, null, 2, null);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setContentTitle(notification.getContent().getTitle());
        builder.setContentText(notification.getContent().getBody());
        builder.setSmallIcon(getIconResId(notification.getContent().getIconName()));
        builder.setDeleteIntent(this.deleteIntentFactory.createDismissIntent(this.context, notification.getData()));
        String colorName = notification.getContent().getColor();
        builder.setColor(this.colorMapper.mapColor(colorName, StringIds.defaultNotificationColor));
        String channelId = notification.getContent().getChannelId();
        // A null channel id becomes the default channel string resource, so every notification is
        // posted to some channel.
        if (channelId == null) {
            channelId = this.context.getString(ResourceIds.defaultNotificationChannel);
            channelId.getClass();
        }
        // The channel is created on each call, with the id doubling as the channel name and
        // importance high; payload ids and the default resource take the same path.
        this.notificationManager.createNotificationChannel(this.channelProvider.get().createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        builder.setChannelId(channelId);
        return builder;
    }

    // Falls back to the default icon when the drawable name is missing or unknown.
    public final int getIconResId(String drawableName) {
        // getIdentifier searches drawable resources of the app's own package by name and returns 0
        // on no match; a null name skips the lookup with 0 directly.
        int identifierResource = drawableName != null ? this.context.getResources().getIdentifier(drawableName, "drawable", this.context.getPackageName()) : 0;
        return identifierResource == 0 ? DrawableIds.defaultNotificationIcon : identifierResource;
    }

    public final void showNotification(PushNotification notification) {
        notification.getClass();
        Notification builtNotification = buildNotification(notification);
        // The tag comes from uuidProvider.generate() with id 0; Android identifies a notification
        // by tag and id together, so distinct tags give separate notifications instead of
        // replacing earlier ones.
        this.notificationManager.notify(this.uuidProvider.generate().toString(), 0, builtNotification);
    }
}
