/*
 * Holds view ids for the update payment screens as public, non-final static ints; three are fixed
 * integer literals and three are read from the core module's R.id class.
 */
package com.renmero.mobile.android.feature.updatepayment;

import com.renmero.mobile.android.core.R;

// View ids of the update payment screens.
public abstract class UpdatePaymentResIds {

    public static int contentViewId = 2131362722;

    public static int errorViewId = 2131362740;

    public static int progressViewId = 2131362893;

    public static int failedPaymentsDialog = R.id.failedPaymentsDialog;

    public static int paymentConfirmation = R.id.paymentConfirmation;

    public static int updateFailedPayment = R.id.updateFailedPayment;

}
