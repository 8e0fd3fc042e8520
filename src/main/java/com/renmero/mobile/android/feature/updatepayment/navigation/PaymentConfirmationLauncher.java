/*
 * Contract for opening the payment confirmation screen from a fragment with given arguments.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs;

public interface PaymentConfirmationLauncher {

    void launch(Fragment fragment, PaymentConfirmationArgs paymentConfirmationArgs);
}
