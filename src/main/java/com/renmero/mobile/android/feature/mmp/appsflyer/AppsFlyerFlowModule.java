package com.renmero.mobile.android.feature.mmp.appsflyer;

import kotlinx.coroutines.flow.StateFlow;

public interface AppsFlyerFlowModule {
    FlowProviderModule INSTANCE = FlowProviderModule.INSTANCE;

    public static final class FlowProviderModule {
        public static final FlowProviderModule INSTANCE = new FlowProviderModule();

        /**
         * Exposes the tracker's deep-link flow so it can be injected without the tracker.
         */
        public final StateFlow provideFlow(AppsFlyerTracker appsFlyerTracker) {
            return appsFlyerTracker.getDeepLinkFlow();
        }
    }
}
