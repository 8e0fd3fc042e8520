/*
 * Checks AddressErrorMapper's two mapping methods and DeliveryAddressMapper's defaults. The errors
 * are ApiException values built from a Retrofit error Response with an empty body and an
 * ErrorResult that carries the reason string. Each mapping either returns a domain error object or
 * hands back the very exception it was given, and assertSame checks that by identity.
 */
package com.renmero.mobile.android.feature.address.book.data

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryAddressDto
import com.renmero.mobile.android.feature.address.delivery.domain.model.AddressFailure
import com.renmero.mobile.android.feature.address.delivery.domain.model.DeliveryAddressError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class AddressBookErrorMapperTest {

    private val mapper = AddressErrorMapper()

    /**
     * The body is always empty, so the cases differ only by status code and by the reason in the
     * ErrorResult.
     */
    private fun apiError(code: Int, reason: String?) =
        ApiException(Response.error<Any>(code, "".toResponseBody()), null, ErrorResult(reason))

    @Test
    fun deleteFailuresOf400MapToAddressFailuresAndOthersPassThrough() {
        // Each of these three reasons, with status 400, maps to its own AddressFailure object.
        assertSame(AddressFailure.FirstFailure, mapper.mapAddressError(apiError(400, "LAST_ADDRESS")))
        assertSame(AddressFailure.SecondFailure, mapper.mapAddressError(apiError(400, "ADDRESS_NOT_REMOVED")))
        assertSame(AddressFailure.ThirdFailure, mapper.mapAddressError(apiError(400, "ADDRESS_HAS_PENDING_ORDER")))
        // The same reason with status 500 comes back unchanged, so both the 400 status and a known
        // reason are needed for a mapping.
        val otherStatus = apiError(500, "LAST_ADDRESS")
        assertSame(otherStatus, mapper.mapAddressError(otherStatus))
        val otherReason = apiError(400, "SOMETHING_ELSE")
        assertSame(otherReason, mapper.mapAddressError(otherReason))
    }

    @Test
    fun onlyA400IncorrectTaxNumberBecomesTheTaxNumberError() {
        assertSame(DeliveryAddressError.IncorrectTaxNumber, mapper.mapTaxNumberError(apiError(400, "INCORRECT_TAX_NUMBER")))
        // An exception that is not an ApiException passes through as the same object.
        val notApi = IllegalStateException()
        assertSame(notApi, mapper.mapTaxNumberError(notApi))
    }

    @Test
    fun deliveryAddressMapperFillsMissingTextAndTreatsMissingDeliverableFlagAsDeliverable() {
        // The DTO is positional. Its null text fields come out as empty strings, the only true
        // argument becomes isDefault, and the null last argument counts as deliverable.
        val address = DeliveryAddressMapper().toDeliveryAddress(
            DeliveryAddressDto("id1", null, null, null, null, true, null, null, null),
        )
        assertEquals("", address.fullAddress)
        assertEquals("", address.addressName)
        assertEquals("", address.additionalInformation)
        assertTrue(address.isDefault)
        assertTrue(address.isDeliverableFromCurrentRegion)
        // An explicit false in the last position is the only thing that makes the address
        // undeliverable.
        val undeliverable = DeliveryAddressMapper().toDeliveryAddress(
            DeliveryAddressDto("id2", "a", "b", "c", null, false, null, null, false),
        )
        assertFalse(undeliverable.isDeliverableFromCurrentRegion)
    }
}
