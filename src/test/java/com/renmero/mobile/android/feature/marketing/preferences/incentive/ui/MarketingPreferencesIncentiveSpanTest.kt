/*
 * Builds MarketingPreferencesIncentiveViewModel with a PerformanceTracer fake that logs each call.
 * It then runs start, the consent step and an error, and checks that both the event and the end
 * met a span that was still open. Every other dependency is a stub or fake that the test never
 * inspects.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import android.app.Application
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentiveConsentRepository
import com.renmero.mobile.android.feature.marketing.preferences.incentive.domain.IncentiveConsentUseCase
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The incentive's performance span opens as the flow enters composition and takes its section event and its end while open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingPreferencesIncentiveSpanTest {

    @Test
    fun theSectionEventAndTheEndReachAnOpenSpan() {
        // Each call on the span, noted as open or closed by whether it was started and not yet ended.
        val open = mutableSetOf<Any?>()
        val calls = mutableListOf<String>()
        // The first argument of every call is used as the span's key. startSpan opens it, addEvent
        // reports its state, and any other method is logged as an end, which also closes it.
        val spans = fake<PerformanceTracer> { name, args ->
            val span = args!![0]
            calls += when (name) {
                "startSpan" -> "start".also { open += span }
                "addEvent" -> "event " + if (span in open) "open" else "closed"
                else -> "end " + if (open.remove(span)) "open" else "closed"
            }
            null
        }
        val viewModel = MarketingPreferencesIncentiveViewModel(
            IncentiveConsentUseCase(stub(), IncentiveConsentRepository(stub(), AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)), DeviceIdUseCase(AdIdentifier("device-9", stub { 0L }))),
            FakePageViewTracker(), fake(), DateTimeFormatter2(fake(), fake(), fake(), fake()), fake(),
            MarketingPreferencePageEventMapper(), spans, fake(),
        )

        // Order matters: an event logged before start would read as closed.
        viewModel.startPerformanceSpan()
        viewModel.showMarketingConsent()
        // handleError is the call that ends the span here.
        viewModel.handleError(IllegalStateException())

        // Exactly three calls are expected; any extra tracer call, including a second end, would
        // lengthen the list and fail the check.
        assertEquals(listOf("start", "event open", "end open"), calls)
    }
}
