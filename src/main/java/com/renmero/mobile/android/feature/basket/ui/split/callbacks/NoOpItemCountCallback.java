/*
 * ItemCountCallback that ignores every quantity change; the shared INSTANCE can be passed wherever
 * a callback is required but no reaction is wanted.
 */
package com.renmero.mobile.android.feature.basket.ui.split.callbacks;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

public final class NoOpItemCountCallback implements ItemCountCallback {

    public static final NoOpItemCountCallback INSTANCE = new NoOpItemCountCallback();

    @Override
    public void onQuantityChanged(ProductItem item, int quantity) {}
}
