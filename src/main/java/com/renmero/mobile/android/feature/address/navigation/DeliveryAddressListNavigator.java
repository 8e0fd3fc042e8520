/*
 * A Navigator for the delivery address list. A DeliveryAddressListParams route navigates through
 * NavSafe from its source fragment to AddressViewIds.DELIVERY_ADDRESS_LIST, and no argument bundle
 * is passed.
 */
package com.renmero.mobile.android.feature.address.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.address.AddressViewIds;
import com.renmero.mobile.android.lib.address.navigation.DeliveryAddressListParams;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class DeliveryAddressListNavigator implements Navigator {
    @Inject
    public DeliveryAddressListNavigator() {
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof DeliveryAddressListParams) {
            // Only the fragment is read from the params; the destination id is fixed.
            NavSafe.navigateSafelyFromFragment(((DeliveryAddressListParams) route).getFromFragment(), AddressViewIds.DELIVERY_ADDRESS_LIST);
        } else {
            // Other route types reach tk.a with this message and nothing is navigated.
            tk.a("DeliveryAddressListNavigator requires DeliveryAddressListRouteParams");
        }
    }
}
