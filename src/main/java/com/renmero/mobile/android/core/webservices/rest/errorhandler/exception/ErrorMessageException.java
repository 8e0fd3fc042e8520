/*
 * Unchecked exception that carries only a message; ErrorPredicates treats any instance as
 * ignorable.
 */
package com.renmero.mobile.android.core.webservices.rest.errorhandler.exception;

public final class ErrorMessageException extends RuntimeException {

    public ErrorMessageException(final String message) {
        super(message);
    }
}
