package com.renmero.mobile.android.lib.subscription.ui

/**
 * What the subscription (delivery pass) banner shows: its message, its title and the style of its
 * action. SubscriptionUiMapper builds it from a pass, in this order.
 */
data class SubscriptionViewState(
    val description: String?,
    val title: String?,
    val state: SubscriptionButtonStyle?,
)
