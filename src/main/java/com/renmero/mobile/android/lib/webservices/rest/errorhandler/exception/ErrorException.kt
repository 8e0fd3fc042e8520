/*
 * Sealed hierarchy of API exceptions with exactly two concrete kinds, PrimaryErrorException and
 * SecondaryErrorException, each passing the Retrofit response, converter factory and optional
 * ErrorResult unchanged to ApiException. Because the class is sealed, a when over ErrorException
 * that covers both subclasses is exhaustive without an else branch.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import retrofit2.Response

sealed class ErrorException(
    response: Response<*>,
    converterFactory: KotlinxResponseConverterFactory,
    errorResult: ErrorResult?
) : ApiException(response, converterFactory, errorResult) {

    class PrimaryErrorException(response: Response<*>, converterFactory: KotlinxResponseConverterFactory, errorResult: ErrorResult?) :
        ErrorException(response, converterFactory, errorResult)

    class SecondaryErrorException(response: Response<*>, converterFactory: KotlinxResponseConverterFactory, errorResult: ErrorResult?) :
        ErrorException(response, converterFactory, errorResult)
}
