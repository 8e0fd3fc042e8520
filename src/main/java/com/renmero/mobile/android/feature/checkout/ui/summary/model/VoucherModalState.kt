/*
 * Holds voucher modal visibility and marketing-consent display, both false by default.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

data class VoucherModalState(
    val visible: Boolean = false,
    val displayMarketingConsents: Boolean = false,
) {
    /**
     * Returns a copy with only this flag changed; the receiver stays unchanged.
     */
    fun withVisible(visible: Boolean): VoucherModalState = copy(
        visible = visible,
    )

    fun withDisplayMarketingConsents(displayMarketingConsents: Boolean): VoucherModalState = copy(
        displayMarketingConsents = displayMarketingConsents,
    )
}
