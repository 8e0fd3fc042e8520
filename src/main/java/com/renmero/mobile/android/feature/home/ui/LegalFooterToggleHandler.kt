/*
 * No-argument callback that asks the view to toggle the legal footer's expansion.
 */
package com.renmero.mobile.android.feature.home.ui

class LegalFooterToggleHandler(
    private val view: HomeView,
) : () -> Unit {
    override fun invoke() = view.onLegalFooterExpandToggle()
}
