package com.renmero.mobile.android.feature.startup.init;

import kotlinx.coroutines.flow.f;

/**
 * Errors, progress and status are exposed as Kotlin flows for callers to collect.
 */
public interface StartupInitController {
    void reset();

    void skip();

    f getErrors();

    f getProgress();

    f getStatus();

    void start();

    void stop();

    void retry();
}
