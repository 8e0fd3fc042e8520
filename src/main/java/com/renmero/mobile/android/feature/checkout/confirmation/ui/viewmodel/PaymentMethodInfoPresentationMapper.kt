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
                    paymentMethodName = paymentMethodType.displayText,
                    paymentMethodDetails = paymentMethodType.title,
                    paymentMethodIconId = paymentMethodType.cardBrand.iconRes,
                    paymentMethodContentDescriptionId = paymentMethodType.cardBrand.labelRes,
                )

            is PaymentMethodType.Paypal -> PaymentMethodInfo(
                paymentMethodName = paymentMethodType.title,
                paymentMethodDetails = paymentMethodType.title,
                paymentMethodIconId = R.drawable.e,
                paymentMethodContentDescriptionId = R.string.y
            )

            is PaymentMethodType.Invoice -> PaymentMethodInfo(
                paymentMethodName = paymentMethodType.displayName,
                paymentMethodDetails = paymentMethodType.displayName,
                paymentMethodIconId = R.drawable.d,
                paymentMethodContentDescriptionId = R.string.u
            )

            is PaymentMethodType.NotSaved,
            null -> null
        }
    }
}
