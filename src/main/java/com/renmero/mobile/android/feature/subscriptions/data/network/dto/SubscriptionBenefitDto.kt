/*
 * Serializable subscription benefit whose name and description may both be null.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionBenefitDto(
    val name: String?,
    val description: String?,
)
