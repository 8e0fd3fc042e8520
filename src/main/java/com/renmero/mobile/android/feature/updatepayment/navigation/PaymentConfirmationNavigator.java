/*
 * Accepts only PaymentConfirmationParams routes and hands their fragment and args to the injected
 * launcher, which performs the navigation.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import javax.inject.Inject;

public final class PaymentConfirmationNavigator implements Navigator {

    /**
     * Injected as an interface, so the launch behaviour can change without editing this class.
     */
    public final PaymentConfirmationLauncher confirmationLauncher;

    @Inject
    public PaymentConfirmationNavigator(PaymentConfirmationLauncher paymentConfirmationLauncher) {
        this.confirmationLauncher = paymentConfirmationLauncher;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof PaymentConfirmationParams) {
            PaymentConfirmationLauncher launcher = this.confirmationLauncher;
            PaymentConfirmationParams params = (PaymentConfirmationParams) route;
            launcher.launch(params.getFragment(), params.getArgs());
        } else {
            // Reached for any other route type; the launcher is not called.
            tk.a("PaymentConfirmationNavigator requires PaymentConfirmationParams");
        }
    }
}
