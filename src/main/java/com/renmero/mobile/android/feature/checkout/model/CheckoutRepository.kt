/*
 * Runs the checkout network calls and turns their responses into the results the checkout feature
 * uses. Each public method sends a request built by the mapper through the REST client, then maps
 * a success and converts a failure into an error result. Every checkout or 3DS response passes
 * through one shared converter, which chooses the result by the response subtype and by the
 * NATIVE_PAYMENTS flag. The only state is pendingReference, which is set when a 3DS response
 * arrives and read when a Datacash completion is built. A checkout that returns such a response
 * must therefore come before completeDatacash3DSChallenge on the same instance.
 */
package com.renmero.mobile.android.feature.checkout.model

import android.net.Uri
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.CheckoutCompleteDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.CheckoutResultDto
import com.renmero.mobile.android.core.common.domain.model.checkout.Complete3DSDto
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.CrashlyticsUtil
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asFailure
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.HttpResponseException
import com.renmero.mobile.android.lib.checkout.data.Checkout3DSDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutGroupNotSetException
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutRestClient
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto
import com.renmero.mobile.android.lib.checkout.model.payment.PaymentCompleteDto
import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.core.basket.domain.model.ChecksUsedInOrder
import java.net.HttpURLConnection
import java.util.UUID

@OpenForTesting
class CheckoutRepository(
    private val mapper: CheckoutMapper,
    private val restClient: CheckoutRestClient,
    private val crashlyticsUtil: CrashlyticsUtil,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) : ICheckoutRepository {

    /**
     * Stays null until a Checkout3DSDto response is converted, and is replaced by each later one.
     * It is never cleared, so a Datacash completion sends whichever reference was stored last, or
     * null if none was.
     */
    private var pendingReference: String? = null

    /**
     * Works in two stages: the first maps a successful summary through the mapper, and the second
     * rewrites only the failures. For example, an HttpResponseException with status 400 becomes a
     * CheckoutGroupNotSetException, while a 500 or a non-HTTP error is returned unchanged.
     */
    override suspend fun getCheckoutSummary(analyticsSourceId: UUID, paymentCheckId: String) =
        restClient
            .getCheckoutSummary(analyticsSourceId, paymentCheckId)
            .let { result ->
                when (result) {
                    is Result.Success -> mapper.mapCheckoutSummary(result.data).asSuccess()
                    is Result.Failure -> result
                }
            }
            .let { result ->
                when (result) {
                    is Result.Success -> result
                    is Result.Failure -> {
                        val throwable = result.error
                        when (throwable) {
                            is HttpResponseException -> {
                                when (throwable.statusCode) {
                                    HttpURLConnection.HTTP_BAD_REQUEST -> CheckoutGroupNotSetException()
                                    else -> throwable
                                }
                            }
                            else -> throwable
                        }.asFailure()
                    }
                }
            }

    /**
     * Unlike the summary call, failures are passed through as they are, with no translation of
     * status codes.
     */
    override suspend fun getCheckoutRestrictions() =
        restClient
            .getCheckoutRestrictions()
            .let { result ->
                when (result) {
                    is Result.Success -> mapper.mapCheckoutRestrictions(result.data).asSuccess()
                    is Result.Failure -> result
                }
            }

    /**
     * Sends a null reference and a single "resultToken" detail. The response goes back through
     * toCheckoutResult, so the result can be a completed order, another challenge or an error.
     */
    override suspend fun complete3DSChallenge(psp: String, token: String): CheckoutResult =
        when (
            val result = restClient.complete3DS(
                Complete3DSDto(psp, null, listOf(Complete3DSDto.Complete3DSDtoDetail("resultToken", token))),
            )
        ) {
            is Result.Success -> result.data.toCheckoutResult()
            is Result.Failure -> CheckoutResult.Error(result.error)
        }

    /**
     * buildDatacashComplete throws IllegalArgumentException when the URL lacks either parameter.
     * That exception is not caught here, so it reaches the caller instead of becoming a
     * CheckoutResult.Error.
     */
    override suspend fun completeDatacash3DSChallenge(redirectUrl: String): CheckoutResult =
        when (val result = restClient.complete3DS(buildDatacashComplete(redirectUrl))) {
            is Result.Success -> result.data.toCheckoutResult()
            is Result.Failure -> CheckoutResult.Error(result.error)
        }

    /**
     * Returns the REST client's result without mapping it or translating its errors.
     */
    override suspend fun fetchShippingGroup(shippingGroupType: String) =
        restClient.fetchShippingGroup(mapper.createShippingGroupRequest(shippingGroupType))

    /**
     * Makes two requests in order, and the 3DS completion runs only if the payment call succeeds.
     * A failure of either request ends as a CheckoutResult.Error.
     */
    override suspend fun completeBraintreePayment(
        paramToken: String,
        nonce: String,
        pspName: String,
    ): CheckoutResult {
        val result = restClient.completePayment(
            PaymentCompleteDto(
                paramToken,
                PaymentCompleteDto.PaymentCompletePayloadDto(
                    nonce,
                    false,
                    pspName,
                ),
            ),
        )
        return when (result) {
            is Result.Success -> {
                // Finishes the checkout through the 3DS completion with the token from the response
                complete3DSChallenge(pspName, result.data.resultToken)
            }
            is Result.Failure -> CheckoutResult.Error(result.error)
        }
    }

    /**
     * Builds the request from the slot, cart and billing address, and converts the response like
     * every other checkout call.
     */
    override suspend fun checkoutWithSlot(slotId: String, cartId: String, billingAddressId: String): CheckoutResult =
        when (val result = restClient.checkout(mapper.createSlotCheckout(slotId, cartId, billingAddressId))) {
            is Result.Success -> result.data.toCheckoutResult()
            is Result.Failure -> CheckoutResult.Error(result.error)
        }

    /**
     * Each PaymentMethod subtype picks different named arguments for the mapper. Saved passes its
     * id, Financing passes its option and amount, External passes isDefault, and Unsaved passes
     * only the checks and billing address. Because the when is used as a value, adding a subtype
     * stops compilation until it is handled here.
     */
    suspend fun checkoutWithPayment(
        paymentMethod: PaymentMethod,
        usedChecks: ChecksUsedInOrder,
        billingAddressId: String,
    ): CheckoutResult {
        val params: CheckoutDto = when (paymentMethod) {
            is PaymentMethod.Saved -> mapper.createPaymentCheckout(
                paymentMethodId = paymentMethod.id,
                usedChecks = usedChecks,
                billingAddressId = billingAddressId,
            )
            is PaymentMethod.Financing -> mapper.createPaymentCheckout(
                usedChecks = usedChecks,
                financingOption = paymentMethod.option,
                amount = paymentMethod.amount,
                billingAddressId = billingAddressId,
            )
            is PaymentMethod.Unsaved -> mapper.createPaymentCheckout(
                usedChecks = usedChecks,
                billingAddressId = billingAddressId,
            )
            is PaymentMethod.External -> mapper.createPaymentCheckout(
                usedChecks = usedChecks,
                isDefault = paymentMethod.isDefault,
                billingAddressId = billingAddressId,
            )
        }

        return when (val result = restClient.checkout(params)) {
            is Result.Success -> result.data.toCheckoutResult()
            is Result.Failure -> CheckoutResult.Error(result.error)
        }
    }

    /**
     * Places the stored pendingReference next to the two values taken from the redirect URL, under
     * the detail keys "paRes" and "md".
     */
    private fun buildDatacashComplete(redirectUrl: String): Complete3DSDto {
        val (paRes, md) = parseRedirectUrl(redirectUrl)
        return Complete3DSDto(
            "Datacash",
            pendingReference,
            listOf(
                Complete3DSDto.Complete3DSDtoDetail(
                    "paRes",
                    paRes,
                ),
                Complete3DSDto.Complete3DSDtoDetail(
                    "md",
                    md,
                ),
            ),
        )
    }

    /**
     * For a URL ending in "?PaRes=abc&MD=xyz" this returns Pair("abc", "xyz"). If either key is
     * missing, it throws instead of sending an incomplete request.
     */
    private fun parseRedirectUrl(redirectUrl: String): Pair<String, String> {
        val uri = Uri.parse(redirectUrl)
        val paRes = uri?.getQueryParameter("PaRes")
        val md = uri?.getQueryParameter("MD")
        return if (paRes != null && md != null) {
            Pair(paRes, md)
        } else {
            throw IllegalArgumentException("Redirect url should contain both PaRes and MD parameters")
        }
    }

    private fun CheckoutResultDto.toCheckoutResult(): CheckoutResult = when (this) {
        is CheckoutCompleteDto -> {
            // A missing login flag is treated as not logged in.
            val isUserLoggedIn = this.isUserLoggedIn ?: false
            mapper.mapCheckoutComplete(this, isUserLoggedIn)
        }
        is PspWeb3DSChallengeRequestedDto -> {
            // A web challenge is accepted only while NATIVE_PAYMENTS is off and the DTO reports
            // itself valid. Otherwise an IllegalArgumentException is recorded to Crashlytics and
            // returned as the error, not thrown.
            if (!isFeatureEnabled(FeatureFlag.NATIVE_PAYMENTS) && isValid) {
                mapper.mapWeb3DSChallenge(this)
            } else {
                IllegalArgumentException().also {
                    crashlyticsUtil.recordError(it)
                }.let {
                    CheckoutResult.Error(it)
                }
            }
        }
        is Checkout3DSDto -> {
            // The reference is stored before mapping so that a later Datacash completion can send
            // it back.
            pendingReference = reference
            mapper.mapCheckout3DS(this)
        }
        is CheckoutBraintreeDto ->
            if (isFeatureEnabled(FeatureFlag.NATIVE_PAYMENTS) && isValid) {
                mapper.mapBraintreeCheckout(this)
            } else {
                IllegalArgumentException().also {
                    crashlyticsUtil.recordError(it)
                }.let {
                    CheckoutResult.Error(it)
                }
            }
        else -> {
            // Any other response subtype becomes an error whose message includes the DTO's string
            // form, instead of throwing.
            CheckoutResult.Error(
                Exception("Checkout response not supported: $this"),
            )
        }
    }

    companion object
}
