package com.renmero.mobile.android.lib.address.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import java.util.UUID
import javax.inject.Inject

/**
 * The delivery selector pages' reporter: each call is reported for the page view on screen through
 * the app's page view tracker (with no page view on screen, nothing is reported). The add address
 * click is the factory's built event; no file names the other events or their keys, so they are
 * plain data events with the callers' values, no name of their own, and no reporter serializes them.
 */
class DeliverySelectorPageViewReporterImpl @Inject constructor(
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val addressEventFactory: AddressEventFactory,
) : DeliverySelectorPageViewReporter {

    override fun reportPageView(isSearchEnabled: Boolean, isLocationEnabled: Boolean, locationErrorMessage: String?) =
        report { PageViewReported(it, isSearchEnabled, isLocationEnabled, locationErrorMessage) }

    override fun reportDeliveryMethod(deliveryMethod: DeliveryMethod) = report { DeliveryMethodReported(it, deliveryMethod) }

    override fun reportAddressSelected(deliveryMethod: DeliveryMethod, addressId: String) =
        report { AddressSelected(it, deliveryMethod, addressId) }

    override fun trackAddressSelection(deliveryMethod: DeliveryMethod, addressId: String) =
        report { AddressSelectionTracked(it, deliveryMethod, addressId) }

    // The method is sent by its name, as the address events' other callers send it.
    override fun reportAddAddressClicked(deliveryMethod: DeliveryMethod) =
        report { addressEventFactory.createAddAddressButtonClickedEvent(it, deliveryMethod.name) }

    override fun reportSlotsGridChange() = report { SlotsGridChanged(it) }

    override fun reportConfirm() = report { Confirmed(it) }

    override fun reportClose() = report { Closed(it) }

    private fun report(createEvent: (UUID) -> AnalyticsEvent) = pageViewEventReporterHelper.setEventListener(createEvent)

    data class PageViewReported(
        val pageViewId: UUID,
        val isSearchEnabled: Boolean,
        val isLocationEnabled: Boolean,
        val locationErrorMessage: String?,
    ) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class DeliveryMethodReported(val pageViewId: UUID, val deliveryMethod: DeliveryMethod) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class AddressSelected(val pageViewId: UUID, val deliveryMethod: DeliveryMethod, val addressId: String) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class AddressSelectionTracked(val pageViewId: UUID, val deliveryMethod: DeliveryMethod, val addressId: String) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class SlotsGridChanged(val pageViewId: UUID) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class Confirmed(val pageViewId: UUID) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class Closed(val pageViewId: UUID) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }
}
