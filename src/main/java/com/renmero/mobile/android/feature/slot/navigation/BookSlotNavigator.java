/*
 * Opens the slot-booking screen by unpacking a BookSlotParams route and forwarding each of its
 * fields to SlotNavigator.open; routes of any other type are not opened.
 */
package com.renmero.mobile.android.feature.slot.navigation;

import android.app.Activity;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;
import javax.inject.Inject;

public final class BookSlotNavigator implements Navigator {
    public static final int TARGET_ID = SlotNavigator.FLAGS;
    public final SlotNavigator navigator;

    @Inject
    public BookSlotNavigator(SlotNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        // The instanceof check is the only guard, and the route's fields are read without null
        // checks and passed straight on.
        if (route instanceof BookSlotParams) {
            SlotNavigator slotNavigator = this.navigator;
            BookSlotParams bookSlotParams = (BookSlotParams) route;
            Activity activity = bookSlotParams.getActivity();
            ShippingGroupData shippingGroup = bookSlotParams.getShippingGroup();
            // The arguments are positional and several are booleans (editing order, skip last
            // entry, from selector, notify summary), so reordering them still compiles but
            // silently swaps flags.
            slotNavigator.open(activity, bookSlotParams.getCheckoutWalk(), bookSlotParams.isEditingOrder(), shippingGroup, bookSlotParams.getSelectedDeliveryMethod(), bookSlotParams.getDestinationOverride(), bookSlotParams.getDate(), bookSlotParams.getShouldSkipLastEntry(), bookSlotParams.getFragment(), bookSlotParams.getFromDeliveryMethodSelector(), bookSlotParams.getShouldNotifyCheckoutSummaryOnFinish());
            return;
        }
        tk.a("This navigator requires BookSlotParam");
    }
}
