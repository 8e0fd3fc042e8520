package com.renmero.mobile.android.feature.cow.domain.model

/**
 * The checkout walk's pages in the order they are shown; pages the mapper drops are not in it.
 */
data class CheckoutWalkPages(
    val pages: List<CheckoutWalkPage>,
)
