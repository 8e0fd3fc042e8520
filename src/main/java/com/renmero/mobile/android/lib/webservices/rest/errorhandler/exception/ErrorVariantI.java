/*
 * Final ApiException subtype that only forwards the response, converter factory and ErrorResult to
 * ApiException. Being a separate final class lets catch blocks and instanceof checks single it
 * out.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception;

import retrofit2.Response;

import com.renmero.mobile.android.core.webservices.results.ErrorResult;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;

public final class ErrorVariantI extends ApiException {
    public ErrorVariantI(Response response, KotlinxResponseConverterFactory kotlinxResponseConverterFactory, ErrorResult errorResult) {
        super(response, kotlinxResponseConverterFactory, errorResult);
    }
}
