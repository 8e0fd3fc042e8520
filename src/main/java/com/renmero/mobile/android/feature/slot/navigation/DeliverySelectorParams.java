/*
 * An immutable route carrying what DeliverySelectorNavigator needs to open the delivery-method
 * selector: the host activity, the shipping group and two flow flags. Its destination is fixed to
 * the shared EmptyNavigationResult, so this route hands no result data back.
 */
package com.renmero.mobile.android.feature.slot.navigation;

import android.app.Activity;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

public final class DeliverySelectorParams implements Navigator.Route {
    public final Activity activity;
    public final boolean checkoutFlow;
    public final boolean expressFlow;
    public final Navigator.Destination resultType;
    public final ShippingGroupData shippingGroupData;

    public DeliverySelectorParams(Activity activity, ShippingGroupData shippingGroupData, boolean checkoutFlow, boolean expressFlow) {
        this.activity = activity;
        this.shippingGroupData = shippingGroupData;
        this.checkoutFlow = checkoutFlow;
        this.expressFlow = expressFlow;
        // Every instance shares the same destination object, and no constructor argument can
        // change it.
        this.resultType = EmptyNavigationResult.INSTANCE;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator.Route
    public Navigator.Destination getDestination() {
        return this.resultType;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ShippingGroupData getShippingGroupData() {
        return this.shippingGroupData;
    }

    public final boolean isCheckoutFlow() {
        return this.checkoutFlow;
    }

    public final boolean isExpressFlow() {
        return this.expressFlow;
    }
}
