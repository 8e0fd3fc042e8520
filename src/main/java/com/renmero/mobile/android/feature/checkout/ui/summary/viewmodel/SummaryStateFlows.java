package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import kotlinx.coroutines.flow.p0;

/**
 * One p0 per slice of summary state: loyalty, summary, payment, slot, voucher and error.
 */
public interface SummaryStateFlows {

    p0 getLoyaltyState();

    p0 getSummaryState();

    p0 getPaymentState();

    p0 getSlotState();

    p0 getVoucherState();

    p0 getErrorState();
}
