/*
 * Wraps construction of an Android NotificationChannel; channelId and name must be non-null, as
 * getClass() throws NullPointerException on null.
 */
package com.renmero.mobile.android.lib.remotepush;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public final NotificationChannel createChannel(
            String channelId,
            CharSequence name,
            int importance
    ) {

        channelId.getClass();
        name.getClass();
        return new NotificationChannel(channelId, name, importance);
    }
}
