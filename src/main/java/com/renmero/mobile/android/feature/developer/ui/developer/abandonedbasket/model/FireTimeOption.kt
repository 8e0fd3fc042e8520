/*
 * Fire time choice: Config has a null label; Delay and Hour hold the string persisted to region.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model

sealed class FireTimeOption(open val label: String? = null) : AbandonedBasketModel {

    data object Config : FireTimeOption()

    data class Delay(override val label: String) : FireTimeOption(label)

    data class Hour(override val label: String) : FireTimeOption(label)
}
