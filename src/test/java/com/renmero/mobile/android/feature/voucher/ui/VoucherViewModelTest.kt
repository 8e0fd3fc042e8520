/*
 * Drives VoucherViewModel.redeemVoucher against a repository that always answers with the result
 * the test picks. The repository records each voucher id it is asked for, and each error message
 * sent to analytics is recorded too. A blank code must fail with a local resource message and make
 * no request. A refused code must show an error, stop loading and track the same text. A
 * VoucherErrorHandler exception built from a 400 response must show the server's own message.
 */
package com.renmero.mobile.android.feature.voucher.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.voucher.data.VoucherErrorHandler
import com.renmero.mobile.android.feature.voucher.performancemonitoring.VoucherPerformanceMonitor
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics
import com.renmero.mobile.android.lib.voucher.domain.VoucherApplyRepository
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** Redeeming a voucher code: a blank code fails on the spot, a refused one shows its error (the server's own text for a voucher error). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherViewModelTest {

    /**
     * Every voucher id that applyVouchers receives, in order; an empty list means no request was
     * made.
     */
    private val requested = mutableListOf<String>()
    /**
     * Every errorMessage passed to trackError, kept so it can be compared with what the state
     * shows.
     */
    private val errors = mutableListOf<String>()

    private fun viewModel(result: Result<CheckoutSummaryData, Throwable>) = VoucherViewModel(
        SavedStateHandle(),
        object : VoucherApplyRepository {
            // Ignores all its arguments and returns the same result each time, recording the id
            // only when a call actually happens.
            override suspend fun applyVouchers(pageViewId: UUID?, voucherId: String, consentsChecked: Boolean?, paymentCheckIds: List<String>?) =
                result.also { requested += voucherId }
        },
        ErrorMessageProvider(RuntimeEnvironment.getApplication().resources),
        object : VoucherAnalytics {
            override fun trackError(errorCode: String, errorMessage: String) { errors += errorMessage }
            override fun trackScreenClosed() {}
            override fun trackScreenViewed() {}
            override fun trackVoucherApplied(voucherCode: String, amount: Money, autoApplied: Boolean?) {}
            override fun trackVoucherDetails(voucherDetails: VoucherDetails) {}
            override fun trackVoucherRemoved(voucherCode: String, amount: Money) {}
            override fun trackVoucherSelected(voucherCode: String) {}
            override fun trackVouchersCleared() {}
            override fun trackVouchersViewed(list: List<*>) {}
        },
        FakePageViewTracker(),
        IsFeatureEnabledUseCase { false },
        EventIdProvider { UUID.randomUUID() },
        VoucherPerformanceMonitor(object : Tracing {
            override fun finishSpan(span: SpanReport) {}
            override fun isTracing(span: String) = false
            override fun recordMetric(name: String, event: SpanEvent) {}
            override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
        }),
        BasketSnapshotProvider { null },
    )

    /**
     * Main is unconfined and the repository never suspends, so work that redeemVoucher launches on
     * Main has finished by the time it returns and the state can be read at once.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aBlankCodeFailsWithoutARequest() {
        // This result would fail if it were reached. The empty request list below shows that the
        // whitespace-only code never reaches the repository.
        val viewModel = viewModel(Result.Failure(IllegalStateException()))
        viewModel.redeemVoucher("  ")

        // A blank code yields a string resource id rather than text.
        assertEquals(R.string.vouchers_new_invalid_voucher, viewModel.state.value.localErrorMessageResId)
        assertTrue(requested.isEmpty())
    }

    @Test
    fun aRefusedCodeShowsItsErrorAndStopsLoading() {
        val viewModel = viewModel(Result.Failure(IllegalStateException("refused")))
        viewModel.redeemVoucher("SAVE10")

        assertEquals(listOf("SAVE10"), requested)
        assertTrue(viewModel.state.value.hasError)
        assertEquals(false, viewModel.state.value.loading)
        // The tracked message equals the displayed one, whatever ErrorMessageProvider makes of the
        // exception.
        assertEquals(listOf(viewModel.state.value.errorMessage), errors)
    }

    @Test
    fun onlyABadRequestVoucherErrorShowsTheServersOwnText() {
        val handler = VoucherErrorHandler(KotlinxResponseConverterFactory(Json))
        val reason = ErrorResult("ADD_VOUCHER_ERROR", "Voucher already used")
        // A 500 response gives null, so only the 400 below yields a voucher exception. The !!
        // fails the test if that one is null too.
        assertNull(handler.createException(reason, Response.error<Any>(500, "".toResponseBody())))
        val refused = handler.createException(reason, Response.error<Any>(400, "".toResponseBody()))!!

        val viewModel = viewModel(Result.Failure(refused))
        viewModel.redeemVoucher("SAVE10")

        // The ErrorResult's message is both shown and tracked unchanged.
        assertEquals("Voucher already used", viewModel.state.value.errorMessage)
        assertEquals(listOf("Voucher already used"), errors)
    }
}
