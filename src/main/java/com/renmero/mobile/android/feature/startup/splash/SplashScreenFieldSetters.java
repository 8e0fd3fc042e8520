/*
 * Static setters that assign the splash activity's injected fields directly, one per dependency:
 * the MMP intent handler, the MMP session, the router and the performance reporter.
 */
package com.renmero.mobile.android.feature.startup.splash;

import com.renmero.mobile.android.feature.startup.splash.performancemonitoring.SplashPerformanceReporter;
import com.renmero.mobile.android.lib.mmp.IntentHandler;
import com.renmero.mobile.android.lib.mmp.MmpSession;

public abstract class SplashScreenFieldSetters {
    /**
     * Method names do not match the fields they set: setMmpTracker assigns mmpDeeplinkHandler, and
     * setMmpEventTracker assigns mmpService.
     */
    public static void setMmpTracker(SplashScreenActivity instance, IntentHandler mmpDeeplinkHandler) {
        instance.mmpDeeplinkHandler = mmpDeeplinkHandler;
    }

    public static void setMmpEventTracker(SplashScreenActivity instance, MmpSession mmpService) {
        instance.mmpService = mmpService;
    }

    public static void setSplashRouter(SplashScreenActivity instance, SplashRouter navigation) {
        instance.navigation = navigation;
    }

    public static void setPerformanceTracer(SplashScreenActivity instance, SplashPerformanceReporter splashMetricsHelper) {
        instance.splashMetricsHelper = splashMetricsHelper;
    }
}
