/*
 * Holds an injected SubscriptionView and forwards dismissBanner() to its dismiss(); construction
 * rejects a null view through getClass().
 */
package com.renmero.mobile.android.lib.subscription.domain;

import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView;

public final class SubscriptionActions {

    public final SubscriptionView subscriptionView;

    @javax.inject.Inject
    public SubscriptionActions(SubscriptionView subscriptionView) {
        subscriptionView.getClass();
        this.subscriptionView = subscriptionView;
    }

    public final void dismissBanner() {
        this.subscriptionView.dismiss();
    }
}
