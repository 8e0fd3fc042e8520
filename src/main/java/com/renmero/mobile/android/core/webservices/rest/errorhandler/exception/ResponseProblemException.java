/*
 * Distinct ApiException type with no added logic. Its constant mirrors ApiException.DEFAULT_CODE,
 * and ErrorPredicates treats it as ignorable when its status is 400, 401 or 403.
 */
package com.renmero.mobile.android.core.webservices.rest.errorhandler.exception;

import retrofit2.Response;

import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

public final class ResponseProblemException extends ApiException {

    public static final int DEFAULT_CODE6 = ApiException.DEFAULT_CODE;

    public ResponseProblemException(final Response<?> response, final KotlinxResponseConverterFactory converterFactory, final ErrorResult errorResult) {
        super(response, converterFactory, errorResult);
    }
}
