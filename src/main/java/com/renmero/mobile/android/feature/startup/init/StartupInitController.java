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

    void start();

    void stop();

    void retry();
}
