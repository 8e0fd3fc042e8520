/*
 * Keeps a hard-coded set of page identifiers on which advertisements are allowed and answers
 * membership queries against it. The set is built when each instance initialises its field, and
 * containsPage only reads it, so repeated calls need no further setup.
 */
package com.renmero.mobile.android.lib.advertisement.domain.usecase;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.analytics.PageId;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AdPageFilter {
    @javax.inject.Inject
    public AdPageFilter() {
    }


    /**
     * Pages on which advertisements may be shown.
     */
    public final Set<PageId> pageIds =
            SetsKt.setOf(
                    PageId.HOMEPAGE,
                    PageId.SEARCH,
                    PageId.ORDERS_EMPTY_STATE_SEARCH_TERMS,
                    PageId.OFFERS,
                    PageId.UNAVAILABLE,
                    PageId.SHOP_PRODUCTS,
                    PageId.PROMOTIONS,
                    PageId.ALL_PROMOTIONS,
                    PageId.SHOP_IN_SHOP,
                    PageId.SHOP_TAG_LIST,
                    PageId.FAVORITES,
                    PageId.REGULARS,
                    PageId.OFFERS,
                    PageId.SHOPPING_LISTS,
                    PageId.SHOPPING_LIST_DETAIL,
                    PageId.PRODUCT_REVIEWS,
                    PageId.INSTANT_SHOP,
                    PageId.PRODUCT_RANGE,
                    PageId.MENU_CAMPAIGN,
                    PageId.COUPONS,
                    PageId.COUPON_DETAILS,
                    PageId.STATIC_CONTENT_DETAILS
            );

    /**
     * Plain set lookup: any page not listed in pageIds returns false, so a page gets no ads until
     * it is added to that set.
     */
    public final boolean containsPage(@NonNull PageId pageId) {
        return pageIds.contains(pageId);
    }
}
