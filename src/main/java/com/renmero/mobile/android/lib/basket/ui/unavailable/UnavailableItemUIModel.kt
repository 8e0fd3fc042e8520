/*
 * Immutable row data for one unavailable product: display strings, a reason and two flags that
 * default to false.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable

data class UnavailableItemUIModel(
    val productId: String,
    val title: String,
    val image: String?,
    val price: String,
    val unavailableReason: UnavailableReasonUIModel,
    val shouldBlur: Boolean = false,
    val requiresAgeVerification: Boolean = false,
)
