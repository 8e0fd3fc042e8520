/*
 * Checks two loyalty rules through real classes fed by hand-built fakes. The first test pushes a
 * failed details response through LoyaltyRemoteDataSource and its mappers, then looks at which
 * error comes out. The second wires both loyalty use cases to one preferences object and one
 * feature-flag check, then flips a preference and a flag between calls. Both fakes read mutable
 * collections at call time, so changes made mid-test reach use cases built earlier.
 */
package com.renmero.mobile.android.feature.loyalty

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDetailsDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyApi
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyNetworkMapper
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyRemoteDataSource
import com.renmero.mobile.android.feature.loyalty.data.model.UserLoyaltyBalanceDto
import com.renmero.mobile.android.feature.loyalty.domain.usecase.LoyaltyPaymentEnabledUseCase
import com.renmero.mobile.android.feature.loyalty.domain.usecase.LoyaltyRedeemingEnabledUseCase
import com.renmero.mobile.android.lib.loyalty.domain.model.NotRegisteredException
import com.renmero.mobile.android.testing.flagPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** Loyalty: which failed details request means "not in the programme", and which flag each loyalty option needs. */
class LoyaltyRulesTest {

    /**
     * Runs the remote data source once against an API whose details call always fails with failure
     * and returns the mapped result. getUserLoyalty throws, so any use of it fails the test.
     */
    private fun details(failure: Throwable) = runBlocking {
        val api = object : LoyaltyApi {
            override suspend fun getUserLoyalty(): UserLoyaltyBalanceDto = error("not asked")
            override suspend fun getLoyaltyDetails(): Result<LoyaltyDetailsDto, Throwable> = Result.Failure(failure)
        }
        LoyaltyRemoteDataSource(api, LoyaltyNetworkMapper(LoyaltyMapper())).getLoyaltyDetails()
    }

    /**
     * Builds a 403 failure with an empty body whose ErrorResult carries reason, the only part that
     * differs between the two cases.
     */
    private fun failure(reason: String) = ResponseFailureException(Response.error<Any>(403, "".toResponseBody()), null, ErrorResult(reason))

    @Test
    fun onlyTheNotInProgrammeReasonReadsAsNotRegistered() {
        // assertSame rather than assertEquals: the not-in-programme reason must become the shared
        // NotRegisteredException.INSTANCE.
        assertSame(NotRegisteredException.INSTANCE, (details(failure("CUSTOMER_NOT_IN_LOYALTY_PROGRAM")) as Result.Failure).error)
        val other = failure("SERVICE_UNAVAILABLE")
        // Any other reason must pass through as the very same exception object.
        assertSame(other, (details(other) as Result.Failure).error)
    }

    @Test
    fun redeemingAndPaymentEachNeedTheRegisteredCardAndTheirOwnFlag() {
        val flags = mutableMapOf<String, Boolean>()
        val prefs: AppPreferences = flagPreferences(flags)
        val enabled = mutableSetOf(FeatureFlag.LOYALTY_REDEEMING)
        // Answers true only when every asked flag is in enabled, and reads the set on each call,
        // so adding LOYALTY_PAYMENT later takes effect without rebuilding the use cases.
        val featureFlags = IsFeatureEnabledUseCase { asked -> asked.all { it in enabled } }
        val redeeming = LoyaltyRedeemingEnabledUseCase(prefs, featureFlags)
        val payment = LoyaltyPaymentEnabledUseCase(prefs, featureFlags)

        assertFalse(redeeming.invoke())
        // With only the redeeming flag on, setting PromoApplied turns redeeming on, while payment
        // stays off until its own flag is added.
        flags["PromoApplied"] = true
        assertTrue(redeeming.invoke())
        assertFalse(payment.invoke())
        enabled += FeatureFlag.LOYALTY_PAYMENT
        assertTrue(payment.invoke())
    }
}
