/*
 * Binds the Firebase Performance library entry point in the singleton component and maps one
 * FirebasePerformanceTracker binding onto two interfaces. Dagger builds the tracker from its own
 * binding and passes it in. The two interface methods only upcast it, so code asking for either
 * interface receives a FirebasePerformanceTracker.
 */
package com.renmero.mobile.android.feature.common.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public interface FirebasePerformanceModule {

    FirebasePerformanceProvider PROVIDER = FirebasePerformanceProvider.INSTANCE;

    @Module
    @InstallIn(SingletonComponent.class)
    final class FirebasePerformanceProvider {

        public static final FirebasePerformanceProvider INSTANCE = new FirebasePerformanceProvider();

        @Provides
        public com.google.firebase.perf.FirebasePerformance provideFirebasePerformance() {
            // getInstance() returns the default Firebase app's shared instance, so repeated
            // injections reach one object even though this binding has no scope.
            return com.google.firebase.perf.FirebasePerformance.getInstance();
        }

        /**
         * The named-trace meter the view models take, over the library's traces.
         */
        @Provides
        public com.renmero.mobile.android.core.performance.FirebasePerformanceMeter provideFirebasePerformanceMeter(
                com.renmero.mobile.android.feature.common.performance.FirebasePerformanceTracker tracker) {
            return tracker;
        }

        /**
         * The named traces the basket and checkout view models take, over the same tracker.
         */
        @Provides
        public com.renmero.mobile.android.core.performance.PerformanceTracer providePerformanceTracer(
                com.renmero.mobile.android.feature.common.performance.FirebasePerformanceTracker tracker) {
            return tracker;
        }
    }
}
