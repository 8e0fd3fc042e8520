package com.renmero.mobile.android.lib.promoselector.model

import com.renmero.mobile.android.core.common.domain.model.PromotionType

/**
 * A promotion applied to the basket as the discount section lists it: its kind (which gives the
 * icon) and the text lines shown beside it.
 */
data class SelectedPromotion(
    val type: PromotionType,
    val lines: List<String>,
)
