/*
 * Holds one order from the order history as an immutable value: an Order carries its status, edit
 * flags, price and tracking, and nests an optional Delivery that groups an optional Address and
 * Slot. As data classes, equality and copy cover every constructor field, nested values included.
 */
package com.renmero.mobile.android.lib.order.history.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress
import org.joda.money.Money
import java.time.ZonedDateTime

/**
 * Among the tracking fields only deliveryTracking is non-null; delivery, orderTracking and the
 * collection point id may be absent, so readers must handle null.
 */
data class Order(
    val id: String,
    val status: OrderStatus,
    val statusMessage: String,
    val isEditable: Boolean,
    val underEditMessage: UnderEditMessage,
    val isExternal: Boolean,
    val failedPaymentMessage: String?,
    val isEditRestrictedDueToPendingPayment: Boolean,
    val delivery: Delivery?,
    val totalPrice: Money,
    val retailerRegionId: String?,
    val orderTracking: OrderTracking?,
    val externalCollectionPointId: String?,
    val deliveryTracking: DeliveryTracking,
) {
    /**
     * Every field is nullable, so a Delivery can exist with no address, slot or method set.
     */
    data class Delivery(
        val address: Address?,
        val slot: Slot?,
        val deliveryMethod: DeliveryMethod?,
        val externalAddress: ExternalAddress?,
        val carrierDetails: CarrierInfo?
    ) {

        data class Address(
            val id: String,
            val name: String?,
            val address: String?
        )

        /**
         * Each time is optional.
         */
        data class Slot(
            val start: ZonedDateTime?,
            val end: ZonedDateTime?,
            val cutoffTime: ZonedDateTime?,
            val slotType: SlotType?
        )
    }
}
