/*
 * Serializable network payload that pairs a list of product ids with a required product quantity.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MissedPromotionCounterDto(val productIds: List<String>, val requiredProductQuantity: Int)
