/*
 * Builds the PushTokenApi client from a Retrofit instance through a Companion singleton, which
 * CustomerPushTokenApiModule calls.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import retrofit2.Retrofit;

public interface CustomerPushTokenApiHolder {
    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final PushTokenApi createApi(Retrofit retrofit) {
            // A null retrofit throws at getClass before create builds the interface
            // implementation.
            retrofit.getClass();
            Object api = retrofit.create(PushTokenApi.class);
            api.getClass();
            return (PushTokenApi) api;
        }
    }
}
