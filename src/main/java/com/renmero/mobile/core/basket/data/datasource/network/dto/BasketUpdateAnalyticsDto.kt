/*
 * Serializable analytics data attached to a basket update.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either can be left out when constructing or decoding.
 */
@Serializable
data class BasketUpdateAnalyticsDto(
    val addedByFunction: AddedByFunction? = null,
    val addedFromSection: String? = null,
)
