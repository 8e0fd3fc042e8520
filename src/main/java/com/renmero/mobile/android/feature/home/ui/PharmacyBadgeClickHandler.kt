/*
 * No-argument callback that forwards a pharmacy badge click to the view.
 */
package com.renmero.mobile.android.feature.home.ui

class PharmacyBadgeClickHandler(
    private val view: HomeView,
) : () -> Unit {
    override fun invoke() = view.onPharmacyBadgeClick()
}
