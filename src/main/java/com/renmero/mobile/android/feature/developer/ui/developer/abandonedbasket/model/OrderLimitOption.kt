/*
 * Order limit choice: Config has a null label, Fixed holds the string persisted to postcode.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model

sealed class OrderLimitOption(open val label: String? = null) : AbandonedBasketModel {

    data object Config : OrderLimitOption()

    data class Fixed(override val label: String) : OrderLimitOption(label)
}
