/*
 * Immutable state for the voucher screen, where each helper returns a changed copy and hasError is
 * derived from the two error sources, a local string resource or a server message.
 */
package com.renmero.mobile.android.feature.voucher.ui

import androidx.annotation.StringRes

data class VoucherUIState(
    val displayConsents: Boolean = false,
    val consentsChecked: Boolean = false,
    @StringRes
    val localErrorMessageResId: Int? = null,
    val errorMessage: String? = null,
    val loading: Boolean = false,
) {
    val hasError: Boolean
        get() = localErrorMessageResId != null || errorMessage != null

    /**
     * Null when consents are hidden, so a consent value is only passed on when the user could see
     * the checkbox; copy() builds a new instance, so this is recomputed.
     */
    val consentsCheckedIfDisplayed: Boolean? = if (displayConsents) consentsChecked else null

    fun withLocalErrorMessageResId(@StringRes errorMessageResId: Int) =
        copy(localErrorMessageResId = errorMessageResId)

    fun withErrorMessage(errorMessage: String) =
        copy(errorMessage = errorMessage)

    fun withConsentsChecked(consentsChecked: Boolean) =
        copy(consentsChecked = consentsChecked)

    fun withLoading(loading: Boolean) = copy(loading = loading)

    /**
     * Clears both error sources together; with no error the same instance is returned unchanged.
     */
    fun clearError() = if (this.hasError) copy(
        localErrorMessageResId = null,
        errorMessage = null,
    ) else this
}
