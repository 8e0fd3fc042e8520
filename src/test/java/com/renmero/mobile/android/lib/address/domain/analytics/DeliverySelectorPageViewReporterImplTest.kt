/*
 * Wires a real analytics dispatcher, a hand-written page-view tracker and the reporter from its
 * Hilt module into the carrier address picker's view model under Robolectric, so that one cancel
 * travels the whole chain. Control passes from the view model to the reporter, then to the
 * page-view helper, then to the tracker's setEventListener, and finally to the dispatcher, whose
 * only reporter appends to the sent list. That list is the one piece of state the assertions read.
 * The tracker answers every id query with one fixed page-view id, so both the event and its holder
 * can be matched against it.
 */
package com.renmero.mobile.android.lib.address.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.AnalyticsState
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.analytics.AnalyticsEventDispatcher
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.lib.address.di.DeliverySelectorPageViewReporterModule
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelperImpl
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper
import android.app.Application
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The carrier screen's delivery address picker reports through the reporter its Hilt module provides: cancelling the
 * picker reports home delivery for the page view on screen, and the event reaches the analytics client's reporter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliverySelectorPageViewReporterImplTest {

    /**
     * Each EventHolder the dispatcher hands to its reporter is appended here in delivery order,
     * and the test expects exactly one.
     */
    private val sent = mutableListOf<EventHolder>()

    // the app's analytics client with a consented session; its one reporter records what reaches it
    private val analytics = AnalyticsEventDispatcher(
        setOf(AnalyticsReporter { sent += it }), stub { AnalyticsState.SessionState("session-1") }, { fake<PageViewTracker>() }, { UUID.randomUUID() },
        CoroutineScope(Dispatchers.Unconfined).let { AppCoroutinesScope(it, it, it) },
    )

    // the page view on screen; the tracker builds an event for it and hands it to the analytics client
    private val pageViewId = UUID.randomUUID()
    /**
     * Every id query returns the same UUID, so whichever query the helper makes, the reported
     * event carries pageViewId.
     */
    private val tracker = object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent) = pageViewId
        override fun getCurrentPageViewId() = pageViewId
        override fun getLastPageViewId() = pageViewId
        override fun getEventFlow() = emptyFlow<PageViewIdRecord>()
        // The tracker does not store the listener; it calls it at once with the current id and
        // passes the built event to the dispatcher, whose scope runs on Dispatchers.Unconfined, so
        // the event is sent before onCancel returns. A null listener throws here because of the
        // !!.
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {
            analytics.createEventId(tracker!!(pageViewId))
        }
    }

    @Test
    fun cancellingThePickerReportsHomeDeliveryToTheAnalyticsClient() {
        // The basket use case reads from a PreferenceStore under its own name on the Robolectric
        // application, and its other dependency is a fake.
        val currentBasket = GetCurrentBasketUseCase(fake(), PreferenceStore(RuntimeEnvironment.getApplication(), "delivery-selector-test"))
        // The basket attribute mapper sees every feature flag as off, and the helper gets the
        // custom tracker, so its events reach the dispatcher.
        val helper = PageViewEventReporterHelperImpl(currentBasket, fake(), BasketToPageAttributesEventMapper(IsFeatureEnabledUseCase { false }), tracker)
        // The reporter is taken from the module's provider rather than built directly, so this
        // binding is exercised too.
        val reporter = DeliverySelectorPageViewReporterModule.provideDeliverySelectorPageViewReporter(helper)
        // The config fake answers 2 for getAddressLimit and null for any other name, and the
        // trailing lambda fixes the address flow to UK_POSTCODE.
        val viewModel = DeliveryAddressSelectViewModel(fake<ConfigModel> { name, _ -> if (name == "getAddressLimit") 2 else null }, reporter) {
            AddressFlow.UK_POSTCODE
        }
        // Layout data is set before cancelling: null, an empty address list and two no-op
        // callbacks.
        viewModel.setLayoutData(DeliveryAddressSelectLayoutData(null, emptyList(), {}, {}))

        viewModel.onCancel()

        // Exactly one event reaches the reporter: a DeliveryMethodReported carrying the tracker's
        // id and HOME_DELIVERY, even though no address was picked.
        assertEquals(
            listOf(DeliverySelectorPageViewReporterImpl.DeliveryMethodReported(pageViewId, DeliveryMethod.HOME_DELIVERY)),
            sent.map { it.event },
        )
        // The holder carries the same page-view id, and single() fails if any other event was
        // sent.
        assertEquals(pageViewId, sent.single().pageViewId)
    }
}
