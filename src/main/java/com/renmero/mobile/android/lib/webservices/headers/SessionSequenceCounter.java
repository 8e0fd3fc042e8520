/*
 * Atomic counter that starts at zero, so the first next returns 1. Past Integer.MAX_VALUE,
 * incrementAndGet wraps to Integer.MIN_VALUE.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;

public final class SessionSequenceCounter {
    @Inject
    public SessionSequenceCounter() {
    }

    public final AtomicInteger counter = new AtomicInteger();

    public final int next() {
        return this.counter.incrementAndGet();
    }
}
