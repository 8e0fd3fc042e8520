package com.renmero.mobile.android.feature.startup.splash.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Defines traces related to the <b>Splash</b> screen.
 */
public final class SplashPerformanceTracer {

    /**
     * Maps the params provided to the {@link SpanReport} instance that can be tracked by the system.
     *
     * @param destination the Splash navigation destination.
     * @param errorName error name to be attributed to the trace.
     * @param error error to be attributed to the trace.
     *
     * @return Configured {@link SpanReport} instance.
     */
    public SpanReport createNavigationTrace(final String destination, final String errorName, final Throwable error) {
        // The final argument is always null here; only the three given values vary per trace.
        return new SpanReport(
                traceName,
                MapsKt.mapOf(TuplesKt.to("destination", destination)),
                ErrorAttributes.INSTANCE.buildErrorAttributes(errorName, error),
                null
        );
    }

    /**
     * Created before traceName is assigned; harmless, since the constructor reads no static field.
     */
    public static final SplashPerformanceTracer instance = new SplashPerformanceTracer();

    /**
     * Computed once at class load, so every trace here shares one registered name.
     */
    public static final String traceName = SpanId.registerSpanId("splash");

    // Bit 2 of the mask drops errorName, bit 4 drops error.
    public static SpanReport createNavigationTraceWithDefaults(final SplashPerformanceTracer splashPerformanceTracer,
                                                               final String destination, final String errorName, final Throwable error, final int i, final Object o) {
        // destination always passes unchanged. Example: a mask of 6 clears both errorName and
        // error; 0 keeps both.
        return splashPerformanceTracer.createNavigationTrace(destination, (i & 2) != 0 ? null : errorName, (i & 4) != 0 ? null : error);
    }

    /**
     * Creates a default {@link SpanReport} instance for the Splash tracing.
     *
     * @return Configured {@link SpanReport} instance.
     */
    public SpanReport createDefaultTrace() {
        return new SpanReport(
                traceName,
                null,
                null,
                6,
                null
        );
    }

    public String getTraceName() {
        return traceName;
    }
}
