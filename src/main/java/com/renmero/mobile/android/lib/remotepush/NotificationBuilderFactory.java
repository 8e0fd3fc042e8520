/*
 * Creates notification builders with or without a channel id, plus a static helper that fills in a
 * default for an omitted argument.
 */
package com.renmero.mobile.android.lib.remotepush;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {

    public static Notification.Builder createBuilderWithDefaults(
            NotificationBuilderFactory factory,
            Context context,
            String channelId,
            int mask,
            Object marker
    ) {

        // Bit 2 of mask marks channelId as omitted, defaulting it to null and so to the builder
        // without a channel.
        if ((mask & 2) != 0) {
            channelId = null;
        }
        return factory.createBuilder(context, channelId);
    }

    public final Notification.Builder createBuilder(Context context, String channelId) {

        context.getClass();
        // A null channel id selects the single-argument constructor.
        return channelId != null ? new Notification.Builder(context, channelId) :
                new Notification.Builder(context);
    }
}
