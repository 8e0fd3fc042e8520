package com.renmero.mobile.android.lib.cutoff.analytics;

import kotlinx.coroutines.flow.e0;

/**
 * Not a subtype of CutoffController, so the two are not interchangeable.
 */
public interface CutoffAnalyticsController {
    e0 observeCutoff();

    void reset();
}
