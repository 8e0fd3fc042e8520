/*
 * Records one product added to a basket in three steps: it logs an analytics event, updates the
 * restriction-group quantity tracker if the product belongs to a group, and then saves a
 * BasketChange built from the product, the caller's flags and the list data.
 * BasketEventUseCaseFactory creates one per basket data source. That same source serves as the
 * logger's source and as basketRepository here.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.basket.data.BasketLocalDataSource;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.core.basket.domain.model.AddedByFunction;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddBasketItemUseCase implements BasketItemUseCase {
    /**
     * Event logger that invoke calls first, so the event has already been sent if the later
     * tracker update or save throws.
     */
    public final BasketEventLogger addItemUseCase;
    public final BasketQuantities limits;
    public final BasketPageAnalyticsMapper analyticsMapper;
    public final BasketLocalDataSource basketRepository;

    @Inject
    public AddBasketItemUseCase(@NotNull BasketEventLogger addItemUseCase, @NotNull BasketQuantities limits, @NotNull BasketPageAnalyticsMapper analyticsMapper, @NotNull BasketLocalDataSource basketRepository) {
        this.addItemUseCase = addItemUseCase;
        this.limits = limits;
        this.analyticsMapper = analyticsMapper;
        this.basketRepository = basketRepository;
    }

    @Override
    public void invoke(@NotNull String page, @Nullable UUID processTimestamp, @NotNull ProductItem product, boolean isManual, int quantity, @Nullable AddedByFunction addedByFunction, @NotNull AnalyticsProductListData listData, @NotNull String methodOfAddingEvent, boolean isVirtualCart) {
        this.addItemUseCase.logEvent(page, product, quantity, listData, methodOfAddingEvent);
        QuantityRestrictionGroup group = product.getQuantityRestrictionGroup();
        if (group != null) {
            // Stores the group's contribution times the quantity for the group id; for example,
            // contribution 2 and quantity 3 pass 6 to setQuantity. Products with no restriction
            // group skip the tracker entirely.
            limits.setQuantity(group.getQuantityRestrictionGroupId(), group.getContribution() * quantity);
        }

        // The list id and the list name for the page event both come from the analytics product
        // list and become null when listData has none. The page string is turned into a PageId
        // with fromValue before mapping. The fifth BasketChange argument is always false here.
        basketRepository.saveBasket(
                new BasketChange(
                        product.getRetailerProductId(),
                        product.getProductId(),
                        quantity,
                        product.isSelected(),
                        false,
                        processTimestamp,
                        isManual,
                        addedByFunction,
                        listData.getAnalyticsProductList() != null
                                ? listData.getAnalyticsProductList().getListId()
                                : null,
                        isVirtualCart,
                        analyticsMapper.mapPageEvent(
                                PageId.Companion.fromValue(page),
                                product,
                                listData.getAnalyticsProductList() != null
                                        ? listData.getAnalyticsProductList().getName()
                                        : null,
                                processTimestamp
                        )
                )
        );
    }

}
