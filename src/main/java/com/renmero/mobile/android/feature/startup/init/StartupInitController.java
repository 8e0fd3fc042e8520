package com.renmero.mobile.android.feature.startup.init;

import kotlinx.coroutines.flow.Flow;

/**
 * Errors, progress and status are exposed as Kotlin flows for callers to collect.
 */
public interface StartupInitController {
    void reset();

    void skip();

    Flow getErrors();

    Flow getProgress();

    Flow getStatus();

    /**
     * The auth step's outcomes as AuthEvents, for the application to act on.
     */
    Flow authEvents();

    void start();

    void stop();

    void retry();
}
