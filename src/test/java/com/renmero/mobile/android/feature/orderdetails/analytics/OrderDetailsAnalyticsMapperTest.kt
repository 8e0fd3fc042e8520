/*
 * Drives OrderDetailsAnalyticsMapperImpl with a recording event dispatcher, a page view tracker
 * pinned to one id, and a flag check backed by a mutable set, then compares the recorded events.
 * The same dispatcher and tracker go both to the mapper and to OrderDetailsTrackerImpl, so an
 * event sent by either lands in one list, in call order. Flags added between calls change the
 * later answers, which lets one test see an event held back and then sent.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.orderdetails.analytics.events.EditOrderEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.TrackOrderClickedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderDetailsAnalyticsMapperImpl
import com.renmero.mobile.android.feature.orderdetails.domain.mapper.QuantityMapper
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderProductClickEvent
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order details analytics that the screen's view model delegates to: the events no file names are handed on with
 * the caller's values and the page view id as their session, and the edit-order event waits on its flag.
 */
class OrderDetailsAnalyticsMapperTest {

    private val sent = mutableListOf<AnalyticsEvent>()
    private val pageViewId = UUID.randomUUID()
    private val flags = mutableSetOf<FeatureFlag>()

    private val mapper = run {
        // Records each event in sent and answers a fresh random id, which no assertion reads.
        val dispatcher = EventIdProvider { event -> sent += event; UUID.randomUUID() }
        // Everything but the current page view id is delegated to FakePageViewTracker; that id is
        // pinned so session ids can be compared with pageViewId.
        val pages = object : PageViewTracker by FakePageViewTracker() {
            override fun getCurrentPageViewId(): UUID = pageViewId
        }
        // The flag check reads flags on each call and needs every asked flag to be present; an
        // empty request counts as enabled, since all over an empty collection is true.
        OrderDetailsAnalyticsMapperImpl(
            dispatcher, QuantityMapper(), unused(), unused(), unused(),
            IsFeatureEnabledUseCase { wanted -> wanted.all { it in flags } },
            unused(), pages, OrderDetailsTrackerImpl(dispatcher, pages, unused()),
        )
    }

    @Test
    fun screenActionsAreSentWithTheCallersValues() {
        mapper.trackTrackOrderClicked(pageViewId)
        mapper.trackProductClick("p1")

        assertEquals(listOf(TrackOrderClickedEvent(pageViewId), OrderProductClickEvent(pageViewId, "p1")), sent)
        // trackProductClick is given only a product id, yet its event must carry pageViewId, the
        // value the pinned tracker answers.
        assertEquals(listOf(pageViewId, pageViewId), sent.map { it.sessionId })
    }

    @Test
    fun editOrderIsSentOnlyWithItsFlag() {
        // With flags still empty this call sends nothing; only the second call, made after
        // GA4_EDIT_ORDER is added, yields the single expected event.
        mapper.trackItemAction("order-1", "group-1")
        flags += FeatureFlag.GA4_EDIT_ORDER
        mapper.trackItemAction("order-1", "group-1")

        assertEquals(listOf(EditOrderEvent("order-1", "group-1")), sent)
    }
}
