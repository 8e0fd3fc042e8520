/*
 * Serializable cart line that pairs two product identifiers with a quantity and a questionnaire
 * flag that may be null.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class SummaryCartItemDto(
    val retailerProductId: String,
    val productId: String,
    val quantity: Int,
    val medicalQuestionnaireRequired: Boolean?,
)
