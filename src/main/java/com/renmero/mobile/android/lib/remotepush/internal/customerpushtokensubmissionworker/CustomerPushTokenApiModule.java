package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import retrofit2.a0;

public abstract class CustomerPushTokenApiModule implements dagger.internal.f {
    /**
     * Delegates to CustomerPushTokenApiHolder, so both paths build PushTokenApi the same way.
     */
    public static PushTokenApi provideApi(a0 retrofit) {
        return (PushTokenApi) dagger.internal.e.c(CustomerPushTokenApiHolder.COMPANION.createApi(retrofit));
    }
}
