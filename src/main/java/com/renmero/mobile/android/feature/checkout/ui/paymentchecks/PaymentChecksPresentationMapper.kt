/*
 * Builds localized checkout display strings for payment checks by filling string resources with
 * values formatted by the injected money and date formatters. The methods share no state beyond
 * those collaborators and can be called in any order.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks

import android.content.res.Resources
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter
import com.renmero.mobile.core.basket.domain.model.PaymentCheck
import com.ocadoretail.mobile.android.R
import org.joda.money.Money

class PaymentChecksPresentationMapper(
    private val resources: Resources,
    private val moneyFormatter: MoneyPresentationFormatter,
    private val dateFormatter: DateAndTimePresentationFormatter,
) {

    fun formatAppliedAmount(amount: Money): String =
        resources.getString(
            R.string.discounts_card_payment_check_applied,
            moneyFormatter.format(amount),
        )

    /**
     * Unlike the other methods, this takes an already formatted order value and inserts it into
     * the resource as given.
     */
    fun formatUnavailablePrimaryText(orderValue: String): String =
        resources.getString(
            R.string.payment_checks_unavailable_primary_text,
            orderValue,
        )

    fun formatUnavailableItemSubtitle(remaining: Money): String =
        resources.getString(
            R.string.payment_checks_unavailable_item_subtitle,
            moneyFormatter.format(remaining),
        )

    fun formatAvailablePrimaryText(maxAmount: Money): String =
        resources.getString(
            R.string.payment_checks_available_primary_text,
            moneyFormatter.format(maxAmount),
        )

    /**
     * The resource receives two arguments in order: the formatted amount, then the expiry date in
     * FUTURE_SHORT form.
     */
    fun formatItemTitle(paymentCheck: PaymentCheck): String =
        resources.getString(
            R.string.payment_checks_item_title,
            moneyFormatter.format(paymentCheck.amount),
            dateFormatter.formatDate(
                paymentCheck.expiryDate,
                DateAndTimePresentationFormatter.DateFormat.FUTURE_SHORT,
            ),
        )
}
