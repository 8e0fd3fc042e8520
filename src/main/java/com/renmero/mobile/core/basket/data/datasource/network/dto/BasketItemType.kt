package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Whether a basket line is selected for checkout. Serializer2.fromValue reads the name back,
 * giving null for a value it does not know.
 */
@Serializable
enum class BasketItemType {
    SELECTED,
    UNSELECTED;

    object Serializer2 {
        @JvmStatic
        fun fromValue(value: String): BasketItemType? = entries.firstOrNull { it.name == value }
    }
}
