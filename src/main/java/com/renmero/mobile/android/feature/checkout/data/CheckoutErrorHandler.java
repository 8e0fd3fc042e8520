/*
 * Supplies the checkout-specific API exception for failed responses, wrapping the response, the
 * legacy converter factory and the parsed ErrorResult.
 */
package com.renmero.mobile.android.feature.checkout.data;

import com.renmero.mobile.android.core.webservices.results.ErrorResult;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApiException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory;

import java.net.HttpURLConnection;

import retrofit2.Response;

public final class CheckoutErrorHandler implements ErrorExceptionFactory {

    public static final int FLAGS = KotlinxResponseConverterFactory.DEFAULT_BUFFER_SIZE;
    
    /**
     * Handed to every CheckoutApiException this handler creates.
     */
    public final KotlinxResponseConverterFactory legacyClient;

    public CheckoutErrorHandler(KotlinxResponseConverterFactory legacyClient) {
        this.legacyClient = legacyClient;
    }

    @Override
    public ApiException createException(ErrorResult errorResult, Response response) {
        // Only HTTP 400 produces a CheckoutApiException; any other status, such as 404 or 500,
        // returns null, so this factory yields a checkout error solely for bad requests.
        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            return new CheckoutApiException(response, legacyClient, errorResult);
        } else {
            return null;
		}
    }
    
}
