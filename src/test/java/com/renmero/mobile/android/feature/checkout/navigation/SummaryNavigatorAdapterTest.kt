/*
 * Checks that the summary route, given no fragment, opens the checkout summary or contact details
 * through the main screen. A fake main navigator records each call. A fake tracing records only
 * started spans, so the tests can see which route starts the summary's rendering span. The
 * performance tracker is real and runs with all feature flags off.
 */
package com.renmero.mobile.android.feature.checkout.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.CheckoutResourceIds
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.performancemonitoring.mapper.PaymentPerformanceTypeMapper
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragmentArgs
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.contactdetails.ContactDetailsResources
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening the checkout summary from a route without a fragment: the main screen opens the summary with the route's values and its rendering span starts; contact details open without a span. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryNavigatorAdapterTest {

    /**
     * Robolectric builds and resumes a plain activity to pass in the route.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val opened = mutableListOf<Triple<Int, Bundle, Boolean>>()
    private val spans = mutableListOf<SpanReport>()
    private val main = object : MainNavigator {
        override fun createMainIntent(context: Context) = Intent()
        override fun isMainAvailable(activity: Activity) = true
        override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
            opened += Triple(destination, extras, clearTask)
        }
    }
    /**
     * Finishing spans and recording metrics do nothing, and isTracing always answers false.
     */
    private val tracing = object : Tracing {
        override fun finishSpan(span: SpanReport) = Unit
        override fun isTracing(span: String) = false
        override fun recordMetric(name: String, event: SpanEvent) = Unit
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {
            spans += span
        }
    }
    /**
     * A call goes from the adapter to the navigator, which uses the real performance tracker and
     * the fake main navigator.
     */
    private val adapter = SummaryNavigatorAdapter(
        SummaryNavigator(CheckoutPerformanceTracker(tracing, IsFeatureEnabledUseCase { false }, PaymentPerformanceTypeMapper()), main),
    )

    @Test
    fun aSummaryRouteOpensTheSummaryWithItsArguments() {
        // No fragment is given, so the adapter must go through the main navigator.
        adapter.navigate(CheckoutSummaryParams(activity, null, minThresholdChanged = true, previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.BASKET))

        val (destination, extras, clearTask) = opened.single()
        // The summary destination is the checkout title id.
        assertEquals(CheckoutResourceIds.titleId, destination)
        // The summary opens without clearing the task.
        assertFalse(clearTask)
        // fromBundle must return the same three values the route carried, with the null first.
        assertEquals(
            CheckoutSummaryFragmentArgs(null, true, CheckoutSummaryParams.PreviousNavigationStep.BASKET),
            CheckoutSummaryFragmentArgs.fromBundle(extras),
        )
        // Exactly one span starts, tagged with the enum name of the previous step as its path.
        assertEquals("BASKET", spans.single().attributes["path"])
    }

    @Test
    fun aContactDetailsRouteOpensContactDetailsWithoutASpan() {
        // Only the contact-details switch is set on the route.
        adapter.navigate(CheckoutSummaryParams(activity, null, isContactDetails = true))

        // The destination is the contact details title resource.
        assertEquals(ContactDetailsResources.titleResId, opened.single().first)
        // No span starts for this route.
        assertEquals(emptyList<SpanReport>(), spans)
    }
}
