package com.renmero.mobile.android.lib.subscription.ui;

import kotlin.coroutines.Continuation;

/**
 * Banner view contract: suspending load and refresh, plus an immediate dismiss.
 */
public interface SubscriptionView {
    Object load(Continuation continuation);

    void dismiss();

    Object refresh(Continuation continuation);
}
