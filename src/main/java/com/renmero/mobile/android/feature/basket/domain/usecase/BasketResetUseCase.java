/*
 * When the repository holds a basket, saves a copy whose checkout has its fourth field set to null
 * while every other basket and checkout field is kept. The BasketCache is then cleared whether or
 * not a basket existed.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketRetryUseCase;
import com.renmero.mobile.core.basket.domain.model.Basket;
import javax.inject.Inject;

public final class BasketResetUseCase implements BasketRetryUseCase {
    public static final int repositoryFlags = BasketRepository2.$stable;

    public final BasketRepository2 basketRepository;
    public final BasketCache basketMapper;

    @Inject
    public BasketResetUseCase(BasketRepository2 basketRepository, BasketCache basketMapper) {
        this.basketRepository = basketRepository;
        this.basketMapper = basketMapper;
    }

    @Override
    public void invoke() {
        // Without a basket the save is skipped, but the cache is still cleared below.
        Basket basket = this.basketRepository.getBasket();
        if (basket != null) {
            BasketRepository2 basketRepository2 = this.basketRepository;
            Basket basket2 = basket;
            // The checkout is used without a null check, so a stored basket must have one here.
            Basket.Checkout checkout = basket2.getCheckout();
            // saves the basket with a reset copy of its checkout
            Basket.Checkout resetCheckout = checkout.copy(checkout.getCheckoutRestrictions(), checkout.getMinimumCheckoutThreshold(), checkout.getRemainingAmountToThreshold(), null, checkout.isEditEligible());
            // The saved basket differs from the original only in its checkout.
            basketRepository2.saveBasket(basket.copy(basket.getSynchronized(), basket.getItemsPerGroups(), basket.getTotals(), resetCheckout, basket.getCheckoutCorrelationId(), basket.getOrderId(), basket.isCheckedOut(), basket.isOrderEdit(), basket.getOrderEditChangesBy(), basket.getOrderEditExpired(), basket.getRegion(), basket.getDeliveryDestinationId(), basket.getShippingGroupType(), basket.getShippingGroupDisplayName(), basket.getActiveCheckoutGroupId(), basket.getActiveCheckoutGroupTotals(), basket.getActiveShippingGroupType(), basket.getActiveCheckout(), basket.getCartId(), basket.getAgeRestriction(), basket.getLimitedPromotionIds(), basket.getAppliedPromotionIds()));
        }
        // Runs after the save, and also when there was no basket.
        this.basketMapper.clear();
    }
}
