/*
 * Sorts a selected quantity count into All, Partial or None; None fixes the count at zero, while
 * the other two carry any Int.
 */
package com.renmero.mobile.android.feature.basket.ui.model

sealed class SelectedQuantities(open val selectedQuantities: Int) {

    data class All(override val selectedQuantities: Int) : SelectedQuantities(selectedQuantities)

    data class Partial(override val selectedQuantities: Int) : SelectedQuantities(selectedQuantities)

    data object None : SelectedQuantities(0)
}
