package com.renmero.mobile.android.feature.updatepayment.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.a2;
import androidx.navigation.o1;
import androidx.navigation.s0;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.updatepayment.UpdatePaymentResIds;
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs;

public final class PaymentConfirmationLauncherImpl implements PaymentConfirmationLauncher {
    @Override
    public void launch(Fragment fragment, PaymentConfirmationArgs paymentConfirmationArgs) {
        // The arguments travel as one Parcelable under "paymentConfirmArgs", so the reading side
        // must use the same key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("paymentConfirmArgs", paymentConfirmationArgs);
        s0 navController = androidx.navigation.fragment.c.a(fragment);
        int destinationId = UpdatePaymentResIds.paymentConfirmation;
        a2.a builder = new a2.a();
        o1 currentDestination = navController.u();
        NavSafe.navigateWithOptions(navController, fragment, destinationId, bundle,
                a2.a.k(builder, currentDestination != null ? currentDestination.A() : 0, true, false, 4, null).a());
    }
}
