package com.renmero.mobile.android.core.webservices.rest.errorhandler.exception;

import retrofit2.Response;

import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

/**
 * An HTTP error response: status, reason, info and body parsing come from ApiException; the error code the callers
 * match on (e.g. BASKET_UNDER_THRESHOLD) is the error body's reason.
 */
public final class HttpResponseException extends ApiException {

    public HttpResponseException(final Response<?> response, final KotlinxResponseConverterFactory converterFactory, final ErrorResult errorResult) {
        super(response, converterFactory, errorResult);
    }

    public String getErrorCode() {
        return getErrorReason();
    }
}
