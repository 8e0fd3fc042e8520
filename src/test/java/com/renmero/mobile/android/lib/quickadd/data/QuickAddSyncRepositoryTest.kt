/*
 * Builds the real repository and data source over a hand-written QuickAddApi. Its cart calls
 * always throw an ApiException with a chosen reason and info, and its eligibility call returns a
 * chosen Result. One recording proxy serves all three repositories in the test, so each assertion
 * checks the list as it has grown so far.
 */
package com.renmero.mobile.android.lib.quickadd.data

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.quickadd.data.datasource.local.QuickAddLocalDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickAddEligibilityResponse
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartRequest
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.ExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddProductMapper
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * Quick add's failed cart updates: a conflict or validation failure asks the server again whether quick add is still
 * allowed and stores the answer (a failed answer keeps it enabled); any other failure leaves the stored flag alone.
 */
class QuickAddSyncRepositoryTest {

    /**
     * Shared by every repository built in this instance and never cleared, so later assertions
     * include earlier writes.
     */
    private val stored = mutableListOf<Boolean>()
    /**
     * Records only setQuickAddEnabled; every call returns null, so methods with primitive return
     * types must not be reached.
     */
    private val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, method, args ->
        if (method.name == "setQuickAddEnabled") stored += args[0] as Boolean
        null
    } as AppPreferences

    private fun repository(reason: String, info: String?, eligibility: Result<QuickAddEligibilityResponse, Throwable>): QuickAddSyncRepository {
        val api = object : QuickAddApi {
            // Neither retry path may load orders; if one did, error would throw
            // IllegalStateException and the test would fail.
            override suspend fun getOrders() = error("not reached")
            // Create and update both throw the same failure, so either submit method fails
            // whichever call it makes.
            override suspend fun createQuickCart(analyticsSourceId: UUID?, quickCartRequest: QuickCartRequest) = throw failure(reason, info)
            override suspend fun updateQuickCart(analyticsSourceId: UUID?, pageType: String, quickCartId: String, quickCartRequest: QuickCartRequest) =
                throw failure(reason, info)
            // Returned as given: a success with an answer, or a failure.
            override suspend fun getEligibility() = eligibility
        }
        val ordersMapper = QuickAddOrdersMapper()
        return QuickAddSyncRepository(QuickAddDataSource(api, QuickAddProductMapper(ordersMapper), ExceptionMapper(), ordersMapper), QuickAddLocalDataSource(preferences))
    }

    /**
     * Status 409 with an empty body; ExceptionMapper chooses the failure from the reason and info
     * in ErrorResult.
     */
    private fun failure(reason: String, info: String?) =
        ApiException(retrofit2.Response.error<Any>(409, "".toResponseBody()), null, ErrorResult(reason, info))

    @Test
    fun conflictsRefreshTheEligibilityAndOtherFailuresDoNot() = runBlocking {
        val metadata = AnalyticsMetadata(null, null, null, null, null, null)
        // This reason and info map to ConflictFailure. The refreshed answer is false, and false is
        // stored.
        repository("QUICK_CART_ORDER_NOT_FOUND", "NO_FUTURE_ORDERS", Result.Success(QuickAddEligibilityResponse(false, null)))
            .submitOrderWithRetry(UUID.randomUUID(), "home", "cart-1", "p1", 2, metadata)
        assertEquals(listOf(false), stored)

        // This info maps to ValidationFailure, which also triggers a refresh. The refresh fails
        // and true is stored, so a failed check leaves quick add enabled.
        repository("QUICK_CART_ORDER_NOT_FOUND", "ORDER_IN_EDIT_MODE", Result.Failure(IllegalStateException("offline")))
            .submitWithRetry(null, "o1", 1, "p1", metadata)
        assertEquals(listOf(false, true), stored)

        // ORDER_DOES_NOT_EXIST maps to TimeoutFailure. There is no refresh, so the answer of false
        // that was set up is never stored.
        repository("ORDER_DOES_NOT_EXIST", null, Result.Success(QuickAddEligibilityResponse(false, null)))
            .submitOrderWithRetry(UUID.randomUUID(), "home", "cart-1", "p1", 2, metadata)
        // Unchanged from the previous step: still false then true.
        assertEquals(listOf(false, true), stored)
    }
}
