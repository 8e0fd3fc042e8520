/*
 * Builds the PageEvent for a delivery pass button click, tagging the given page id with two
 * attributes derived from the user's SubscriptionPass.
 */
package com.renmero.mobile.android.lib.subscription.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class DeliveryPassAnalytics {
    public static final DeliveryPassAnalytics INSTANCE = new DeliveryPassAnalytics();

    public final PageEvent buildDeliveryPassClickEvent(UUID page, SubscriptionPass state) {
        boolean z;
        page.getClass();
        state.getClass();
        // Only an eligible NoPass counts; a NoPass whose isEligible() is false, or any other pass
        // state, gives FreeTrialEligible "false" and isManageDeliveryPass "true", since the second
        // attribute is always the negation of the first.
        if ((state instanceof SubscriptionPass.NoPass) && ((SubscriptionPass.NoPass) state).isEligible()) {
            z = true;
        } else {
            z = false;
        }
        return new PageEvent(page, new PageEvent.Type("DELIVERY_PASS_BUTTON_CLICKED", "User clicked on a 'Try Delivery Pass' or 'Manage Delivery Pass Options' button"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("FreeTrialEligible", String.valueOf(z)), new PageEvent.PageAttribute("isManageDeliveryPass", String.valueOf(!z))}));
    }
}
