/*
 * Maps a payment method type to the title, icon and content descriptions for its display, or to
 * null when nothing should be shown.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.PaymentMethodInfo

class PaymentMethodInfoPresentationMapper {

    /**
     * Cards take displayText as the visible title and title as its description, with the icon and
     * icon label from the card brand; PayPal and invoice use fixed drawables and strings.
     */
    fun mapPaymentMethodInfo(paymentMethodType: PaymentMethodType?): PaymentMethodInfo? {
        return when (paymentMethodType) {
            is PaymentMethodType.Card ->
                PaymentMethodInfo(
                    title = paymentMethodType.displayText,
                    titleContentDescription = paymentMethodType.title,
                    iconId = paymentMethodType.cardBrand.iconRes,
                    iconContentDescriptionId = paymentMethodType.cardBrand.labelRes,
                )

            is PaymentMethodType.Paypal -> PaymentMethodInfo(
                title = paymentMethodType.title,
                titleContentDescription = paymentMethodType.title,
                iconId = R.drawable.e,
                iconContentDescriptionId = R.string.y
            )

            is PaymentMethodType.Invoice -> PaymentMethodInfo(
                title = paymentMethodType.displayName,
                titleContentDescription = paymentMethodType.displayName,
                iconId = R.drawable.d,
                iconContentDescriptionId = R.string.u
            )

            is PaymentMethodType.NotSaved,
            null -> null
        }
    }
}
