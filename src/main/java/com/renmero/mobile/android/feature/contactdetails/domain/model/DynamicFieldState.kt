/*
 * Holds one field's current input, empty by default, and an optional error.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

data class DynamicFieldState(
    val inputValue: String = "",
    val errorMessage: String? = null,
)
