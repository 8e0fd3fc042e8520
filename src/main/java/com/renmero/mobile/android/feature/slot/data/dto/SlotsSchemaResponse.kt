/*
 * Module-internal serializable slot-schema response whose minimumOrderValue needs a contextual
 * Money serializer, and where only footerMessage may be left out.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class SlotsSchemaResponse(
    val timeZoneId: String,
    @Contextual val minimumOrderValue: org.joda.money.Money,
    val checkoutGroupsChanged: Boolean,
    val footerMessage: String? = null,
    val carriers: List<CarrierDto>
)
