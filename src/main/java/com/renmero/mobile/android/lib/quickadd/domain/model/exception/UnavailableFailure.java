package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class UnavailableFailure extends QuickAddFailure {
    /**
     * Shared instance; a QuickAddFailure, so it is handled with timeout and conflict.
     */
    public static final UnavailableFailure INSTANCE = new UnavailableFailure();

    public UnavailableFailure() {
        super(null);
    }
}
