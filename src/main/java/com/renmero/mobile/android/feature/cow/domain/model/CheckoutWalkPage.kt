/*
 * Closed set of checkout walk page shapes: a standard page holding any number of sections, or a
 * free-gift page holding exactly one free-gift section.
 */
package com.renmero.mobile.android.feature.cow.domain.model

/**
 * Because the class is sealed, a when over a page can cover both cases without an else branch.
 */
sealed class CheckoutWalkPage {
    data class StandardPage(
        val key: String,
        val title: String,
        val screenTitle: String,
        val sections: List<*>,
    ) : CheckoutWalkPage()

    data class FreeGiftPage(
        val key: String,
        val title: String,
        val screenTitle: String,
        val subtitle: String?,
        val section: CheckoutWalkSection.FreeGiftSection,
    ) : CheckoutWalkPage()
}
