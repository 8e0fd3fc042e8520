/*
 * Builds a PageEvent for four points in the promotion selector: view, confirm, dismiss and tap.
 * Every method takes the page view data. Confirm also takes whether the preselections were empty,
 * the user action and the selected results, and tap also takes one promotion's data.
 */
package com.renmero.mobile.android.lib.promoselector.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.List;

public interface PromoSelectorEventFactory {

    PageEvent promoViewEvent(AnalyticsData.PageViewData pageViewData);

    PageEvent promoConfirmEvent(
            AnalyticsData.PageViewData pageViewData,
            boolean isPreselectedPromotionsEmpty,
            UserAction userAction,
            List selectedPromotionsResultData);

    PageEvent promoDismissEvent(AnalyticsData.PageViewData pageViewData);

    PageEvent promoTapEvent(
            AnalyticsData.PageViewData pageViewData,
            AnalyticsData.PromotionsAnalyticsData promotionData);
}
