/*
 * Callbacks for cancelling, confirming, forwarding a WebViewEvent and reporting each text change.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose;

public interface PharmacyFormCallbacks {
    void onCancel();

    void onConfirm();

    void onEvent(WebViewEvent webViewEvent);

    void onTextChanged(String text);
}
