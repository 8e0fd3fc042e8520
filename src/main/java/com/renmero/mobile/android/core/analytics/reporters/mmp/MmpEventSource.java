package com.renmero.mobile.android.core.analytics.reporters.mmp;

/**
 * Provides events for MMP.
 */
public interface MmpEventSource {

    /**
     * Returns the MMP event that this source reports.
     */
    MmpEvent getEvents();
}
