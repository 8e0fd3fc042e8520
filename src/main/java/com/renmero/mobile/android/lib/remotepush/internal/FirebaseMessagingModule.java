/*
 * Holds a provider object, reachable through the interface constant Companion, whose method
 * returns the default FirebaseMessaging instance for injection.
 */
package com.renmero.mobile.android.lib.remotepush.internal;

import com.google.firebase.messaging.FirebaseMessaging;

public interface FirebaseMessagingModule {

    FirebaseMessagingProvider Companion = FirebaseMessagingProvider.INSTANCE;

    final class FirebaseMessagingProvider {

        public static final FirebaseMessagingProvider INSTANCE = new FirebaseMessagingProvider();

        public final FirebaseMessaging provideMessaging() {

            return FirebaseMessaging.getInstance();
        }
    }
}
