/*
 * Accepts only UpdateFailedPaymentForResultParams routes and passes their fragment and order
 * reference to the injected launcher. Routes of any other type are not navigated.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams;
import javax.inject.Inject;

public final class UpdateFailedPaymentNavigator implements Navigator {
    /**
     * Initialised from a constant, so its value is fixed at compile time and matches ROUTE_ID.
     */
    public static final int routeId = UpdateFailedPaymentLauncher.ROUTE_ID;

    public final UpdateFailedPaymentLauncher launcher;

    @Inject
    public UpdateFailedPaymentNavigator(UpdateFailedPaymentLauncher updateFailedPaymentLauncher) {
        this.launcher = updateFailedPaymentLauncher;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof UpdateFailedPaymentForResultParams) {
            UpdateFailedPaymentLauncher paymentLauncher = this.launcher;
            UpdateFailedPaymentForResultParams params = (UpdateFailedPaymentForResultParams) route;

            // Of the params, only the fragment and the order reference are read here.
            paymentLauncher.navigateToOrderReference(params.getFragment(), params.getOrderReference());
        } else {
            tk.a("This navigator requires UpdateFailedPaymentParams");
        }
    }
}
