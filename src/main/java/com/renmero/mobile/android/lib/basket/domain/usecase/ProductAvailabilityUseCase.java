/*
 * Decides whether a product is available within an availability scope, optionally also checking
 * minimum order value, and a static helper can default that check.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.basket.domain.model.AvailabilityScope;

public interface ProductAvailabilityUseCase {
    boolean isAvailable(ProductItem productItem, AvailabilityScope basketItemInfo, boolean checkMinOrderValue);

    // Fills in default arguments for the bits set in mask.
    static boolean isAvailableWithDefaults(ProductAvailabilityUseCase productAvailabilityUseCase, ProductItem productItem, AvailabilityScope basketItemInfo, boolean checkMinOrderValue, int mask, Object any) {
        boolean result;
        // A non-null trailing argument throws UnsupportedOperationException.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Only bit 4, at the third parameter's position, is read, and it turns checkMinOrderValue
        // off. Example: mask 4 with true passed checks availability with false, while mask 0 keeps
        // true.
        if ((mask & 4) != 0) {
            checkMinOrderValue = false;
        }
        result = productAvailabilityUseCase.isAvailable(productItem, basketItemInfo, checkMinOrderValue);
        return result;
    }
}
