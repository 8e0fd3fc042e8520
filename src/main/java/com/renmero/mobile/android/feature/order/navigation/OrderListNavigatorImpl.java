/*
 * Opens the order list screen from the fragment carried in the parameters. The navigation options
 * it builds can first pop an existing order list entry off the back stack.
 */
package com.renmero.mobile.android.feature.order.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.PopUpToBuilder;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.order.OrderResIds;
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams;

import kotlin.Unit;

public final class OrderListNavigatorImpl implements OrderListNavigator {
    public static Unit applyOrderListOptions(OrderListParams orderListParams, NavOptionsBuilder builder) {
        // popUpTo is added only when popUpInclusive is set. It targets the order list destination
        // with inclusive true, so that entry itself is removed before the new one is pushed.
        // Otherwise the options stay empty.
        if (orderListParams.getPopUpInclusive()) {
            builder.popUpTo(OrderResIds.orderListScreen, popUpToBuilder -> setInclusivePopUp(popUpToBuilder));
        }
        return Unit.INSTANCE;
    }

    public static final Unit setInclusivePopUp(PopUpToBuilder popUpToBuilder) {
        popUpToBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }

    @Override
    public void openOrderList(OrderListParams orderListParams) {
        // The nav controller and the fragment both come from orderListParams, and no argument
        // bundle is passed to the destination.
        NavSafe.navigateSafelyWithOptions(NavHostFragment.findNavController(orderListParams.getFragment()), orderListParams.getFragment(), OrderResIds.orderListScreen, null, NavOptionsBuilderKt.navOptions(builder -> applyOrderListOptions(orderListParams, builder)));
    }
}
