/*
 * Holds one order decoded with kotlinx.serialization, where the JSON key external fills isExternal
 * and the nullable fields accept null values.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDto(
    val id: String,
    val status: String?,
    val statusMessage: String,
    val isEditable: Boolean,
    val underEditMessage: String?,
    @SerialName("external") val isExternal: Boolean,
    val failedPaymentMessage: String?,
    val isEditRestrictedDueToPendingPayment: Boolean,
    val delivery: DeliveryDto?,
    @Contextual val totalPrice: org.joda.money.Money,
    val retailerRegionId: String?,
)
