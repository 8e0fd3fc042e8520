/*
 * Runtime exception with a fixed message about cancelling a request for a product that was never
 * requested.
 */
package com.renmero.mobile.android.feature.refund.ui.model;

public final class ProductNotRequestedException extends RuntimeException {

    @Override
    public String getMessage() {
        return "Cannot cancel request for a product that was not requested";
    }
}
