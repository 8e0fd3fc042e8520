/*
 * Domain value that pairs a preference id with the checked state to apply.
 */
package com.renmero.mobile.android.feature.settings.domain.model

data class PreferenceToUpdate(
    val preferenceId: String,
    val isChecked: Boolean,
)
