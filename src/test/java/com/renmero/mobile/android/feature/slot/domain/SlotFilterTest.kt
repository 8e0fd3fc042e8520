/*
 * Tests SlotFilter on delivery options with two drop-off options, door and porch, and two entry
 * instructions, each tied by its last list to the drop-off ids it belongs to: bell to door and
 * code to porch. The filterConfiguration tests vary only the selected drop-off id. They check
 * which entry instructions are kept, which selections are cleared and which hint
 * additionalInformation carries. filterSlotDetails gives null for an empty drop-off list.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.AdditionalInformation
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions.DropOffOption
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions.EntryInstruction
import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SlotFilterTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own filter.
     */
    private val filter = SlotFilter()

    /**
     * fallbackId is null in every fixture, so only selectedId decides the filtering.
     */
    private fun dropOff(selectedId: String?) = DropOffOptions(
        selectedId = selectedId,
        fallbackId = null,
        options = listOf(
            DropOffOption("door", "Door", HandoverType.ATTENDED, true),
            DropOffOption("porch", "Porch", HandoverType.UNATTENDED, true),
        ),
    )

    /**
     * bell is the selected instruction and the only one with a hint, "Ring twice"; code has a null
     * hint.
     */
    private val instructions = EntryInstructions(
        selectedId = "bell",
        fallbackId = null,
        options = listOf(
            EntryInstruction("bell", "Bell", "Ring twice", false, listOf("door")),
            EntryInstruction("code", "Code", null, true, listOf("porch")),
        ),
    )

    /**
     * "default" is the hint the result keeps when no kept, selected instruction supplies one.
     */
    private fun options(selectedDropOff: String?) = DeliveryOptions(
        dropOffOptions = dropOff(selectedDropOff),
        entryInstructions = instructions,
        additionalInformation = AdditionalInformation("default", null),
        deliveryAsset = null,
    )

    @Test
    fun entryInstructionsAreKeptOnlyForTheSelectedDropOffAndGiveTheHint() {
        // Selecting door keeps bell, whose list names door, and drops code.
        val result = filter.filterConfiguration(options("door"))

        assertEquals(listOf("bell"), result.entryInstructions!!.options.map { it.id })
        assertEquals("bell", result.entryInstructions!!.selectedId)
        // The selected bell instruction's hint replaces "default".
        assertEquals("Ring twice", result.additionalInformation!!.defaultHint)
    }

    @Test
    fun aSelectionThatIsNoOptionIsClearedAndHidesTheEntryInstructions() {
        // "garage" matches neither option id.
        val result = filter.filterConfiguration(options("garage"))

        assertNull(result.dropOffOptions!!.selectedId)
        // The option list itself is not filtered; only the selection is cleared.
        assertEquals(2, result.dropOffOptions!!.options.size)
        // With no valid drop-off, entry instructions become null rather than an empty list.
        assertNull(result.entryInstructions)
        assertEquals("default", result.additionalInformation!!.defaultHint)
    }

    @Test
    fun anEntryInstructionSelectionFilteredOutIsCleared() {
        // Selecting porch keeps only code, so the selected bell is filtered out.
        val result = filter.filterConfiguration(options("porch"))

        assertEquals(listOf("code"), result.entryInstructions!!.options.map { it.id })
        assertNull(result.entryInstructions!!.selectedId)
        // No instruction stays selected, so the default hint remains.
        assertEquals("default", result.additionalInformation!!.defaultHint)
    }

    @Test
    fun noDropOffOptionsGiveNull() {
        // An empty option list with both ids null yields null, not empty options.
        assertNull(filter.filterSlotDetails(DropOffOptions(null, null, emptyList())))
    }
}
