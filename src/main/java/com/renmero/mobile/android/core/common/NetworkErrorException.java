/*
 * A distinct ApiException subtype that adds no state or behaviour: its constructor hands the
 * response, response converter and error result straight to ApiException, so catch blocks can tell
 * it from ApiErrorException only by its type.
 */
package com.renmero.mobile.android.core.common;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

import retrofit2.Response;

/**
 * input: [response] request call response
 * input: [responseBodyConverter] registered Retrofit response converter
 */
public final class NetworkErrorException extends ApiException {

    public NetworkErrorException(Response response, KotlinxResponseConverterFactory responseBodyConverter, ErrorResult errorResult) {
        super(response, responseBodyConverter, errorResult);
    }
}
