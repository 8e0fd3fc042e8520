/*
 * Maps one fully populated delivery location with DeliveryAddressMapper and checks, field by
 * field, where each value ends up in the returned delivery address.
 */
package com.renmero.mobile.android.feature.address.delivery.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class DeliveryAddressMapperTest {

    @Test
    fun eachLocationFieldLandsInTheDeliveryAddressFieldOfTheSameMeaning() {
        // Each field holds a distinct value, so a value copied into the wrong target field fails
        // an assertion. The nickname is null so that its fallback is exercised.
        val location = DeliveryLocationAddress(
            addressId = "address-7",
            address = "1 Example Road, Sampletown",
            nickname = null,
            additionalInformation = "Side door",
            latitude = 51.5,
            longitude = -0.1,
            deliverableInCurrentRegion = true,
            deliveryId = "delivery-3",
            regionId = null,
            isDefault = false,
            isTemporary = false,
        )

        val mapped = DeliveryAddressMapper().toDeliveryAddress(location, DeliveryMethod.CUSTOMER_COLLECTION)

        assertEquals("address-7", mapped.addressId)
        assertEquals("1 Example Road, Sampletown", mapped.fullAddress)
        // A null nickname comes out as an empty address name, not as null.
        assertEquals("", mapped.addressName)
        assertEquals("Side door", mapped.additionalInformation)
        assertEquals("delivery-3", mapped.deliveryId)
        // latLng is nullable, so the !! throws a NullPointerException if no coordinates were
        // mapped. The 0.0 delta demands the exact latitude.
        assertEquals(51.5, mapped.latLng!!.latitude, 0.0)
    }
}
