package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class AuthFailure extends QuickAddError {
    /**
     * Shared instance; a QuickAddError, not a QuickAddFailure like validation failures.
     */
    public static final AuthFailure INSTANCE = new AuthFailure();

    public AuthFailure() {
        super(null);
    }
}
