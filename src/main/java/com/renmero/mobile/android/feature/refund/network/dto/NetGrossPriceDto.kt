/*
 * Net and gross Money pair; both fields need a contextual Money serializer registered with the
 * Json setup.
 */
package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class NetGrossPriceDto(
    @Contextual
    val net: Money,
    @Contextual
    val gross: Money,
) {
    companion object
}
