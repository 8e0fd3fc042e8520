/*
 * Callback contract for a settings screen to show errors, messages, loading state and content.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

public interface DeliveryPassSettingsView {
    void showError(String error);
    void showMessage(String message, boolean isError);

    void showLoading();

    void hideLoading();

    void showContent();
}
