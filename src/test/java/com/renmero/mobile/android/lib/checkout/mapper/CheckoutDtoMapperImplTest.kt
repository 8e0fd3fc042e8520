package com.renmero.mobile.android.lib.checkout.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto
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

    private val mapper = CheckoutDtoMapperImpl(
        PaymentMapper { error("unused") },
        object : UnavailableItemDtoMapper {
            override fun mapUnavailableItem(dto: UnavailableItemDto) = error("unused")
        },
    )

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
