package com.renmero.mobile.android.feature.order.navigation;

import androidx.navigation.b2;
import androidx.navigation.c2;
import androidx.navigation.fragment.c;
import androidx.navigation.t2;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.order.OrderResIds;
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams;

import kotlin.Unit;

public final class OrderListNavigatorImpl implements OrderListNavigator {
    /**
     * Options are added only when the params ask for an inclusive pop-up. Otherwise the builder is
     * left untouched.
     */
    public static Unit applyOrderListOptions(OrderListParams orderListParams, b2 builder) {
        if (orderListParams.getPopUpInclusive()) {
            builder.c(OrderResIds.orderListScreen, popUpToBuilder -> setInclusivePopUp(popUpToBuilder));
        }
        return Unit.INSTANCE;
    }

    public static final Unit setInclusivePopUp(t2 popUpToBuilder) {
        popUpToBuilder.c(true);
        return Unit.INSTANCE;
    }

    @Override
    public void openOrderList(OrderListParams orderListParams) {
        // The params' fragment is used both to obtain the controller and as the navigation source.
        // No arguments are passed.
        NavSafe.navigateSafelyWithOptions(c.a(orderListParams.getFragment()), orderListParams.getFragment(), OrderResIds.orderListScreen, null, c2.a(builder -> applyOrderListOptions(orderListParams, builder)));
    }
}
