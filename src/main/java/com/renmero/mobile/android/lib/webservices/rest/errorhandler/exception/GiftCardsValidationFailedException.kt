package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import retrofit2.Response

/**
 * RestErrorMapper's exception for GIFT_CARDS_VALIDATION_FAILED.
 */
class GiftCardsValidationFailedException(
    response: Response<*>,
    converterFactory: KotlinxResponseConverterFactory,
    errorResult: ErrorResult?
) : ApiException(response, converterFactory, errorResult)
