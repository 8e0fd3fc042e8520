/*
 * Handles navigation to the add-payment-method screen. navigate accepts only an
 * AddPaymentMethodParams route. It puts that route's payment provider into a Bundle under
 * "arg_payment_provider" and calls navigate on the route's own NavController with
 * WalletResourceIds.ADD_PAYMENT_METHOD_ID. Any other route type reaches the tk.a call instead, and
 * no navigation happens.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.wallet.WalletResourceIds;
import javax.inject.Inject;

public final class AddPaymentMethodNavigator implements Navigator {
    @Inject
    public AddPaymentMethodNavigator() {
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        // A null route throws NullPointerException here, before the type check runs.
        route.getClass();
        if (route instanceof AddPaymentMethodParams) {
            Bundle bundle = new Bundle();
            AddPaymentMethodParams addPaymentMethodParams = (AddPaymentMethodParams) route;
            bundle.putParcelable("arg_payment_provider", addPaymentMethodParams.getPaymentProvider());
            addPaymentMethodParams.getNavController().navigate(WalletResourceIds.ADD_PAYMENT_METHOD_ID, bundle);
            return;
        }
        tk.a("Expected params to be AddPaymentMethodParams");
    }
}
