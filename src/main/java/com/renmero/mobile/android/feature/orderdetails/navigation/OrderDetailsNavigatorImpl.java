/*
 * Opens the order details fragment by packing the order parameters into fragment arguments and
 * handing them to NavSafe with the caller's fragment and navigation options.
 */
package com.renmero.mobile.android.feature.orderdetails.navigation;

import android.os.Bundle;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.orderdetails.OrderDetailsResIds;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragmentArgs;
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class OrderDetailsNavigatorImpl implements OrderDetailsNavigator {
    @Inject
    public OrderDetailsNavigatorImpl() {
    }

    @Override
    public void navigate(@NotNull OrderDetailsParams params) {
        // The bundle carries only the order reference, external flag, source page view id and
        // source; the fragment and nav options are used for the navigation call itself, not passed
        // on.
        Bundle args = new OrderDetailsFragmentArgs(params.getOrderRef(), params.isExternal(), params.getSourcePageViewId(), params.getSource()).toBundle();
        // The nav controller is looked up from the fragment in params, so that fragment must be
        // hosted inside a NavHostFragment.
        NavSafe.navigateSafelyWithOptions(androidx.navigation.fragment.NavHostFragment.findNavController(params.getFragment()), params.getFragment(), OrderDetailsResIds.resourceId, args, params.getNavOptions());
    }
}
