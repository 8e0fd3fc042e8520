/*
 * Unchecked exception that carries a failure message, handed to RuntimeException so getMessage
 * returns it, together with the list of FieldError entries that failed validation.
 */
package com.renmero.mobile.android.feature.address.book.domain.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AddressValidationException extends RuntimeException {
    private final String errorMessage;

    @NotNull
    private final List<FieldError> invalidFields;

    public AddressValidationException(@NotNull String errorMessage, @NotNull List<FieldError> invalidFields) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.invalidFields = invalidFields;
    }

    /**
     * Returns the same list reference that was given to the constructor.
     */
    @NotNull
    public final List<FieldError> getInvalidFields() {
        return this.invalidFields;
    }
}
