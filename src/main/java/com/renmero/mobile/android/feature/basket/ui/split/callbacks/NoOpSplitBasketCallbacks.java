package com.renmero.mobile.android.feature.basket.ui.split.callbacks;

import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup;

/**
 * SplitBasketCallbacks whose five methods all do nothing, so onCheckoutGroupAction ignores its
 * group argument too.
 */
public final class NoOpSplitBasketCallbacks implements SplitBasketCallbacks {

    /**
     * Shared stateless instance, usable as a default wherever split-basket callbacks are not
     * wired.
     */
    public static final NoOpSplitBasketCallbacks INSTANCE = new NoOpSplitBasketCallbacks();

    @Override
    public void onClearBasket() {}

    @Override
    public void onConfirm() {}

    @Override
    public void onCancel() {}

    @Override
    public void onRetry() {}
    @Override
    public void onCheckoutGroupAction(BasketSplitGroup group) {}
}
