package com.renmero.mobile.android.lib.paymentselector.domain.model

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType

/**
 * The key of a payment option: the group type of the payment method and its type name (a loyalty
 * group's applicable type, otherwise the group type's enum name), as PaymentMapperUtils builds it.
 */
data class PaymentMethodDetails(
    val type: PaymentMethodGroupType,
    val typeName: String,
)
