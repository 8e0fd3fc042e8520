/*
 * Sends a route to the delivery pass view. When the route is DeliveryPassNativeParams, it
 * navigates from that route's fragment to DeliveryPassIds.deliveryPassViewId through
 * NavSafe.navigateSafelyFromFragment. Any other route type takes the else branch, which passes an
 * error message instead of navigating.
 */
package com.renmero.mobile.android.feature.deliverypass.ui.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.deliverypass.DeliveryPassIds;
import com.renmero.mobile.android.lib.subscription.navigation.DeliveryPassNativeParams;

import org.jetbrains.annotations.NotNull;

public final class DeliveryPassNativeNavigator implements Navigator {

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof DeliveryPassNativeParams) {
            NavSafe.navigateSafelyFromFragment(((DeliveryPassNativeParams) route).getFragment(), DeliveryPassIds.deliveryPassViewId);
        } else {
            tk.a("DeliveryPassNativeNavigator requires DeliveryPassNativeParams");
        }
    }
}
