/*
 * Filters a product list down to the products whose selection state differs from the requested add
 * or remove action. When the GA4 add-to-basket feature flag is on and at least one product is
 * left, it hands one add or remove analytics event to the event provider. Both event builders read
 * the current basket snapshot for its order id and take the currency from the first product. They
 * share buildProductAnalytics for the per-product entries. Each entry's list name comes from the
 * product metadata, or else from a basket event name chosen by selection state. Its position is
 * the starting index plus its place in the list.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEvent;
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEvent;
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsEvents;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AddToBasketAnalytics {
    public static final int flags;
    public final EventIdProvider analytics;
    public final IsFeatureEnabledUseCase featureFlags;
    public final ProductAnalyticsMapper productAnalytics;
    public final BasketSnapshotProvider basketProvider;

    static {
        flags = 0;
    }

    @Inject
    public AddToBasketAnalytics(EventIdProvider analytics, IsFeatureEnabledUseCase featureFlags, ProductAnalyticsMapper productAnalytics, BasketSnapshotProvider basketProvider) {
        this.analytics = analytics;
        this.featureFlags = featureFlags;
        this.productAnalytics = productAnalytics;
        this.basketProvider = basketProvider;
    }

    // defaultIndex falls back to 0 when bit 4 of the mask is set
    public static void trackAddToBasket$default(AddToBasketAnalytics receiver, List products, boolean addToBasket, int defaultIndex, int mask, Object marker) {
        // Worked example: with mask 4 and defaultIndex 7 the call goes on with index 0; with mask
        // 0 the 7 is passed through unchanged.
        receiver.trackAddToBasket(products, addToBasket, (mask & 4) != 0 ? 0 : defaultIndex);
    }

    /**
     * Order id is null when there is no basket snapshot. The currency comes from the first product
     * and must be non-null. An empty list throws at get(0), and a null currency throws
     * NullPointerException. trackAddToBasket only calls this with a non-empty list.
     */
    public final AddToBasketEvent createAddToBasketEvent(List product, int index) {
        Basket basket;
        return new AddToBasketEvent((basket = this.basketProvider.invoke()) != null ? basket.getOrderId() : null, AddToCartType.SELECTIVE_CHECKOUT, Objects.requireNonNull(((ProductItem) product.get(0)).getCurrency()), buildProductAnalytics(product, index), null);
    }

    /**
     * Keeps products whose isSelected differs from addToBasket: unselected ones when adding,
     * selected ones when removing. Example: selections true, false, false with addToBasket true
     * keep the two unselected products, and the add event is built from them.
     */
    public final void trackAddToBasket(List products, boolean addToBasket, int defaultIndex) {
        ArrayList destination = new ArrayList<>();
        for (Object element : (Iterable) products) {
            if (((ProductItem) element).isSelected() != addToBasket) {
                destination.add(element);
            }
        }
        List products2 = destination;
        // Both conditions must hold or nothing is sent. The emptiness check also guards the get(0)
        // in both event builders.
        if (this.featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET) && !products2.isEmpty()) {
            this.analytics.createEventId(addToBasket ? createAddToBasketEvent(products2, defaultIndex) : createBasketEvent(products2, defaultIndex));
        }
    }

    /**
     * Builds the same order id and product entries as the add event. The first product's currency
     * is passed without the null check, and the final flag is true.
     */
    public final RemoveFromBasketEvent createBasketEvent(List product, int index) {
        Basket basket;
        return new RemoveFromBasketEvent((basket = this.basketProvider.invoke()) != null ? basket.getOrderId() : null, AddToCartType.SELECTIVE_CHECKOUT, ((ProductItem) product.get(0)).getCurrency(), buildProductAnalytics(product, index), null, true);
    }

    /**
     * Produces one analytics entry per product, in list order, in a list sized up front from the
     * input.
     */
    public final List buildProductAnalytics(List products, int defaultIndex) {
        Iterable iterable = products;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object item : iterable) {
            int index = i + 1;
            // Only trips if the running counter has overflowed int.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ProductItem product = (ProductItem) item;
            AnalyticsMetadata meta = product.getMeta();
            String str = null;
            String analyticsName = meta != null ? meta.getItemListName() : null;
            // A blank list name is treated like a missing one, so the fallback below applies.
            if (analyticsName == null || StringsKt.isBlank(analyticsName)) {
                analyticsName = null;
            }
            if (analyticsName == null) {
                // The fallback name depends on selection: selected products use the "other" event
                // name, unselected ones use the unselected event name.
                if (product.isSelected()) {
                    analyticsName = BasketAnalyticsEvents.getOtherEvent().getName();
                } else {
                    analyticsName = BasketAnalyticsEvents.getUnselectedEvent().getName();
                }
            }
            // Position is defaultIndex plus the zero-based place, so defaultIndex 3 gives 3, 4, 5
            // for three products. The remaining arguments are fixed values.
            arrayList.add(ProductAnalyticsMapper.fromProductItemDefaults(this.productAnalytics, product, defaultIndex + i, str, analyticsName, false, 0, null, null, null, null, null, 2036, null));
            i = index;
        }
        return arrayList;
    }
}
