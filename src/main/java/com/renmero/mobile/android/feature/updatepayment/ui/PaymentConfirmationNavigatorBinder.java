/*
 * Writes the given navigator straight into a PaymentConfirmationFragment's navigator field,
 * replacing any earlier value; a null fragment throws NullPointerException.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class PaymentConfirmationNavigatorBinder {

    public static void setNavigator(PaymentConfirmationFragment paymentConfirmationFragment, Navigator navigator) {
        paymentConfirmationFragment.navigator = navigator;
    }
}
