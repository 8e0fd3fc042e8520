/*
 * Serializable holder for a single description string.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Explicit serial name fixes the type name used in polymorphic serialization.
 */
@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.CardContent")
data class CardContent(val description: String)
