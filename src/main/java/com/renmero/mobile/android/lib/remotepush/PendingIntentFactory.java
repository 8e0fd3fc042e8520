/*
 * Declares building a PendingIntent from a context and push notification payload.
 */
package com.renmero.mobile.android.lib.remotepush;

import android.app.PendingIntent;
import android.content.Context;

public interface PendingIntentFactory {

    PendingIntent createPendingIntent(
            Context context,
            PushNotification payload
    );
}
