/*
 * Checks which 3-D Secure page views and events the place-order analytics records. Page views and
 * events pass through a proxy and a lambda that only record them. The constructor's other
 * dependencies are proxies that throw on any call, so a test fails if any of them is touched. The
 * coroutine scope has a plain Job and no test dispatcher.
 */
package com.renmero.mobile.android.feature.checkout.place

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

class PlaceOrderAnalyticsTest {

    private val pageViews = mutableListOf<PageId?>()
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * One fixed id, so the test can tell it came from the page-view tracker.
     */
    private val pageViewId = UUID.randomUUID()

    /**
     * Builds a proxy that throws an IllegalStateException naming whichever method was called on
     * it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not used: ${m.name}") } as T

    /**
     * Accepts only createPageViewId, records the page id of the event passed in and returns the
     * fixed id.
     */
    private val pageViewTracker = Proxy.newProxyInstance(PageViewTracker::class.java.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, args ->
        check(m.name == "createPageViewId")
        pageViews += (args[0] as PageViewEvent).pageId
        pageViewId
    } as PageViewTracker

    /**
     * The event provider records each event and hands back a fresh random id, and the same scope
     * fills all three slots of AppCoroutinesScope.
     */
    private val analytics = PlaceOrderAnalytics(
        EventIdProvider { tracked += it; UUID.randomUUID() },
        pageViewTracker, unused(), unused(), unused(), unused(), unused(),
        CoroutineScope(Job()).let { AppCoroutinesScope(it, it, it) }, unused(),
    )

    @Test
    fun threeDSecurePageIsTheExternalOneOnlyForExternalPayments() {
        analytics.trackThreeDSecure(externalPayment = true)
        analytics.trackThreeDSecure(externalPayment = false)
        analytics.trackThreeDSecureNative()

        // One page view is recorded per call, in call order, and the external page is used only
        // when externalPayment is true.
        assertEquals(listOf(PageId.THREE_D_SECURE_FRAME_EXTERNAL, PageId.THREE_D_SECURE_FRAME, PageId.THREE_D_SECURE_NATIVE), pageViews)
        // Only the two trackThreeDSecure calls track an event, and each event has one parameter
        // that holds the flag as text.
        assertEquals(listOf(listOf("true"), listOf("false")), tracked.map { (it as AnalyticsEvent2).parameters.single().values })
        // The tracked event carries the page-view id that the tracker returned.
        assertEquals(pageViewId, (tracked.first() as AnalyticsEvent2).pageViewId)
    }
}
