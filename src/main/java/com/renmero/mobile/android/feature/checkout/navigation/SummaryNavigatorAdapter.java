/*
 * Adapts the generic Navigator interface to SummaryNavigator. It accepts only
 * CheckoutSummaryParams routes and forwards their activity, fragment, slot, previous step,
 * threshold flag, contact-details flag and pop-up id to showSummary.
 */
package com.renmero.mobile.android.feature.checkout.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class SummaryNavigatorAdapter implements Navigator {
    public final SummaryNavigator summaryNavigator;

    @Inject
    public SummaryNavigatorAdapter(final SummaryNavigator checkoutSummaryNavigator) {
        Intrinsics.checkNotNullParameter(checkoutSummaryNavigator, "checkoutSummaryNavigator");
        this.summaryNavigator = checkoutSummaryNavigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(final Navigator.Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        if (!(route instanceof CheckoutSummaryParams)) {
            // Any other route is handed to tk.a with a message, and nothing is shown.
            tk.a("This navigator requires CheckoutSummaryParams");
            return;
        }
        final SummaryNavigator summaryNavigator = this.summaryNavigator;
        final CheckoutSummaryParams checkoutSummaryParams = (CheckoutSummaryParams) route;
        // getPopUpToId fills showSummary's inclusive parameter. A non-null value makes showSummary
        // pop the back stack up to that id before navigating.
        summaryNavigator.showSummary(checkoutSummaryParams.getActivity(), checkoutSummaryParams.getFragment(), checkoutSummaryParams.getBookedSlot(), checkoutSummaryParams.getPreviousNavigationStep(), checkoutSummaryParams.getMinThresholdChanged(), checkoutSummaryParams.isContactDetails(), checkoutSummaryParams.getPopUpToId());
    }
}
