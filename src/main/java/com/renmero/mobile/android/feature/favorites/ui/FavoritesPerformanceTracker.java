/*
 * Supplies the favorites screen's performance span: the injected tracer goes to the
 * PerformanceSpan constructor, and getIdentifier reports FavoritesSpan through the spanName field.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpan;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer;
import javax.inject.Inject;

public final class FavoritesPerformanceTracker extends PerformanceSpan {
    public final PerformanceSpanName spanName = PerformanceSpanName.FavoritesSpan;

    @Inject
    public FavoritesPerformanceTracker(PerformanceTracer tracer) {
        super(tracer);
    }

    @Override
    public PerformanceSpanName getIdentifier() {
        return spanName;
    }
}
