/*
 * Opens and closes named spans on the injected Tracing, using activeSpanIds to decide whether a
 * call may act. logWarning starts a span and logEvent finishes it normally. fail and debug both go
 * through failSpan, which finishes the span with error attributes. A finish or fail for an id that
 * is not open does nothing.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.Reporter;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks which span ids are open so that each span is finished or failed at most once.
 * One for the app: a screen opens a span and its view model may finish or fail it.
 */
@Singleton
public final class SpanLifecycleTracker implements Reporter {
    public final Tracing reporter;
    public final Set activeSpanIds = new LinkedHashSet<>();

    @Inject
    public SpanLifecycleTracker(Tracing tracing) {
        this.reporter = tracing;
    }

    @Override
    public void logWarning(String rawSpanId, Map attributes) {
        // Starting an id that is still open first passes the old span to fail$default with a
        // duplicate-start message. The id is then re-added and a new span is started.
        if (activeSpanIds.contains(rawSpanId)) {
            Reporter.fail$default(this, rawSpanId, "New span with the same id started", null, 4, null);
        }
        activeSpanIds.add(rawSpanId);
        Tracing.startSpan$default(reporter, new SpanReport(rawSpanId, attributes, null, 4, null), null, false, 6, null);
    }

    @Override
    public void logEvent(String rawSpanId, Map attributes) {
        // remove returns false when the id is not open, which keeps a second finish from reaching
        // the tracer.
        if (!activeSpanIds.remove(rawSpanId)) {
            return;
        }
        reporter.finishSpan(new SpanReport(rawSpanId, attributes, null, 4, null));
    }

    @Override
    public void fail(String rawSpanId, String errorAlias, Throwable error) {
        failSpan(rawSpanId, errorAlias, error);
    }


    @Override
    public void debug(String rawSpanId) {
        // Used when a screen stops before its span is finished; the fixed message becomes the
        // span's error alias.
        failSpan(rawSpanId, "Screen left before content was drawn", null);
    }

    /**
     * Removes the id before finishing, so failing and finishing the same span exclude each other.
     * The report carries error attributes instead of caller attributes.
     */
    public void failSpan(String rawSpanId, String errorAlias, Throwable error) {
        if (!activeSpanIds.remove(rawSpanId)) {
            return;
        }
        reporter.finishSpan(new SpanReport(rawSpanId, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorAlias, error), 2, null));
    }
}
