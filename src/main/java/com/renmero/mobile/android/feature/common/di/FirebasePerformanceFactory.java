package com.renmero.mobile.android.feature.common.di;

public abstract class FirebasePerformanceFactory implements dagger.internal.f {

    /**
     * Goes through the module's PROVIDER, so both access paths return the same accessor result.
     */
    public static com.google.firebase.perf.e create() {
        return (com.google.firebase.perf.e) dagger.internal.e.c(FirebasePerformanceModule.PROVIDER.provideFirebasePerformance());
    }
}
