/*
 * Turns the delivery destination sheet's user actions into analytics events for the page view
 * tracker. Each public track method wraps its arguments in a lambda from a page view id to one of
 * the nested event classes. report passes that lambda to PageViewTracker.setEventListener, so the
 * id comes from the tracker and not from the caller. Every nested event returns that same page
 * view id as its sessionId.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.analytics.AddressAnalyticsSource
import com.renmero.mobile.android.lib.address.domain.analytics.ModalUserAction
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption
import java.util.UUID
import javax.inject.Inject

/**
 * What the delivery destination selector sheet reports, each call for the page view on screen
 * (with none, nothing is reported). No file names these events or their keys, so they are plain
 * data events with the callers' values, no name of their own, and no reporter serializes them.
 */
class DdsBottomSheetReporter @Inject constructor(
    private val pageViewTracker: PageViewTracker,
) {
    /**
     * The address, proposition and collection point ids are all nullable, so a confirmation still
     * reports when one of them is missing; the absent ids go into the event as null.
     */
    fun trackConfirm(deliveryOption: DeliveryOption, deliveryAddressId: String?, propositionId: String?, collectionPointId: String?) =
        report { Confirmed(it, deliveryOption, deliveryAddressId, propositionId, collectionPointId) }

    /**
     * The whole proposition list goes into one event, not one event per proposition.
     */
    fun trackPropositionsViewed(propositions: List<SupportedProposition>) = report { PropositionsViewed(it, propositions) }

    /**
     * Unlike the other methods, this one needs a non-null address id, because a selection always
     * names an address.
     */
    fun trackSelect(deliveryMethod: DeliveryMethod, deliveryAddressId: String, source: AddressAnalyticsSource) =
        report { AddressSelected(it, deliveryMethod, deliveryAddressId, source) }

    /**
     * Builds an Opened event from the trigger and the basket id. The basket id may be null.
     */
    fun trackUpdate(trigger: TriggerUserAction, basketId: String?) = report { Opened(it, trigger, basketId) }

    /**
     * Carries the same ids as trackConfirm and trackChange, plus the modal action, so the events
     * for one sheet can be compared field by field.
     */
    fun trackAddress(
        deliveryAddressId: String?,
        action: ModalUserAction,
        deliveryOption: DeliveryOption,
        propositionId: String?,
        collectionPointId: String?,
    ) = report { UserAction(it, deliveryAddressId, action, deliveryOption, propositionId, collectionPointId) }

    fun trackChange(deliveryAddressId: String?, deliveryOption: DeliveryOption, propositionId: String?, collectionPointId: String?) =
        report { SelectionChanged(it, deliveryAddressId, deliveryOption, propositionId, collectionPointId) }

    /**
     * Only the delivery method is recorded, with no address id.
     */
    fun trackAddAddress(deliveryMethod: DeliveryMethod) = report { AddAddressClicked(it, deliveryMethod) }

    /**
     * This is the only place events leave the class. The tracker receives a factory rather than a
     * built event, so it supplies the UUID that each event stores as pageViewId.
     */
    private fun report(createEvent: (UUID) -> AnalyticsEvent) = pageViewTracker.setEventListener(createEvent)

    data class Confirmed(
        val pageViewId: UUID,
        val deliveryOption: DeliveryOption,
        val deliveryAddressId: String?,
        val propositionId: String?,
        val collectionPointId: String?,
    ) : AnalyticsEvent() {
        // sessionId is the page view id, so all events from one page view share a session.
        override val sessionId: UUID
            get() = pageViewId
    }

    data class PropositionsViewed(val pageViewId: UUID, val propositions: List<SupportedProposition>) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class AddressSelected(
        val pageViewId: UUID,
        val deliveryMethod: DeliveryMethod,
        val deliveryAddressId: String,
        val source: AddressAnalyticsSource,
    ) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class Opened(val pageViewId: UUID, val trigger: TriggerUserAction, val basketId: String?) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class UserAction(
        val pageViewId: UUID,
        val deliveryAddressId: String?,
        val action: ModalUserAction,
        val deliveryOption: DeliveryOption,
        val propositionId: String?,
        val collectionPointId: String?,
    ) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class SelectionChanged(
        val pageViewId: UUID,
        val deliveryAddressId: String?,
        val deliveryOption: DeliveryOption,
        val propositionId: String?,
        val collectionPointId: String?,
    ) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }

    data class AddAddressClicked(val pageViewId: UUID, val deliveryMethod: DeliveryMethod) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }
}
