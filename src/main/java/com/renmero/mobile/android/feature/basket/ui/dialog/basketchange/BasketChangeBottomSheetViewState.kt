/*
 * Holds what the basket-change sheet shows: texts, a loading flag, and the origin and destination
 * propositions. Its one method returns a copy in which each cart item list is passed through
 * applyBlurToAgeRestrictedItems with the given flag.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

internal data class BasketChangeBottomSheetViewState(
    val description: String,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val isLoading: Boolean = false,
    val originProposition: BasketChangeLocation.Origin,
    val destinationProposition: BasketChangeLocation.Destination,
) {
    /**
     * The origin may have no cart proposition, and then it stays null; the destination always has
     * one. Unavailable-item lists that are null stay null, so only the lists that are present are
     * rewritten.
     */
    fun applyAgeRestrictionBlur(blur: Boolean) = copy(
        originProposition = originProposition.copy(
            cartProposition = originProposition.cartProposition?.let { cartProposition ->
                cartProposition.copy(
                    cartItems = cartProposition.cartItems.applyBlurToAgeRestrictedItems(blur),
                    unavailableCartItems = cartProposition.unavailableCartItems?.applyBlurToAgeRestrictedItems(blur),
                )
            },
        ),
        destinationProposition = destinationProposition.copy(
            cartProposition = destinationProposition.cartProposition.copy(
                cartItems = destinationProposition.cartProposition.cartItems.applyBlurToAgeRestrictedItems(blur),
                unavailableCartItems = destinationProposition.cartProposition.unavailableCartItems?.applyBlurToAgeRestrictedItems(blur),
            ),
        ),
    )
}
