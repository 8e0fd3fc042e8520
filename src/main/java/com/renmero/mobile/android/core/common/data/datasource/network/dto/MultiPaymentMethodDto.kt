/*
 * Serializable network record of a payment method's type, group and category strings, where only
 * type can be reassigned.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MultiPaymentMethodDto(
    var type: String,
    val group: String,
    val category: String,
)
