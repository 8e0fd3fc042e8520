/*
 * Immutable, parcelable state of an age-confirmation checkbox, where each change returns a copy.
 */
package com.renmero.mobile.android.core.ui.deliveryinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgeConfirmationUiModel(
    val ageConfirmationLabel: String,
    val ageConfirmationChecked: Boolean,
    val showError: Boolean,
) : Parcelable {

    fun withAgeConfirmationLabel(label: String) = copy(ageConfirmationLabel = label)

    /**
     * Checking hides the error and unchecking shows it at once.
     */
    fun withChecked(checked: Boolean) = copy(
        ageConfirmationChecked = checked,
        showError = !checked,
    )

    fun withError() = copy(showError = true)
}
