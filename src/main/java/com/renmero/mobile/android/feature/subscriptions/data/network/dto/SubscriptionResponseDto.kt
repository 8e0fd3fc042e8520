/*
 * Module-internal serialized response that pairs a customer subscription with its messages, an
 * all-subscriptions link and an address flag, each of them nullable.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionResponseDto(
    val subscription: CustomerSubscriptionDto?,
    val messages: SubscriptionMessagesDto?,
    val allSubscriptionsLink: String?,
    val customerHasAddress: Boolean?
)
