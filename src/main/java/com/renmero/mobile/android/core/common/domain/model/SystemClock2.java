package com.renmero.mobile.android.core.common.domain.model;

import kotlin.time.Clock;
import kotlin.time.Instant;

/**
 * Holds one fixed time per instance. Code that needs a newer time must create a new instance.
 */
public final class SystemClock2 implements NowProvider {
    public static final int SIZE = 8;
    // Captured once at construction; now() always returns this same instant.
    public final Instant createdAt = Clock.System.INSTANCE.now();

    @Override
    public Instant now() {
        return this.createdAt;
    }
}
