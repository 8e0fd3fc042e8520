/*
 * Serializable checkout restrictions for a cart: the items reported unavailable, and whether the
 * cart must be split before checkout.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto
import kotlinx.serialization.Serializable

@Serializable
internal data class CartCheckoutRestrictionsDto(
  val unavailableItems: List<UnavailableItemDto>,
  val cartSplitRequired: Boolean,
)
