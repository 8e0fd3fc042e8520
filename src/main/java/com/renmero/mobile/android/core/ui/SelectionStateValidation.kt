package com.renmero.mobile.android.core.ui

// Form validity over field states, as the submit button reads it. A field is invalid while it holds
// a selected error message (see SelectionState.resetSelection).

/**
 * Checks every field against its validations now, so each invalid field shows the message of its
 * first failing rule, and tells whether none failed.
 */
fun List<SelectionState>.areAllValid(): Boolean {
    forEach { it.resetSelection() }
    return none { it.hasSelection() }
}

/** The fields that hold an error message, in form order. */
fun List<SelectionState>.invalidFields(): List<SelectionState> = filter { it.hasSelection() }

/** The position of the first field that holds an error message, or -1 when there is none. */
fun List<SelectionState>.firstInvalidIndex(): Int = indexOfFirst { it.hasSelection() }
