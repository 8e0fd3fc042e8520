package com.renmero.mobile.android.lib.webservices.rest.errorhandler

import com.renmero.mobile.android.core.common.ApiErrorException
import com.renmero.mobile.android.core.common.NetworkErrorException
import com.renmero.mobile.android.core.common.domain.model.DomainException
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseProblemException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException
import com.renmero.mobile.android.core.webservices.rest.legacy.BufferedResponseBody
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.AuthInvalidPathException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.BasketUnderThresholdException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ConflictException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.EditAfterCutoffFailedException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.EditAfterGuaranteedEditTimeFailedException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.FieldValidationException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.FormValidationFailureException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.GiftCardsValidationFailedException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ThreeDSecureFailureException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TokenExpiredException
import com.renmero.mobile.android.network.WebServiceException
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import okhttp3.Request
import retrofit2.Invocation
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import kotlin.reflect.KClass

/**
 * Maps failed responses and request failures into exceptions.
 * If an [ErrorResult] could be parsed from the response body, it is used
 * to help select the exception.
 */
class RestErrorMapper @Inject constructor(
    private val restClient: KotlinxResponseConverterFactory,
    private val handlersByException: Map<@JvmSuppressWildcards Class<*>, @JvmSuppressWildcards ErrorExceptionFactory>
) {

    /**
     * Built once with the mapper and reused for every error body.
     */
    private val errorResultConverter = restClient.createConverter(ErrorResult.serializer())

    /**
     * Create appropriate [ApiException] for a [errorResult] and [response].
     * Note that only the [ErrorResult.reason] field is considered.
     *
     * @return [ApiException] based on the [errorResult] reason.
     */
    private fun mapErrorResult(response: Response<*>, errorResult: ErrorResult?): ApiException {
        // Fallback for status codes with no branch of their own, e.g. a 500 with reason
        // LOYALTY_NOT_AVAILABLE yields NetworkErrorException. A null errorResult always takes the
        // else branch.
        return when (errorResult?.reason) {
            LOYALTY_NOT_AVAILABLE -> NetworkErrorException(response, restClient, errorResult)
            FUNDING_INSTRUMENT_CREATION_RATE_LIMITED -> ApiErrorException(response, restClient, errorResult)
            else -> ApiException(response, restClient, errorResult)
        }
    }

    /**
     * Parsing and the returned exception both use this wrapped value, so it must be built before
     * parseErrorResult runs.
     */
    private fun wrapResponseBody(response: Response<*>): Response<*> {
        val buffered = BufferedResponseBody(response.errorBody())
        return Response.error<Any>(buffered, response.raw())
    }

    /**
     * A missing HandleErrorWith annotation or a class with no entry in handlersByException gives
     * null, and mapping falls back to status codes.
     */
    private fun Request.getErrorHandler(): ErrorExceptionFactory? {
        return handlersByException[getErrorHandlerClass()?.java]
    }

    /**
     * Reads the [HandleErrorWith] annotation of the invoked service method.
     */
    private fun Request.getErrorHandlerClass(): KClass<*>? {
        val annotationMethod = tag(Invocation::class.java)?.method()
        val annotation = annotationMethod?.getAnnotation(HandleErrorWith::class.java)
        return annotation?.value
    }

    /**
     * Create appropriate [ApiException] for a bad request [response].
     *
     * @return [ApiException] based on the [errorResult] reason.
     */
    private fun mapBadRequest(response: Response<*>, errorResult: ErrorResult?): ApiException {
        return when (errorResult?.reason) {
            INVALID_FORM -> FieldValidationException(response, restClient, errorResult)
            TOKEN_EXPIRED -> TokenExpiredException(response, restClient, errorResult)
            CART_TIME_RESTRICTION_UNSATISFIED -> TimeRestrictionException.CartTimeRestrictionException(response, restClient, errorResult)
            EDIT_AFTER_GUARANTEED_EDIT_TIME_FAILED -> EditAfterGuaranteedEditTimeFailedException(response, restClient, errorResult)
            THREE_D_SECURE_FAILURE -> ThreeDSecureFailureException(response, restClient, errorResult)
            EDIT_AFTER_CUTOFF_FAILED -> EditAfterCutoffFailedException(response, restClient, errorResult)
            CHECKOUT_TIME_RESTRICTION_UNSATISFIED -> TimeRestrictionException.CheckoutTimeRestrictionException(response, restClient, errorResult)
            else -> ResponseErrorException(response, restClient, errorResult)
        }
    }

    /**
     * Order matters: the handler is looked up from the request, the body is wrapped before
     * parsing, and the wrapped response is what goes into the exception.
     */
    fun handleHttpError(request: Request, response: Response<*>): ApiException {
        val errorHandler = request.getErrorHandler()
        val wrappedResponse = wrapResponseBody(response)
        val errorResult = wrappedResponse.parseErrorResult()
        return mapWithHandler(errorResult, wrappedResponse, errorHandler)
    }

    /**
     * Convert IOException thrown during request into a non-typed RuntimeException
     * to be handled by the global error handler.
     *
     * @param e the raw exception thrown
     * @param request a request that generated the exception
     * @return [RuntimeException] that indicates connection failure
     */
    fun connectionFailure(e: IOException, request: Request): RuntimeException {
        // The message carries both parts of describe(), so the failing request can be told apart
        // in logs.
        val requestDescription = request.describe()
        return ModelException("Failed to connect to $requestDescription", e)
    }

    /**
     * Convert unparseable response into a non-typed RuntimeException
     * to be handled by the global error handler.
     *
     * @param e the [r] exception thrown from response parsing
     * @param request a request that generated the exception
     * @return [RuntimeException] that indicates issue with parsing server response
     */
    fun parseFailure(e: SerializationException, request: Request): RuntimeException {
        val requestDescription = request.describe()
        return DomainException("Failed to parse response from $requestDescription", e)
    }

    /**
     * Create appropriate [ApiException] for a response, asking the [handler] first
     * when an [errorResult] is present.
     *
     * @return [ApiException] from the [handler], or else based on the status code of [response].
     */
    private fun mapWithHandler(errorResult: ErrorResult?, response: Response<*>, handler: ErrorExceptionFactory?): ApiException {
        // The handler is asked only when an ErrorResult was parsed. A null from the handler also
        // falls through to mapByStatusCode, so a handler needs to cover only the reasons it cares
        // about.
        val byHandler = errorResult?.let { handler?.createException(it, response) }
        return byHandler ?: mapByStatusCode(errorResult, response)
    }

    /**
     * Create appropriate [ApiException] for a response body and its http status code.
     *
     * @return [ApiException] based on the status code of [response].
     */
    private fun mapByStatusCode(errorResult: ErrorResult?, response: Response<*>): ApiException {
        // Each status branch reads only errorResult?.reason, so a null errorResult gets that
        // status's default exception, e.g. 400 without a body gives ResponseErrorException.
        return when (response.code()) {
            HTTP_BAD_REQUEST -> mapBadRequest(response, errorResult)
            HTTP_UNAUTHORIZED -> mapUnauthorized(response, errorResult)
            HTTP_NOT_FOUND -> ResponseFailureException(response, restClient, errorResult)
            HTTP_PRECONDITION_FAILED -> mapPreconditionFailed(response, errorResult)
            HTTP_CONFLICT -> ConflictException(response, restClient, errorResult)
            HTTP_UNAVAILABLE -> ResponseIssueException(response, restClient, errorResult)
            HTTP_FORM_VALIDATION_FAILURE -> FormValidationFailureException(response, restClient, errorResult)
            else -> mapErrorResult(response, errorResult)
        }
    }

    private fun mapUnauthorized(response: Response<*>, errorResult: ErrorResult?): ApiException {
        return when (errorResult?.reason) {
            AUTH_INVALID_PATH -> AuthInvalidPathException(response, restClient, errorResult)
            else -> ResponseProblemException(response, restClient, errorResult)
        }
    }

    private fun Response<*>.parseErrorResult(): ErrorResult? {
        return try {
            // The parsed result's code is overwritten with the same value matched against the
            // status constants. A null from errorBody() throws here and takes the same catch path as a
            // failed conversion.
            (errorResultConverter.convert(errorBody()!!) as ErrorResult?)?.also { it.code = code() }
        } catch (e: Exception) {
            // Only classifications 0 and 1 are treated as "no ErrorResult". Any other kind of
            // exception is rethrown instead of being hidden as null.
            val errorType = IoOrRuntimeErrors.classify(e, 0)
            if (errorType != 0 && errorType != 1) throw e
            Timber.w(e, "Response %s %d doesn't contain valid ErrorResult", raw().request.method, code())
            null
        }
    }

    /**
     * Create appropriate [ApiException]s for a response body and its http status code
     * when its status is [HTTP_PRECONDITION_FAILED] (412).
     *
     * @return [ApiException] based on the [errorResult].
     */
    private fun mapPreconditionFailed(response: Response<*>, errorResult: ErrorResult?): ApiException {
        // An unrecognised or missing reason on a 412 yields ResponseRejectionException.
        return when (errorResult?.reason) {
            BASKET_UNDER_THRESHOLD -> BasketUnderThresholdException(response, restClient, errorResult)
            CART_EXCEEDED_MAXIMUM_SIZE -> WebServiceException(response, restClient, errorResult)
            SLOT_NOT_DELIVERABLE -> SlotNotDeliverableException(response, restClient, errorResult)
            GIFT_CARDS_VALIDATION_FAILED -> GiftCardsValidationFailedException(response, restClient, errorResult)
            else -> ResponseRejectionException(response, restClient, errorResult)
        }
    }

    /**
     * Two values joined by a space, used only in connectionFailure and parseFailure messages.
     */
    private fun Request.describe(): String {
        return "$method $url"
    }

    companion object {
        /**
         * Only these statuses get dedicated handling. Any other code goes to mapErrorResult, and
         * the order of these constants has no effect.
         */
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_PRECONDITION_FAILED = 412
        private const val HTTP_CONFLICT = 409
        private const val HTTP_UNAVAILABLE = 503
        private const val HTTP_FORM_VALIDATION_FAILURE = 419

        /**
         * Matched exactly against ErrorResult.reason; a different case or spelling falls through
         * to the default exception.
         */
        private const val AUTH_INVALID_PATH = "AUTH_INVALID_PATH"
        private const val FUNDING_INSTRUMENT_CREATION_RATE_LIMITED = "FUNDING_INSTRUMENT_CREATION_RATE_LIMITED"
        private const val CART_EXCEEDED_MAXIMUM_SIZE = "CART_EXCEEDED_MAXIMUM_SIZE"
        private const val BASKET_UNDER_THRESHOLD = "BASKET_UNDER_THRESHOLD"
        private const val INVALID_FORM = "INVALID_FORM"
        private const val LOYALTY_NOT_AVAILABLE = "LOYALTY_NOT_AVAILABLE"
        private const val TOKEN_EXPIRED = "TOKEN_EXPIRED"
        private const val CART_TIME_RESTRICTION_UNSATISFIED = "CART_TIME_RESTRICTION_UNSATISFIED"
        private const val EDIT_AFTER_GUARANTEED_EDIT_TIME_FAILED = "EDIT_AFTER_GUARANTEED_EDIT_TIME_FAILED"
        private const val CHECKOUT_TIME_RESTRICTION_UNSATISFIED = "CHECKOUT_TIME_RESTRICTION_UNSATISFIED"
        private const val EDIT_AFTER_CUTOFF_FAILED = "EDIT_AFTER_CUTOFF_FAILED"
        private const val SLOT_NOT_DELIVERABLE = "SLOT_NOT_DELIVERABLE"
        private const val GIFT_CARDS_VALIDATION_FAILED = "GIFT_CARDS_VALIDATION_FAILED"
        private const val THREE_D_SECURE_FAILURE = "THREE_D_SECURE_FAILURE"
    }
}
