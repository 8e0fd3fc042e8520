/*
 * Domain order that QuickAddOrdersMapper.mapOrder builds from the DTO: ids, editability, slot and
 * an optional billing address id.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

data class Order(
    val orderId: String,
    val regionId: String,
    val isEditable: Boolean,
    val slot: Slot,
    val billingAddressId: String?,
)
