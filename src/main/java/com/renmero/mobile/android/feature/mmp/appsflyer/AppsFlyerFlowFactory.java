package com.renmero.mobile.android.feature.mmp.appsflyer;

import kotlinx.coroutines.flow.p0;

public abstract class AppsFlyerFlowFactory implements dagger.internal.f {
    public static final p0 provideFlow(AppsFlyerTracker appsFlyerTracker) {
        // Static provider that delegates to the module, so both hand out the same flow.
        return (p0) dagger.internal.e.c(AppsFlyerFlowModule.INSTANCE.provideFlow(appsFlyerTracker));
    }
}
