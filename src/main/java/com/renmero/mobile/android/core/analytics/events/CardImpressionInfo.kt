/*
 * Card impression details: only cardTypeValue is required; other fields default to null, orders to
 * an empty list.
 */
package com.renmero.mobile.android.core.analytics.events

data class CardImpressionInfo(
    val cardTypeValue: String,
    val cardPosition: Int? = null,
    val orders: List<String> = listOf(),
    val status: CardStatus? = null,
    val isOrderEditable: Boolean? = null,
    val hasUnavailableItems: Boolean? = null,
    val externalCollectionPointId: String? = null,
)
