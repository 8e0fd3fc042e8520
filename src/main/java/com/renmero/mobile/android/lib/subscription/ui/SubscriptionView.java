/*
 * View contract for subscription state: loadState resumes with a Result of SubscriptionPass,
 * refresh with a Boolean, and dismiss is a plain call.
 */
package com.renmero.mobile.android.lib.subscription.ui;

import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface SubscriptionView {
    Object loadState(Continuation<? super Result<SubscriptionPass>> continuation);

    void dismiss();

    Object refresh(Continuation<? super Boolean> continuation);
}
