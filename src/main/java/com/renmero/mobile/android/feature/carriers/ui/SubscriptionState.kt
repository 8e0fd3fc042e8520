/*
 * Holds a subscription title with an optional subtitle.
 */
package com.renmero.mobile.android.feature.carriers.ui

data class SubscriptionState(
    val title: String,
    val subtitle: String?,
)
