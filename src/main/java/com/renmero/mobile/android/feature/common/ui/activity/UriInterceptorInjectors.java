/*
 * Static setters that write each injected dependency straight into a field of
 * UriInterceptorActivity. Every method takes the activity and one dependency, and none keeps
 * state. Some setter names differ from the field they fill.
 */
package com.renmero.mobile.android.feature.common.ui.activity;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.mmp.MmpSession;

public abstract class UriInterceptorInjectors {

    /**
     * Fills appLaunchMetricsHelper with the PerformanceTracer.
     */
    public static void injectPerformanceMonitor(UriInterceptorActivity uriInterceptorActivity, PerformanceTracer performanceMonitor) {
        uriInterceptorActivity.appLaunchMetricsHelper = performanceMonitor;
    }

    /**
     * Fills isFeatureEnabled with the use case.
     */
    public static void injectFeatureFlags(UriInterceptorActivity uriInterceptorActivity, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        uriInterceptorActivity.isFeatureEnabled = isFeatureEnabledUseCase;
    }

    public static void injectNavigator(UriInterceptorActivity uriInterceptorActivity, MainNavigator mainNavigator) {
        uriInterceptorActivity.mainActivityNavigator = mainNavigator;
    }

    /**
     * Fills mmpService with the MmpSession.
     */
    public static void injectMmp(UriInterceptorActivity uriInterceptorActivity, MmpSession mmpSession) {
        uriInterceptorActivity.mmpService = mmpSession;
    }

    /**
     * Fills uriHandler with the DeepLinkLauncher.
     */
    public static void injectResourceProvider(UriInterceptorActivity uriInterceptorActivity, DeepLinkLauncher deepLinkLauncher) {
        uriInterceptorActivity.uriHandler = deepLinkLauncher;
    }
}
