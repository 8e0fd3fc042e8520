/*
 * Groups the Int title and description with optional destination, address and order identifiers.
 */
package com.renmero.mobile.android.feature.carriers.ui

data class CheckoutGroupsChangedViewState(
    val title: Int,
    val description: Int,
    val deliveryDestinationId: String?,
    val addressReference: String?,
    val orderId: String?
)
