/*
 * Supplies the deep-link StateFlow by delegating to AppsFlyerFlowModule and rejecting a null
 * result.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer;

import kotlinx.coroutines.flow.StateFlow;

public abstract class AppsFlyerFlowFactory implements dagger.internal.Provider {
    public static final StateFlow provideFlow(AppsFlyerTracker appsFlyerTracker) {
        // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
        // null flow.
        return (StateFlow) dagger.internal.Preconditions.checkNotNullFromProvides(AppsFlyerFlowModule.INSTANCE.provideFlow(appsFlyerTracker));
    }
}
