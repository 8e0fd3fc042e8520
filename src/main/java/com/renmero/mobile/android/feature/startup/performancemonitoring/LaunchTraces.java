/*
 * Registers the app_launch span name once, when the class loads, and builds SpanReports for it.
 */
package com.renmero.mobile.android.feature.startup.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class LaunchTraces {

    public static final LaunchTraces INSTANCE = new LaunchTraces();
    public static final String launchTraceName;

    static {
        launchTraceName = SpanId.registerSpanId("app_launch");
    }

    /**
     * Both factories return a new SpanReport with the same arguments, so a start and a finish
     * refer to the same span name.
     */
    public final SpanReport createLaunchTrace() {
        return new SpanReport(launchTraceName, null, null, 6, null);
    }

    public final SpanReport createAppLaunchTrace() {
        return new SpanReport(launchTraceName, null, null, 6, null);
    }
}
