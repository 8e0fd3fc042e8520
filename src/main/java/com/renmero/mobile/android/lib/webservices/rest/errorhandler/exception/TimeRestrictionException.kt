/*
 * Puts the two time-restriction failures under one sealed parent. A caller can catch both at once
 * or tell them apart with an exhaustive when. Both subclasses pass the response, converter factory
 * and error result on to ApiException.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import retrofit2.Response

/**
 * A time restriction the server found unsatisfied: on the cart's items or at checkout.
 */
sealed class TimeRestrictionException(
    response: Response<*>,
    converterFactory: KotlinxResponseConverterFactory,
    errorResult: ErrorResult?
) : ApiException(response, converterFactory, errorResult) {

    /**
     * Holds no state of its own; only its type marks a restriction on the cart's items.
     */
    class CartTimeRestrictionException(
        response: Response<*>,
        converterFactory: KotlinxResponseConverterFactory,
        errorResult: ErrorResult?
    ) : TimeRestrictionException(response, converterFactory, errorResult)

    class CheckoutTimeRestrictionException(
        response: Response<*>,
        converterFactory: KotlinxResponseConverterFactory,
        errorResult: ErrorResult?
    ) : TimeRestrictionException(response, converterFactory, errorResult)
}
