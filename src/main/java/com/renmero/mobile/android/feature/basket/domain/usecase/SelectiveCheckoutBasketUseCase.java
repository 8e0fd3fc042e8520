/*
 * Rewrites a cart so that each product list in it carries a recomputed availability flag, and
 * records item quantities along the way. mapProduct walks each checkout group and each of its
 * product groups, runs processItems on that group's items and then sorts them. It also runs
 * processItems on the unassigned products, but does not sort them. processItems first hands the
 * items to the BasketQuantities, keeping only selected ones when the SELECTIVE_CHECKOUT flag is
 * on, and then copies each item with availability recomputed for the CART scope.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.basket.domain.model.AvailabilityScope;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketProductMapper;
import com.renmero.mobile.android.lib.basket.domain.usecase.ProductAvailabilityUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.SortItemsUseCase;
import com.renmero.mobile.core.basket.domain.model.Cart;
import com.renmero.mobile.core.basket.domain.model.Cart.CheckoutGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectiveCheckoutBasketUseCase implements BasketProductMapper {
    /**
     * The SortItemsUseCase; mapProduct calls its sortItems on each product group after processing.
     */
    public final SortItemsUseCase slotAllocator;
    public final ProductAvailabilityUseCase availabilityChecker;
    /**
     * Receives each processed list through addItems, once per processItems call.
     */
    public final BasketQuantities basketModel;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public SelectiveCheckoutBasketUseCase(SortItemsUseCase sortItemsUseCase, ProductAvailabilityUseCase productAvailabilityUseCase, BasketQuantities basketQuantities, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.slotAllocator = sortItemsUseCase;
        this.availabilityChecker = productAvailabilityUseCase;
        this.basketModel = basketQuantities;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    @Override
    public Cart mapProduct(Cart cart) {
        // The output keeps checkout groups and their product groups in input order; the capacity
        // default of 10 applies only to iterables that are not collections.
        Iterable<CheckoutGroup> checkoutGroups = (Iterable<CheckoutGroup>) cart.getCheckoutGroups();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkoutGroups, 10));
        for (CheckoutGroup checkoutGroup : checkoutGroups) {
            Iterable itemsPerGroup = checkoutGroup.getItemsPerGroup();
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemsPerGroup, 10));
            for (ProductItemsPerGroup productItemsPerGroup : (Iterable<ProductItemsPerGroup>) itemsPerGroup) {
                // Processing comes before sorting, so quantities are recorded and availability is
                // set on the unsorted items, and the group stores the sorted list. Group names are
                // kept.
                arrayList2.add(productItemsPerGroup.copy(productItemsPerGroup.getGroupName(), this.slotAllocator.sortItems(processItems(productItemsPerGroup.getItems()))));
            }
            // Only the product group list is replaced; every other checkout group field is passed
            // back into copy unchanged.
            arrayList.add(checkoutGroup.copy((List) arrayList2, checkoutGroup.getSummariesPerGroup(), checkoutGroup.getTotals(), checkoutGroup.getCheckout(), checkoutGroup.getLoyalty(), checkoutGroup.getOrderId(), checkoutGroup.getSummary(), checkoutGroup.getPaymentSplit(), checkoutGroup.isCheckedOut(), checkoutGroup.getOrderEditChangesBy(), checkoutGroup.getNextAvailableSlot(), checkoutGroup.getShippingGroupType(), checkoutGroup.getShippingGroupTypeDisplayName(), checkoutGroup.getTaxes(), checkoutGroup.getSplitByGroupsEnabled(), checkoutGroup.getSmallOrderCharge(), checkoutGroup.getFreeDeliveryProgress()));
        }
        // Unassigned products are processed but not sorted. If the BasketQuantities is
        // BasketTotalsTracker, whose addItems clears its map first, each processItems call
        // replaces the totals, so after mapProduct they hold only this last list's contributions.
        List unassignedProducts = processItems(cart.getUnassignedProducts());
        // The delivery destination id, the order edit flag and the taxes message carry over
        // unchanged.
        return cart.copy(cart.getDeliveryDestinationId(), cart.isOrderEdit(), (List) arrayList, unassignedProducts, cart.getTaxesNotIncludedMessage());
    }

    /**
     * The flag is read fresh on each call, so storeSelectedItems and applyAvailability each query
     * it separately.
     */
    public final boolean isSelectiveCheckoutEnabled() {
        return this.featureFlags.isEnabled(FeatureFlag.SELECTIVE_CHECKOUT);
    }

    public final void storeSelectedItems(List list) {
        // Example: with the flag on and items A (selected) and B (not selected), only A is passed
        // to addItems; with the flag off, both are passed. The list given to applyAvailability is
        // never filtered.
        if (isSelectiveCheckoutEnabled()) {
            Iterable<ProductItem> iterable = list;
            Collection arrayList = new ArrayList();
            for (ProductItem productItem : iterable) {
                if (productItem.isSelected()) {
                    arrayList.add(productItem);
                }
            }
            list = (List) arrayList;
        }
        this.basketModel.addItems(list);
    }

    public final List processItems(List list) {
        // Quantities are stored before availability is applied, and both steps work on the same
        // input list.
        storeSelectedItems(list);
        return applyAvailability(list);
    }

    public final List applyAvailability(List list) {
        // The flag is read once per list, so every item in one call sees the same value.
        boolean isSelectiveCheckoutEnabled = isSelectiveCheckoutEnabled();
        Iterable<ProductItem> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem productItem : iterable) {
            ProductAvailabilityUseCase productAvailabilityUseCase = this.availabilityChecker;
            // The third argument is true only when selective checkout is on and the item is not
            // selected. Example: with the flag on, an unselected item gets true and a selected one
            // gets false; with the flag off, every item gets false.
            boolean isAvailable = productAvailabilityUseCase.isAvailable(productItem, AvailabilityScope.CART, isSelectiveCheckoutEnabled && !productItem.isSelected());
            // Only basketInfo changes: it keeps the item quantity and takes the computed
            // availability. All other fields, including the selected state, are passed through
            // unchanged.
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
                    productItem.getBasketInfo().copy(productItem.getBasketInfo().getItemQuantity(), isAvailable),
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
        // The result has the same length and order as the input; an empty list gives an empty
        // list.
        return (List) arrayList;
    }
}
