package com.renmero.mobile.android.lib.checkout.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.VoucherDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper
import com.renmero.mobile.android.core.common.domain.OrderTotals
import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.generated.dto.SummaryLineSubType
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import org.joda.money.Money
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto
import com.renmero.mobile.android.lib.checkout.data.ConsentDataDto
import com.renmero.mobile.android.lib.checkout.data.TermsAndConditionsDto
import com.renmero.mobile.android.lib.checkout.domain.model.Consent
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto
import com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutDtoMapperImplTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private var paymentsFlag: Boolean? = null

    private val mapper = CheckoutDtoMapperImpl(
        PaymentMapper { error("unused") },
        object : UnavailableItemDtoMapper {
            override fun mapUnavailableItem(dto: UnavailableItemDto) = error("unused")
        },
        PriceListMapper(), CheckoutItemsMapper(PriceListMapper(), unused(), OrderPriceMapper()), OrderPriceMapper(),
        unused(), unused(), unused(),
        object : PaymentsMapper {
            override fun mapPaymentInfo(dto: MultiPaymentPaymentInfoDto) = error("unused")
            override fun mapCard(info: MultiPaymentInfoDto?) = ChargeTime.AT_CHECKOUT
            override fun mapCards(info: MultiPaymentInfoDto?) = emptyList<Any>()
            override fun mapCardsWithFlag(info: MultiPaymentInfoDto?, flag: Boolean) = emptyList<Any>().also { paymentsFlag = flag }
        },
        OrderStatusMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper(), SlotSummaryMapper(),
    )

    @Test
    fun placedOrderMapsToTheCompletedCheckout() {
        val gbp = { amount: String -> Money.parse("GBP $amount") }
        val start = ZonedDateTime.parse("2026-12-17T10:00Z")
        val dto = CheckoutCompleteDto(
            orderId = "order-1", cutoffDate = start.minusDays(1), products = emptyList(), loyalty = null,
            charges = listOf(ChargeDto("Bags", "CARRIER_BAG", gbp("0.10")), ChargeDto("Delivery", "DELIVERY", gbp("2.00"))),
            vouchers = listOf(VoucherDto("V1", gbp("2.00")), VoucherDto(null, gbp("1.00"))),
            delta = CheckoutCompleteDto.DeltaDto(null, gbp("5.00"), CheckoutCompleteDto.LoyaltyDeltaDto(gbp("1.00"), null), null),
            deliveryPass = null, retailPrice = null, finalPrice = gbp("30.00"), totalPrice = gbp("30.00"),
            totalPriceTaxation = TaxationDto.TAX_INCLUDED, isEdit = true, taxesTotals = null,
            summaryDto = OrderSummaryDto(listOf(OrderSummaryDto.LinesDto(title = "Items", amount = gbp("28.00"), type = "charge", subType = SummaryLineSubType.ITEMS))),
            itemPriceAfterPromos = gbp("28.00"), isEditable = true, isEditRestrictedDueToPendingPayment = false,
            delivery = CheckoutCompleteDto.DeliveryDto(
                "slot-1", CheckoutCompleteDto.AddressDto("1 High St, London", "Home", null), start, start.plusHours(1),
                null, null, DeliveryMethod.HOME_DELIVERY, SlotType.STANDARD, null, null, null,
            ),
            billingAddressDetails = null, grouping = null, multiPaymentInfo = null, isSeasonalSlot = false,
        )

        val result = mapper.mapCheckoutModel(dto, true, true)

        assertEquals("order-1", result.orderId)
        assertEquals(TaxationMoney(gbp("30.00"), Taxation.TAX_INCLUDED), result.totalPrice)
        assertEquals(listOf("Items"), result.summary.map { it.title })
        // The bag is the first CARRIER_BAG charge; every charge is kept; a voucher without an id is dropped.
        assertEquals(OrderTotals(OrderTotals.Type.CarrierBag, gbp("0.10")), result.carrierBagCharge)
        assertEquals(2, result.allCharges!!.size)
        assertEquals(listOf(Voucher("V1", true, gbp("2.00"))), result.vouchers)
        assertEquals(gbp("5.00"), result.delta.deltaTotal)
        assertEquals(gbp("1.00"), result.delta.deltaRedeemedLoyalty)
        val delivery = result.deliveryInfo!!
        assertEquals(listOf("Home", "", "1 High St, London"), listOf(delivery.addressName, delivery.addressInfo, delivery.fullAddress))
        assertEquals(TimeWindow(start, start.plusHours(1)), delivery.timeWindow)
        assertEquals(true, result.editingOrder)
        assertEquals(true, paymentsFlag)
        assertEquals(ChargeTime.AT_CHECKOUT, result.chargeTime)
        assertEquals(listOf(ProductItemsPerGroup(null, emptyList())), result.itemsPerGroup)
    }

    @Test
    fun placeOrderRequestCarriesThePaymentMethodChecksAndBillingAddress() {
        val card = mapper.checkoutRequest("group-1", listOf("check-1"), false, "CARD", "provider-1", "nonce-1", "device", "billing-1")
        val expectedMethod = PaymentMethodDto("nonce-1", false, "CARD", "group-1", PaymentMethodDto.InstallmentsOptionsDto(null, "provider-1"))
        assertEquals(CheckoutDto(null, expectedMethod, listOf("check-1"), "billing-1"), card)

        // Mask 0x06: the omitted checks become an empty list and the omitted save flag becomes true.
        val defaulted = CheckoutDtoMapper.`checkoutRequest$default`(mapper, "group-1", listOf("x"), false, "PAY_NOW", null, null, null, "billing-1", 0x06, null)
        assertEquals(emptyList<String>(), defaulted.paymentCheckIds)
        assertEquals(true, defaulted.paymentMethodDto!!.toSave)
    }

    @Test
    fun termsDropConsentsWithoutContentAndLinkOnlyWithTextAndTarget() {
        val terms = mapper.mapDeliveryTime(
            TermsAndConditionsDto(
                listOf(
                    ConsentDataDto("Read the ", "terms", "https://terms", "."),
                    ConsentDataDto("Plain text", "no target", null, null),
                    ConsentDataDto(null, null, null, "trailing text alone"),
                ),
                "https://privacy",
            ),
        )
        assertEquals("https://privacy", terms.gdprUrl)
        assertEquals(
            listOf(Consent("Read the ", Consent.Link("terms", "https://terms"), "."), Consent("Plain text", null, null)),
            terms.consents,
        )
    }
}
