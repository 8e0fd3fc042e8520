/*
 * Returns the Firebase Performance entry point from the module's provider, and Dagger's null check
 * turns a null result into a NullPointerException.
 */
package com.renmero.mobile.android.feature.common.di;

public abstract class FirebasePerformanceFactory implements dagger.internal.Provider {

    public static com.google.firebase.perf.FirebasePerformance create() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FirebasePerformanceModule.PROVIDER.provideFirebasePerformance());
    }
}
