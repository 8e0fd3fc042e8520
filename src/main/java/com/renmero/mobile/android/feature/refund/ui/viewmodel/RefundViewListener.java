/*
 * Declares four void, no-argument callbacks for the close, error-dismiss, retry and submit events.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public interface RefundViewListener {
    void onCloseClicked();

    void onErrorDismissed();

    void onRetryClicked();

    void onSubmitClicked();
}
