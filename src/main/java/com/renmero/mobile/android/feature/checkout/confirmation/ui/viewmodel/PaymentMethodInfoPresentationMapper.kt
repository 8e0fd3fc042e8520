package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.PaymentMethodInfo

class PaymentMethodInfoPresentationMapper {

    /**
     * NotSaved and null both map to null, so no payment info is produced for them.
     */
    fun mapPaymentMethodInfo(paymentMethodType: PaymentMethodType?): PaymentMethodInfo? {
        // PayPal and Invoice use one value for both name and details. A card without a number gets
        // an empty name, not null.
        return when (paymentMethodType) {
            is PaymentMethodType.Card ->
                PaymentMethodInfo(
                    paymentMethodName = paymentMethodType.cardNumber ?: "",
                    paymentMethodDetails = paymentMethodType.cardName,
                    paymentMethodIconId = paymentMethodType.brand.iconId,
                    paymentMethodContentDescriptionId = paymentMethodType.brand.iconContentDescriptionId,
                )

            is PaymentMethodType.Paypal -> PaymentMethodInfo(
                paymentMethodName = paymentMethodType.email,
                paymentMethodDetails = paymentMethodType.email,
                paymentMethodIconId = R.drawable.e,
                paymentMethodContentDescriptionId = R.string.y
            )

            is PaymentMethodType.Invoice -> PaymentMethodInfo(
                paymentMethodName = paymentMethodType.name,
                paymentMethodDetails = paymentMethodType.name,
                paymentMethodIconId = R.drawable.d,
                paymentMethodContentDescriptionId = R.string.u
            )

            is PaymentMethodType.NotSaved,
            null -> null
        }
    }
}
