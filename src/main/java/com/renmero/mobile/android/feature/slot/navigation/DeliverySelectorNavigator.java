/*
 * Opens the delivery-method selector by forwarding the activity, shipping group, and the checkout
 * and express flags of a DeliverySelectorParams route to DeliveryMethodSelectorNavigator.open;
 * other route types are not opened.
 */
package com.renmero.mobile.android.feature.slot.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class DeliverySelectorNavigator implements Navigator {
    public static final int TARGET_ID = DeliveryMethodSelectorNavigator.FLAGS;
    public final DeliveryMethodSelectorNavigator slotSelector;

    public DeliverySelectorNavigator(DeliveryMethodSelectorNavigator deliveryMethodSelectorNavigator) {
        this.slotSelector = deliveryMethodSelectorNavigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        if (route instanceof DeliverySelectorParams) {
            DeliveryMethodSelectorNavigator deliveryMethodSelectorNavigator = this.slotSelector;
            DeliverySelectorParams deliverySelectorParams = (DeliverySelectorParams) route;
            // The checkout flag goes before the express flag, and since both are booleans,
            // swapping them would still compile.
            deliveryMethodSelectorNavigator.open(deliverySelectorParams.getActivity(), deliverySelectorParams.getShippingGroupData(), deliverySelectorParams.isCheckoutFlow(), deliverySelectorParams.isExpressFlow());
        } else {
            tk.a("This navigator requires DeliverySelectorParams");
        }
    }
}
