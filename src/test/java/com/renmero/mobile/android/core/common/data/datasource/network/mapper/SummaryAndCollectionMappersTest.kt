/*
 * Exercises three mappers that turn network DTOs into domain models. PriceListMapper and
 * OrderSummaryDtoMapper each filter summary lines by their type string, keeping charges and
 * savings in input order and carrying the subtype across; both return an empty list for null
 * input. OrderStatusMapper turns collection-point details into a CollectionResult, with null in
 * giving null out.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.domain.model.CollectionResult
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.generated.dto.SummaryLineSubType
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SummaryAndCollectionMappersTest {

    /**
     * Builds a summary line whose title is "t-" plus its type, so the titles that survive show
     * which types were kept; the amount is a fixed 2.5 EUR.
     */
    private fun line(type: String, subType: SummaryLineSubType) =
        OrderSummaryDto.LinesDto(title = "t-$type", note = null, amount = Money.of(CurrencyUnit.EUR, 2.5), type = type, subType = subType)

    @Test
    fun priceListKeepsChargesAndSavingsInOrderAndDropsOtherTypes() {
        // The "fee" line is dropped and the other three keep their input order, with subtypes
        // DELIVERY, SPLITS_SUMMARY and INVOICE mapped to the ChargeKind of the same name.
        val items = PriceListMapper().mapList(
            listOf(line("charge", SummaryLineSubType.DELIVERY), line("fee", SummaryLineSubType.BAGS), line("saving", SummaryLineSubType.SPLITS_SUMMARY), line("charge", SummaryLineSubType.INVOICE)),
        ) as List<SummaryItem>

        assertEquals(listOf("t-charge", "t-saving", "t-charge"), items.map { it.title })
        assertEquals(listOf(SummaryItem.ChargeType.Charge, SummaryItem.ChargeType.Saving, SummaryItem.ChargeType.Charge), items.map { it.chargeType })
        assertEquals(
            listOf(SummaryItem.ChargeKind.Delivery, SummaryItem.ChargeKind.SplitsSummary, SummaryItem.ChargeKind.Invoice),
            items.map { it.subtype },
        )
        assertTrue(PriceListMapper().mapList(null).isEmpty())
    }

    @Test
    fun orderSummaryLinesKeepOnlyChargesAndSavingsWithTheirSubType() {
        // The capitalised "Charge" line (subtype BAGS) is dropped, leaving the saving and the
        // lower-case charge in that order.
        val lines = OrderSummaryDtoMapper().toOrderSummaryLines(
            listOf(line("saving", SummaryLineSubType.VOUCHERS), line("Charge", SummaryLineSubType.BAGS), line("charge", SummaryLineSubType.DELIVERY)),
        )

        assertEquals(listOf("t-saving", "t-charge"), lines.map { it.label })
        assertEquals(listOf(OrderSummaryLine.Type.Saving, OrderSummaryLine.Type.Charge), lines.map { it.type })
        assertEquals(listOf(OrderSummaryLine.SubType.Vouchers, OrderSummaryLine.SubType.Delivery), lines.map { it.subType })
        assertTrue(OrderSummaryDtoMapper().toOrderSummaryLines(null).isEmpty())
    }

    @Test
    fun collectionStatusIsSuccessOnlyWhenSucceeded() {
        val mapper = OrderStatusMapper()

        assertNull(mapper.toDomainStatus(null))
        assertEquals(CollectionResult.Success("Gate 3"), mapper.toDomainStatus(CollectionPointDetailsDto(CollectionPointDetailsDto.State.SUCCEEDED, "Gate 3")))
        // A succeeded state with no text gives Success with an empty string, not null.
        assertEquals(CollectionResult.Success(""), mapper.toDomainStatus(CollectionPointDetailsDto(CollectionPointDetailsDto.State.SUCCEEDED, null)))
        // FAILED gives Failure whatever text the DTO carries.
        assertEquals(CollectionResult.Failure, mapper.toDomainStatus(CollectionPointDetailsDto(CollectionPointDetailsDto.State.FAILED, "ignored")))
    }
}
