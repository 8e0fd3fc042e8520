package com.renmero.mobile.android.core.ui.guard;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActionGuard {
    public static final int MAX_ACTIONS = 8;
    /** Compose stability flags of the guard: unstable (it holds a mutable AtomicBoolean). */
    public static final int $stable = 8;
    public final AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Returns true for exactly one caller until release runs.
     */
    public final boolean tryAcquire() {
        return busy.compareAndSet(false, true);
    }

    /**
     * Clears busy unconditionally; call only after a successful tryAcquire.
     */
    public final void release() {
        busy.set(false);
    }
}
