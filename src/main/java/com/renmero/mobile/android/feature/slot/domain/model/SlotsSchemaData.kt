package com.renmero.mobile.android.feature.slot.domain.model

import org.joda.money.Money
import java.util.UUID

/**
 * The resulting slot data of the slots schema.
 *
 * @param slotListingId slot listing ID.
 * @param minimumOrderValue minimum order value.
 * @param checkoutGroupsChanged true, if checkout groups changed.
 * @param footerMessage the slot footer message.
 * @param data a [SelectionState] instance.
 */
data class SlotsSchemaData(
    val slotListingId: UUID,
    val minimumOrderValue: Money,
    val checkoutGroupsChanged: Boolean,
    val footerMessage: String?,
    val data: SelectionState,
    val hasAnyAvailableSlots: Boolean
)
