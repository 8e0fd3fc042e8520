package com.renmero.mobile.android.lib.remotepush.internal;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public interface FirebaseMessagingModule {

    FirebaseMessagingProvider Companion = FirebaseMessagingProvider.INSTANCE;

    @Module
    @InstallIn(SingletonComponent.class)
    final class FirebaseMessagingProvider {

        public static final FirebaseMessagingProvider INSTANCE = new FirebaseMessagingProvider();

        /**
         * Returns the shared FirebaseMessaging instance for the default Firebase app.
         */
        @Provides
        public final FirebaseMessaging provideMessaging() {

            return FirebaseMessaging.getInstance();
        }
    }
}
