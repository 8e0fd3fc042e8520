package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import retrofit2.a0;

public interface CustomerPushTokenApiHolder {
    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final PushTokenApi createApi(a0 retrofit) {
            // A null retrofit throws NullPointerException here, before any PushTokenApi is
            // created.
            retrofit.getClass();
            Object api = retrofit.b(PushTokenApi.class);
            api.getClass();
            return (PushTokenApi) api;
        }
    }
}
