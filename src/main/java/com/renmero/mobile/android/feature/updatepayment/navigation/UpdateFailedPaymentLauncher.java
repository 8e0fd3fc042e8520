/*
 * Opens the update-failed-payment destination from a fragment, passing the order reference in its
 * arguments bundle.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.updatepayment.UpdatePaymentResIds;
import javax.inject.Inject;

public final class UpdateFailedPaymentLauncher {
    @Inject
    public UpdateFailedPaymentLauncher() {
    }

    /**
     * A compile-time constant, copied into UpdateFailedPaymentNavigator.routeId.
     */
    public static final int ROUTE_ID = 0;

    public final void navigateToOrderReference(Fragment fragment, String paymentOrderReference) {
        Bundle bundle = new Bundle();
        // A null reference is stored as null under this key.
        bundle.putString("orderReference", paymentOrderReference);
        NavSafe.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), fragment, UpdatePaymentResIds.updateFailedPayment, bundle);
    }

}
