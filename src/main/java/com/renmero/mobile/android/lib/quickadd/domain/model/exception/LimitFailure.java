package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class LimitFailure extends QuickAddError {
    /**
     * Shared instance; a QuickAddError, grouped with network, server and auth failures.
     */
    public static final LimitFailure INSTANCE = new LimitFailure();

    public LimitFailure() {
        super(null);
    }
}
