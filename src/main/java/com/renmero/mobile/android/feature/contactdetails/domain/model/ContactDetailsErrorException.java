/*
 * Runtime exception carrying an error message, also passed to the superclass so getMessage returns
 * the same text.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model;

public final class ContactDetailsErrorException extends RuntimeException {
    private final String errorMessage;

    public ContactDetailsErrorException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
