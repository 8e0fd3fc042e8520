/*
 * A Throwable whose message lives in its own field, since super() gets none; getMessage returns
 * that field.
 */
package com.renmero.mobile.android.feature.refund.domain;

public final class RefundException extends Throwable {
    private final String message;

    public RefundException(String message) {
        super();
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
