/*
 * Counts the cart's products whose regular is present and active, and reports that count with the
 * basket reference id to the regulars analytics. A null cart reports nothing.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics;
import com.renmero.mobile.core.basket.domain.model.Cart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class RegularsPromotionCounter {
    public final RegularsAnalytics regularsRepository;

    @Inject
    public RegularsPromotionCounter(RegularsAnalytics regularsRepository) {
        this.regularsRepository = regularsRepository;
    }

    /**
     * Products from every checkout group are gathered first, then the unassigned products are
     * appended.
     */
    public final void updatePromotionCount(Cart cart, UUID basketReferenceId) {
        if (cart != null) {
            Iterable checkoutGroups = cart.getCheckoutGroups();
            ArrayList arrayList = new ArrayList<>();
            for (Cart.CheckoutGroup checkoutGroup : (Iterable<Cart.CheckoutGroup>) checkoutGroups) {
                CollectionsKt.addAll(arrayList, (Iterable) checkoutGroup.getProducts());
            }
            // The combined list keeps duplicates, so a product appearing in two places is counted
            // twice.
            Iterable products = CollectionsKt.plus(arrayList, (Iterable) cart.getUnassignedProducts());
            boolean z = products instanceof Collection;
            int i = 0;
            // An empty product list skips the loop, but a count of 0 is still reported.
            if (!z || !((Collection) products).isEmpty()) {
                for (ProductItem product : (Iterable<ProductItem>) products) {
                    Regular regular = product.getRegular();
                    // The count rises only for active regulars. The negative check trips only if
                    // the int counter overflows.
                    if (regular != null && regular.isActive() && ++i < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            // Sent for every non-null cart, including when the count is 0.
            this.regularsRepository.trackRegularsInTrolleyTotalCount(basketReferenceId, i);
        }
    }
}
