/*
 * Serializable customer subscription where only manageSubscriptionLink is required and every other
 * field may be null.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class CustomerSubscriptionDto(
    val manageSubscriptionLink: String,
    @Contextual val expiry: OffsetDateTime?,
    val autoRenewalStatus: Boolean?,
    val benefitGroup: SubscriptionBenefitGroupDto?,
    val benefit: SubscriptionBenefitDto?,
    val plan: SubscriptionPlanDto?,
)
