/*
 * Supplies FirebaseMessaging for dependency injection by asking the module companion for the
 * default instance; checkNotNullFromProvides throws if the provider returns null.
 */
package com.renmero.mobile.android.lib.remotepush.internal;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirebaseMessagingFactory implements Factory<FirebaseMessaging> {

    public static FirebaseMessaging provideFirebaseMessaging() {

        return Preconditions.checkNotNullFromProvides(
                FirebaseMessagingModule.Companion.provideMessaging());
    }
}
