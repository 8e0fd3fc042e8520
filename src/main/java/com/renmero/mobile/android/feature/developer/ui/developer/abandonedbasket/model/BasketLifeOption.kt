/*
 * Basket life choice: Config has a null label, Fixed holds the string persisted to homeStore.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model

sealed class BasketLifeOption(open val label: String? = null) : AbandonedBasketModel {

    data object Config : BasketLifeOption()

    data class Fixed(override val label: String) : BasketLifeOption(label)
}
