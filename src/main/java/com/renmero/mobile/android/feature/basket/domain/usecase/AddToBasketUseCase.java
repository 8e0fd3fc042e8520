/*
 * Saves a quantity-0 BasketChange for one product, using the caller's selection flag, and then
 * reports that product to the add-to-basket analytics as a one-element list with the same flag and
 * transactionKey. The save happens before tracking, so the analytics call runs only after
 * saveBasket returns normally.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.basket.data.BasketLocalDataSource;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemQuantityUseCase;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddToBasketUseCase implements SetItemQuantityUseCase {
    public static final int mask = AddToBasketAnalytics.flags;
    public final BasketLocalDataSource basketRepository;
    public final AddToBasketAnalytics basketEmitter;

    @Inject
    public AddToBasketUseCase(@NotNull BasketLocalDataSource basketRepository, @NotNull AddToBasketAnalytics basketEmitter) {
        this.basketRepository = basketRepository;
        this.basketEmitter = basketEmitter;
    }

    @Override
    public void setQuantity(@Nullable UUID processTimestamp, @NotNull ProductItem product, boolean isSelectedChange, int transactionKey) {
        // Unlike AddBasketItemUseCase, the quantity is fixed at 0, the fifth flag is true, manual
        // is false, the added-by function, list id and page event are null, and the virtual-cart
        // flag is true.
        basketRepository.saveBasket(
                new BasketChange(
                        product.getRetailerProductId(),
                        product.getProductId(),
                        0,
                        isSelectedChange,
                        true,
                        processTimestamp,
                        false,
                        null,
                        null,
                        true,
                        null
                )
        );
        basketEmitter.trackAddToBasket(CollectionsKt.listOf(product), isSelectedChange, transactionKey);
    }
}
