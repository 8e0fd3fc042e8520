/*
 * Marks a field invalid only when its value is an empty string.
 */
package com.renmero.mobile.android.core.ui

import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyValidation(override val errorMessage: String) : FieldValidation(errorMessage) {
    override fun isValid(value: String): Boolean = value.isNotEmpty()
}
