/*
 * No-argument callback sending the offers see-all click to the view.
 */
package com.renmero.mobile.android.feature.home.ui

class OffersSeeAllClickHandler(
    private val view: HomeView,
) : () -> Unit {
    override fun invoke() = view.onSeeAllProductsOnOfferClick()
}
