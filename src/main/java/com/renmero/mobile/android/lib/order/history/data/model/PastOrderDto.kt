/*
 * Holds one past order for kotlinx.serialization; delivery and failedPaymentMessage may be null.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key "external" maps to isExternal, and totalPrice needs a contextual Money serializer
 * registered with the format.
 */
@Serializable
data class PastOrderDto(
    val delivery: DeliveryDto?,
    @SerialName("external") val isExternal: Boolean,
    val id: String,
    val isEditable: Boolean,
    val retailerRegionId: String,
    val status: String,
    val statusMessage: String,
    val failedPaymentMessage: String?,
    @Contextual val totalPrice: org.joda.money.Money,
)
