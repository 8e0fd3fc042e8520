package com.renmero.mobile.android.core.analytics.work;

/**
 * Represents a single task.
 */
public interface WorkTask {

    /**
     * The actual "work" implementation.
     */
    void invoke();
}
