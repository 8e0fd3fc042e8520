/*
 * Serializable request body carrying a single string value for marketing preferences.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MarketingPreferencesRequestBody(val value: String)
