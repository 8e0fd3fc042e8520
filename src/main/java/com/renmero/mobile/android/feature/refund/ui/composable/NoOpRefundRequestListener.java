/*
 * Implements every RefundViewListener callback as an empty method, so close, error dismissal,
 * retry and submit events are accepted and then ignored.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundViewListener;

public final class NoOpRefundRequestListener implements RefundViewListener {

    @Override 
    public void onCloseClicked() {
    }

    @Override 
    public void onErrorDismissed() {
    }

    @Override 
    public void onRetryClicked() {
    }

    @Override 
    public void onSubmitClicked() {
    }
}
