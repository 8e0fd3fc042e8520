/*
 * Checks three address rules with plain JUnit assertions and no Android runtime. The rules are:
 * which delivery option a delivery method and proposition type resolve to, when a proposition's
 * slot counts as available, and how a configured name picks an address flow. One resolver instance
 * serves every case of the first test. The other two tests call their helpers through the
 * SlotAvailability and AddressFlow type names. The proposition and details helpers vary only the
 * slot data, so every other proposition field stays fixed across cases.
 */
package com.renmero.mobile.android.lib.address

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import com.renmero.mobile.android.lib.address.domain.model.SlotAvailability
import com.renmero.mobile.android.lib.address.domain.model.SlotData
import com.renmero.mobile.android.lib.address.domain.model.SlotDataDetails
import com.renmero.mobile.android.lib.address.domain.model.SlotDataStatus
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption
import com.renmero.mobile.android.lib.address.mapper.DeliveryTypeResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressRulesTest {

    private val resolver = DeliveryTypeResolver()

    @Test
    fun deliveryOptionFollowsMethodThenPropositionType() {
        // The method decides first: without one, the result is NONE even for a FAST proposition
        // type.
        assertEquals(DeliveryOption.NONE, resolver.resolve(null, PropositionType.FAST))
        // Customer collection resolves to COLLECTION with no proposition type at all.
        assertEquals(DeliveryOption.COLLECTION, resolver.resolve(DeliveryMethod.CUSTOMER_COLLECTION, null))
        assertEquals(DeliveryOption.DELIVERY, resolver.resolve(DeliveryMethod.HOME_DELIVERY, PropositionType.SCHEDULED))
        assertEquals(DeliveryOption.FAST_DELIVERY, resolver.resolve(DeliveryMethod.HOME_DELIVERY, PropositionType.FAST))
        // Home delivery needs a proposition type, and a null one gives NONE rather than plain
        // DELIVERY.
        assertEquals(DeliveryOption.NONE, resolver.resolve(DeliveryMethod.HOME_DELIVERY, null))
        // Shipping maps to NONE even with a scheduled proposition type.
        assertEquals(DeliveryOption.NONE, resolver.resolve(DeliveryMethod.SHIPPING, PropositionType.SCHEDULED))
    }

    /**
     * A scheduled home-delivery proposition that differs only in its slot data, so each case below
     * isolates the slot rule.
     */
    private fun proposition(slotData: SlotData?) = SupportedProposition(
        propositionId = "p",
        propositionType = PropositionType.SCHEDULED,
        deliveryMethod = DeliveryMethod.HOME_DELIVERY,
        isDefault = true,
        details = null,
        slotData = slotData,
        isAvailable = true,
    )

    /**
     * Standard slot details that carry just the given attributes, with both null arguments left
     * unset in every case.
     */
    private fun details(vararg attributes: SlotAttribute) =
        SlotDataDetails(SlotType.STANDARD, null, null, attributes.toList())

    @Test
    fun slotIsAvailableOnlyWhenPresentWithAvailableAttribute() {
        // The result has three values: true only for a PRESENT slot with the Available attribute,
        // false only for MISSING_SLOT, and null for a booked slot, a present slot without details,
        // UNKNOWN status or no slot data.
        assertEquals(true, SlotAvailability.isSlotAvailable(proposition(SlotData(SlotDataStatus.PRESENT, details(SlotAttribute.Available)))))
        assertNull(SlotAvailability.isSlotAvailable(proposition(SlotData(SlotDataStatus.PRESENT, details(SlotAttribute.Booked)))))
        assertNull(SlotAvailability.isSlotAvailable(proposition(SlotData(SlotDataStatus.PRESENT, null))))
        assertEquals(false, SlotAvailability.isSlotAvailable(proposition(SlotData(SlotDataStatus.MISSING_SLOT, null))))
        assertNull(SlotAvailability.isSlotAvailable(proposition(SlotData(SlotDataStatus.UNKNOWN, null))))
        assertNull(SlotAvailability.isSlotAvailable(proposition(null)))
    }

    @Test
    fun addressFlowFromConfigMatchesNameIgnoringCase() {
        // A lower-case config value still matches the enum constant, so the lookup ignores case.
        assertEquals(AddressFlow.MAP_LOOKUP, AddressFlow.from("map_lookup"))
        assertEquals(AddressFlow.UK_POSTCODE_MAP_BACKUP, AddressFlow.from("UK_POSTCODE_MAP_BACKUP"))
    }
}
