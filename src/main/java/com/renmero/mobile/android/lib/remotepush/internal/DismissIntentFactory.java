package com.renmero.mobile.android.lib.remotepush.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.renmero.mobile.android.lib.remotepush.NotificationDismissedReceiver;

import java.util.Map;
import java.util.Set;
import javax.inject.Inject;

public final class DismissIntentFactory {
    @Inject
    public DismissIntentFactory() {
    }

    /**
     * Copies every entry of data into the broadcast's extras, and an empty map gives an intent
     * with no extras. Keys and values must be Strings or the casts throw ClassCastException.
     */
    public final PendingIntent createDismissIntent(Context context, Map data) {

        context.getClass();
        data.getClass();
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        Bundle extras = new Bundle();

        // Iterate over the entrySet (key-value pairs)
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            String key = (String) entry.getKey();   // Cast the key to String
            String value = (String) entry.getValue();  // Cast the value to String

            // Copy each entry into the extras bundle
            extras.putString(key, value);
        }

        intent.putExtras(extras);
        // The request code is derived from the data. FLAG_MUTABLE is passed only on
        // API 31 and above, and every version replaces the extras of a matching PendingIntent.
        return PendingIntent.getBroadcast(
                context,
                data.hashCode(),
                intent,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT
        );
    }
}
