/*
 * Declares one operation that acts on a basket item, together with a static helper for callers
 * that omit trailing arguments. Each set bit in the mask marks a parameter that should take its
 * default; only two bits are honoured here.
 */
package com.renmero.mobile.core.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.core.basket.domain.model.AddedByFunction;

import java.util.UUID;


public interface BasketItemUseCase {
    void invoke(String itemId, UUID uuid, ProductItem productItem, boolean flag, int count, AddedByFunction addedByFunction, AnalyticsProductListData analyticsProductListData, String label, boolean option);

    // Fills in the default values for the parameters flagged in the mask, then delegates to invoke
    public static /* synthetic */ void invoke$default(BasketItemUseCase useCase, String itemId, UUID uuid, ProductItem productItem, boolean flag, int count, AddedByFunction addedByFunction, AnalyticsProductListData analyticsProductListData, String label, boolean option, int defaultsMask, Object marker) {
        // A non-null marker means a super call with defaults, which this helper refuses by
        // throwing.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        AddedByFunction effectiveAddedByFunction;
        // Bit 32 is 1 << 5 and matches the sixth parameter, so a mask of 32 forwards null in place
        // of addedByFunction.
        if ((defaultsMask & 32) != 0) {
            effectiveAddedByFunction = null;
        } else {
            effectiveAddedByFunction = addedByFunction;
        }
        // Bit 256 resets option to false; with a mask of 288 both defaults apply, and every other
        // bit is ignored.
        useCase.invoke(itemId, uuid, productItem, flag, count, effectiveAddedByFunction, analyticsProductListData, label, (defaultsMask & 256) != 0 ?  false : option);
    }
}
