/*
 * Slot-specific API exception that passes the HTTP response, converter factory and error result
 * straight to ApiException, adding no state of its own.
 */
package com.renmero.mobile.android.feature.slot.domain.model;

import retrofit2.Response;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

public final class SlotErrorException extends ApiException {
    /**
     * Takes the parent's default code, so this code alone does not tell slot errors apart from
     * other API errors.
     */
    public static final int BASE_ERROR_CODE = ApiException.DEFAULT_CODE;

    public SlotErrorException(Response response, KotlinxResponseConverterFactory kotlinxResponseConverterFactory, ErrorResult errorResult) {
        super(response, kotlinxResponseConverterFactory, errorResult);
    }
}
