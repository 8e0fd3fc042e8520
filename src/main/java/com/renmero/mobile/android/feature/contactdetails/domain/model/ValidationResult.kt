package com.renmero.mobile.android.feature.contactdetails.domain.model

/**
 * The outcome of validating a form: its completed values, or every field state with its error.
 */
internal sealed interface ValidationResult {

    data class ValidResult(val completedForm: CompletedForm) : ValidationResult

    data class InvalidResult(val fieldStates: Map<String, DynamicFieldState>) : ValidationResult
}
