package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts

/**
 * Outcomes of removing the unavailable products from the basket.
 */
object ErrorAction : UnavailableProductsAction

data class NotEligibleAction(val checkoutGroupType: String) : UnavailableProductsAction

object SplitCartAction : UnavailableProductsAction

object ContinueAction : UnavailableProductsAction
