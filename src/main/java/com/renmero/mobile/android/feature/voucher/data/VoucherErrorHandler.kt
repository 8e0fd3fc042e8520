/*
 * Turns a voucher API error into a VoucherApiException only when the status is 400 and the error
 * reason is ADD_VOUCHER_ERROR, and returns null otherwise.
 */
package com.renmero.mobile.android.feature.voucher.data

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory
import java.net.HttpURLConnection
import retrofit2.Response

class VoucherErrorHandler(private val legacyRestConfig: KotlinxResponseConverterFactory) : ErrorExceptionFactory {

    override fun createException(errorResult: ErrorResult, response: Response<*>): ApiException? {
        return when {
            // Both conditions must hold. A 400 with any other reason, or a 404 with
            // ADD_VOUCHER_ERROR, yields null.
            response.code() == HttpURLConnection.HTTP_BAD_REQUEST && errorResult.reason == ERROR_MESSAGE ->
                VoucherApiException(response, legacyRestConfig, errorResult)
            else -> null
        }
    }

    companion object {

        private const val ERROR_MESSAGE = "ADD_VOUCHER_ERROR"
    }
}
