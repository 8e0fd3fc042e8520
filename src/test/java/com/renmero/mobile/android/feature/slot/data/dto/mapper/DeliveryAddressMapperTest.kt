/*
 * Maps a booked slot's address and checks the defaults the mapper fills in when the DTO leaves
 * fields null.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper

import com.renmero.mobile.android.feature.slot.data.dto.SlotAddressDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeliveryAddressMapperTest {

    @Test
    fun bookedSlotAddressKeepsTheDefaultDeliverableFlag() {
        val address = DeliveryAddressMapper().toDeliveryAddress(
            SlotAddressDto("address-1", "1 High Street", null, null),
        )

        assertTrue(address.isDeliverableFromCurrentRegion)
        // The name comes out as an empty string, not null.
        assertEquals("", address.addressName)
    }
}
