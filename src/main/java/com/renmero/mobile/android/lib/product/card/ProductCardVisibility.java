/*
 * Declares card hooks with default bodies: onItemVisible does nothing and shouldShowBadge always
 * returns true.
 */
package com.renmero.mobile.android.lib.product.card;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

public interface ProductCardVisibility {
    default void onItemVisible(ProductItem item, int position) {
    }

    default boolean shouldShowBadge(ProductItem item, int position) {
        return true;
    }
}
