/*
 * Serializable reference price whose Money amount needs a registered contextual serializer,
 * labelled by a type string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class ReferencePriceDto(
    @Contextual
    val price: Money,
    val type: String,
)
