/*
 * Models the JSON body returned when a checkout completes, decoded with kotlinx.serialization into
 * CheckoutCompleteDto and its nested types. DeltaDto carries ProductDto entries and a
 * LoyaltyDeltaDto, and DeliveryDto carries an AddressDto. Each Money and ZonedDateTime property is
 * marked @Contextual, so decoding works only if the Json instance's SerializersModule registers
 * serializers for those types. Properties with defaults may be absent from the payload. A non-null
 * property with no default that is missing makes decoding throw.
 */
package com.renmero.mobile.android.lib.checkout.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.BillingAddressDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.VoucherDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.DeliveryDetailsDto
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.core.basket.data.datasource.network.dto.OrderGroupingDetailsDto
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * The serial name "order-placed-response" is the type discriminator value when this class is
 * decoded polymorphically as CheckoutResultDto. items becomes 0 and missedPromotions becomes empty
 * when those keys are absent. The JSON key "summary" fills summaryDto.
 */
@Serializable
@SerialName("order-placed-response")
data class CheckoutCompleteDto(
    val orderId: String?,

    @Contextual
    val cutoffDate: ZonedDateTime?,

    val items: Int = 0,

    val products: List<OrderDetailsProductDto>,

    val loyalty: LoyaltyDto?,

    val charges: List<ChargeDto>?,

    val vouchers: List<VoucherDto>?,

    val delta: DeltaDto?,

    val deliveryPass: String?,

    @Contextual
    val retailPrice: Money?,

    @Contextual
    val finalPrice: Money?,

    @Contextual
    val totalPrice: Money?,

    val totalPriceTaxation: TaxationDto?,

    val isEdit: Boolean?,

    val taxesTotals: TaxesTotalsDto?,

    @SerialName("summary")
    val summaryDto: OrderSummaryDto,

    @Contextual
    val itemPriceAfterPromos: Money?,

    val isEditable: Boolean,

    val isEditRestrictedDueToPendingPayment: Boolean,

    val delivery: DeliveryDto,

    val billingAddressDetails: BillingAddressDto?,

    val grouping: OrderGroupingDetailsDto?,

    val multiPaymentInfo: MultiPaymentInfoDto?,

    val missedPromotions: List<PromotionDto> = emptyList(),

    val isSeasonalSlot: Boolean,
) : CheckoutResultDto {

    /**
     * Address text for a delivery, nested inside DeliveryDto, where the address itself may also be
     * null.
     */
    @Serializable
    data class AddressDto(
        val details: String?,
        val addressNickname: String?,
        val additionalInfo: String?,
    )

    /**
     * Describes an updated product inside DeltaDto. quantity becomes 0 when the key is missing.
     */
    @Serializable
    data class ProductDto(
        val retailerProductId: String?,
        val brand: String?,
        val name: String?,
        val quantity: Int = 0,
        val size: String?,
        @Contextual
        val price: Money?,
    )

    /**
     * updatedOrderTotal is non-null with no default, so any payload that includes a delta must
     * include this total. The product list, loyalty change and tax amount may be null.
     */
    @Serializable
    data class DeltaDto(
        val updatedProducts: List<ProductDto>?,
        @Contextual
        val updatedOrderTotal: Money,
        val loyalty: LoyaltyDeltaDto?,
        @Contextual
        val taxAmount: Money?,
    )

    /**
     * Maps the JSON keys "redeemed" and "earned" to Money values. Both may be null.
     */
    @Serializable
    data class LoyaltyDeltaDto(
        @SerialName("redeemed")
        @Contextual
        val redeemedLoyalty: Money?,
        @SerialName("earned")
        @Contextual
        val earnedLoyalty: Money?,
    )

    /**
     * Unlike the other properties, slotId is a var, so it can be reassigned after decoding. Every
     * property here is nullable, yet the enclosing delivery value itself must be present.
     */
    @Serializable
    data class DeliveryDto(
        var slotId: String?,
        val address: AddressDto?,
        @Contextual
        val startTime: ZonedDateTime?,
        @Contextual
        val endTime: ZonedDateTime?,
        val deliveryDestinationId: String?,
        val collectionPointDetails: CollectionPointDetailsDto?,
        val deliveryMethod: DeliveryMethod?,
        val slotType: SlotType?,
        val externalAddress: ExternalAddressDto?,
        val carrierDetails: CarrierDetailsDto?,
        val deliveryDetails: DeliveryDetailsDto?,
    )
}
