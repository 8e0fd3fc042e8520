package com.renmero.mobile.android.lib.cutoff;

import kotlinx.coroutines.flow.e0;

/**
 * Declares the same methods as CutoffAnalyticsController, but the two types are unrelated.
 */
public interface CutoffController {
    e0 observeCutoff();

    void reset();
}
