/*
 * Serializable record of a product with a missing amount and a required reason; the rejection
 * message may be omitted and becomes null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class UnavailableItemDto(val product: ProductDto, val missingAmount: Int, val unavailableReason: String, val rejectionMessage: String? = null)
