/*
 * Builds the analytics events for a promotion page: a PageEvent recording that a combo promotion
 * was completed, and a PageAttributesEvent describing the shown promotion. The mapper keeps no
 * state. Both methods take the pageViewId as their only shared input, and that id links the two
 * events.
 */
package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent.Attribute
import java.util.UUID

internal class PromotionAnalyticsMapper {

    /**
     * The event carries a single promoPageId attribute, which holds the reference's toString()
     * value.
     */
    fun createPromotionCompletedEvent(
        pageViewId: UUID,
        promotionReference: PromotionReference,
    ) = PageEvent(
        pageViewId,
        PageEvent.Type(
            "COMBO_PROMO_COMPLETED",
            "User completed the promotion by adding all the requred products from all the required " +
                " groups to the basket.",
        ),
        listOf(
            PageEvent.PageAttribute(
                "promoPageId",
                promotionReference.toString(),
            )
        )
    )

    /**
     * Each attribute wraps one string in a list. The sort attribute uses the first option marked
     * selected; if none is selected, the safe call yields null, and toString() turns that into the
     * text "null".
     */
    fun createPageAttributesEvent(
        pageViewId: UUID,
        promotion: Promotion,
    ) = PageAttributesEvent(
        pageViewId,
        listOf(
            Attribute(
                Attribute.Type.PROMO_PAGE_ID,
                listOf(promotion.promotionId),
            ),
            Attribute(
                Attribute.Type.PROMO_AVAILABLE,
                listOf(promotion.available.toString()),
            ),
            Attribute(
                Attribute.Type.PROMO_TYPE,
                listOf(promotion.promotionType.name),
            ),
            Attribute(
                Attribute.Type.PROMO_PAGE_TEXT,
                listOf(promotion.shortDescription),
            ),
            Attribute(
                Attribute.Type.PROMO_PAGE_SORT,
                listOf(promotion.sortOptions.find { it.isSelected }?.sortOptionId.toString()),
            ),
            Attribute(
                Attribute.Type.PROMO_PRESENTATION_MODE,
                listOf(promotion.presentationMode.name),
            )
        ),
    )
}
