/*
 * Rebuilds each product's promotion list, sending every promotion down one of three paths. Coupon
 * promotions go through the selection updater with the basket's retailer product ids and three
 * cache lookups. Other promotions that carry missed-promotion data go through the quantity updater
 * with a map from basket product ids to quantities. All remaining promotions are copied with one
 * flag set to true. Each product is copied with only its promotions replaced, and the order of
 * products and promotions is preserved. The basket is fetched from the repository again for each
 * promotion that needs it, not once per call.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionData;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache;
import com.renmero.mobile.android.lib.basket.domain.usecase.SortItemsUseCase;
import com.renmero.mobile.android.lib.product.domain.usecase.QuantityUpdater;
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionUpdater;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class PromotionEnrichmentUseCase implements SortItemsUseCase {
    /**
     * Combines the stability values of the three collaborator types.
     */
    public static final int promotionFlags = QuantityUpdater.STABILITY | SelectionUpdater.STABILITY | BasketUpdater.$stable;

    public final BasketUpdater basketRepository;
    public final BasketCache basketMapper;
    public final SelectionUpdater couponUseCase;
    public final QuantityUpdater promotionUseCase;

    @Inject
    public PromotionEnrichmentUseCase(BasketUpdater basketRepository, BasketCache basketMapper, SelectionUpdater couponUseCase, QuantityUpdater promotionUseCase) {
        this.basketRepository = basketRepository;
        this.basketMapper = basketMapper;
        this.couponUseCase = couponUseCase;
        this.promotionUseCase = promotionUseCase;
    }

    /**
     * Returns one product copy per input product, in the same order.
     */
    @Override
    public List sortItems(List items) {
        Iterable iterable = items;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem item : (Iterable<ProductItem>) iterable) {
            // The promotions list is iterated directly, so each product must supply a non-null
            // list.
            Iterable iterable2 = item.getPromotions();
            ArrayList destination2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (ItemPromotion itemPromotion : (Iterable<ItemPromotion>) iterable2) {
                MissedPromotionData missedPromotionData = itemPromotion.getMissedPromotionData();
                // Reset for each promotion so one promotion's basket data never carries into the
                // next.
                List basketIds = null;
                Map quantities = null;
                ItemPromotion updatedPromotion;
                // The coupon test comes first, so a coupon promotion that also has
                // missed-promotion data still takes the coupon path.
                if (itemPromotion.getPromotionType() == PromotionType.COUPON) {
                    SelectionUpdater selectionUpdater = this.couponUseCase;
                    Basket basket = this.basketRepository.getBasket();
                    if (basket != null) {
                        List basketItems = basket.getItems();
                        if (basketItems != null) {
                            Iterable iterable3 = basketItems;
                            // Ids are collected in basket item order, with duplicates kept.
                            basketIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                            for (Basket.Item basketItem : (Iterable<Basket.Item>) iterable3) {
                                basketIds.add(basketItem.getRetailerProductId());
                            }
                        }
                    }
                    // A missing basket or item list becomes an empty list, so the updater always
                    // receives a non-null list.
                    if (basketIds == null) {
                        basketIds = CollectionsKt.emptyList();
                    }
                    // The cache is queried three ways: whether it is empty, the ids stored for
                    // this product id, and whether it holds this promotion id.
                    updatedPromotion = selectionUpdater.updateSelection(itemPromotion, item, basketIds, this.basketMapper.isEmpty(), this.basketMapper.getIds(item.getProductId()), this.basketMapper.containsId(itemPromotion.getPromotionId()));
                } else if (missedPromotionData != null) {
                    QuantityUpdater quantityUpdater = this.promotionUseCase;
                    String productId = item.getProductId();
                    Basket basket2 = this.basketRepository.getBasket();
                    if (basket2 != null) {
                        List items2 = basket2.getItems();
                        if (items2 != null) {
                            Iterable iterable4 = items2;
                            // The map starts with room for at least 16 entries.
                            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable4, 10)), 16);
                            quantities = new LinkedHashMap<>(capacity);
                            for (Basket.Item basketItem : (Iterable<Basket.Item>) iterable4) {
                                // Keys are product ids, not the retailer ids used on the coupon
                                // path. If two basket items share a product id, the later quantity
                                // replaces the earlier one; for example, quantities 2 then 5 leave
                                // 5.
                                Pair pair = TuplesKt.to(basketItem.getProductId(), Integer.valueOf(basketItem.getQuantity()));
                                quantities.put(pair.getFirst(), pair.getSecond());
                            }
                        }
                    }
                    // A missing basket or item list becomes an empty map for the updater.
                    if (quantities == null) {
                        quantities = MapsKt.emptyMap();
                    }
                    updatedPromotion = quantityUpdater.updateQuantity(itemPromotion, productId, missedPromotionData, quantities);
                } else {
                    // Every field is copied except the ninth argument, which is forced to true.
                    updatedPromotion = itemPromotion.copy(itemPromotion.getPromotionId(), itemPromotion.getDescription(), itemPromotion.getPromotionType(), itemPromotion.getPresentationMode(), itemPromotion.getRetailerPromotionId(), itemPromotion.getLongDescription(), itemPromotion.getLimitReached(), itemPromotion.getMissedPromotionData(), true, itemPromotion.isAppliedPromotion(), itemPromotion.getAggregated(), itemPromotion.getEquivalentPrice(), itemPromotion.getPromotionImageUrl());
                }
                // Exactly one output promotion is added per input promotion, in order.
                destination2.add(updatedPromotion);
            }
            // copy of the item with only its promotions replaced
            destination.add(item.copy(
                    item.getProductId(),
                    item.getRetailerProductId(),
                    item.getPlacementTrackId(),
                    item.getDescription(),
                    item.getProductSize(),
                    item.isFeatured(),
                    item.getPrice(),
                    item.getReferencePriceForDiscount(),
                    item.getGrossPrice(),
                    item.isFavorite(),
                    item.isInList(),
                    item.isNew(),
                    item.getIconAttributes(),
                    item.getProductIcons(),
                    item.getQuantityRestrictionGroup(),
                    item.getBrand(),
                    item.getTimeRestriction(),
                    item.getInCurrentCatalog(),
                    item.getImageIds(),
                    item.getGuaranteedProductLife(),
                    item.getAvailable(),
                    item.getBasketInfo(),
                    item.isCatchWeightItem(),
                    destination2,
                    item.getDepositPrice(),
                    item.getAdditionalProductCharge(),
                    item.getLastBoughtDate(),
                    item.getRegular(),
                    item.getCrossSell(),
                    item.getGroupType(),
                    item.getAgeRestriction(),
                    item.isAgeGateEnhanced(),
                    item.getCatchweightProductDetailsInfo(),
                    item.getCountryOfOrigin(),
                    item.getTaxCodes(),
                    item.getNumberOfAlternatives(),
                    item.getFeaturedProductCampaign(),
                    item.getProductRatingSummary(),
                    item.getRetailerFinancingPlanIds(),
                    item.getHfssDisplayRestrictionGroup(),
                    item.isVerifiedPurchase(),
                    item.getCheckoutTimeRestriction(),
                    item.getCategoryPath(),
                    item.getMaxAvailableQuantity(),
                    item.getRestrictedVisibility(),
                    item.getCheckoutTimeRestrictionMessage(),
                    item.getDeliveryTimeRestrictionMessage(),
                    item.getAppliedPromoIds(),
                    item.getSeller(),
                    item.getImages(),
                    item.getMeta(),
                    item.isVisible(),
                    item.getSelected(),
                    item.isAlcoholAgeVerified()));
        }
        // Each element is a fresh copy; the input items are not modified.
        return destination;
    }
}
