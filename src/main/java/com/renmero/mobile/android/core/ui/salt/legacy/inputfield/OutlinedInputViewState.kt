/*
 * Plain values for an outlined text input: its text, optional label, error and placeholder texts,
 * and two flags.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.inputfield

data class OutlinedInputViewState(
    val value: String,
    val labelText: String? = null,
    val errorText: String? = null,
    val placeholderText: String? = null,
    val isError: Boolean = false,
    val isRequired: Boolean = false,
)
