/*
 * Serializable payment amount whose value and currency are both kept as strings.
 */
package com.renmero.mobile.android.core.common.data.payment

import kotlinx.serialization.Serializable

@Serializable
data class AmountDto(
    val value: String,
    val currency: String,
)
