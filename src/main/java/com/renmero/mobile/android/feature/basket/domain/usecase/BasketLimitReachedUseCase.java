/*
 * Answers isAvailable from the product's current basket quantity, a configured threshold and the
 * restriction trackers for the requested scope. A quantity at or above the threshold returns true
 * at once. For a virtual cart below the threshold, the answer is false. Otherwise the answer is
 * true if the restriction-group tracker reports true or if the quantity has reached the product's
 * maximum available quantity.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import app.core.si;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.android.lib.basket.domain.model.AvailabilityScope;
import com.renmero.mobile.android.lib.basket.domain.usecase.ProductAvailabilityUseCase;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import org.jetbrains.annotations.NotNull;

public final class BasketLimitReachedUseCase implements ProductAvailabilityUseCase {
    public final BasketQuantities basketLimits;
    public final BasketQuantities cartLimits;
    public final ConfigModel config;

    @Inject
    public BasketLimitReachedUseCase(@NotNull BasketQuantities basketLimits, @NotNull BasketQuantities cartLimits, @NotNull ConfigModel config) {
        this.basketLimits = basketLimits;
        this.cartLimits = cartLimits;
        this.config = config;
    }

    @Override
    public boolean isAvailable(@NotNull ProductItem product, @NotNull AvailabilityScope basketType, boolean isVirtualCart) {
        int currentQuantity = product.getBasketInfo().getItemQuantity();
        // For example, with threshold 1 a quantity of 2 sets this to true and returns immediately,
        // without touching any tracker.
        boolean isProductInBasket = currentQuantity >= config.getQuantityThreshold();
        // A virtual cart below the threshold skips the limit checks and falls through to return
        // false.
        if (!(isProductInBasket || isVirtualCart)) {
            BasketQuantities quantities = limitFor(basketType);
            QuantityRestrictionGroup restrictionGroup = product.getQuantityRestrictionGroup();
            Integer maxAvailableQuantity = product.getMaxAvailableQuantity();
            // The && ensures updateQuantityIfChanged is called only for products with a
            // restriction group. The call receives the group's contribution, and its boolean
            // result is used directly.
            boolean restrictionGroupUpperLimitExceed = restrictionGroup != null && quantities.updateQuantityIfChanged(
                    restrictionGroup.getQuantityRestrictionGroupId(),
                    restrictionGroup.getContribution()
            );

            // Applies only when a maximum is known and the product is already in the basket. For
            // example, max 5 with quantity 5 gives true, while quantity 0 gives false whatever the
            // maximum.
            boolean hasItemInBasket = maxAvailableQuantity != null && currentQuantity > 0
                    ? (currentQuantity >= maxAvailableQuantity)
                    : false;

            return restrictionGroupUpperLimitExceed || hasItemInBasket;
        }
        return isProductInBasket;
    }

    /**
     * Maps BASKET to basketLimits and CART to cartLimits, so both scopes keep separate restriction
     * counts.
     */
    public final BasketQuantities limitFor(@NotNull AvailabilityScope basketType) {
        switch (basketType) {
            case BASKET:
                return basketLimits;
            case CART:
                return cartLimits;
            default:
                si.a();
                return null;

        }
    }
}
