package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.Serializable

/**
 * The type of a payment method group; UNKNOWN is the DTO's default when the type is left out.
 */
@Serializable
enum class PaymentGroupType {
    UNKNOWN,
}
