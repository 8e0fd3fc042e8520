package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import retrofit2.Response

/**
 * An [ApiException] that RestErrorMapper raises for its own error reason or status; only the type
 * tells it apart.
 */
class ConflictException(
    response: Response<*>,
    converterFactory: KotlinxResponseConverterFactory,
    errorResult: ErrorResult?
) : ApiException(response, converterFactory, errorResult)
