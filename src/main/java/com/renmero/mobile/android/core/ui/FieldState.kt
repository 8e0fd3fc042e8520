/*
 * Holds one form field's value and error in Compose state, so changes to either recompose the UI.
 */
package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.mutableStateOf

class FieldState(val field: FormField) {
    private val valueState = mutableStateOf(field.fieldValue)
    private val errorState = mutableStateOf(field.errorMessage)

    val error: String?
        get() = errorState.value
    val value: String
        get() = valueState.value
    val hasError: Boolean
        get() = error != null
    val isValid: Boolean
        get() = !hasError

    fun setError(errorMessage: String?) {
        errorState.value = errorMessage
    }

    fun showError(errorMessage: String) = setError(errorMessage)

    fun setValue(value: String) {
        valueState.value = value
    }

    fun onValueChanged(newValue: String) {
        // Edits validate at once, while updateValueSilently leaves the current error as it is.
        setValue(newValue)
        validate()
    }

    fun updateValueSilently(newValue: String) = setValue(newValue)

    fun validate() {
        // The old error is cleared first, and rules run in list order until the first failure, so
        // at most one error is set; with no rules it stays null.
        setError(null)
        for (validation in field.validations) {
            if (!validation.isValid(value)) {
                setError(validation.value)
                break
            }
        }
    }
}
