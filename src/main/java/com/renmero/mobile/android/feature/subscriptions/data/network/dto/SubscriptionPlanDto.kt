/*
 * Serialized subscription plan with nullable fields; decoding cost needs a Money serializer
 * registered contextually on the Json format in use.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class SubscriptionPlanDto(
    val name: String?,
    val description: String?,
    val cost: @Contextual Money?
)
