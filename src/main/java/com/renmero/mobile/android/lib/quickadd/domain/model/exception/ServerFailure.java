package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class ServerFailure extends QuickAddError {
    /**
     * Shared instance; a QuickAddError, like network, auth and limit failures.
     */
    public static final ServerFailure INSTANCE = new ServerFailure();

    public ServerFailure() {
        super(null);
    }
}
