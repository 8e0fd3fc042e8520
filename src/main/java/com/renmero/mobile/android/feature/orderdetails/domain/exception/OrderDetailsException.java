/*
 * An IllegalArgumentException that wraps another exception. It is built with no message and
 * reports the wrapped exception only through its getCause override.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.exception;

public final class OrderDetailsException extends IllegalArgumentException {
    private final Exception cause;

    public OrderDetailsException(Exception cause) {
        this.cause = cause;
    }

    @Override
    public Exception getCause() {
        return this.cause;
    }
}
