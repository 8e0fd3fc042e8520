/*
 * Declares whether a handler accepts a Firebase remote message, and token refresh handling.
 */
package com.renmero.mobile.android.lib.remotepush;

import com.google.firebase.messaging.RemoteMessage;

public interface PushMessageHandler {

    boolean canHandle(RemoteMessage message);

    void onTokenRefreshed(String token);
}
