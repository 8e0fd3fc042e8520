package com.renmero.mobile.android.lib.quickadd.domain.model.exception;

public final class ConflictFailure extends QuickAddFailure {
    /**
     * Shared instance; the public constructor still allows separate instances.
     */
    public static final ConflictFailure INSTANCE = new ConflictFailure();

    public ConflictFailure() {
        super(null);
    }
}
