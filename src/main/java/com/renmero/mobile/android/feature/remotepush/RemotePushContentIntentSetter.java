/*
 * Customizes an incoming push notification so that tapping it opens what the push points to. The
 * customize hook asks DeepLinkPendingIntentFactory for a PendingIntent built from the application
 * Context and the push payload. It sets that intent as the notification's content intent and
 * returns the same builder, so later customizers can keep chaining on it.
 */
package com.renmero.mobile.android.feature.remotepush;

import android.app.Notification;
import android.content.Context;

import com.renmero.mobile.android.lib.remotepush.NotificationCustomizer;
import com.renmero.mobile.android.lib.remotepush.PushNotification;
import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

public final class RemotePushContentIntentSetter implements NotificationCustomizer {
    public final Context context;
    public final DeepLinkPendingIntentFactory intentFactory;

    @Inject
    public RemotePushContentIntentSetter(@ApplicationContext Context context, DeepLinkPendingIntentFactory deepLinkPendingIntentFactory) {
        this.context = context;
        this.intentFactory = deepLinkPendingIntentFactory;
    }

    @Override // com.renmero.mobile.android.lib.remotepush.NotificationCustomizer
    public Notification.Builder customize(Notification.Builder builder, PushNotification notification) {
        return builder.setContentIntent(this.intentFactory.createPendingIntent(this.context, notification));
    }
}
