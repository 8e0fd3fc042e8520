/*
 * Error factory that turns only HTTP 400 responses into a CheckoutApiException, built from the
 * response, the converter factory and the parsed ErrorResult. Any other status gives null, so this
 * factory makes no exception for it.
 */
package com.renmero.mobile.android.feature.cow.data;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApiException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory;

import java.net.HttpURLConnection;

import retrofit2.Response;

public final class CowErrorHandler implements ErrorExceptionFactory {

    public static final int badRequestCode = KotlinxResponseConverterFactory.DEFAULT_BUFFER_SIZE;

    /**
     * Handed unchanged to each CheckoutApiException, together with the raw Retrofit response.
     */
    public final KotlinxResponseConverterFactory legacyClient;

    public CowErrorHandler(KotlinxResponseConverterFactory legacyClient) {
        this.legacyClient = legacyClient;
    }

    @Override
    public ApiException createException(ErrorResult errorResult, Response response) {
        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            return new CheckoutApiException(response, legacyClient, errorResult);
        }
        // Null means this factory does not handle the status; a 404 or a 500, for example, ends
        // here.
        return null;
    }
}
