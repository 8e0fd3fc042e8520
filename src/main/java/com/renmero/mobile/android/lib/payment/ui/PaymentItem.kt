/*
 * Models each row a payment screen can show as one immutable type: a monetary entry with a title,
 * an optional icon and an optional checkout adjustment, or a plain text row for a payment check or
 * loyalty entry.
 */
package com.renmero.mobile.android.lib.payment.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.renmero.mobile.android.core.common.domain.model.payments.MonetaryCheckoutAdjustment

/**
 * Sealed, so a when over PaymentItem must cover MonetaryItem, PaymentCheckItem and LoyaltyItem.
 */
@Immutable
sealed interface PaymentItem {
    /**
     * The icon and its description are nullable resource ids, and the adjustment defaults to null.
     */
    data class MonetaryItem(
        val paymentTitle: String,
        val paymentTitleContentDescription: String,
        @param:DrawableRes val paymentIconId: Int?,
        @param:StringRes val paymentIconContentDescriptionId: Int?,
        val checkoutAdjustment: MonetaryCheckoutAdjustment? = null,
    ) : PaymentItem

    data class PaymentCheckItem(
        val description: String,
    ) : PaymentItem

    data class LoyaltyItem(
        val description: String,
    ) : PaymentItem
}
