/*
 * Builds analytics event objects for a promotion page from values passed in, and keeps no state
 * between calls. One method makes a completion event with a fixed type and a single promoPageId
 * attribute. The other reads a Promotion and packs six single-value parameters, including the
 * first selected sort option, into a PromoPageEvent. Both methods reject null arguments before
 * building anything.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.analytics.events.PromoPageEvent;
import com.renmero.mobile.android.core.analytics.events.PromoPageEvent.EventParameter;
import com.renmero.mobile.android.core.analytics.events.PromoPageEvent.EventParameter.EventParameterKey;
import com.renmero.mobile.android.core.common.domain.SortOption;
import com.renmero.mobile.android.lib.promotion.domain.Promotion;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class PromotionAnalyticsEvents {

    @javax.inject.Inject
    public PromotionAnalyticsEvents() {
    }

    public final PageEvent createPromoCompletedEvent(UUID instantId, String promoPageId) {
        // The getClass calls act as null checks: a null instantId or promoPageId throws
        // NullPointerException before any event object is created.
        instantId.getClass();
        promoPageId.getClass();
        return new PageEvent(instantId,
                new PageEvent.Type("COMBO_PROMO_COMPLETED",
                        "User completed the promotion by adding all the requred products from all the required  groups to the basket."),
                kotlin.collections.CollectionsKt.listOf(new PageEvent.PageAttribute("promoPageId", promoPageId)));
    }

    public final PromoPageEvent createPromoPageEvent(UUID instantId, Promotion promo) {
        instantId.getClass();
        promo.getClass();
        // Every parameter wraps exactly one string in a one-element list, so each key carries one
        // value.
        EventParameter promoPageIdParameter = new EventParameter(EventParameterKey.PROMO_PAGE_ID, kotlin.collections.CollectionsKt.listOf(promo.getPromotionId()));
        EventParameter promoAvailableParameter = new EventParameter(EventParameterKey.PROMO_AVAILABLE, kotlin.collections.CollectionsKt.listOf(String.valueOf(promo.getAvailable())));
        EventParameter promoTypeParameter = new EventParameter(EventParameterKey.PROMO_TYPE, kotlin.collections.CollectionsKt.listOf(promo.getPromotionPageType().getIdentifier()));
        EventParameter promoPageTextParameter = new EventParameter(EventParameterKey.PROMO_PAGE_TEXT, kotlin.collections.CollectionsKt.listOf(promo.getLongDescription()));
        EventParameterKey sortKey = EventParameterKey.PROMO_PAGE_SORT;
        // First selected sort option, if any
        SortOption selectedSortOption = null;
        // Sort options are scanned in list order and the loop stops at the first selected one, so
        // later selected options are ignored; an empty list or no selection leaves
        // selectedSortOption null.
        Iterator iterator = ((Iterable) promo.getSortOptions()).iterator();
        while (iterator.hasNext()) {
            SortOption sortOption = (SortOption) iterator.next();
            if (sortOption.isSelected()) {
                selectedSortOption = sortOption;
                break;
            }
        }
        String selectedSortOptionId = selectedSortOption != null ? selectedSortOption.getSortOptionId() : null;
        // The array order fixes the parameter order in the event: page id, available flag, type,
        // page text, sort, then presentation mode.
        EventParameter[] parameters = new EventParameter[6];
        parameters[0] = promoPageIdParameter;
        parameters[1] = promoAvailableParameter;
        parameters[2] = promoTypeParameter;
        parameters[3] = promoPageTextParameter;
        // String.valueOf on a null id returns the text "null", so the sort parameter always holds
        // one value; with no selection that value is "null", not an empty list.
        List sortValues = kotlin.collections.CollectionsKt.listOf(String.valueOf(selectedSortOptionId));
        parameters[4] = new EventParameter(sortKey, sortValues);
        parameters[5] = new EventParameter(EventParameterKey.PROMO_PRESENTATION_MODE, kotlin.collections.CollectionsKt.listOf(promo.getPresentationMode().name()));
        List parameterList = CollectionsKt.listOf(parameters);
        return new PromoPageEvent(instantId, parameterList);
    }
}
