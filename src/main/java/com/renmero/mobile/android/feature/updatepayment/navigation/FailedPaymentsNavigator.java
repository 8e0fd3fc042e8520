/*
 * Handles a navigation route that carries failed payment references by opening the failed-payments
 * dialog destination. The references and a page view id are passed as the dialog's fragment
 * arguments. Routes of any other type are not navigated.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.updatepayment.UpdatePaymentResIds;
import com.renmero.mobile.android.feature.updatepayment.ui.FailedPaymentsDialogFragmentArgs;
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogParams;

import java.util.Collection;
import javax.inject.Inject;

public final class FailedPaymentsNavigator implements Navigator {

    @Inject
    public FailedPaymentsNavigator() {
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof FailedPaymentsDialogParams) {
            FailedPaymentsDialogParams failedPaymentsDialogParams = (FailedPaymentsDialogParams) route;
            // toArray with a zero-length array returns a new String array of the collection's
            // size, so an empty collection gives an empty array for the args.
            FailedPaymentsDialogFragmentArgs args = new FailedPaymentsDialogFragmentArgs(
                    (String[]) ((Collection) failedPaymentsDialogParams.getFailedPaymentRefs()).toArray(new String[0]),
                    failedPaymentsDialogParams.getPageViewId()
            );
            // The same fragment supplies the NavController and is also passed to NavSafe alongside
            // it.
            NavSafe.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(failedPaymentsDialogParams.getFragment()),
                    failedPaymentsDialogParams.getFragment(), UpdatePaymentResIds.failedPaymentsDialog, args.toBundle());
        } else {
            // Reached for any route that is not FailedPaymentsDialogParams; no navigation happens.
            tk.a("This navigator requires FailedPaymentsDialogParams");
        }
    }
}
