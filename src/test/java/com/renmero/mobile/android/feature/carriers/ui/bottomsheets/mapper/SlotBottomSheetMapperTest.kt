/*
 * Checks SlotBottomSheetMapper in two steps. createSheet builds the sheet from DeliveryOptions,
 * and applyFieldSelections returns that sheet with error texts for whatever the selection lacks.
 * The options passed in differ only in the selected drop-off, which decides whether entry
 * instructions show.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets.mapper

import android.app.Application
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The delivery options sheet: which fields show and which confirm errors a selection leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotBottomSheetMapperTest {

    /**
     * Robolectric's application resources supply the sheet's texts, and the InputFieldMapper
     * returns null for every field.
     */
    private val mapper = SlotBottomSheetMapper(
        RuntimeEnvironment.getApplication().resources,
        InputFieldMapper { _, _ -> null },
    )

    /**
     * Builds one drop-off, "door", and one entry instruction whose list holds "door", tying the
     * instruction to that drop-off. selectedDropOff is the preselected drop-off id, or null for
     * none.
     */
    private fun options(selectedDropOff: String?) = DeliveryOptions(
        DeliveryOptions.DropOffOptions(selectedDropOff, null, listOf(
            DeliveryOptions.DropOffOptions.DropOffOption("door", "At the door", HandoverType.ATTENDED, true),
        )),
        DeliveryOptions.EntryInstructions(null, null, listOf(
            DeliveryOptions.EntryInstructions.EntryInstruction("code", "Door code", "Enter the code", true, listOf("door")),
        )),
        DeliveryOptions.AdditionalInformation("Notes", null),
        null,
    )

    @Test
    fun `without a drop-off the instructions stay hidden and the drop-off is flagged`() {
        val sheet = mapper.createSheet(options(null), "dd-1", null)
        assertNull(sheet.entryInstructions)
        // With nothing selected, the error lands on the drop-off field.
        assertNotNull(mapper.applyFieldSelections(sheet, options(null)).dropOffOptions?.errorText)
    }

    @Test
    fun `the only instruction of the drop-off is preselected and asks for a note`() {
        val sheet = mapper.createSheet(options("door"), "dd-1", null)
        assertEquals(0, sheet.entryInstructions?.selectedIndex)
        assertTrue(sheet.additionalInformation.isRequired)

        // A note of a single space still leaves the note error, so a blank note counts as missing.
        // "Gate 4" below clears it, and the selected drop-off has no error either way.
        val missingNote = mapper.applyFieldSelections(sheet, options("door"), deliveryNote = " ")
        assertNull(missingNote.dropOffOptions?.errorText)
        assertNotNull(missingNote.additionalInformation.errorText)
        assertNull(mapper.applyFieldSelections(sheet, options("door"), deliveryNote = "Gate 4").additionalInformation.errorText)
    }
}
