package com.renmero.mobile.android.feature.carriers.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;
import com.renmero.mobile.android.feature.carriers.ui.SubscriptionState;
import com.renmero.mobile.android.lib.subscription.util.SubscriptionUiMapper;

/**
 * The delivery pass block of a selected slot: the pass's checkout title and message, worded as
 * SubscriptionUiMapper words them.
 */
public final class SubscriptionMapper {
    public final Resources resources;

    public SubscriptionMapper(Resources resources) {
        this.resources = resources;
    }

    public final SubscriptionState mapSubscription(SubscriptionPass subscriptionPass) {
        return new SubscriptionState(SubscriptionUiMapper.getTitle(subscriptionPass, this.resources),
                SubscriptionUiMapper.getMessage(subscriptionPass, this.resources));
    }
}
