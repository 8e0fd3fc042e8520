/*
 * Same shape as CutoffController, but its flow emits CutoffAnalyticsMessage values.
 */
package com.renmero.mobile.android.lib.cutoff.analytics;

import kotlinx.coroutines.flow.SharedFlow;

public interface CutoffAnalyticsController {
    SharedFlow<CutoffAnalyticsMessage> observeCutoff();

    void reset();
}
