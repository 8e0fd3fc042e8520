/*
 * Opens a web address for a navigation route through DeliveryPassUriHandler.openUri, which
 * forwards the string to UriNavigator.openUrl. Only an AddressNavigationRequest route is acted on,
 * and its getAddressTitle() value is the string that gets opened.
 */
package com.renmero.mobile.android.feature.deliverypass.ui.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.address.navigation.AddressNavigationRequest;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class DeliveryPassWebNavigator implements Navigator {
    public static final int webNavigationCode;
    public final DeliveryPassUriHandler uriHandler;

    @Inject
    public DeliveryPassWebNavigator(@NotNull DeliveryPassUriHandler uriHandler) {
        this.uriHandler = uriHandler;
    }

    static {
        // Set once when the class initializes, so webNavigationCode always equals
        // DeliveryPassUriHandler.NAVIGATION_CODE.
        webNavigationCode = DeliveryPassUriHandler.NAVIGATION_CODE;
    }

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof AddressNavigationRequest) {
            // Whatever getAddressTitle() returns is handed on as the URL, with no check or change.
            this.uriHandler.openUri(((AddressNavigationRequest) route).getAddressTitle());
        } else {
            tk.a("This Navigator requires params to be DeliveryPassWebNavigationParams");
        }
    }
}
