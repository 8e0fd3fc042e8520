/*
 * Looks up a refund item by product id through invoke.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.feature.refund.domain.model.RefundItem;

public interface RefundItemLoader {
    RefundItem invoke(String productId);
}
