/*
 * Builds analytics page events for the checkout summary screen. Each method wraps the given slot
 * id with a fixed event name, a description and a list of string attributes, converting booleans
 * with String.valueOf so they read "true" or "false". Nothing is sent here: the caller dispatches
 * the returned event.
 */
package com.renmero.mobile.android.feature.checkout.summary.domain.mapper;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;

import java.util.Objects;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class CheckoutAnalyticsMapper {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CheckoutAnalyticsMapper INSTANCE = new CheckoutAnalyticsMapper();

    /**
     * Four attributes in a fixed order; for example, promotionAvailable=false yields the attribute
     * value "false".
     */
    public final PageEvent paymentTypeSelected(UUID slotId, String activePaymentMethod, String newPaymentMethod, boolean promotionAvailable, String cardType) {
        return new PageEvent(slotId, new PageEvent.Type("PAYMENT_TYPE_SELECTED", "Payment method was selected"),
                CollectionsKt.listOf(
                        new PageEvent.PageAttribute("orderId", activePaymentMethod),
                        new PageEvent.PageAttribute("paymentType", newPaymentMethod),
                        new PageEvent.PageAttribute("cardType", cardType),
                        new PageEvent.PageAttribute("promotionAvailable", String.valueOf(promotionAvailable))
                )
        );
    }

    /**
     * Single attribute carrying toggleState as "true" or "false".
     */
    public final PageEvent placeOrderCheckboxClicked(UUID slotId, boolean toggleState) {
        return new PageEvent(slotId, new PageEvent.Type("PLACE_ORDER_CHECKBOX_CLICKED", "User accepted terms and conditions"),
                CollectionsKt.listOf(new PageEvent.PageAttribute("toggleState", String.valueOf(toggleState)))
        );
    }

    public final PageEvent ageCheckConfirmed(UUID slotId) {
        // No attributes: the event name alone records the confirmation.
        return new PageEvent(slotId, new PageEvent.Type("AGE_CHECK_CONFIRMED", "User has confirmed their age"), kotlin.collections.CollectionsKt.emptyList());
    }

    public final PageEvent paymentCheckButtonClicked(UUID slotId, String orderId) {
        return new PageEvent(slotId, new PageEvent.Type("PAYMENT_CHECK_BUTTON_CLICKED", "User clicked on the payment check button"),
                CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent redeemPaymentCheckButtonClicked(UUID slotId, PaymentCheck paymentCheck, String maxRedeemAmount, String minRedeemAmount) {
        // Reads the id, amount and currency unit from the payment check, so paymentCheck and its
        // amount must be non-null, and requireNonNull throws NullPointerException if either
        // toString returns null. The min and max amounts are passed through unchanged.
        return new PageEvent(slotId, new PageEvent.Type("REDEEM_PAYMENT_CHECK_BUTTON_CLICKED", "User clicked on the redeem payment check button"),
                CollectionsKt.listOf(
                        new PageEvent.PageAttribute("paymentCheckId", paymentCheck.getId()),
                        new PageEvent.PageAttribute("paymentCheckAmount", Objects.requireNonNull(paymentCheck.getAmount().getAmount().toString())),
                        new PageEvent.PageAttribute("paymentCheckCurrency", Objects.requireNonNull(paymentCheck.getAmount().getCurrencyUnit().toString())),
                        new PageEvent.PageAttribute("maxRedeemAmount", maxRedeemAmount),
                        new PageEvent.PageAttribute("minRedeemAmount", minRedeemAmount)
                )
        );
    }

    public final PageEvent toastNotificationDisplayed(UUID slotId, String status) {
        // status is passed through unchanged as the only attribute.
        return new PageEvent(slotId, new PageEvent.Type("TOAST_NOTIFICATION_DISPLAYED", "User informed about available payment check"),
                CollectionsKt.listOf(new PageEvent.PageAttribute("status", status)));
    }

    public final PageEvent loyaltyPointsAlertDisplayed(UUID slotId, String orderId) {
        // The only attribute is the order id; the event name states that loyalty points could not
        // be applied.
        return new PageEvent(slotId, new PageEvent.Type("LOYALTY_POINTS_CANNOT_BE_APPLIED_ALERT_DISPLAYED", "User sees the alert message"),
                CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }
}
