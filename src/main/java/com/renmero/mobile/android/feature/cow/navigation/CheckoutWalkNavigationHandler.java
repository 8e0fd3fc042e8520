/*
 * Routes a generic navigation request to the checkout walk navigator. navigate accepts only
 * CowNavigationParams, unpacks its activity, fragment, source, event id, slot and enabled flag,
 * and hands them over in that order; any other route goes to tk.a with a message instead.
 */
package com.renmero.mobile.android.feature.cow.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams;
import javax.inject.Inject;

public final class CheckoutWalkNavigationHandler implements Navigator {
    public final CheckoutWalkNavigator navigator;

    @Inject
    public CheckoutWalkNavigationHandler(CheckoutWalkNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(Navigator.Route params) {
        if (params instanceof CowNavigationParams) {
            navigator.navigateToCheckoutWalk(
                    ((CowNavigationParams) params).getActivity(),
                    ((CowNavigationParams) params).getFragment(),
                    ((CowNavigationParams) params).getSource(),
                    ((CowNavigationParams) params).getSourceEventId(),
                    ((CowNavigationParams) params).getSlot(),
                    ((CowNavigationParams) params).getEnabled());
        } else {
            tk.a(
                    "This navigator requires CheckoutWalkParams");
        }
    }

    /**
     * Copied from CheckoutWalkNavigator.flowId, which is
     * CheckoutWalkPerformanceMonitor.defaultFlowId, so it is 0.
     */
    public static final int flowId = CheckoutWalkNavigator.flowId;
}
