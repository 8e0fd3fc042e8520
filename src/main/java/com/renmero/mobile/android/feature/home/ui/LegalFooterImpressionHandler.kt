/*
 * No-argument callback that records a legal footer impression on the view.
 */
package com.renmero.mobile.android.feature.home.ui

class LegalFooterImpressionHandler(
    private val view: HomeView,
) : () -> Unit {
    override fun invoke() = view.onRecordLegalFooterImpression()
}
