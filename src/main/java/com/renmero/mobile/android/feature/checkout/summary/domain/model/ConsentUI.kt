/*
 * Holds one consent row for display: optional text around an optional link, plus checked and
 * required flags.
 */
package com.renmero.mobile.android.feature.checkout.summary.domain.model

import com.renmero.mobile.android.lib.checkout.domain.model.Consent

data class ConsentUi(
    val textBefore: String?,
    val linkData: Consent.Link? = null,
    val textAfter: String? = null,
    val checked: Boolean,
    val isRequired: Boolean,
) {
    /**
     * Returns a copy with only checked changed.
     */
    fun withChecked(checked: Boolean) = copy(checked = checked)
}
