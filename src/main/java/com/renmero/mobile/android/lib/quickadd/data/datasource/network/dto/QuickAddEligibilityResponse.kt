/*
 * Serializable eligibility verdict with a nullable reason string, decoded from a network response.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class QuickAddEligibilityResponse(
    val isEligible: Boolean,
    val reason: String?,
)
