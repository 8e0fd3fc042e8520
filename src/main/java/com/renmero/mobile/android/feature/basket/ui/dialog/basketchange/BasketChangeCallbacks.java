/*
 * Declares five callbacks: progress visibility, retry, confirm, dismiss and back press.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange;

public interface BasketChangeCallbacks {
    void setProgressVisible(final boolean isVisible);

    void onRetry();

    void onConfirm();

    void onDismiss();

    void onBackPressed();
}
