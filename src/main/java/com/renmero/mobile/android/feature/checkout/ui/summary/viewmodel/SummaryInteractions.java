/*
 * Declares the summary screen's user-interaction callbacks, covering visibility and expansion,
 * loyalty redemption, shipping-group and delivery changes, payment choices, terms, retries and
 * error handling. It holds no state or default bodies. Because SummaryViewModel extends it, every
 * implementation of that view model must supply each method here.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutDialogAction;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public interface SummaryInteractions {

    void setVisible(boolean visible);

    void onActionConfirmed(Function0 onConfirm);

    void onLoyaltyRedeemed();

    /**
     * Identifies the group by UUID, the delivery by a string id, and says whether the group's
     * items may be edited.
     */
    void onGroupUpdated(UUID shippingGroupId, String deliveryId, boolean canEditItems);

    void onErrorDismissed(String identifier);

    void onPaymentSelected();

    void onRefreshRequested();

    void onTermsOpened();

    void setExpanded(boolean expanded);

    void onDeliveryChanged();

    /**
     * Selection and removal both take a BillingAddress, whereas onShippingGroupChanged takes
     * ShippingGroupData.
     */
    void onShippingGroupSelected(BillingAddress shippingGroup);

    void onRetry();

    void onSectionToggled();

    void onDeliveryOptionSelected(CheckoutDialogAction action);

    void onMessageShown(String message);

    /**
     * Takes the chosen PaymentSelection, while onPaymentSelected carries no argument.
     */
    void onPaymentMethodSelected(PaymentSelection paymentSelection);

    void onShippingGroupChanged(ShippingGroupData shippingGroup);

    /** Result 4 of the unavailable-products sheet: its products were resolved. */
    void onUnavailableProductsResolved();

    void onAcceptTerms();

    void onShippingGroupRemoved(BillingAddress shippingGroup);
}
