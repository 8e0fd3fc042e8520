/*
 * Rewrites each product's basket-info quantity to match the current basket held by the updater
 * repository, matching on retailer product id. The basket is read once per call, and the result is
 * a new list of copies in input order. Products absent from the basket get quantity 0. Only the
 * quantity inside basket info changes; the max-quantity-reached flag and every other product field
 * are copied over.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.domain.usecase.GroupItemsUseCase;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BasketQuantityEnricher implements GroupItemsUseCase {
    /**
     * Copies BasketUpdater.$stable when the class is initialised.
     */
    public static final int repositoryFlags = BasketUpdater.$stable;

    public final BasketUpdater repository;

    @Inject
    public BasketQuantityEnricher(BasketUpdater repository) {
        this.repository = repository;
    }

    /**
     * Returns a list of the same size as the input, one copy per product.
     */
    @Override
    public List groupItems(List items) {
        // Reading the basket once means every product in this call is matched against the same
        // snapshot.
        Basket basket = this.repository.getBasket();
        Map basketQuantities = basket != null ? basket.getQuantitiesByProductId() : null;
        // A missing basket or a missing quantity map falls back to an empty map, so every product
        // then gets quantity 0.
        if (basketQuantities == null) {
            basketQuantities = MapsKt.emptyMap();
        }
        Iterable iterable = items;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem product : (Iterable<ProductItem>) iterable) {
            // Basket info is dereferenced for its copy, so each product must carry a non-null
            // value.
            BasketInfo basketInfo = product.getBasketInfo();
            // The lookup uses the retailer product id, not the product id. Example: a map holding
            // that retailer id with value 3 sets the quantity to 3, and a missing key gives 0.
            Integer quantity = (Integer) basketQuantities.get(product.getRetailerProductId());
            // copy of the item with only its basket info replaced
            destination.add(product.copy(
                    product.getProductId(),
                    product.getRetailerProductId(),
                    product.getPlacementTrackId(),
                    product.getDescription(),
                    product.getProductSize(),
                    product.isFeatured(),
                    product.getPrice(),
                    product.getReferencePriceForDiscount(),
                    product.getGrossPrice(),
                    product.isFavorite(),
                    product.isInList(),
                    product.isNew(),
                    product.getIconAttributes(),
                    product.getProductIcons(),
                    product.getQuantityRestrictionGroup(),
                    product.getBrand(),
                    product.getTimeRestriction(),
                    product.getInCurrentCatalog(),
                    product.getImageIds(),
                    product.getGuaranteedProductLife(),
                    product.getAvailable(),
                    basketInfo.copy(quantity != null ? quantity.intValue() : 0, basketInfo.getMaxQuantityReached()),
                    product.isCatchWeightItem(),
                    product.getPromotions(),
                    product.getDepositPrice(),
                    product.getAdditionalProductCharge(),
                    product.getLastBoughtDate(),
                    product.getRegular(),
                    product.getCrossSell(),
                    product.getGroupType(),
                    product.getAgeRestriction(),
                    product.isAgeGateEnhanced(),
                    product.getCatchweightProductDetailsInfo(),
                    product.getCountryOfOrigin(),
                    product.getTaxCodes(),
                    product.getNumberOfAlternatives(),
                    product.getFeaturedProductCampaign(),
                    product.getProductRatingSummary(),
                    product.getRetailerFinancingPlanIds(),
                    product.getHfssDisplayRestrictionGroup(),
                    product.isVerifiedPurchase(),
                    product.getCheckoutTimeRestriction(),
                    product.getCategoryPath(),
                    product.getMaxAvailableQuantity(),
                    product.getRestrictedVisibility(),
                    product.getCheckoutTimeRestrictionMessage(),
                    product.getDeliveryTimeRestrictionMessage(),
                    product.getAppliedPromoIds(),
                    product.getSeller(),
                    product.getImages(),
                    product.getMeta(),
                    product.isVisible(),
                    product.getSelected(),
                    product.isAlcoholAgeVerified()));
        }
        // The input list and its items are left as they were; callers receive only the new copies.
        return destination;
    }
}
