package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class ValidationFailure extends QuickAddFailure {
    /**
     * Shared instance; the public constructor still allows separate instances.
     */
    public static final ValidationFailure INSTANCE = new ValidationFailure();

    public ValidationFailure() {
        super(null);
    }
}
