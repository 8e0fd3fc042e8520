package com.renmero.mobile.android.core.ui.utils;

public final class OneShotFlag {
    public boolean fired;

    /** Returns true on the first call only. */
    public final boolean tryAcquire() {
        // tryAcquire never clears fired, so every call after the first returns false.
        if (fired) {
            return false;
        }
        fired = true;
        return true;
    }
}
