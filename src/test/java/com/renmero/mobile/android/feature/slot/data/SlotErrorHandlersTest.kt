/*
 * Checks that each slot error handler builds an exception only when both the HTTP status and the
 * error reason match one of its pairings, and returns null otherwise. Each handler gets the parsed
 * ErrorResult and a bare Retrofit error response, so the code and the reason are the only inputs
 * that vary.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.slot.domain.model.SlotErrorException
import com.renmero.mobile.android.feature.slot.domain.model.SlotRequestException
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** Slot errors: an expired listing is a 400 SLOT_LISTING_EXPIRED; a lost slot a 404 SLOT_NOT_FOUND or a 412 SLOT_ADVISE_EXPIRED; other pairings are left to the general handling. */
class SlotErrorHandlersTest {

    private val converter = KotlinxResponseConverterFactory(Json)

    /**
     * The body is empty; only the status code differs between calls.
     */
    private fun response(code: Int) = Response.error<Any>(code, "".toResponseBody())

    @Test
    fun eachErrorNeedsItsCodeAndReason() {
        val expired = ListingExpiredErrorHandler(converter)
        assertTrue(expired.createException(ErrorResult("SLOT_LISTING_EXPIRED"), response(400)) is SlotRequestException)
        // The right reason with the wrong code gives null, and so does the wrong reason with the
        // right code.
        assertNull(expired.createException(ErrorResult("SLOT_LISTING_EXPIRED"), response(404)))
        assertNull(expired.createException(ErrorResult("SLOT_NOT_FOUND"), response(400)))

        val notFound = SlotNotFoundErrorHandler(converter)
        assertTrue(notFound.createException(ErrorResult("SLOT_NOT_FOUND"), response(404)) is SlotErrorException)
        assertTrue(notFound.createException(ErrorResult("SLOT_ADVISE_EXPIRED"), response(412)) is SlotErrorException)
        // Swapping the codes between the two reasons also gives null.
        assertNull(notFound.createException(ErrorResult("SLOT_NOT_FOUND"), response(412)))
        assertNull(notFound.createException(ErrorResult("SLOT_ADVISE_EXPIRED"), response(404)))
    }
}
