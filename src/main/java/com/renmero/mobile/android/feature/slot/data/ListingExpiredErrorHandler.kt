/*
 * Turns a 400 response whose error reason is SLOT_LISTING_EXPIRED into a SlotRequestException and
 * returns null for every other error.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.slot.domain.model.SlotRequestException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory
import java.net.HttpURLConnection
import retrofit2.Response

class ListingExpiredErrorHandler(
    private val legacyClient: KotlinxResponseConverterFactory,
) : ErrorExceptionFactory {

    override fun createException(result: ErrorResult, response: Response<*>): ApiException? {
        // Both the status and the reason must match. A 400 with another reason, or this reason
        // under another status, yields null.
        return if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST && result.reason == "SLOT_LISTING_EXPIRED") {
            SlotRequestException(response, legacyClient, result)
        } else {
            null
        }
    }
}
