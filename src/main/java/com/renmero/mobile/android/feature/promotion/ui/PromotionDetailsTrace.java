/*
 * Names the performance span of the promotion details screen: the injected tracer goes straight to
 * the base span, and getIdentifier() returns the PromotionDetails name held in a field set at
 * construction.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpan;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer;

public final class PromotionDetailsTrace extends PerformanceSpan {
    public final PerformanceSpanName identifier =
            PerformanceSpanName.PromotionDetails;

    @javax.inject.Inject
    public PromotionDetailsTrace(PerformanceTracer performanceTracer) {
        super(performanceTracer);
    }

    @Override
    public PerformanceSpanName getIdentifier() {
        return identifier;
    }
}
