/*
 * Runtime exception for failed validation that keeps a map of invalid fields next to its message.
 * The map is stored and returned exactly as given, without copying.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model;

import java.util.Map;

public final class ContactDetailsValidationException extends RuntimeException {

    public ContactDetailsValidationException(String errorMessage, Map<String, String> invalidFields) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.invalidFields = invalidFields;
    }

    private final String errorMessage;
    private final Map<String, String> invalidFields;

    public final Map<String, String> getInvalidFields() {
        return this.invalidFields;
    }
}
