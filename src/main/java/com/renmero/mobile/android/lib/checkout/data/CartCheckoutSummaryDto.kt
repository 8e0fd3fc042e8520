/*
 * Models the cart checkout summary as a kotlinx.serialization data class, holding the data needed
 * to show and check out a cart: line items, totals, vouchers, loyalty, payment checks, region,
 * financing and promotion details. The class is a plain data holder, and decoding fills every
 * field straight from the JSON keys. Several properties carry Kotlin names that differ from their
 * wire names, so JSON produced or read elsewhere must use the serial names.
 */
package com.renmero.mobile.android.lib.checkout.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketPaymentChecksDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.BufferReservationMessageDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsWithSummaryGroupDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.ElectronicProductsInfoDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.MedicalQuestionnaireDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.PaymentChecksDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.SmallOrderChargeThresholdDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.SummaryCartItemGroupDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.ToggleablePromotionsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.VouchersDto

import java.time.ZonedDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default value are required, so a missing key fails decoding; nullable ones
 * may be absent only if the Json instance sets explicitNulls to false. Properties annotated with
 * SerialName are read from the annotated key, for example activeCheckoutGroup fills checkout. The
 * Contextual ZonedDateTime needs a serializer registered in the Json instance's SerializersModule,
 * or decoding throws at runtime.
 */
@Serializable
data class CartCheckoutSummaryDto(
    val items: List<SummaryCartItemDto>,
    val totals: CartTotalsDto,
    @SerialName("activeCheckoutGroup") val checkout: CheckoutGroupDto,
    val vouchers: List<VouchersDto>?,
    val taxesNotIncludedMessage: String?,
    val loyalty: LoyaltyDto?,
    val orderId: String,
    @SerialName("bufferReservationMessageV2") val bufferReservationMessageDto: BufferReservationMessageDto?,
    @SerialName("fundingInstrumentId") val specifiedPaymentMethod: String?,
    @SerialName("summary") val summaryDto: OrderSummaryDto,
    @SerialName("cartPaymentChecks") val basketPaymentChecksDto: BasketPaymentChecksDto,
    @SerialName("paymentChecks") val paymentChecksDto: PaymentChecksDto?,
    val isCheckedOut: Boolean,
    val isOrderEdit: Boolean,
    @Contextual val orderEditChangesBy: ZonedDateTime?,
    val medicalQuestionnaire: MedicalQuestionnaireDto?,
    val electronicProductCollectionInfo: ElectronicProductsInfoDto?,
    val region: RegionDto,
    val financingOptions: CalculatedFinancingPlansResponseDto?,
    val ageRestriction: Int?,
    val totalMayChangeSection: TotalMayChangeDto?,
    @SerialName("totalsWithSummaryGroups") val totalsWithSummaryGroupDto: List<CartTotalsWithSummaryGroupDto>?,
    val itemGroups: List<SummaryCartItemGroupDto>?,
    val sellers: List<SellerDto>?,
    val verifyMode: String?,
    val selectedPaymentMethodGroup: SelectedPaymentMethodGroupDto?,
    val paymentCheckoutSummary: PaymentCheckoutSummaryDto?,
    val smallOrderChargeThresholds: List<SmallOrderChargeThresholdDto>?,
    val socLearnMoreFaqUrl: String?,
    val pricingNotifications: List<PricingNotificationDto>?,
    val toggleablePromotions: ToggleablePromotionsDto?,
)
