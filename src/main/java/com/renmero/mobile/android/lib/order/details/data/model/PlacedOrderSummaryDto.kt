/*
 * Describes a placed order's summary as a kotlinx.serialization class, with prices, flags and
 * counts at the top and an optional nested delivery block. The @Contextual Money and ZonedDateTime
 * fields are resolved through the SerializersModule of the Json instance that decodes it, so that
 * module must register serializers for both types.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.DeliveryDetailsDto
import com.renmero.mobile.android.core.common.data.dto.DeliveryTrackingType
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import java.time.ZonedDateTime

/**
 * Properties with defaults may be absent from the input. Under the default Json configuration,
 * nullable properties without a default, such as buyBacks, taxesTotals or multiPaymentInfo, must
 * still appear as keys, even when their value is null. The JSON keys buybacks and external map to
 * buyBacks and isExternal.
 */
@Serializable
data class PlacedOrderSummaryDto(
    val id: String,
    val status: String,
    val statusMessage: String,
    val isEditable: Boolean = false,
    val isRebookable: Boolean = false,
    val hasProductsAtRisk: Boolean = false,
    val items: Int = 0,
    val delivery: DeliveryDto? = null,
    @SerialName("buybacks")
    val buyBacks: BuyBackDto?,
    @Contextual
    val finalPrice: Money,
    @Contextual
    val totalPrice: Money,
    val totalPriceTaxation: TaxationDto?,
    val taxesTotals: TaxesTotalsDto?,
    val hasReceipt: Boolean = false,
    @SerialName("external")
    val isExternal: Boolean = false,
    @Contextual
    val itemPriceAfterPromos: Money,
    val deliveryDestinationId: String?,
    val multiPaymentInfo: MultiPaymentInfoDto?,
) {
    /**
     * Every field here is nullable, and the whole block defaults to null in the parent. Only
     * externalAddress, carrierDetails and deliveryDetails lack a default, so they must be present
     * as keys, while the other fields may be omitted.
     */
    @Serializable
    data class DeliveryDto(
        val address: AddressDtoV2? = null,
        val slot: SlotDtoV2? = null,
        val currentState: DeliveryState? = null,
        val status: DeliveryStatus? = null,
        @Contextual
        val estimatedTimeArrival: ZonedDateTime? = null,
        val estimatedTimeWindowOfArrival: EtaWindowDto? = null,
        val collectionCode: String? = null,
        val collectionPointDetails: CollectionPointDetailsDto? = null,
        val deliveryMethod: DeliveryMethod? = null,
        val externalAddress: ExternalAddressDto?,
        val carrierDetails: CarrierDetailsDto?,
        val deliveryDetails: DeliveryDetailsDto?,
        val deliveryTracking: DeliveryTrackingType? = null,
    )
}
