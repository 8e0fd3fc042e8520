package com.renmero.mobile.android.lib.subscription.ui

/**
 * How the subscription banner's action looks: an offer to take (no pass), an active pass, or a
 * pass that is running out.
 */
enum class SubscriptionButtonStyle {
    Action,
    Success,
    Alert,
}
