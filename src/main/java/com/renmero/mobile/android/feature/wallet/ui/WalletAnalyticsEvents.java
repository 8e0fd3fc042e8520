/*
 * Builds wallet PageEvent analytics. Each method null-checks the UUID and any string arguments,
 * then returns an event with a fixed type name, a description and an attribute list.
 */
package com.renmero.mobile.android.feature.wallet.ui;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

public final class WalletAnalyticsEvents {
    public static final WalletAnalyticsEvents INSTANCE = new WalletAnalyticsEvents();

    public static PageEvent trackAddPaymentMethodButtonClicked(UUID id) {
        id.getClass();
        // This event carries no attributes, so the list is empty.
        return new PageEvent(id, new PageEvent.Type("ADD_NEW_PAYMENT_METHOD_BUTTON_CLICKED", "User clicked add a new payment method button"), kotlin.collections.CollectionsKt.emptyList());
    }

    public static PageEvent trackAddPaymentMethodModalAction(UUID id, String userAction) {
        id.getClass();
        userAction.getClass();
        // The three modal events share the type "ADD_PAYMENT_METHOD_MODAL_DISPLAYED" and differ
        // only in the userAction attribute. That attribute is the caller's value here, and "Error"
        // and "Close" in the two methods below.
        return new PageEvent(id, new PageEvent.Type("ADD_PAYMENT_METHOD_MODAL_DISPLAYED", "An add payment method modal was displayed"), kotlin.collections.CollectionsKt.listOf(new PageEvent.PageAttribute("userAction", userAction)));
    }

    public static PageEvent trackAddPaymentMethodModalError(UUID id) {
        id.getClass();
        return new PageEvent(id, new PageEvent.Type("ADD_PAYMENT_METHOD_MODAL_DISPLAYED", "An add payment method modal was displayed"), kotlin.collections.CollectionsKt.listOf(new PageEvent.PageAttribute("userAction", "Error")));
    }

    public static PageEvent trackAddPaymentMethodModalClosed(UUID id) {
        id.getClass();
        return new PageEvent(id, new PageEvent.Type("ADD_PAYMENT_METHOD_MODAL_DISPLAYED", "An add payment method modal was displayed"), kotlin.collections.CollectionsKt.listOf(new PageEvent.PageAttribute("userAction", "Close")));
    }

    public static PageEvent trackRemovePaymentMethodClicked(UUID id, String walletId, boolean clickedConfirm) {
        id.getClass();
        walletId.getClass();
        // clickedConfirm is stored as the string "true" or "false" under userCompletedRemoval,
        // next to walletId.
        return new PageEvent(id, new PageEvent.Type("REMOVE_PAYMENT_METHOD_CLICKED", "User clicked remove payment method"), kotlin.collections.CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("walletId", walletId), new PageEvent.PageAttribute("userCompletedRemoval", String.valueOf(clickedConfirm))}));
    }
}
