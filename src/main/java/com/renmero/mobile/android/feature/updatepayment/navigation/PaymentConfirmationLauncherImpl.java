/*
 * Opens the payment confirmation destination from a fragment. The arguments travel in a bundle,
 * and the current destination is removed from the back stack.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.updatepayment.UpdatePaymentResIds;
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs;
import javax.inject.Inject;

public final class PaymentConfirmationLauncherImpl implements PaymentConfirmationLauncher {
    @Inject
    public PaymentConfirmationLauncherImpl() {
    }

    @Override
    public void launch(Fragment fragment, PaymentConfirmationArgs paymentConfirmationArgs) {
        Bundle bundle = new Bundle();
        // The arguments are stored as a Parcelable under this key, the only entry in the bundle.
        bundle.putParcelable("paymentConfirmArgs", paymentConfirmationArgs);
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        int destinationId = UpdatePaymentResIds.paymentConfirmation;
        NavOptions.Builder builder = new NavOptions.Builder();
        // Read before navigating, so popUpTo names the screen being left.
        NavDestination currentDestination = navController.getCurrentDestination();
        NavSafe.navigateWithOptions(navController, fragment, destinationId, bundle,
                builder.setPopUpTo(currentDestination != null ? currentDestination.getId() : 0, true).build());
    }
}
