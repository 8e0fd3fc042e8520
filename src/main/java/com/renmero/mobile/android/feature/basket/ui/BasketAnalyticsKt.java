/*
 * Helpers for basket analytics. They pick the product list event from an item's selected state and
 * pair that event with the item's position.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.feature.basket.BasketResourceIds;
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsEvents;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class BasketAnalyticsKt {

    /**
     * Fixed set of three ids from BasketResourceIds, built once when the class loads and returned
     * as is by getBasketItemTypes.
     */
    public static final Set<Integer> basketItemTypes = SetsKt.setOf(new Integer[]{BasketResourceIds.basketIdSecond, BasketResourceIds.basketIdThird, BasketResourceIds.basketIdFifth});

    /**
     * A selected item reports the other event; an unselected item reports the unselected event.
     */
    public static final AnalyticsProductList basketProductList(ProductItem productItem) {
        if (productItem.isSelected()) {
            return BasketAnalyticsEvents.getOtherEvent();
        }
        return BasketAnalyticsEvents.getUnselectedEvent();
    }

    /**
     * Position is passed through unchanged. For example, a selected item at position 3 gives data
     * holding the other event and 3.
     */
    public static final AnalyticsProductListData basketAnalyticsEvent(ProductItem productItem, int position) {
        // Mask 4 lets the third argument take its default value
        return new AnalyticsProductListData(basketProductList(productItem), position, null);
    }

    public static final Set<Integer> getBasketItemTypes() {
        return basketItemTypes;
    }
}
