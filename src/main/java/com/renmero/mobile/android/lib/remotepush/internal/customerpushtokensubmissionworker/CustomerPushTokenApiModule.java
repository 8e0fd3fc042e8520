/*
 * Dagger provider method that passes the Retrofit-built PushTokenApi from the holder's companion
 * into the graph, failing if it is null.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import retrofit2.Retrofit;

public abstract class CustomerPushTokenApiModule implements dagger.internal.Provider {
    public static PushTokenApi provideApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CustomerPushTokenApiHolder.COMPANION.createApi(retrofit));
    }
}
