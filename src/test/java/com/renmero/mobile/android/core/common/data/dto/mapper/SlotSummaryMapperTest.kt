/*
 * Checks that SlotSummaryMapper.toSlotSummary flattens the four nested parts of a
 * DeliveryDetailsDto into one DeliveryDetails, the asset part giving both a name and a price, and
 * that each null part leaves its fields null.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper

import com.renmero.mobile.android.core.common.data.dto.DeliveryDetailsDto
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

class SlotSummaryMapperTest {

    @Test
    fun eachPresentPartIsReadAndAMissingPartGivesNull() {
        val price = Money.of(CurrencyUnit.GBP, 1.5)
        val full = DeliveryDetailsDto(
            dropOffOption = DeliveryDetailsDto.DropOffOptionDto("Porch"),
            entryInstruction = DeliveryDetailsDto.EntryInstructionDto("Ring twice"),
            deliveryAsset = DeliveryDetailsDto.DeliveryAssetDto("Van", price),
            additionalInformation = DeliveryDetailsDto.AdditionalInformationDataDto("Dog"),
        )
        assertEquals(DeliveryDetails("Porch", "Ring twice", "Van", price, "Dog"), SlotSummaryMapper().toSlotSummary(full))

        // Only the entry instruction is present, so drop-off, asset name, asset price and
        // additional information all come out null.
        val bare = DeliveryDetailsDto(null, DeliveryDetailsDto.EntryInstructionDto("Ring twice"), null, null)
        assertEquals(DeliveryDetails(null, "Ring twice", null, null, null), SlotSummaryMapper().toSlotSummary(bare))
    }
}
