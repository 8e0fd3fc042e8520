/*
 * Batch helpers that validate each field state before reading its error flag.
 */
@file:JvmName("FormFieldKt")

package com.renmero.mobile.android.core.ui

fun List<FieldState>.getErrorFieldIds(): List<String> {
    return this.filter { fieldState ->
        fieldState.validate()
        fieldState.hasError
    }.map { fieldState ->
        fieldState.field.fieldId
    }
}

/**
 * all stops at the first invalid field, so later fields are not validated and keep their old
 * errors.
 */
fun List<FieldState>.isAllValid(): Boolean =
    all { fieldState ->
        fieldState.validate()
        !fieldState.hasError
    }

// Validates every field (no early exit) so that all errors are shown.
fun List<FieldState>.isAllValidCounted(): Boolean =
    count { fieldState ->
        fieldState.validate()
        fieldState.hasError
    } == 0

/**
 * Reads existing errors without validating; returns -1 when no field has an error.
 */
fun List<FieldState>.indexOfFirstError(): Int = indexOfFirst { it.hasError }
