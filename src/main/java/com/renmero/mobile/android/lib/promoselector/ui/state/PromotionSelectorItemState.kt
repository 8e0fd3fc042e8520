package com.renmero.mobile.android.lib.promoselector.ui.state

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion

/**
 * A promotion whose selection changed, with its new state, and the type of the section it is in.
 */
data class PromotionSelectorItemState(
    val promotion: ToggleablePromotion,
    val type: PromotionType,
)
