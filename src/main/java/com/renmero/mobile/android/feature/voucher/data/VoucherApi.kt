/*
 * Declares the Retrofit endpoints for adding or removing a voucher on the active cart and for
 * reading voucher preferences. Each path is built by joining the companion constants, so VERSION_2
 * + ActiveCartPath + VouchersPath becomes "v2/carts/active/vouchers". Every method is a suspend
 * call that returns a Result and is tagged with VoucherErrorHandler, which maps error responses to
 * exceptions. The v2 add and v1 remove return CartCheckoutSummaryDto, while the v3 add and v2
 * remove return CartCheckoutSummaryV2Dto.
 */
package com.renmero.mobile.android.feature.voucher.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.voucher.data.model.MarketingConsentsDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.voucher.domain.RemoveVoucherRequestDto
import com.renmero.mobile.android.lib.voucher.model.AddVoucherDto
import com.renmero.mobile.android.lib.voucher.model.AddVoucherV3Dto
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.HandleErrorWith
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface VoucherApi {

    /**
     * fetchPaymentSelectorInfo defaults to true, so callers that omit it still send
     * fetchPaymentSelectorInfo=true in the query.
     */
    @PUT(VERSION_2 + ActiveCartPath + VouchersPath)
    @HandleErrorWith(VoucherErrorHandler::class)
    suspend fun addVoucher(
        @Header(ANALYTICS_SOURCE_ID_HEADER) analyticsSourceId: UUID?,
        @Body requestDto: AddVoucherDto,
        @Query(FETCH_PAYMENT_SELECTOR_INFO) fetchPaymentSelectorInfo: Boolean = true,
    ): Result<CartCheckoutSummaryDto, Throwable>

    /**
     * Uses the same path as addVoucher but under v3, with an AddVoucherV3Dto body and the V2
     * summary as its response type.
     */
    @PUT(VERSION_3 + ActiveCartPath + VouchersPath)
    @HandleErrorWith(VoucherErrorHandler::class)
    suspend fun addVoucherV3(
        @Header(ANALYTICS_SOURCE_ID_HEADER) analyticsSourceId: UUID?,
        @Body requestDto: AddVoucherV3Dto,
        @Query(FETCH_PAYMENT_SELECTOR_INFO) fetchPaymentSelectorInfo: Boolean = true,
    ): Result<CartCheckoutSummaryV2Dto, Throwable>

    // A DELETE request with a body has to be declared through @HTTP
    @HTTP(method = "DELETE", path = VERSION_1 + ActiveCartPath + "/vouchers/{voucherId}", hasBody = true)
    @HandleErrorWith(VoucherErrorHandler::class)
    suspend fun removeVoucher(
        @Header(ANALYTICS_SOURCE_ID_HEADER) analyticsSourceId: UUID?,
        @Path("voucherId") voucherId: String,
        @Body paymentCheckIds: RemoveVoucherRequestDto,
        @Query(FETCH_PAYMENT_SELECTOR_INFO) fetchPaymentSelectorInfo: Boolean = true,
    ): Result<CartCheckoutSummaryDto, Throwable>

    /**
     * A plain DELETE with no body, so unlike removeVoucher no payment check ids are sent.
     */
    @DELETE(VERSION_2 + ActiveCartPath + "/vouchers/{voucherId}")
    @HandleErrorWith(VoucherErrorHandler::class)
    suspend fun removeVoucherV2(
        @Header(ANALYTICS_SOURCE_ID_HEADER) analyticsSourceId: UUID?,
        @Path("voucherId") voucherId: String,
        @Query(FETCH_PAYMENT_SELECTOR_INFO) fetchPaymentSelectorInfo: Boolean = true,
    ): Result<CartCheckoutSummaryV2Dto, Throwable>

    /**
     * Resolves to "v1/preferences/voucher" relative to the Retrofit base URL, because none of the
     * parts starts with a slash.
     */
    @GET(VERSION_1 + PreferencesPath + VoucherPath)
    @HandleErrorWith(VoucherErrorHandler::class)
    suspend fun getVoucherPreferences(): Result<MarketingConsentsDto, Throwable>

    companion object {

        // Retrofit leaves out a @Header whose value is null, so a null analyticsSourceId sends no
        // Analytics-Source-Id header.
        private const val ANALYTICS_SOURCE_ID_HEADER = "Analytics-Source-Id"

        private const val FETCH_PAYMENT_SELECTOR_INFO = "fetchPaymentSelectorInfo"

        private const val VERSION_1 = "v1/"

        private const val VERSION_2 = "v2/"

        private const val VERSION_3 = "v3/"

        // There is no trailing slash here, so VouchersPath and the remove paths must supply the
        // slash themselves, as in "carts/active/vouchers".
        private const val ActiveCartPath = "carts/active"

        // The trailing slash joins with VoucherPath to give "preferences/voucher".
        private const val PreferencesPath = "preferences/"

        private const val VouchersPath = "/vouchers"

        private const val VoucherPath = "voucher"
    }
}
