package com.renmero.mobile.android.feature.address.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * What the map lookup's calls to AddressAnalytics give, one event a call, with the values they
 * pass. No file names these events or their keys, so they have no name of their own and no
 * reporter serializes them.
 */
sealed class MapLookupAnalyticsEvent : AnalyticsEvent() {
    abstract val pageViewId: UUID

    override val sessionId: UUID
        get() = pageViewId

    data class FineLocationPermissionRequested(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class FineLocationPermissionState(override val pageViewId: UUID, val hasPermission: Boolean) : MapLookupAnalyticsEvent()

    data class UseCurrentLocationClicked(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class LocationPermissionMissing(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class MyLocationClicked(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class ConfirmClicked(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class CloseClicked(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class MapMoved(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class ZoomChanged(override val pageViewId: UUID, val isZoomIn: Boolean) : MapLookupAnalyticsEvent()

    data class UnknownLocation(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class DeliverabilityCheck(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class AddressNotDeliverable(override val pageViewId: UUID) : MapLookupAnalyticsEvent()

    data class MapNotDraggable(override val pageViewId: UUID) : MapLookupAnalyticsEvent()
}
