/*
 * Five actions of the split basket: clearing it, confirming, cancelling, retrying, and acting on
 * one checkout group.
 */
package com.renmero.mobile.android.feature.basket.ui.split.callbacks;

import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup;

public interface SplitBasketCallbacks {

    void onClearBasket();

    void onConfirm();

    void onCancel();

    void onRetry();

    void onCheckoutGroupAction(BasketSplitGroup group);
}
