/*
 * Serializable payload holding whether the user has opted in to marketing.
 */
package com.renmero.mobile.android.feature.voucher.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MarketingConsentsDto(val optedIn: Boolean)
