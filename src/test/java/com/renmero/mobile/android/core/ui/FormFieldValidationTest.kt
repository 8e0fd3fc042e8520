/*
 * Checks field validation in two forms: FieldState reports an error message and SelectionState
 * marks a selection. List helpers then find the failing ids, the first failure and whether every
 * field passes. Each field carries two non-blank checks, so a failing field shows the first
 * check's message.
 */
package com.renmero.mobile.android.core.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormFieldValidationTest {

    private fun field(id: String, value: String) = FormField(
        fieldId = id,
        fieldValue = value,
        validations = listOf(NonBlankOption("$id required"), NonBlankOption("never shown")),
    )

    @Test
    fun fieldStatesReportTheFirstFailingValidationAndTheFailingIdsInOrder() {
        // " " and "" both count as blank and "1A" does not, so name and floor fail, in list order.
        val states = listOf(FieldState(field("name", " ")), FieldState(field("door", "1A")), FieldState(field("floor", "")))

        assertEquals(listOf("name", "floor"), states.getErrorFieldIds())
        assertEquals("name required", states[0].error)
        assertNull(states[1].error)
        assertFalse(states.isAllValid())
        assertEquals(0, states.indexOfFirstError())

        // Changing a value rechecks the field; after both fixes no error remains and the index
        // reports -1.
        states[0].onValueChanged("Home")
        states[2].onValueChanged("2")
        assertTrue(states.isAllValid())
        assertEquals(-1, states.indexOfFirstError())
    }

    @Test
    fun selectionStatesSelectTheFirstRejectingOptionAndCollectTheirValues() {
        val states = listOf(SelectionState(field("name", " ")), SelectionState(field("door", "1A")))

        assertFalse(SelectionUtils.noneSelected(states))
        assertEquals("name required", states[0].selected)
        // The values entered in the fields still selected, not their ids.
        assertEquals(listOf(" "), SelectionUtils.collectSelectedValues(states))

        // A query that passes clears that field's selection.
        states[0].updateQuery("Home")
        assertFalse(states[0].hasSelection())
        assertTrue(SelectionUtils.noneSelected(states))
        assertEquals(-1, SelectionUtils.indexOfFirstSelected(states))
    }
}
