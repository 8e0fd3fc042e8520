/*
 * Drives SlotModelMapper with a UUID generator that always returns one fixed value, so every
 * generated id is predictable. It checks the mapper's id prefixes, its UI model and the
 * SlotStatusKt visibility helpers. Slots come from two small builders that vary only what each
 * test reads.
 */
package com.renmero.mobile.android.lib.slot

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.lib.slot.ui.model.SlotStatusKt
import com.renmero.mobile.android.lib.slot.ui.model.SlotVisibility
import java.time.ZonedDateTime
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The slot rules the slot screens rest on: the impression id prefix follows the slot kind, the
 * impression model takes availability and times from the slot, and only a hidden visibility makes
 * a delivery options modal count as having no status.
 */
class SlotModelRulesTest {

    private val uuid = UUID.fromString("00000000-0000-0000-0000-000000000001")
    private val mapper = SlotModelMapper(UuidGenerator { uuid })
    /**
     * A one-hour window, which the UI model is expected to carry unchanged.
     */
    private val window = ZonedDateTime.parse("2026-01-05T10:00:00Z").let { TimeWindow(it, it.plusHours(1)) }

    /**
     * The attributes become a set, so repeats collapse; the group defaults to null.
     */
    private fun standard(group: SlotPriority? = null, vararg attributes: SlotAttribute) =
        Slot.StandardSlot("s1", null, window, "c1", attributes.toSet(), group)

    /**
     * Every on-demand slot built here is Available; only its time value varies.
     */
    private fun onDemand(time: TimeValue) = Slot.OnDemandSlot("o1", null, "c1", time, setOf(SlotAttribute.Available))

    @Test
    fun idPrefixFollowsTheSlotKind() {
        // Each id is a prefix followed directly by the fixed uuid. A MultiDay standard slot gives
        // "md_" then the uuid, and a Saver slot gives "st_". An on-demand collection time gives
        // "ec_", and an on-demand delivery time gives "ed_".
        assertEquals("md_$uuid", mapper.createPrefixedId(standard(SlotPriority.MultiDay)))
        assertEquals("st_$uuid", mapper.createPrefixedId(standard(SlotPriority.Saver)))
        assertEquals("ec_$uuid", mapper.createPrefixedId(onDemand(TimeValue.CollectionTime(30, 10))))
        assertEquals("ed_$uuid", mapper.createPrefixedId(onDemand(TimeValue.DeliveryTime(30))))
        // The given prefix is joined to the uuid with no separator, so "abc" yields "abc" followed
        // by the uuid.
        assertEquals("abc$uuid", mapper.getOrCreateId(standard(), "abc"))
    }

    @Test
    fun impressionModelTakesAvailabilityAndTimesFromTheSlot() {
        val available = mapper.toUiModel(standard(null, SlotAttribute.Available), "")
        assertEquals(SlotType.STANDARD, available.slotType)
        assertTrue(available.isAvailable)
        assertEquals(window, available.timeWindow)
        assertNull(available.onDemandProperties)
        // A Booked attribute alone leaves the slot unavailable.
        assertFalse(mapper.toUiModel(standard(null, SlotAttribute.Booked), "").isAvailable)
        assertEquals(SlotType.ON_DEMAND, mapper.toUiModel(onDemand(TimeValue.DeliveryTime(30)), "").slotType)
    }

    @Test
    fun onlyHiddenVisibilityMeansNoStatus() {
        fun modal(visibility: SlotVisibility) = DeliveryOptionsModal(
            visibility, "title", null, DeliveryOptions(null, null, null, null), DeliveryOptionsModal.Mode.DELIVERY_ASSETS,
        )
        assertTrue(SlotStatusKt.hasNoStatus(modal(SlotVisibility.SlotVisibilityHidden)))
        assertFalse(SlotStatusKt.hasNoStatus(modal(SlotVisibility.SlotVisibilityVisible())))
        assertFalse(SlotStatusKt.hasNoStatus(modal(SlotVisibility.Default)))
        // A null status falls back to SlotVisibilityHidden, the one visibility that hasNoStatus
        // treats as no status.
        assertEquals(SlotVisibility.SlotVisibilityHidden, SlotStatusKt.statusOrNone(null))
    }
}
