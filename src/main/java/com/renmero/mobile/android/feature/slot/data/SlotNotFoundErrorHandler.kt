/*
 * Turns two slot errors into a SlotErrorException and returns null for every other error.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.slot.domain.model.SlotErrorException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory
import java.net.HttpURLConnection
import retrofit2.Response

internal class SlotNotFoundErrorHandler(
    private val legacyClient: KotlinxResponseConverterFactory,
) : ErrorExceptionFactory {

    override fun createException(result: ErrorResult, response: Response<*>): ApiException? {
        // && binds tighter than ||, so there are two exact pairs: 404 with SLOT_NOT_FOUND, or 412
        // with SLOT_ADVISE_EXPIRED. A mixed pair yields null.
        return if (
            response.code() == HttpURLConnection.HTTP_NOT_FOUND && result.reason == "SLOT_NOT_FOUND" ||
            response.code() == HttpURLConnection.HTTP_PRECON_FAILED && result.reason == "SLOT_ADVISE_EXPIRED"
        ) {
            SlotErrorException(response, legacyClient, result)
        } else {
            null
        }
    }
}
