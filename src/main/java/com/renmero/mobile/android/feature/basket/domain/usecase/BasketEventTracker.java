/*
 * Implements the basket page tracker by sending exactly one remove-from-basket event through the
 * event provider, in a form chosen by the GA4 add-to-basket feature flag. With the flag on, it
 * builds a single AnalyticsProductItem from the call's arguments, with nulls replaced by defaults,
 * and wraps it in a RemoveFromBasketEvent. With the flag off, it forwards the raw arguments to
 * RemoveFromBasketEventOld.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEvent;
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEventOld;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketEventTracker implements BasketPageTracker {
    public final EventIdProvider analytics;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public BasketEventTracker(EventIdProvider analytics, IsFeatureEnabledUseCase featureFlags) {
        this.analytics = analytics;
        this.featureFlags = featureFlags;
    }

    /**
     * pageId reaches only the old event. Arguments such as position, campaign, ready, screenName
     * and item reach only the new one.
     */
    @Override
    public void trackPageView(PageId pageId, String variant, String productId, String productName, long quantity, org.joda.money.Money price, String category, String value, int trackingType, Float position, Boolean campaign, Boolean ready, Boolean promotionCarouselType, String featured, String value2, AddToCartType source, String eventId, List screenName, List item, String list, String data) {
        if (this.featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
            // Currency is null when there is no price; otherwise it is taken from the Money value.
            org.joda.money.CurrencyUnit currency = price != null ? price.getCurrencyUnit() : null;
            String name = productName != null ? productName : "";
            // The long quantity is narrowed to int, so values outside int range wrap.
            int quantityValue = (int) quantity;
            // Null Booleans become false and null lists become empty, so the product item never
            // receives nulls for these fields.
            boolean isReady = ready != null ? ready.booleanValue() : false;
            boolean isCarousel = promotionCarouselType != null ? promotionCarouselType.booleanValue() : false;
            List screenNames = screenName == null ? CollectionsKt.emptyList() : screenName;
            List items = item == null ? CollectionsKt.emptyList() : item;
            // The product list holds exactly one item. The arguments not taken from the call are
            // fixed values.
            List productItems = CollectionsKt.listOf(new AnalyticsProductItem(value, featured, value2, isReady, isCarousel, name, price, list, null, screenNames, quantityValue, position, productId, data, trackingType, category, false, items, null, null, ContentSource.UNKNOWN, null, null, null, null, eventId, false, false, "", null, false, CollectionsKt.emptyList(), null, null, true));
            // variant fills the first argument, where AddToBasketAnalytics passes the basket order
            // id. The final flag here is false.
            this.analytics.createEventId(new RemoveFromBasketEvent(variant, source, currency, productItems, null, false));
            // Returning here keeps the old-style event from being sent as well.
            return;
        }
        this.analytics.createEventId(new RemoveFromBasketEventOld(pageId, variant, productId, productName, quantity, price, category, value, trackingType, source));
    }
}
