package com.renmero.mobile.android.feature.checkout.confirmation.provider;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one pending order-confirmation payload until it is consumed.
 */
@Singleton
public final class PendingConfirmationHolder {
    @Inject
    public PendingConfirmationHolder() {
    }


    public static final int STABILITY = 8;

    public final AtomicReference<CheckoutResultArgs> pendingConfirmation = new AtomicReference<>(null);

    /** Returns the pending payload, or null if there is none, and clears it. */
    public final CheckoutResultArgs consume() {
        // getAndSet makes the read and the clear one atomic step, so of two concurrent callers
        // only one gets the payload.
        return pendingConfirmation.getAndSet(null);
    }

    public final void store(CheckoutResultArgs args) {
        // This replaces any unconsumed payload; only the latest one is kept.
        pendingConfirmation.set(args);
    }
}
