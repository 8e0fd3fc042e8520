/*
 * Declares one hook that turns a parsed ErrorResult and its Retrofit Response into an
 * ApiException.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import retrofit2.Response;

import com.renmero.mobile.android.core.webservices.results.ErrorResult;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;

public interface ErrorExceptionFactory {
    ApiException createException(ErrorResult errorResult, Response response);
}
