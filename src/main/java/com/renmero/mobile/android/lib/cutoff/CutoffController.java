package com.renmero.mobile.android.lib.cutoff;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Declares the same methods as CutoffAnalyticsController, but the two types are unrelated.
 */
public interface CutoffController {
    SharedFlow observeCutoff();

    void reset();
}
