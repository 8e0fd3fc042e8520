package com.renmero.mobile.core.basket.domain.model

/**
 * The Kotlin entry of ItemDisplayKt.displayName (compiled form), for Kotlin callers that call it
 * on a basket: the active checkout group id, else the order id.
 */
fun Basket.displayName(): String = ItemDisplayKt.displayName(this)
