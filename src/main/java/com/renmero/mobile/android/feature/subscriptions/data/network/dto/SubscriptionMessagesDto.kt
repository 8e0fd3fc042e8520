/*
 * Serializable subscription messaging with a name, advertising and marketing texts and a
 * free-trial flag, each of which may be null.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionMessagesDto(
    val name: String?,
    val advertisingMessage: String?,
    val marketingMessage: String?,
    val isFreeTrial: Boolean?,
)
