/*
 * Receives a product item together with the quantity it changed to.
 */
package com.renmero.mobile.android.feature.basket.ui.split.callbacks;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

public interface ItemCountCallback {

    void onQuantityChanged(ProductItem item, int quantity);
}
