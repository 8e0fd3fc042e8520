/*
 * Immutable snapshot of the cart for the checkout walk, combining totals, loyalty and an optional
 * small-order charge with untyped row lists and the active group's state.
 */
package com.renmero.mobile.android.feature.cow.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.common.domain.model.basket.Totals

/**
 * The list fields are star-projected, so callers must cast each element before using it.
 */
data class CartCheckoutWalk(
    val activeGroup: CartCheckoutWalkActiveGroup,
    val totals: Totals,
    val taxes: List<*>,
    val summary: List<*>,
    val paymentSplit: List<*>,
    val summaryPerGroups: List<*>,
    val smallOrderCharge: SmallOrderCharge?,
    val loyalty: Loyalty,
)
