package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class TimeoutFailure extends QuickAddFailure {
    /**
     * Shared instance; a QuickAddFailure, unlike network, server, auth and limit.
     */
    public static final TimeoutFailure INSTANCE = new TimeoutFailure();

    public TimeoutFailure() {
        super(null);
    }
}
