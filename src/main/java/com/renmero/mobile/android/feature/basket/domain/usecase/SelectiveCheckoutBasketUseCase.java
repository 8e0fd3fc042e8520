package com.renmero.mobile.android.feature.basket.domain.usecase;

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

/**
 * Rebuilds a Cart with availability recomputed for every item. As a side effect it passes each
 * processed list to basketModel.
 */
public final class SelectiveCheckoutBasketUseCase implements BasketProductMapper {
    public final SortItemsUseCase slotAllocator;
    public final ProductAvailabilityUseCase availabilityChecker;
    public final BasketQuantities basketModel;
    public final IsFeatureEnabledUseCase featureFlags;

    public SelectiveCheckoutBasketUseCase(SortItemsUseCase sortItemsUseCase, ProductAvailabilityUseCase productAvailabilityUseCase, BasketQuantities basketQuantities, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.slotAllocator = sortItemsUseCase;
        this.availabilityChecker = productAvailabilityUseCase;
        this.basketModel = basketQuantities;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    /**
     * Only the checkout groups and unassigned products are replaced. processItems runs once per
     * group, then once for the unassigned products, and basketModel receives each list in that
     * order.
     */
    @Override
    public Cart mapProduct(Cart cart) {
        Iterable<CheckoutGroup> checkoutGroups = (Iterable<CheckoutGroup>) cart.getCheckoutGroups();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkoutGroups, 10));
        for (CheckoutGroup checkoutGroup : checkoutGroups) {
            Iterable itemsPerGroup = checkoutGroup.getItemsPerGroup();
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemsPerGroup, 10));
            for (ProductItemsPerGroup productItemsPerGroup : (Iterable<ProductItemsPerGroup>) itemsPerGroup) {
                // Within a group, availability is set first and the result is sorted afterwards.
                // Only the group's item list changes.
                arrayList2.add(ProductItemsPerGroup.copy$default(productItemsPerGroup, null, this.slotAllocator.sortItems(processItems(productItemsPerGroup.getItems())), 1, null));
            }
            arrayList.add(CheckoutGroup.copy$default(checkoutGroup, (List) arrayList2, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, null, 131070, null));
        }
        // Unassigned products get availability but are not sorted.
        List unassignedProducts = processItems(cart.getUnassignedProducts());
        return Cart.copy$default(cart, null, false, (List) arrayList, unassignedProducts, null, 19, null);
    }

    public final boolean isSelectiveCheckoutEnabled() {
        return this.featureFlags.isEnabled(FeatureFlag.SELECTIVE_CHECKOUT);
    }

    /**
     * With selective checkout on, only selected items reach basketModel. With it off, the whole
     * list is passed.
     */
    public final void storeSelectedItems(List list) {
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

    /**
     * Stores first, then applies availability to the full, unfiltered list, so unselected items
     * still come back in the result.
     */
    public final List processItems(List list) {
        storeSelectedItems(list);
        return applyAvailability(list);
    }

    /**
     * The flag is read once per list rather than per item.
     */
    public final List applyAvailability(List list) {
        boolean isSelectiveCheckoutEnabled = isSelectiveCheckoutEnabled();
        Iterable<ProductItem> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem productItem : iterable) {
            ProductAvailabilityUseCase productAvailabilityUseCase = this.availabilityChecker;
            // The third argument is true only when selective checkout is on and the item is not
            // selected. The scope here is CART, unlike the BASKET scope in BasketItemProcessor.
            boolean isAvailable = productAvailabilityUseCase.isAvailable(productItem, AvailabilityScope.CART, isSelectiveCheckoutEnabled && !productItem.isSelected());
            arrayList.add(ProductItem.copy$default(productItem, null, null, null, null, null, false, null, null, null, false, false, false, null, null, null, null, null, false, null, null, false, BasketInfo.copy$default(productItem.getBasketInfo(), 0, isAvailable, 1, null), false, null, null, null, null, null, false, null, 0, false, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, -2097153, 4194303, null));
        }
        return (List) arrayList;
    }
}
