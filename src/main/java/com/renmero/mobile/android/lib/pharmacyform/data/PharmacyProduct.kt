/*
 * Describes one retailer product line of an order for kotlinx serialization; shipmentDate is
 * marked Contextual, so the serializer in use must register an OffsetDateTime serializer.
 */
package com.renmero.mobile.android.lib.pharmacyform.data

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PharmacyProduct(
    val retailerProductId: String,
    val retailerOrderId: String,
    val retailerCustomerId: String,
    val retailerProductName: String,
    val retailerProductCnt: Int,
    val sku: String,
    @Contextual
    val shipmentDate: OffsetDateTime,
)
