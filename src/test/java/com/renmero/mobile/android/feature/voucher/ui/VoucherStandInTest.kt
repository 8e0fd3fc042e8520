/*
 * Redeems a voucher code through the real apply chain over HTTP to a local server and checks the
 * error text the view model ends with. Each test instance starts its own LocalServer in a field
 * and stops it after the test. Main is swapped for an unconfined dispatcher before the test and
 * restored after it. Dependencies that the redeem path must not touch are proxies that fail on any
 * call.
 */
package com.renmero.mobile.android.feature.voucher.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.domain.usecase.LoadingScope
import com.renmero.mobile.android.feature.voucher.data.VoucherApi
import com.renmero.mobile.android.feature.voucher.data.VoucherCheckoutUseCase
import com.renmero.mobile.android.feature.voucher.data.VoucherErrorHandler
import com.renmero.mobile.android.feature.voucher.data.model.VoucherDtoMapper
import com.renmero.mobile.android.feature.voucher.domain.usecase.ApplyVoucherUseCase
import com.renmero.mobile.android.feature.voucher.performancemonitoring.VoucherPerformanceMonitor
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.webservices.rest.RetrofitFactory
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Redeeming a code the stand-in server refuses, over the app's Retrofit: the server's own text is what the sheet shows. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherStandInTest {

    /**
     * Started at construction, and JUnit builds a new instance for each test, so each test gets
     * its own server, which tearDown stops.
     */
    private val server = LocalServer().start()

    /**
     * Coroutines the view model launches on Main start at once. The request itself still completes
     * later on another thread, which is why the test polls below.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.stop()
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every method, toString and equals
     * included, fails with an error naming that method. Passing one asserts that the path under
     * test never calls it. T must be an interface, because Proxy accepts nothing else.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    @Test
    fun aRefusedCodeShowsTheServersText() {
        // The converter uses the app's own Json configuration, so error bodies parse the way the
        // app parses them.
        val converter = KotlinxResponseConverterFactory(RetrofitFactory.INSTANCE.provideJson())
        // The error handler is handed to standInRetrofit keyed by its class. VoucherViewModelTest
        // shows this handler turning a 400 voucher error into an exception whose message is the
        // server's text.
        val api = standInRetrofit(server, mapOf(VoucherErrorHandler::class.java to VoucherErrorHandler(converter))).create(VoucherApi::class.java)
        // Only the apply chain and the error message provider are real. The analytics, tracing,
        // flags and basket snapshot do nothing, report false, or give null.
        val viewModel = VoucherViewModel(
            SavedStateHandle(),
            ApplyVoucherUseCase(VoucherCheckoutUseCase(api, VoucherDtoMapper(), unused<CheckoutRepository>()), LoadingScope(LoadingStateHolder()),
                unused(), unused<RegionChangeListener>(), IsFeatureEnabledUseCase { false }),
            ErrorMessageProvider(RuntimeEnvironment.getApplication().resources),
            object : VoucherAnalytics {
                override fun trackError(errorCode: String, errorMessage: String) {}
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

        // The local server refuses this code, and its answer arrives asynchronously.
        viewModel.redeemVoucher("NOSUCHCODE")
        // Polls every 20 ms for at most 10 seconds. On timeout the loop ends quietly, so the
        // assertion below fails instead of the test hanging.
        val until = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.hasError && System.currentTimeMillis() < until) Thread.sleep(20)

        // The expected text comes from the server's response, not from the app's resources.
        assertEquals("Unknown voucher code", viewModel.state.value.errorMessage)
    }
}
