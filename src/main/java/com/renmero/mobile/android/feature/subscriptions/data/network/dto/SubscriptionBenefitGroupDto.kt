/*
 * Serializable benefit group that carries only a nullable name.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionBenefitGroupDto(
    val name: String?,
)
