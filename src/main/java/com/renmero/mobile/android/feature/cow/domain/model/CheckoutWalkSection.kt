/*
 * Closed set of section shapes; both carry a title and an engine string, and they differ in
 * holding products or promotions with a limit.
 */
package com.renmero.mobile.android.feature.cow.domain.model

sealed class CheckoutWalkSection {
    data class StandardSection(
        val title: String,
        val engine: String,
        val products: List<*>,
    ) : CheckoutWalkSection()

    data class FreeGiftSection(
        val title: String,
        val engine: String,
        val limit: Int,
        val promotions: List<*>,
    ) : CheckoutWalkSection()
}
