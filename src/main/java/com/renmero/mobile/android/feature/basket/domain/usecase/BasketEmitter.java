/*
 * Publishes a newly received basket to every holder that keeps a copy, in a fixed order. The order
 * is the region listener, the BasketRepository2 store, the BasketUpdater, the loading flag, the
 * quantity trackers, and finally a product-id-to-quantity map in the local cache. The region
 * change is applied before anything is stored. The loading flag is cleared only after the basket
 * sits in both repositories.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder;
import com.renmero.mobile.android.feature.basket.logging.BasketLogger;
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class BasketEmitter {
    /**
     * Bitwise OR of the stable flags of the two repository classes this emitter writes to.
     */
    public static final int mask = BasketUpdater.$stable | BasketRepository2.$stable;
    public final BasketRepository2 basketLocalStore;
    public final BasketUpdater basketRepository;
    public final BasketQuantities limits;
    public final BasketLocalCache productCache;
    public final LoadingStateHolder slotRepository;
    public final RegionChangeListener regionChangeNotifier;

    @Inject
    public BasketEmitter(@NotNull BasketRepository2 basketLocalStore, @NotNull BasketUpdater basketRepository, @NotNull BasketQuantities limits, @NotNull BasketLocalCache productCache, @NotNull LoadingStateHolder slotRepository, @NotNull RegionChangeListener regionChangeNotifier) {
        this.basketLocalStore = basketLocalStore;
        this.basketRepository = basketRepository;
        this.limits = limits;
        this.productCache = productCache;
        this.slotRepository = slotRepository;
        this.regionChangeNotifier = regionChangeNotifier;
    }

    /**
     * Default-argument bridge for emit: when bit 2 of defaults is set, skipRegionCheck falls back
     * to false. For example, defaults 2 with skipRegionCheck true still emits with false.
     */
    public static void emit$default(BasketEmitter emitter, Basket basket, boolean skipRegionCheck, int defaults, Object marker) {
        boolean regionCheckSkipped = skipRegionCheck;
        if ((defaults & 2) != 0) {
            regionCheckSkipped = false;
        }
        emitter.emit(basket, regionCheckSkipped);
    }

    public final void emit(@NotNull Basket basket, boolean skipRegionCheck) {
        BasketLogger.logValues(timber.log.Timber.Forest, "Emitting basket");
        // The defaults value 4 marks the third argument as omitted, so the false passed in its
        // place is replaced by that parameter's default.
        RegionChangeListener.applyRegionChange$default(regionChangeNotifier, basket.getRegion(), skipRegionCheck, false, 4, null);
        basketLocalStore.saveBasket(basket);
        basketRepository.setBasket(basket);
        slotRepository.setLoading(false);
        limits.setItems(basket.getItems());
        Iterable items = basket.getItems();
        // Sizes the map so every item fits without rehashing, but never below 16 slots. For
        // example, 20 items give 20 / 0.75 + 1 = 27 slots, while 5 items give 7, which is raised
        // to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        // A LinkedHashMap keeps basket order. If two items share a product id, the later item's
        // quantity overwrites the earlier one.
        for (Basket.Item item : (Iterable<Basket.Item>) items) {
            Pair pair = TuplesKt.to(item.getProductId(), item.getQuantity());
            map.put(pair.getFirst(), pair.getSecond());
        }
        productCache.saveBasket(map);
    }
}
