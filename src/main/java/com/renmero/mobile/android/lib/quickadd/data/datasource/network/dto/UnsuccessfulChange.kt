package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * The part of a quantity change that the server could not apply, and why.
 */
@Serializable
internal data class UnsuccessfulChange(
    val quantity: Int,
    val reason: Reason?,
) {
    @Serializable
    enum class Reason {
        LIMITED_AVAILABILITY,
        OUT_OF_STOCK,
        EXCEEDED_BASKET_MAX_QUANTITY,
        EXCEEDED_PRODUCT_MAX_QUANTITY,
        TIME_RESTRICTION,
    }
}
