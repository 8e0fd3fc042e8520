/*
 * Applies one selection change to a list of products tagged with the WISHLIST list id. It builds
 * one BasketChange per product and hands the whole list to BasketUpdater in a single call. It then
 * saves each change one by one to the local data source and finally reports all products to the
 * add-to-basket analytics.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.data.BasketLocalDataSource;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemsUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WishlistAddUseCase implements SetItemsUseCase {
    public static final int mask = AddToBasketAnalytics.flags | BasketUpdater.$stable;
    public final BasketLocalDataSource basketRepository;
    public final BasketUpdater wishlistRepository;
    public final AddToBasketAnalytics basketEmitter;

    @Inject
    public WishlistAddUseCase(@NotNull BasketLocalDataSource basketRepository, @NotNull BasketUpdater wishlistRepository, @NotNull AddToBasketAnalytics basketEmitter) {
        this.basketRepository = basketRepository;
        this.wishlistRepository = wishlistRepository;
        this.basketEmitter = basketEmitter;
    }

    @Override
    public void setItems(@Nullable UUID processTimestamp, @NotNull List source, boolean isAddingNotRemoving) {
        // Capacity equals the size of the source list. An empty source still produces an empty
        // batch for applyBasketList and still triggers tracking.
        List<BasketChange> basketUpdates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (ProductItem product : (Iterable<ProductItem>) source) {
            // Uses the same fixed fields as AddToBasketUseCase, with quantity 0, the fifth flag
            // true and manual false. The difference is the list id WISHLIST.
            basketUpdates.add(new BasketChange(product.getRetailerProductId(), product.getProductId(), 0, isAddingNotRemoving, true, processTimestamp, false, null,
                    "WISHLIST", true, null));
        }
        wishlistRepository.applyBasketList(basketUpdates);
        // Saves in source order, after the whole batch has been applied to BasketUpdater.
        basketUpdates.forEach(basketRepository::saveBasket);
        // The defaults value 4 marks the transaction key as omitted, so the 0 passed here is
        // replaced by that parameter's default.
        AddToBasketAnalytics.trackAddToBasket$default(basketEmitter, source, isAddingNotRemoving, 0, 4, null);
    }
}
