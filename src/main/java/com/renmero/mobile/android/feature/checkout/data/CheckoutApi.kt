/*
 * Declares the Retrofit endpoints that checkout uses for the active cart, checkout, 3DS and
 * payment completion, each a suspend function whose outcome is wrapped in Result. Summary reads
 * and updates come in a v1 form returning CartCheckoutSummaryDto and a v2 form returning
 * CartCheckoutSummaryV2Dto. Five calls send an Analytics-Source-Id header and carry
 * CheckoutErrorHandler: the three summary calls, the payment-method update and the payment-check
 * update. The terms, restrictions, start, submit, 3DS and payment-complete calls do neither. Paths
 * have no leading slash, so Retrofit resolves them against the base URL's path.
 */
package com.renmero.mobile.android.feature.checkout.data

import com.renmero.mobile.core.basket.data.datasource.network.dto.CartCheckoutRestrictionsDto
import com.renmero.mobile.android.core.common.data.payment.PaymentCompleteDto
import com.renmero.mobile.android.core.common.domain.model.checkout.Complete3DSDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutResultDto
import com.renmero.mobile.android.lib.checkout.data.PaymentMethodUpdateDto
import com.renmero.mobile.android.lib.checkout.data.RequestPaymentCheckDto
import com.renmero.mobile.android.lib.checkout.data.ShippingGroupTypeDto
import com.renmero.mobile.android.lib.checkout.data.StartCheckoutResultDto
import com.renmero.mobile.android.lib.checkout.data.TermsAndConditionsDto
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.HandleErrorWith
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.PUT

internal interface CheckoutApi {

    /**
     * Takes no arguments and, unlike the summary calls, sends no Analytics-Source-Id header.
     */
    @GET("v1/carts/active/checkout-summary-terms")
    suspend fun getCheckoutSummaryTerms(): Result<TermsAndConditionsDto, out Throwable>

    /**
     * Both query parameters are required here, unlike in getCheckoutSummary below; the Boolean is
     * written into the query as true or false.
     */
    @PUT("v1/carts/active/checkout-summary")
    @HandleErrorWith(CheckoutErrorHandler::class)
    suspend fun updateCheckoutSummary(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Query("paymentCheckId") paymentCheckId: String,
        @Query("fetchAllocatedPaymentChecks") fetchAllocatedPaymentChecks: Boolean,
        @Body paymentMethodUpdateDto: PaymentMethodUpdateDto
    ): Result<CartCheckoutSummaryDto, out Throwable>

    /**
     * Goes to the v2 path as a PUT with no body; fetchPaymentSelectorInfo defaults to true, so a
     * caller passing only the UUID asks for selector info.
     */
    @PUT("v2/carts/active/checkout-summary")
    @HandleErrorWith(CheckoutErrorHandler::class)
    suspend fun getCheckoutSummaryV2(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true
    ): Result<CartCheckoutSummaryV2Dto, out Throwable>

    /**
     * With every default, paymentCheckId is null and Retrofit leaves it out, so the query becomes
     * fetchAllocatedPaymentChecks=false&fetchPaymentSelectorInfo=true.
     */
    @GET("v1/carts/active/checkout-summary")
    @HandleErrorWith(CheckoutErrorHandler::class)
    suspend fun getCheckoutSummary(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Query("paymentCheckId") paymentCheckId: String? = null,
        @Query("fetchAllocatedPaymentChecks") fetchAllocatedPaymentChecks: Boolean = false,
        @Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true
    ): Result<CartCheckoutSummaryDto, out Throwable>

    /**
     * Here the variance sits on the success type and the error type is fixed to Throwable, the
     * reverse of most calls in this interface.
     */
    @POST("v2/checkout")
    suspend fun submitCheckout(@Body checkoutDto: CheckoutDto): Result<out CheckoutResultDto, Throwable>

    /**
     * Sends the same PaymentMethodUpdateDto body as updateCheckoutSummary, but to the v2 path,
     * with no query parameters, and gets a V2 summary back.
     */
    @PUT("v2/carts/active/checkout-summary/payment-method")
    @HandleErrorWith(CheckoutErrorHandler::class)
    suspend fun updatePaymentMethod(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body paymentMethodUpdateDto: PaymentMethodUpdateDto
    ): Result<CartCheckoutSummaryV2Dto, out Throwable>

    @POST("v1/carts/active/checkout-start")
    suspend fun startCheckout(@Body shippingGroupType: ShippingGroupTypeDto): Result<StartCheckoutResultDto, out Throwable>

    @POST("v1/checkout/complete3ds")
    suspend fun completeThreeDs(@Body complete3DSDto: Complete3DSDto): Result<CheckoutCompleteDto, out Throwable>

    @GET("v1/carts/active/checkout-restrictions")
    suspend fun getCheckoutRestrictions(): Result<CartCheckoutRestrictionsDto, out Throwable>

    /**
     * The defaulted fetchPaymentSelectorInfo comes before the body, so a caller relying on that
     * default must pass paymentChecks by name.
     */
    @PUT("v2/carts/active/payment-checks")
    @HandleErrorWith(CheckoutErrorHandler::class)
    suspend fun updatePaymentChecks(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true,
        @Body paymentChecks: List<RequestPaymentCheckDto>
    ): Result<CartCheckoutSummaryV2Dto, out Throwable>

    /**
     * Both Result type arguments are invariant here, and the reply type is nested inside
     * PaymentCompleteDto, which is also the request body type.
     */
    @POST("v1/payment/complete")
    suspend fun completePayment(
        @Body checkoutDto: PaymentCompleteDto
    ): Result<PaymentCompleteDto.PaymentCompleteResponseDto, Throwable>
}
