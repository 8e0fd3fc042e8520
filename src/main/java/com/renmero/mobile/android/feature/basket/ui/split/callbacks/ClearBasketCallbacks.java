/*
 * Callbacks for a clear-basket confirmation: confirming the clear, or dismissing it.
 */
package com.renmero.mobile.android.feature.basket.ui.split.callbacks;

public interface ClearBasketCallbacks {

    void onConfirmClear();

    void onDismiss();
}
