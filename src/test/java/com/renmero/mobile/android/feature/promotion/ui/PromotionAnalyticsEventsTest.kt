/*
 * Checks PromotionAnalyticsEvents.createPromoPageEvent on one OFFER promotion. The first test
 * checks the whole parameter list as each parameter's values, in order; the second checks which
 * sort option fills the PROMO_PAGE_SORT parameter.
 */
package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.core.analytics.events.PromoPageEvent.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.ItemKind
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.lib.promotion.domain.PromotionPageType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/** The promotion page event that the promotion details screen reports when a promotion loads. */
class PromotionAnalyticsEventsTest {

    /**
     * The only field that varies between tests is the sort option list; the page type is
     * Combination and the item groups are empty.
     */
    private fun promotion(sortOptions: List<SortOption>) = Promotion(
        "P1", PromotionType.OFFER, ItemKind.MUTE_STYLE, "short", "long text", true,
        sortOptions, PromotionPageType.Combination, emptyList(),
    )

    /**
     * single() fails the test if the event carries no PROMO_PAGE_SORT parameter, or more than one.
     */
    private fun sortValue(sortOptions: List<SortOption>) =
        PromotionAnalyticsEvents().createPromoPageEvent(UUID.randomUUID(), promotion(sortOptions))
            .eventParameters.single { it.key == EventParameterKey.PROMO_PAGE_SORT }.values

    @Test
    fun `the page event carries the promotion fields in a fixed order`() {
        val event = PromotionAnalyticsEvents().createPromoPageEvent(UUID.randomUUID(), promotion(emptyList()))
        // Each parameter holds one value: the id, availability as "true", the page type in upper
        // case, the long description, "null", and the presentation mode. The short description is
        // not among them.
        assertEquals(
            listOf(listOf("P1"), listOf("true"), listOf("COMBINATION"), listOf("long text"), listOf("null"), listOf("MUTE_STYLE")),
            event.eventParameters.map { it.values },
        )
    }

    @Test
    fun `the first selected sort option is reported`() {
        // Of the two selected options, "b" comes first and is the one reported; the unselected "a"
        // is skipped even though it leads the list.
        val options = listOf(SortOption("a", "A", false), SortOption("b", "B", true), SortOption("c", "C", true))
        assertEquals(listOf("b"), sortValue(options))
    }
}
