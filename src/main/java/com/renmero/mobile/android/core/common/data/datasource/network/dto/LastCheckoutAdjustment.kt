/*
 * Serializable charged and refunded Money amounts for a checkout; the id may be null, and both
 * amounts use contextual serializers.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class LastCheckoutAdjustment(
    val checkoutId: String?,
    @Contextual
    val charged: Money,
    @Contextual
    val refunded: Money,
)
