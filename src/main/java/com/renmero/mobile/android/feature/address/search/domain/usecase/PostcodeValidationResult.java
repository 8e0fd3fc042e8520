package com.renmero.mobile.android.feature.address.search.domain.usecase;

/**
 * Outcome of PostcodeValidator.validate: the input is long enough and matches (or needs no format
 * check), is shorter than the configured minimum, or fails the configured postcode format.
 */
public enum PostcodeValidationResult {
    VALID,
    UNDER_LIMIT,
    INVALID_POSTCODE
}
