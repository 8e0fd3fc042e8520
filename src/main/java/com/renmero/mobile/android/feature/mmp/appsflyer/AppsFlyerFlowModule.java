/*
 * Registers, in the singleton component, a binding that exposes the tracker's deep-link StateFlow.
 * Because of this, injected code can observe deep links without depending on AppsFlyerTracker
 * directly.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import kotlinx.coroutines.flow.StateFlow;

public interface AppsFlyerFlowModule {
    FlowProviderModule INSTANCE = FlowProviderModule.INSTANCE;

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class FlowProviderModule {
        public static final FlowProviderModule INSTANCE = new FlowProviderModule();

        /**
         * Returns the tracker's own flow without copying or transforming it.
         */
        @Provides
        public final StateFlow<Boolean> provideFlow(AppsFlyerTracker appsFlyerTracker) {
            return appsFlyerTracker.getDeepLinkFlow();
        }
    }
}
