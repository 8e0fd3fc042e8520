/*
 * Page types are two fixed objects with constant identifiers, plus Other, which carries any other
 * identifier string.
 */
package com.renmero.mobile.android.lib.promotion.domain

sealed class PromotionPageType(open val identifier: String) {
    data object Combination : PromotionPageType("COMBINATION")

    data object Bundle : PromotionPageType("BUNDLE")

    data class Other(
        override val identifier: String,
    ) : PromotionPageType(identifier)
}
