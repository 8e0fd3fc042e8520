/*
 * Checks one path of CollectionAddressSelectViewModel. After layout data with an order id is set,
 * showError emits SearchNearMe, marks the location update REQUESTED, and sends one page event
 * through CarrierAnalyticsReporter. The tracker captures each event as it is built, so the event's
 * type and its single attribute can be checked.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsEvents
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsReporter
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressCountFormatter
import com.renmero.mobile.android.lib.address.ui.model.AddressLocationUpdateItemState
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListAction
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The carrier screen's collection point picker: searching near the customer asks for a near-me search, marks the
 * map update requested and reports the "use my location" click for the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionAddressSelectViewModelTest {

    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Delegates everything to FakePageViewTracker except setEventListener. That method calls the
     * given factory straight away with a fixed UUID and keeps the event it returns.
     */
    private val tracker = object : PageViewTracker by FakePageViewTracker() {
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {
            events += tracker!!.invoke(UUID(0, 2))
        }
    }
    /**
     * CNCMapParams is left at its defaults, and AddressCountFormatter uses Robolectric's
     * application resources.
     */
    private val viewModel = CollectionAddressSelectViewModel(
        CNCMapParams(), unused(), CarrierAnalyticsReporter(tracker, unused(), CarrierAnalyticsEvents()), AddressCountFormatter(RuntimeEnvironment.getApplication().resources),
    )

    @Test
    fun searchingNearMeReportsUseMyLocation() {
        // The fourth argument, "order-5", is the value the event's single attribute later carries.
        // The trailing lambda does nothing.
        viewModel.setLayoutData(CollectionAddressSelectLayoutData(null, emptyList(), null, "order-5") {})

        // showError is the only call between setup and the assertions, so all three results come
        // from it.
        viewModel.showError()

        assertEquals(CollectionAddressListAction.SearchNearMe, (viewModel.actions.value as EventState<*>).value)
        assertEquals(AddressLocationUpdateItemState.REQUESTED, viewModel.state.value.addressLocationUpdateItemState)
        val event = events.single() as PageEvent
        // The type name and the attribute value are paired, so one assertion checks both.
        assertEquals("USE_MY_LOCATION_CLICKED" to "order-5", event.type.name to event.attributes.single().value)
    }
}
