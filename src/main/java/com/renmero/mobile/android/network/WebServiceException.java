/*
 * ApiException subtype that adds no behaviour: its constructor passes the Retrofit response,
 * converter factory and error result straight to the superclass.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.webservices.results.ErrorResult;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;

public final class WebServiceException extends ApiException {

    /**
     * Same value as ApiException.DEFAULT_CODE, not a separate code.
     */
    public static final int ERROR_CODE = ApiException.DEFAULT_CODE;

    public WebServiceException(retrofit2.Response response, KotlinxResponseConverterFactory converterFactory,
            ErrorResult errorResult) {
        super(response, converterFactory, errorResult);
    }
}
