package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

/**
 * checkoutId may be null, but charged and refunded need contextually registered serializers.
 */
@Serializable
data class LastCheckoutAdjustment(
    val checkoutId: String?,
    @Contextual
    val charged: g,
    @Contextual
    val refunded: g,
)
