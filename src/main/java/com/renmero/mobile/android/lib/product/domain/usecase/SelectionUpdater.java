/*
 * Recomputes a promotion's applied flag and visibility for one product and returns a copy. The
 * promotion counts as selected only when its ID is in the chosen ID set and the product's retailer
 * ID is in orderIds. The chosen set is selectedIds when useSelectedIds is true, and otherwise the
 * product's applied promotion IDs.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.List;
import java.util.Set;
import javax.inject.Inject;

public final class SelectionUpdater {
    @Inject
    public SelectionUpdater() {
    }


    public static final int STABILITY = 0;

    public final ItemPromotion updateSelection(ItemPromotion itemPromotion, ProductItem productItem, List<String> orderIds, boolean useSelectedIds, Set<String> selectedIds, boolean keepSelection) {
        boolean selected;
        // With useSelectedIds true, an empty selectedIds makes contains false, whatever the
        // product has applied.
        boolean contains = (useSelectedIds ? selectedIds : productItem.getAppliedPromoIds()).contains(itemPromotion.getPromotionId());
        boolean contains2 = orderIds.contains(productItem.getRetailerProductId());
        if (contains && contains2) {
            selected = true;
        } else {
            selected = false;
        }
        // Outside a limited promotion (or a forced keep) the promotion always stays selected
        boolean useSelection = (!useSelectedIds && itemPromotion.getLimitReached()) || keepSelection;
        // selected becomes the applied flag. Example: with useSelectedIds false, the limit reached
        // and the product absent from orderIds, both show and applied come out false.
        return itemPromotion.copy(itemPromotion.getPromotionId(), itemPromotion.getDescription(), itemPromotion.getPromotionType(), itemPromotion.getPresentationMode(), itemPromotion.getRetailerPromotionId(), itemPromotion.getLongDescription(), itemPromotion.getLimitReached(), itemPromotion.getMissedPromotionData(), useSelection ? selected : true, selected, itemPromotion.getAggregated(), itemPromotion.getEquivalentPrice(), itemPromotion.getPromotionImageUrl());
    }
}
