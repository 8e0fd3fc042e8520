/*
 * Unchecked exception carrying a message and its underlying cause.
 */
package com.renmero.mobile.android.core.common.domain.model;

public final class DomainException extends RuntimeException {
    public DomainException(String message, Throwable cause) {
        super(message, cause);
    }
}
