/*
 * Prepares basket product items as one pipeline. filterItems sorts the list with the
 * SortItemsUseCase, groups the sorted result with the GroupItemsUseCase, and then recomputes each
 * item's basket availability. Only the availability flag inside basketInfo changes; every other
 * field, and the item quantity, is passed back into copy as it was.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.basket.domain.model.AvailabilityScope;
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.GroupItemsUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ProductAvailabilityUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.SortItemsUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class BasketItemProcessor implements FilterItemsUseCase {
    /**
     * Holds the SortItemsUseCase, which is used only for sortItems in filterItems.
     */
    public final SortItemsUseCase itemFilter;
    /**
     * Holds the GroupItemsUseCase, which is applied after sorting.
     */
    public final GroupItemsUseCase itemEnricher;
    /**
     * Holds the ProductAvailabilityUseCase that sets the availability flag in enrichItems.
     */
    public final ProductAvailabilityUseCase priceCalculator;

    @Inject
    public BasketItemProcessor(SortItemsUseCase sortItemsUseCase, GroupItemsUseCase groupItemsUseCase, ProductAvailabilityUseCase productAvailabilityUseCase) {
        this.itemFilter = sortItemsUseCase;
        this.itemEnricher = groupItemsUseCase;
        this.priceCalculator = productAvailabilityUseCase;
    }

    @Override
    public List filterItems(List list) {
        // Sorting runs before grouping, and availability is set last, so it is computed for the
        // list that grouping returns.
        return enrichItems(this.itemEnricher.groupItems(this.itemFilter.sortItems(list)));
    }

    /**
     * Returns a new list with one entry per input item, in the same order; an empty input gives an
     * empty list. Each entry comes from ProductItem.copy, with every field passed through except
     * basketInfo.
     */
    public final List enrichItems(List list) {
        Iterable<ProductItem> iterable = list;
        // The starting capacity is the input size when the input is a collection, and 10
        // otherwise, per Kotlin's collectionSizeOrDefault.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem productItem : iterable) {
            // The new basketInfo keeps the item quantity and takes its availability from
            // isAvailableWithDefaults with the BASKET scope, whereas checkout groups are checked
            // with the CART scope.
            arrayList.add(productItem.copy(
                    productItem.getProductId(),
                    productItem.getRetailerProductId(),
                    productItem.getPlacementTrackId(),
                    productItem.getDescription(),
                    productItem.getProductSize(),
                    productItem.isFeatured(),
                    productItem.getPrice(),
                    productItem.getReferencePriceForDiscount(),
                    productItem.getGrossPrice(),
                    productItem.isFavorite(),
                    productItem.isInList(),
                    productItem.isNew(),
                    productItem.getIconAttributes(),
                    productItem.getProductIcons(),
                    productItem.getQuantityRestrictionGroup(),
                    productItem.getBrand(),
                    productItem.getTimeRestriction(),
                    productItem.getInCurrentCatalog(),
                    productItem.getImageIds(),
                    productItem.getGuaranteedProductLife(),
                    productItem.getAvailable(),
                    productItem.getBasketInfo().copy(productItem.getBasketInfo().getItemQuantity(), ProductAvailabilityUseCase.isAvailableWithDefaults(this.priceCalculator, productItem, AvailabilityScope.BASKET, false, 4, null)),
                    productItem.isCatchWeightItem(),
                    productItem.getPromotions(),
                    productItem.getDepositPrice(),
                    productItem.getAdditionalProductCharge(),
                    productItem.getLastBoughtDate(),
                    productItem.getRegular(),
                    productItem.getCrossSell(),
                    productItem.getGroupType(),
                    productItem.getAgeRestriction(),
                    productItem.isAgeGateEnhanced(),
                    productItem.getCatchweightProductDetailsInfo(),
                    productItem.getCountryOfOrigin(),
                    productItem.getTaxCodes(),
                    productItem.getNumberOfAlternatives(),
                    productItem.getFeaturedProductCampaign(),
                    productItem.getProductRatingSummary(),
                    productItem.getRetailerFinancingPlanIds(),
                    productItem.getHfssDisplayRestrictionGroup(),
                    productItem.isVerifiedPurchase(),
                    productItem.getCheckoutTimeRestriction(),
                    productItem.getCategoryPath(),
                    productItem.getMaxAvailableQuantity(),
                    productItem.getRestrictedVisibility(),
                    productItem.getCheckoutTimeRestrictionMessage(),
                    productItem.getDeliveryTimeRestrictionMessage(),
                    productItem.getAppliedPromoIds(),
                    productItem.getSeller(),
                    productItem.getImages(),
                    productItem.getMeta(),
                    productItem.isVisible(),
                    productItem.getSelected(),
                    productItem.isAlcoholAgeVerified()));
        }
        return (List) arrayList;
    }
}
