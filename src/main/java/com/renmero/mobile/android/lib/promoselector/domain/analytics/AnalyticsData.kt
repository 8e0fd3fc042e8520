/*
 * Holds the data sent with promotion selector analytics events: page views carry a pageViewId plus
 * the order and optional cart ids, and other events carry only those ids.
 */
package com.renmero.mobile.android.lib.promoselector.domain.analytics

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import java.util.UUID

sealed class AnalyticsData {

    data class PageViewData(
        val orderReference: String,
        val cartId: String?,
        val pageViewId: UUID,
    ) : AnalyticsData()

    data class StandardAnalyticsData(
        val orderReference: String,
        val cartId: String?,
    ) : AnalyticsData()

    /**
     * Nested here but not a subtype of AnalyticsData; it describes one promotion within a
     * subgroup.
     */
    data class PromotionsAnalyticsData(
        val promotion: ToggleablePromotion,
        val promotionType: PromotionType,
        val isMultipleChoice: Boolean,
        val toggleablePromotionGroupIndex: Int,
    )
}
