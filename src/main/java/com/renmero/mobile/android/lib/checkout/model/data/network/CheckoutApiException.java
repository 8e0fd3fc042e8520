/*
 * Checkout-specific ApiException that carries the failed Retrofit response, a converter factory
 * and an ErrorResult into the base exception.
 */
package com.renmero.mobile.android.lib.checkout.model.data.network;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

import java.util.Objects;

import retrofit2.Response;

public final class CheckoutApiException extends ApiException {
	/**
	 * Reuses the base class default code instead of defining a checkout-specific value.
	 */
	public static final int errorType = ApiException.DEFAULT_CODE;

	public CheckoutApiException(Response response, KotlinxResponseConverterFactory converterFactory, ErrorResult errorResult) {
		super(response, converterFactory, errorResult);
		// These checks run after super, so the base constructor has already received the
		// arguments; errorResult is not checked here.
		Objects.requireNonNull(response, "response");
		Objects.requireNonNull(converterFactory, "converterFactory");
	}
}
