/*
 * Adapts the generic Navigator to SlotConfirmationNavigator: navigate() forwards a route to
 * openSlotConfirmation only when the route is a SlotConfirmationParams, and passes a message to
 * tk.a for any other route type instead.
 */
package com.renmero.mobile.android.feature.slotconfirmation.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams;
import javax.inject.Inject;

public final class SlotConfirmationNavigatorBridge implements Navigator {
    public final SlotConfirmationNavigator navigator;

    @Inject
    public SlotConfirmationNavigatorBridge(SlotConfirmationNavigator navigator) {
        // getClass() here only forces a NullPointerException on a null argument, so a null
        // navigator fails at construction.
        navigator.getClass();
        this.navigator = navigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        route.getClass();
        if (route instanceof SlotConfirmationParams) {
            navigator.openSlotConfirmation((SlotConfirmationParams) route);
            return;
        }
        tk.a("This navigator requires SlotConfirmationParams");
    }
}
