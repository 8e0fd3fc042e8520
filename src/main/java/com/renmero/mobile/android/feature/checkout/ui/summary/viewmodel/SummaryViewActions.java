/*
 * Screen-level actions for the summary: lifecycle hooks, taps and reloads, voucher entry, and
 * order, slot and summary-widget updates. It also has two queries, canProceed and a raw-typed list
 * of shipping groups.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;

import java.util.List;

public interface SummaryViewActions {

    boolean canProceed();

    /**
     * Takes two separate flags: whether the terms were accepted, and whether the state is
     * complete.
     */
    void setTermsAccepted(boolean accepted, boolean stateComplete);

    List getShippingGroups();

    void onLoyaltyClicked();

    void onConfirmClicked();

    void onRetryClicked();

    void onVoucherEntered(String code);

    void onDetailsClicked();

    void onDismiss();

    void onOrderUpdated(PaymentCheck paymentCheck);

    void onReload();

    void onSummaryWidgetChanged(SummaryLineUI summaryLine);

    void onStop();

    void onResume();

    void onSlotChanged(DeliveryOptions deliveryOptions);

    void onStart();
}
