package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class NetworkFailure extends QuickAddError {
    /**
     * Shared instance, but the constructor is public, so other instances can exist.
     */
    public static final NetworkFailure INSTANCE = new NetworkFailure();

    public NetworkFailure() {
        super(null);
    }
}
